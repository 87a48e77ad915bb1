/*
 * Keeps parental-control state in one shared instance: the PIN, whether it was verified, and the
 * set of locked group names.
 */
package app.core.data.source.local.store;

import java.util.*;

public final class ParentalControlStore {
    private static final ParentalControlStore instance = new ParentalControlStore();

    public String pin;
    public boolean pinVerified;
    public final Set<String> lockedGroups = new HashSet<>();

    public static ParentalControlStore getInstance() {
        return instance;
    }
}
