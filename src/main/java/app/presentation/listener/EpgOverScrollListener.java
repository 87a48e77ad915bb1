/*
 * When the EPG list starts to over-scroll past an item edge, moves focus to the channel filter
 * control. The end of an over-scroll does nothing.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.EpgActivity;
import audytv.com.presentation.view.custom.LeanbackRecyclerView;

public class EpgOverScrollListener implements LeanbackRecyclerView.OnItemOverScrollListener {
    public final EpgActivity activity;

    public EpgOverScrollListener(EpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOverScrollStart(boolean reachedEdge) {
        // Focus moves whatever reachedEdge holds, so any over-scroll start leaves the list.
        this.activity.channelFilter.requestFocus();
    }

    @Override
    public void onOverScrollEnd(boolean reachedEdge) {
    }
}
