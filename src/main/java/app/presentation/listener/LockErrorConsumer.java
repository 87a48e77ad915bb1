/*
 * Bound to one channel and to the playback screen whose playlist it redraws.
 */
package app.presentation.listener;

import android.widget.*;

import audytv.com.presentation.view.activity.*;

import app.core.data.source.local.store.model.*;

import io.reactivex.functions.*;

/**
 * Error handler for a lock save that undoes the in-memory toggle and shows a short toast.
 */
public final class LockErrorConsumer implements Consumer {
    public final PlaybackActivity activity;
    public final ChannelEntry channel;

    public LockErrorConsumer(PlaybackActivity playbackActivity, ChannelEntry channelEntry) {
        this.activity = playbackActivity;
        this.channel = channelEntry;
    }

    @Override
    public final void accept(Object value) {
        PlaybackActivity playbackActivity = this.activity;
        // Flipping again restores the value from before the toggle, so this fits only a toggle
        // already applied in memory, e.g. true back to false.
        channel.locked ^= true;
        // Redraws the playlist so the lock mark matches the restored value.
        playbackActivity.playlistFragment.onUpdate();
        Toast.makeText(playbackActivity, "Could not save the lock", Toast.LENGTH_SHORT).show();
    }
}
