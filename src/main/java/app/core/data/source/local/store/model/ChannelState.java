package app.core.data.source.local.store.model;

import app.core.data.source.local.store.*;

public class ChannelState {
    public boolean locked;
    public String group;

    /** Blocked while it or its group is locked and the PIN is not verified. */
    public static boolean isBlocked(ChannelState state) {
        ParentalControlStore store = ParentalControlStore.getInstance();
        return !store.pinVerified && (state.locked || store.lockedGroups.contains(state.group));
    }
}
