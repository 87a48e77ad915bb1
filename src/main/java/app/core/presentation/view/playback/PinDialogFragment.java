/*
 * Shows a numeric PIN entry dialog and reports each OK press to a PinCallback, which can flag a
 * wrong entry through showError.
 */
package app.core.presentation.view.playback;

import android.app.Dialog;
import android.content.*;
import android.os.*;
import android.text.*;
import android.widget.*;

import androidx.appcompat.app.*;
import androidx.fragment.app.*;

/**
 * OK hands the PIN to the callback; the dialog stays until the callback dismisses it.
 */
public class PinDialogFragment extends DialogFragment {
    public PinCallback callback;
    public EditText field;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        field = new EditText(requireContext());
        // Gives a numeric keyboard and masks the digits.
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle("PIN").setView(field)
                .setPositiveButton("OK", null).create();
        // The OK listener is replaced after showing because a listener set on the builder
        // dismisses the dialog on every click.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(view -> callback.onPinEntered(this, field.getText().toString())));
        return dialog;
    }

    /**
     * onCreateDialog must have run first, as field is created there.
     */
    public void showError(String message) {
        field.setError(message);
    }

    public interface PinCallback {
        void onPinEntered(PinDialogFragment pinDialogFragment, String pin);
    }
}
