/*
 * Drives the guide list: each row shows a channel name beside a GuideView covering a two-hour
 * window of that channel's programs. setRange sets the day bounds, and seek moves the window start
 * in half-hour steps. The window is clamped inside the day, and each move rewrites the header time
 * and rebinds all rows. channels is replaced from outside and read on each bind.
 */
package app.core.presentation.view.adapter;

import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import app.core.data.source.local.store.model.*;
import app.core.presentation.view.epg.base.*;
import audytv.com.*;
import audytv.com.presentation.view.activity.*;
import audytv.com.presentation.view.custom.*;

import java.text.*;
import java.util.*;

public class EpgAdapter extends EpgPresenter {
    public static final long WINDOW = 2 * 60 * 60 * 1000L;
    public static final long STEP = 30 * 60 * 1000L;

    public final int timelineWidth;
    public final EpgActivity activity;
    public long startTime;
    public long endTime;
    public long windowStart;
    public List<ChannelEntry> channels = new ArrayList<>();
    public GuideView.ItemCallback itemCallback;
    public GuideView.ProgramCallback programCallback;
    public GuideView.ChannelCallback channelCallback;
    public GuideView.ScrollCallback scrollCallback;

    public EpgAdapter(int timelineWidth, long startTime, long endTime, EpgActivity activity) {
        this.timelineWidth = timelineWidth;
        this.activity = activity;
        setRange(startTime, endTime);
    }

    /** The window starts at the half hour of the current time, kept inside the day. */
    public void setRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Rounds currentTime down to a multiple of STEP since the epoch, e.g. 14:47 becomes 14:30
        // where the zone offset is a whole half hour.
        move(activity.epgState.currentTime - activity.epgState.currentTime % STEP);
    }

    public void seek(SeekDirection direction) {
        move(windowStart + (direction == SeekDirection.FORWARD ? STEP : -STEP));
    }

    private void move(long start) {
        // At 23:10 on a day ending at midnight, the rounded 23:00 is pulled back to 22:00 so the
        // window ends at endTime, and a time before the day starts at startTime.
        windowStart = Math.max(startTime, Math.min(start, endTime - WINDOW));
        activity.headerCurrentDate.setText(activity.selectedDay + " " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(windowStart));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setMinimumHeight(activity.epgSpacing * 6);
        row.setBackgroundResource(R.drawable.row_background);
        // Child order matters because onBindViewHolder reads index 0 as the name and index 1 as
        // the GuideView.
        row.addView(new TextView(parent.getContext()), activity.dateColumnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        row.addView(new GuideView(parent.getContext()), timelineWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelEntry channel = channels.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // Rows take focus only after focusController.enable(), which rebinds every row.
        row.setFocusable(focusController.enabled);
        ((TextView) row.getChildAt(0)).setText(channel.name);
        ((GuideView) row.getChildAt(1)).setPrograms(channel.programs, windowStart, windowStart + WINDOW, timelineWidth);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public enum SeekDirection {
        BACKWARD, FORWARD
    }
}
