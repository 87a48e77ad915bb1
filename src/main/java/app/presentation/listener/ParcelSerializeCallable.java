/*
 * Callable that writes the current channel's URL into a playback item and returns the item as a
 * Base64 string. The item is written to a Parcel, marshalled to bytes and encoded without line
 * breaks. If the first marshalling throws, the result is the empty string.
 */
package app.presentation.listener;

import android.os.Parcel;
import android.util.Base64;

import audytv.com.presentation.view.activity.PlaybackActivity;

import app.core.presentation.view.playback.PlaybackData;

import java.util.concurrent.Callable;

public final class ParcelSerializeCallable implements Callable<String> {
    public final PlaybackActivity activity;
    public final PlaybackData.PlaybackItem playbackItem;

    public ParcelSerializeCallable(PlaybackActivity playbackActivity, PlaybackData.PlaybackItem item) {
        this.activity = playbackActivity;
        this.playbackItem = item;
    }

    @Override
    public final String call() {
        PlaybackActivity playbackActivity = this.activity;
        PlaybackData.PlaybackItem item = this.playbackItem;
        // The item is changed in place, so the caller's object keeps the new URL after call
        // returns.
        item.url = playbackActivity.currentChannel.url;
        byte[] bytes = null;
        byte[] marshalled;
        try {
            Parcel parcel = Parcel.obtain();
            item.writeToParcel(parcel, 0);
            marshalled = parcel.marshall();
            // recycle hands the obtained Parcel back to the system pool after its bytes are taken.
            parcel.recycle();
        } catch (Throwable e) {
            marshalled = null;
        }
        String result;
        if (marshalled == null) {
            result = "";
        } else {
            try {
                Parcel parcel = Parcel.obtain();
                item.writeToParcel(parcel, 0);
                bytes = parcel.marshall();
                parcel.recycle();
            } catch (Throwable e) {
            }
            // NO_WRAP produces one line with no newline characters, so the string can be kept as a
            // single value.
            result = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        return result;
    }
}
