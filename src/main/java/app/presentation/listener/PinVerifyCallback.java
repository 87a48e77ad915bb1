/*
 * PIN callback that checks an entered PIN against the stored one. On a match it closes the dialog,
 * marks the store verified and runs the protected action; on a mismatch the dialog stays open and
 * shows "Invalid PIN".
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.PlaybackActivity;

import app.core.data.source.local.store.ParentalControlStore;
import app.core.presentation.view.playback.PinDialogFragment;

import java.util.Objects;

public final class PinVerifyCallback implements PinDialogFragment.PinCallback {
    public final PlaybackActivity.ProtectedAction callback;

    public PinVerifyCallback(PlaybackActivity.ProtectedAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onPinEntered(PinDialogFragment pinDialogFragment, String pin) {
        // Objects.equals accepts null on either side, and two nulls count as equal.
        if (!Objects.equals(pin, ParentalControlStore.getInstance().pin)) {
            pinDialogFragment.showError("Invalid PIN");
        } else {
            pinDialogFragment.dismissAllowingStateLoss();
            ParentalControlStore.getInstance().pinVerified = true;
            callback.perform();
        }
    }
}
