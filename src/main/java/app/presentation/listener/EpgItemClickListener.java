/*
 * Starts playback from a guide row click, passing the selected group and the row position.
 */
package app.presentation.listener;

import android.content.*;
import android.view.*;

import audytv.com.presentation.view.activity.*;
import audytv.com.presentation.view.custom.*;

import app.core.data.source.cache.*;

public final class EpgItemClickListener implements LeanbackRecyclerView.OnItemClickListener {
    public final EpgActivity activity;

    public EpgItemClickListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    /** Opens playback on the channel, once until PlaybackActivity clears ActivityState.busy. */
    @Override
    public final void onItemClick(View view, int position) {
        EpgActivity epgActivity = this.activity;
        // compareAndSet lets only the first of rapid clicks through until the flag is cleared.
        if (ActivityState.busy.compareAndSet(false, true)) {
            Intent intent = new Intent(epgActivity, PlaybackActivity.class);
            // PlaybackActivity reads these extra keys, and position defaults to 0 there.
            intent.putExtra("group", epgActivity.selectedGroup);
            intent.putExtra("position", position);
            epgActivity.startActivity(intent);
        }
    }
}
