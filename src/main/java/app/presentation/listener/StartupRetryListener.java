/*
 * Dialog button handler for the startup screen that stops the view model's pending work and closes
 * the startup activity.
 */
package app.presentation.listener;

import android.content.DialogInterface;

import audytv.com.presentation.view.activity.StartupActivity;

import app.core.presentation.model.StartupViewModel;

public final class StartupRetryListener implements DialogInterface.OnClickListener {
    public final StartupActivity activity;

    public StartupRetryListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    /**
     * Calls dispose() on the view model's disposables, then finishes the startup activity.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StartupViewModel viewModel = this.activity.viewModel;
        // Disposing comes first, so pending view-model work stops before the activity goes away.
        viewModel.disposables.dispose();
        // The activity is reached through the view model's own reference, not this listener's
        // field.
        viewModel.activity.finish();
    }
}
