/*
 * Puts each list the view model publishes into the guide adapter and rebinds every row.
 */
package app.presentation.listener;

import androidx.lifecycle.*;

import audytv.com.presentation.view.activity.*;

import app.core.data.source.local.store.model.*;

import java.util.List;

public final class EpgDataObserver implements Observer<List<ChannelEntry>> {
    public final EpgActivity activity;

    public EpgDataObserver(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void onChanged(List<ChannelEntry> channels) {
        // The list is used as given, so later changes to it show on the next bind.
        this.activity.epgAdapter.channels = channels;
        this.activity.epgAdapter.notifyDataSetChanged();
    }
}
