/*
 * Room database of channels and programs behind a lazily built singleton, with one DAO serving the
 * guide and playback queries.
 */
package audytv.com.model.io.models.database;

import android.content.*;

import androidx.room.*;

import app.core.data.source.local.store.model.*;

import java.util.*;

@Database(entities = {ChannelEntry.class, ProgramEntry.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db").build();
        }
        return instance;
    }

    public abstract ChannelDao channelDao();

    @Dao
    public interface ChannelDao {
        /**
         * The literal 'All Channels' matches every row, which is why the group filter prepends
         * that name.
         */
        @Query("SELECT * FROM channels WHERE :group = 'All Channels' OR `group` = :group ORDER BY id")
        List<ChannelEntry> channels(String group);

        @Query("SELECT DISTINCT `group` FROM channels WHERE `group` IS NOT NULL ORDER BY `group`")
        List<String> groups();

        /**
         * Uses an overlap test, so a program running from 23:30 to 00:30 appears on both days.
         */
        @Query("SELECT * FROM programs WHERE channelId = :channelId AND endTime > :start AND startTime < :end ORDER BY startTime")
        List<ProgramEntry> programs(long channelId, long start, long end);

        @Update
        int update(ChannelEntry channel);
    }
}
