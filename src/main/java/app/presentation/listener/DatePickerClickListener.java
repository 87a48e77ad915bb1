/*
 * On click, packs the EPG activity's current time, selected day and selected position into a
 * Bundle and shows a SelectDayFragment dialog with those arguments under the tag
 * "SelectDayDialogFragment".
 */
package app.presentation.listener;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import audytv.com.presentation.view.activity.EpgActivity;
import audytv.com.presentation.view.fragments.SelectDayFragment;

public final class DatePickerClickListener implements View.OnClickListener {
    public final EpgActivity activity;

    public DatePickerClickListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onClick(View view) {
        EpgActivity epgActivity = this.activity;
        // Values are copied at click time, so later changes to the activity's fields do not reach
        // a dialog that is already shown.
        Bundle bundle = new Bundle();
        bundle.putLong("current_time", epgActivity.currentTime);
        bundle.putString("selected_day", epgActivity.selectedDay);
        bundle.putInt("selected_position", epgActivity.selectedPosition);
        // Nothing is shown while the activity is finishing, so no dialog is added during teardown.
        if (!epgActivity.isFinishing()) {
            SelectDayFragment fragment = new SelectDayFragment();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = epgActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragment.show(fragmentManager, "SelectDayDialogFragment");
            }
        }
    }
}
