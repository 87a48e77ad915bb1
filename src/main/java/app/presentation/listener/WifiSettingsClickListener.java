/*
 * Dialog button handler on the startup screen that opens the system Wi-Fi settings. If nothing can
 * handle that intent, it shows a long toast and closes the startup activity.
 */
package app.presentation.listener;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import audytv.com.presentation.view.activity.StartupActivity;

public final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    public final StartupActivity activity;

    public WifiSettingsClickListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StartupActivity startupActivity = this.activity;
        try {
            // With request code 0, the startup activity gets an onActivityResult call with that
            // code when the settings screen returns.
            startupActivity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 0);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no component on this device handles the Wi-Fi
            // settings action.
            Toast.makeText(startupActivity, "Fix your internet connection and try again", Toast.LENGTH_LONG).show();
            startupActivity.finish();
        }
    }
}
