/*
 * Rebuilds a horizontal row of text cells from a program list each time setPrograms is called. The
 * four callback interfaces declare no methods.
 */
package audytv.com.presentation.view.custom;

import android.content.*;
import android.widget.*;

import app.core.data.source.local.store.model.*;

import java.util.*;

/**
 * A guide row's programs: a cell each, as wide as its share of the time window.
 */
public class GuideView extends LinearLayout {
    public GuideView(Context context) {
        super(context);
    }

    /**
     * Expects programs sorted by start. shown marks where the last cell ended, so overlaps and
     * parts outside the window are clipped, and the gap before each cell becomes its left margin.
     */
    public void setPrograms(List<ProgramEntry> programs, long windowStart, long windowEnd, int width) {
        removeAllViews();
        long shown = windowStart;
        for (ProgramEntry program : programs) {
            long start = Math.max(program.startTime, shown);
            long end = Math.min(program.endTime, windowEnd);
            if (end > start) {
                TextView cell = new TextView(getContext());
                cell.setText(program.title);
                cell.setSingleLine(true);
                cell.setBackgroundColor(0xFF2E3F52);
                // Example: with a 3600000 ms window and a width of 1200, a program of 1800000 ms
                // gets 600 px, less 2, which is 598. A zero-length window divides by zero here.
                LayoutParams params = new LayoutParams((int) ((end - start) * width / (windowEnd - windowStart)) - 2, LayoutParams.MATCH_PARENT);
                // In the same window, a program starting 600000 ms after the last cell ends adds
                // 200 px of margin, plus 2, which is 202. Together with the 2 px taken from each
                // width, this keeps a gap between cells.
                params.leftMargin = (int) ((start - shown) * width / (windowEnd - windowStart)) + 2;
                addView(cell, params);
                shown = end;
            }
        }
    }

    public interface ItemCallback {
    }

    public interface ScrollCallback {
    }

    public interface ProgramCallback {
    }

    public interface ChannelCallback {
    }
}
