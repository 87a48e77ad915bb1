package app.presentation.listener;

import android.view.KeyEvent;
import android.view.View;

import audytv.com.presentation.view.activity.EpgActivity;

import app.core.presentation.view.adapter.EpgAdapter;

/**
 * Turns D-pad left and right presses on the EPG list into timeline seeks on the adapter.
 */
public final class EpgKeyListener implements View.OnKeyListener {
    public final EpgActivity activity;

    public EpgKeyListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        EpgActivity epgActivity = this.activity;
        // Reacts on key down only: 21 is D-pad left, 22 is D-pad right.
        if (keyEvent.getAction() != 1) {
            if (keyCode == 21) {
                epgActivity.epgAdapter.seek(EpgAdapter.SeekDirection.BACKWARD);
                return true;
            } else if (keyCode != 22) {
                // Other keys return false so the list keeps its normal handling of them.
                return false;
            } else {
                epgActivity.epgAdapter.seek(EpgAdapter.SeekDirection.FORWARD);
                return true;
            }
        }
        return false;
    }
}
