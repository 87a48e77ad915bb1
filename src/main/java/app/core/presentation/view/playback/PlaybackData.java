/*
 * Pairs the player controls with the channel now shown, and carries the saved playback item, a
 * Parcelable that holds only its url.
 */
package app.core.presentation.view.playback;

import android.os.*;

import app.core.data.source.local.store.model.*;
import audytv.com.presentation.view.custom.*;

public final class PlaybackData {
    public final PlayerControlView controlView;
    /**
     * Set by PlaybackActivity.updateChannelInfo.
     */
    public ChannelState channel;

    public PlaybackData(PlayerControlView controlView) {
        this.controlView = controlView;
    }

    public static final class PlaybackItem implements Parcelable {
        public static final Creator<PlaybackItem> CREATOR = new Creator<PlaybackItem>() {
            @Override
            public PlaybackItem createFromParcel(Parcel in) {
                // Reads fields in the same order writeToParcel writes them, so a new field must be
                // added to both.
                PlaybackItem item = new PlaybackItem();
                item.url = in.readString();
                return item;
            }

            @Override
            public PlaybackItem[] newArray(int size) {
                return new PlaybackItem[size];
            }
        };

        public String url;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            // Returns zero because the parcel carries no file descriptors.
            return 0;
        }
    }
}
