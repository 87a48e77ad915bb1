/*
 * When the dialog is shown, makes its negative button focusable, also in touch mode, and moves
 * focus to it, so key navigation starts on that button.
 */
package app.presentation.listener;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public final class DialogFocusListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogFocusListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // An AlertDialog creates its buttons only when it is shown, which is why this work is done
        // in onShow.
        Button button = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
    }
}
