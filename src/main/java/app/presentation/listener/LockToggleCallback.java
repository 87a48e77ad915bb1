/*
 * Protected action that toggles a channel's lock flag and then updates everything that shows it.
 * It refreshes the playlist row, shows a toast with the new state, saves the flag on an I/O thread
 * and re-syncs the player controls with the playing channel's state. Save results go to
 * IgnoreIntegerConsumer and failures go to LockErrorConsumer. The subscription is added to the
 * activity's disposables.
 */
package app.presentation.listener;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import audytv.com.model.io.models.database.AppDatabase;
import audytv.com.presentation.view.activity.PlaybackActivity;
import audytv.com.presentation.view.custom.PlayerControlView;
import audytv.com.presentation.view.fragments.PlaylistFragment;

import app.core.data.source.local.store.model.ChannelEntry;
import app.core.data.source.local.store.model.ChannelState;
import app.core.presentation.view.playback.PlaybackData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class LockToggleCallback implements PlaybackActivity.ProtectedAction {
    public final PlaybackActivity activity;
    public final ChannelEntry channel;
    public final PlaylistFragment.UpdateListener listener;
    public final int position;

    public LockToggleCallback(PlaybackActivity playbackActivity, ChannelEntry channelEntry, int position, PlaylistFragment.UpdateListener listener) {
        this.activity = playbackActivity;
        this.channel = channelEntry;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void perform() {
        PlaybackActivity playbackActivity = this.activity;
        int position = this.position;
        // The flag is flipped in memory first, so the row refresh and toast below already show the
        // new value.
        channel.locked ^= true;
        // -1 means the channel that is currently playing.
        if (position == -1) {
            // For example, position -1 with currentPosition 7 refreshes row 7.
            position = playbackActivity.currentPosition;
        }
        PlaylistFragment playlistFragment = playbackActivity.playlistFragment;
        // The row refresh is skipped when the playlist or its adapter does not exist yet; the
        // database save still happens.
        if (playlistFragment != null) {
            RecyclerView.Adapter adapter = playlistFragment.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
        AppDatabase database = AppDatabase.getInstance(playbackActivity.getApplicationContext());
        // The message is chosen after the flip, so a channel that was unlocked reports "Locked".
        if (channel.locked) {
            Toast.makeText(playbackActivity, "Locked `" + channel.name + "`", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(playbackActivity, "Unlocked `" + channel.name + "`", Toast.LENGTH_SHORT).show();
        }
        SaveChannelLockTask task = new SaveChannelLockTask(playbackActivity, channel, database);
        // fromCallable runs the save on Schedulers.io() and delivers its result or error on the
        // main thread. Keeping the disposable in the activity's collection lets the activity
        // cancel it.
        Disposable disposable = Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(IgnoreIntegerConsumer.instance, new LockErrorConsumer(playbackActivity, channel));
        playbackActivity.disposables.add(disposable);
        // The controls are synced from playbackData.channel, the playing channel's state, rather
        // than from the toggled entry.
        PlaybackData playbackData = playbackActivity.playbackData;
        if (playbackData != null) {
            PlayerControlView controlView = playbackData.controlView;
            if (controlView != null) {
                ChannelState current = playbackData.channel;
                if (current != null) {
                    controlView.setLocked(current.locked);
                    // When ChannelState.isBlocked is true for the playing channel, the control
                    // view's content is hidden; otherwise it is made visible.
                    if (ChannelState.isBlocked(playbackData.channel)) {
                        View contentView = playbackData.controlView.contentView;
                        if (contentView != null) {
                            contentView.setVisibility(View.GONE);
                        }
                    } else {
                        View contentView = playbackData.controlView.contentView;
                        if (contentView != null) {
                            contentView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The listener is notified only when playback data exists.
            if (listener != null) {
                listener.onUpdate();
            }
        }
    }
}
