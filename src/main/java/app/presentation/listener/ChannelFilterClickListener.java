/*
 * Opens a group picker for the guide. Group names are read on an I/O thread, then a dialog lists
 * them on the main thread. The choice is written to the view model, the activity and the filter
 * label before a refresh task runs.
 */
package app.presentation.listener;

import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;

import audytv.com.model.io.models.database.*;
import audytv.com.presentation.view.activity.*;

import io.reactivex.*;
import io.reactivex.android.schedulers.*;
import io.reactivex.schedulers.*;

public final class ChannelFilterClickListener implements View.OnClickListener {
    public final EpgActivity activity;

    public ChannelFilterClickListener(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    /** Lists "All Channels" and the groups; the guide reloads with the chosen one. */
    @Override
    public final void onClick(View view) {
        EpgActivity epgActivity = this.activity;
        AppDatabase database = AppDatabase.getInstance(epgActivity);
        // If the query fails, the error is dropped and no dialog opens.
        Observable.fromCallable(() -> database.channelDao().groups())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    // The DAO's channels query treats this exact name as every channel, so it is
                    // prepended to the list.
                    groups.add(0, "All Channels");
                    String[] items = groups.toArray(new String[0]);
                    new AlertDialog.Builder(epgActivity).setTitle("Channels").setItems(items, (dialog, which) -> {
                        epgActivity.viewModel.selectedGroup.setValue(items[which]);
                        epgActivity.selectedGroup = items[which];
                        epgActivity.channelFilter.setText(items[which]);
                        new EpgRefreshTask(epgActivity).run();
                    }).show();
                }, IgnoreErrorConsumer.instance);
    }
}
