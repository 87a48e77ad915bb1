/*
 * Adapts the playback activity to PlaybackAdapter.PlaybackListener by holding a reference to it;
 * it declares no overrides of its own.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.PlaybackActivity;

import app.core.presentation.view.adapter.PlaybackAdapter;

public final class PlaybackCallback implements PlaybackAdapter.PlaybackListener {
    public final PlaybackActivity activity;

    public PlaybackCallback(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }
}
