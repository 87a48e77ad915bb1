/*
 * Holds a process-wide flag that EpgItemClickListener sets before opening playback.
 */
package app.core.data.source.cache;

import java.util.concurrent.atomic.*;

public final class ActivityState {
    public static final AtomicBoolean busy = new AtomicBoolean();
}
