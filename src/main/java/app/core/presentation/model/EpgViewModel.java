/*
 * Loads the guide's channels for a group, each with its programs that overlap a time range, and
 * publishes the list through epgData; selectedGroup holds the filter's choice.
 */
package app.core.presentation.model;

import android.content.*;

import androidx.lifecycle.*;

import app.core.data.source.local.store.model.*;
import app.presentation.listener.*;
import audytv.com.model.io.models.database.*;

import io.reactivex.*;
import io.reactivex.schedulers.*;

import java.util.List;

public final class EpgViewModel {
    public final MutableLiveData<List<ChannelEntry>> epgData = new MutableLiveData<>();
    public final MutableLiveData<String> selectedGroup = new MutableLiveData<>();

    public void load(Context context, String group, long start, long end) {
        AppDatabase.ChannelDao dao = AppDatabase.getInstance(context).channelDao();
        // Runs on an I/O thread, so postValue hands the list to the main thread, and any error is
        // dropped, leaving epgData unchanged.
        Observable.fromCallable(() -> {
            List<ChannelEntry> channels = dao.channels(group);
            for (ChannelEntry channel : channels) {
                // One programs query per channel, and it overwrites any programs list set earlier.
                channel.programs = dao.programs(channel.id, start, end);
            }
            return channels;
        }).subscribeOn(Schedulers.io()).subscribe(epgData::postValue, IgnoreErrorConsumer.instance);
    }
}
