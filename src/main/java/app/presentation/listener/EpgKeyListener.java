/*
 * Key listener for the EPG list that turns D-pad left and right presses into backward and forward
 * seeks on the EPG adapter and consumes them, letting every other key pass through.
 */
package app.presentation.listener;

import android.view.KeyEvent;
import android.view.View;

import audytv.com.presentation.view.activity.EpgActivity;

import app.core.presentation.view.adapter.EpgAdapter;

public final class EpgKeyListener implements View.OnKeyListener {
    public final EpgActivity activity;

    public EpgKeyListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        EpgActivity epgActivity = this.activity;
        // Reacts on key down only.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            // Returning true consumes the event so it does not go on to other handlers.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                epgActivity.epgAdapter.seek(EpgAdapter.SeekDirection.BACKWARD);
                return true;
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                return false;
            } else {
                epgActivity.epgAdapter.seek(EpgAdapter.SeekDirection.FORWARD);
                return true;
            }
        }
        // Key-up events return false. Because a held key sends repeated down events, each repeat
        // seeks once more.
        return false;
    }
}
