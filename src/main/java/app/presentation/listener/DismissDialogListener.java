/*
 * Stateless shared click listener that dismisses whichever dialog was clicked, whatever button was
 * pressed; the one static instance is reused.
 */
package app.presentation.listener;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
