/*
 * Fills the guide's detail panel for a selected row with the program airing at the activity's
 * currentTime, or with fixed texts when none is airing.
 */
package app.presentation.listener;

import android.view.*;

import audytv.com.presentation.view.activity.*;
import audytv.com.presentation.view.custom.*;

import app.core.data.source.local.store.model.*;
import app.core.util.*;

import java.text.*;
import java.util.*;

public final class EpgItemSelectedListener implements LeanbackRecyclerView.OnItemSelectedListener {
    public final EpgActivity activity;

    public EpgItemSelectedListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    /** Shows the channel's program at the current time, or the placeholder texts. */
    @Override
    public final void onItemSelected(View view, int position) {
        EpgActivity epgActivity = this.activity;
        ChannelEntry channel = epgActivity.epgAdapter.channels.get(position);
        ProgramEntry current = null;
        for (ProgramEntry program : channel.programs) {
            // A program ending exactly at currentTime is not current, and when programs overlap,
            // the last match in the list wins.
            if (program.startTime <= epgActivity.currentTime && epgActivity.currentTime < program.endTime) {
                current = program;
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        epgActivity.currentProgramTitle.setText(current == null ? "No information available" : current.title);
        epgActivity.currentProgramDesc.setText(current == null ? "" : current.description);
        // Formats the span like 20:00 - 21:30.
        epgActivity.programDuration.setText(current == null ? "-- - --" : format.format(current.startTime) + " - " + format.format(current.endTime));
        // The tile shows the first letter of the channel name, or ? when no program matched.
        ImageUtils.loadImage(epgActivity, epgActivity.currentProgramLogo, null, current == null ? "?" : channel.name.substring(0, 1));
    }
}
