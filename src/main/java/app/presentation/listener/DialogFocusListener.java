package app.presentation.listener;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

public final class DialogFocusListener implements DialogInterface.OnShowListener {
    public final e.b.c.j_2 dialog;

    public DialogFocusListener(e.b.c.j_2 alertDialog) {
        this.dialog = alertDialog;
    }

    /**
     * After the dialog shows, that button gets focus and stays focusable in touch mode too.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertController alertController = this.dialog.c;
        Button button = alertController.s;
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
    }
}
