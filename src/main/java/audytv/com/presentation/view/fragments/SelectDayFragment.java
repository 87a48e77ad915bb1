/*
 * Day picker dialog listing seven days from the current_time argument, with selected_position
 * pre-checked. Picking a day writes the label, the index, a new EpgState and the adapter's range
 * into the hosting EpgActivity. It then dismisses and runs a refresh task so the guide reloads for
 * that day.
 */
package audytv.com.presentation.view.fragments;

import android.app.Dialog;
import android.os.*;

import androidx.appcompat.app.*;
import androidx.fragment.app.*;

import app.core.presentation.model.*;
import app.presentation.listener.*;
import audytv.com.presentation.view.activity.*;

import java.text.*;
import java.util.*;

public class SelectDayFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        long currentTime = requireArguments().getLong("current_time");
        String[] days = new String[7];
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
        for (int day = 0; day < days.length; day++) {
            // Labels come from the same EpgState(currentTime, index) that is built when that day
            // is picked, so each label matches the range it loads.
            days[day] = format.format(new EpgState(currentTime, day).startTime);
        }
        return new AlertDialog.Builder(requireContext()).setTitle("Day")
                .setSingleChoiceItems(days, requireArguments().getInt("selected_position"), (dialog, which) -> {
                    EpgActivity activity = (EpgActivity) requireActivity();
                    activity.selectedDay = days[which];
                    activity.selectedPosition = which;
                    activity.epgState = new EpgState(currentTime, which);
                    // The adapter already holds the chosen day's range when the refresh task
                    // starts.
                    activity.epgAdapter.setRange(activity.epgState.startTime, activity.epgState.endTime);
                    dismiss();
                    new EpgRefreshTask(activity).run();
                }).create();
    }
}
