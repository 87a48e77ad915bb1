/*
 * Receives a loaded playback item and stores it on the playback activity, marking it received. If
 * no channel is set, it takes one from the playlist; it refreshes the channel info when a channel
 * is known, then starts playback.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.PlaybackActivity;

import app.core.presentation.view.playback.PlaybackData;

import io.reactivex.functions.Consumer;

public final class PlaybackDataConsumer implements Consumer<PlaybackData.PlaybackItem> {
    public final PlaybackActivity activity;

    public PlaybackDataConsumer(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void accept(PlaybackData.PlaybackItem item) {
        PlaybackActivity playbackActivity = this.activity;
        playbackActivity.playbackItem = item;
        playbackActivity.itemReceived = true;
        if (playbackActivity.currentChannel == null) {
            // When no channel is set, the playlist fragment is used here without a null check.
            playbackActivity.currentChannel = playbackActivity.playlistFragment.getChannel(playbackActivity.currentPosition);
        }
        if (playbackActivity.currentChannel != null) {
            playbackActivity.updateChannelInfo();
        }
        // Playback starts even when no channel could be found.
        playbackActivity.startPlayback();
    }
}
