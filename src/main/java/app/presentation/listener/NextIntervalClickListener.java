/*
 * Moves the guide's two-hour window forward one half-hour step when clicked.
 */
package app.presentation.listener;

import android.view.*;

import audytv.com.presentation.view.activity.*;

import app.core.presentation.view.adapter.*;

public final class NextIntervalClickListener implements View.OnClickListener {
    public final EpgActivity activity;

    public NextIntervalClickListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onClick(View view) {
        // seek clamps, so clicks at the end of the day leave the window in place.
        this.activity.epgAdapter.seek(EpgAdapter.SeekDirection.FORWARD);
    }
}
