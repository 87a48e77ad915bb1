/*
 * Error callback for saving a channel's favorite flag: it flips the in-memory flag back and shows
 * a short "Could not add to favorite" toast.
 */
package app.presentation.listener;

import android.widget.Toast;

import audytv.com.presentation.view.activity.PlaybackActivity;

import app.core.data.source.local.store.model.ChannelEntry;

import io.reactivex.functions.Consumer;

public final class FavoriteErrorConsumer implements Consumer {
    public final PlaybackActivity activity;
    public final ChannelEntry channel;

    public FavoriteErrorConsumer(PlaybackActivity playbackActivity, ChannelEntry channelEntry) {
        this.activity = playbackActivity;
        this.channel = channelEntry;
    }

    /**
     * The error value is ignored. The XOR with true inverts whatever the flag holds, so it undoes
     * exactly one earlier toggle.
     */
    @Override
    public final void accept(Object value) {
        PlaybackActivity playbackActivity = this.activity;
        // Revert the favorite flag, saving it failed.
        channel.favorite ^= true;
        Toast.makeText(playbackActivity, "Could not add to favorite", Toast.LENGTH_SHORT).show();
    }
}
