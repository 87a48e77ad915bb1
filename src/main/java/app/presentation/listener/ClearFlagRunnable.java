/*
 * Runnable that, when run, clears the static ActivityState.busy flag by calling set(false) on it,
 * whatever its current value.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.PlaybackActivity;

import app.core.data.source.cache.ActivityState;

public final class ClearFlagRunnable implements Runnable {
    public final PlaybackActivity activity;

    public ClearFlagRunnable(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void run() {
        ActivityState.busy.set(false);
    }
}
