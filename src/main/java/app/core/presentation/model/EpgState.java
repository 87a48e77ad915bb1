/*
 * Computes the bounds of one guide day: startTime is local midnight of that day, endTime the next
 * midnight, and currentTime is kept as given.
 */
package app.core.presentation.model;

import java.util.*;

public final class EpgState {
    public final long startTime;
    public final long endTime;
    public final long currentTime;

    /** The day that lies the given number of days after currentTime's. */
    public EpgState(long currentTime, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Calendar is lenient, so a day past the month's end rolls over, e.g. the 31st plus 1
        // becomes the next month's 1st.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.startTime = calendar.getTimeInMillis();
        // Adding a calendar day rather than 24 hours keeps endTime on midnight across
        // daylight-saving changes.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        this.endTime = calendar.getTimeInMillis();
        this.currentTime = currentTime;
    }
}
