/*
 * Protected action that toggles the parental lock on a channel group. It adds or removes the group
 * name in ParentalControlStore's locked set, writes the whole set to default shared preferences
 * under "locked_groups", then notifies the playlist update listener if one was given. Running it
 * twice restores the original state.
 */
package app.presentation.listener;

import android.content.Context;
import android.preference.PreferenceManager;

import audytv.com.R;
import audytv.com.presentation.view.activity.PlaybackActivity;
import audytv.com.presentation.view.fragments.PlaylistFragment;

import app.core.data.source.local.store.ParentalControlStore;

public final class GroupLockToggle implements PlaybackActivity.ProtectedAction {
    public final PlaybackActivity activity;
    public final String groupName;
    public final PlaylistFragment.UpdateListener listener;

    public GroupLockToggle(PlaybackActivity playbackActivity, String groupName, PlaylistFragment.UpdateListener listener) {
        this.activity = playbackActivity;
        this.groupName = groupName;
        this.listener = listener;
    }

    @Override
    public final void perform() {
        Context context = this.activity;
        ParentalControlStore store = ParentalControlStore.getInstance();
        // A name already in the set is unlocked; any other name is locked.
        if (store.lockedGroups.contains(groupName)) {
            store.lockedGroups.remove(groupName);
            context.getString(R.string.pref_viewModeGrid);
            // apply() writes to disk asynchronously, but the in-memory set has already changed, so
            // readers of the store see the new state at once.
            PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                    .putStringSet("locked_groups", store.lockedGroups).apply();
        } else {
            store.lockedGroups.add(groupName);
            context.getString(R.string.pref_viewModeGrid);
            PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                    .putStringSet("locked_groups", store.lockedGroups).apply();
        }
        // The listener is optional; when it is null the refresh is skipped.
        if (listener != null) {
            listener.onUpdate();
        }
    }
}
