/*
 * PIN callback for creating a new parental PIN. It closes the dialog, records the PIN in
 * ParentalControlStore and marks it verified, saves it to default shared preferences under "pin",
 * then runs the protected action that asked for it.
 */
package app.presentation.listener;

import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import audytv.com.R;
import audytv.com.presentation.view.activity.PlaybackActivity;

import app.core.data.source.local.store.ParentalControlStore;
import app.core.presentation.view.playback.PinDialogFragment;

public final class PinCreatedCallback implements PinDialogFragment.PinCallback {
    public final PlaybackActivity.ProtectedAction callback;
    public final FragmentActivity context;

    public PinCreatedCallback(FragmentActivity fragmentActivity, PlaybackActivity.ProtectedAction callback) {
        this.context = fragmentActivity;
        this.callback = callback;
    }

    @Override
    public final void onPinEntered(PinDialogFragment pinDialogFragment, String pin) {
        // dismissAllowingStateLoss closes the dialog even after the activity's state has been
        // saved.
        pinDialogFragment.dismissAllowingStateLoss();
        ParentalControlStore.getInstance().pin = pin;
        ParentalControlStore.getInstance().pinVerified = true;
        context.getString(R.string.pref_viewModeGrid);
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putString("pin", pin).apply();
        ParentalControlStore.getInstance().pin = pin;
        ParentalControlStore.getInstance().pinVerified = true;
        // The action runs last, after the store is marked verified, so it sees the PIN as
        // verified.
        callback.perform();
    }
}
