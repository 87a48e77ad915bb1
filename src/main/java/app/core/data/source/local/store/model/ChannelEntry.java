/*
 * Room row for a channel, which also stores the locked and group columns it inherits from
 * ChannelState.
 */
package app.core.data.source.local.store.model;

import androidx.room.*;

import java.util.*;

@Entity(tableName = "channels")
public class ChannelEntry extends ChannelState {
    @PrimaryKey
    public long id;
    public String name;
    public String url;
    public boolean favorite;
    @Ignore
    public List<ProgramEntry> programs;
}
