/*
 * Writes one channel's row back to the database when called and returns the count of updated rows.
 */
package app.presentation.listener;

import audytv.com.model.io.models.database.*;
import audytv.com.presentation.view.activity.*;

import app.core.data.source.local.store.model.*;

import java.util.concurrent.*;

public final class SaveChannelLockTask implements Callable<Integer> {
    public final PlaybackActivity activity;
    public final ChannelEntry channel;
    public final AppDatabase database;

    public SaveChannelLockTask(PlaybackActivity playbackActivity, ChannelEntry channelEntry, AppDatabase database) {
        this.activity = playbackActivity;
        this.channel = channelEntry;
        this.database = database;
    }

    @Override
    public final Integer call() {
        // @Update writes every column by primary key, so a favorite flip is saved too, and 0 means
        // no row had that id.
        return this.database.channelDao().update(this.channel);
    }
}
