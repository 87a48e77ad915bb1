/*
 * Whenever the system UI visibility changes, asks ImageUtils whether the system bars are visible
 * on the playback activity and, if so, hides them again, keeping playback full screen.
 */
package app.presentation.listener;

import android.view.View;

import audytv.com.presentation.view.activity.PlaybackActivity;

import app.core.util.ImageUtils;

public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final PlaybackActivity activity;

    public UiVisibilityListener(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        PlaybackActivity playbackActivity = this.activity;
        // Any Exception from the check or the hide is swallowed, so a visibility change never
        // propagates an error to the caller.
        try {
            if (ImageUtils.isSystemUiVisible(playbackActivity)) {
                playbackActivity.hideSystemUi();
            }
        } catch (Exception e) {
        }
    }
}
