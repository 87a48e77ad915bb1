/*
 * Room row for one guide program: its channel id, texts, and start and end instants in epoch
 * milliseconds.
 */
package app.core.data.source.local.store.model;

import androidx.room.*;

@Entity(tableName = "programs")
public class ProgramEntry {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long channelId;
    public String title;
    public String description;
    public long startTime;
    public long endTime;
}
