/*
 * Playback screen: plays the current channel in a VideoView, with control buttons and a playlist
 * fragment. onCreate wires the buttons and restores the PIN and locked groups into
 * ParentalControlStore. It then loads the group's channels into the playlist and the saved
 * playback item off the main thread, passing the item to PlaybackDataConsumer. Lock toggles, group
 * locks and blocked channels go through runProtected, while favorites skip it. play saves
 * playbackItem back to preferences for the next launch.
 */
package audytv.com.presentation.view.activity;

import android.content.*;
import android.net.*;
import android.os.*;
import android.preference.*;
import android.util.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;

import app.core.data.source.local.store.*;
import app.core.data.source.local.store.model.*;
import app.core.presentation.view.playback.*;
import app.presentation.listener.*;
import audytv.com.*;
import audytv.com.model.io.models.database.*;
import audytv.com.presentation.view.custom.*;
import audytv.com.presentation.view.fragments.*;

import io.reactivex.*;
import io.reactivex.android.schedulers.*;
import io.reactivex.disposables.*;
import io.reactivex.schedulers.*;

import java.util.Collections;

public class PlaybackActivity extends AppCompatActivity {
    public ChannelEntry currentChannel;
    public int currentPosition;
    public PlaylistFragment playlistFragment;
    public PlaybackData playbackData;
    public PlaybackData.PlaybackItem playbackItem;
    /**
     * Checked in onResume to restart playback once an item has arrived.
     */
    public boolean itemReceived;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public VideoView videoView;
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        videoView = findViewById(R.id.video_view);
        videoView.setOnErrorListener((player, what, extra) -> {
            // Returning true marks the error handled, so VideoView shows no dialog of its own and
            // no completion callback follows.
            new AlertDialog.Builder(this).setTitle("Playback error").setPositiveButton("Retry", new PlaybackRestartListener(this))
                    .setNegativeButton("Close", DismissDialogListener.instance).show();
            return true;
        });
        PlayerControlView controlView = findViewById(R.id.player_controls);
        controlView.contentView = videoView;
        // Both lock buttons read currentChannel at click time, so it must be set by then, and the
        // controls pass -1 where the playlist passes a row position.
        controlView.lockButton.setOnClickListener(view -> runProtected(new LockToggleCallback(this, currentChannel, -1, playlistFragment::onUpdate)));
        controlView.lockGroupButton.setOnClickListener(view -> runProtected(new GroupLockToggle(this, currentChannel.group, playlistFragment::onUpdate)));
        controlView.favoriteButton.setOnClickListener(view -> {
            ChannelEntry channel = currentChannel;
            channel.favorite ^= true;
            playlistFragment.onUpdate();
            // The flag is flipped and the playlist redrawn before this save, which writes the
            // whole row and so stores the favorite.
            disposables.add(Observable.fromCallable(new SaveChannelLockTask(this, channel, AppDatabase.getInstance(this)))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IgnoreIntegerConsumer.instance, new FavoriteErrorConsumer(this, channel)));
        });
        playbackData = new PlaybackData(controlView);
        playlistFragment = (PlaylistFragment) getSupportFragmentManager().findFragmentById(R.id.playlist);
        currentPosition = getIntent().getIntExtra("position", 0);
        String group = getIntent().getStringExtra("group");
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
        hideSystemUi();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ParentalControlStore store = ParentalControlStore.getInstance();
        store.pin = preferences.getString("pin", null);
        // The store is shared by the process, so the old set is cleared before the saved groups
        // are copied in.
        store.lockedGroups.clear();
        store.lockedGroups.addAll(preferences.getStringSet("locked_groups", Collections.emptySet()));
        // The playlist loads before the saved item is read, for the consumer.
        AppDatabase database = AppDatabase.getInstance(this);
        // Threads switch along the chain: the query runs on I/O, setChannels on the main thread,
        // decoding back on I/O, and the consumer on main.
        disposables.add(Observable.fromCallable(() -> database.channelDao().channels(group))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(playlistFragment::setChannels)
                .observeOn(Schedulers.io()).map(channels -> {
                    byte[] bytes = Base64.decode(preferences.getString("playback_item", ""), Base64.NO_WRAP);
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(bytes, 0, bytes.length);
                    // unmarshall leaves the read position at the end, so it is reset before the
                    // item is read.
                    parcel.setDataPosition(0);
                    // An empty byte array yields a new PlaybackItem instead of being parsed.
                    return bytes.length == 0 ? new PlaybackData.PlaybackItem() : PlaybackData.PlaybackItem.CREATOR.createFromParcel(parcel);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaybackDataConsumer(this), IgnoreErrorConsumer.instance));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the decor view runs the runnable on a later main-thread pass rather than
        // inside onResume.
        getWindow().getDecorView().post(new ClearFlagRunnable(this));
        if (itemReceived) {
            // Restarts the current channel when the screen returns after an item was received.
            startPlayback();
        }
    }

    public void updateChannelInfo() {
        // Call this after changing currentChannel so playbackData and the controls' name and lock
        // mark stay in step.
        playbackData.channel = currentChannel;
        playbackData.controlView.channelName.setText(currentChannel.name);
        playbackData.controlView.setLocked(currentChannel.locked);
    }

    /** A blocked channel stays hidden until the PIN is entered. */
    public void startPlayback() {
        if (currentChannel != null) {
            // Hidden first so a blocked channel shows no picture while the PIN dialog is up.
            videoView.setVisibility(View.GONE);
            if (ChannelState.isBlocked(currentChannel)) {
                runProtected(this::play);
            } else {
                play();
            }
        }
    }

    private void play() {
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(currentChannel.url));
        videoView.start();
        // Stored under the key onCreate decodes as Base64 into a Parcel, so the saved string must
        // be in that form.
        disposables.add(Observable.fromCallable(new ParcelSerializeCallable(this, playbackItem))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> preferences.edit().putString("playback_item", saved).apply(), IgnoreErrorConsumer.instance));
    }

    /** The PIN gate: with no PIN one is made first, an unverified one is asked for. */
    public void runProtected(ProtectedAction action) {
        ParentalControlStore store = ParentalControlStore.getInstance();
        if (store.pin != null && store.pinVerified) {
            action.perform();
            return;
        }
        PinDialogFragment dialog = new PinDialogFragment();
        // A missing PIN takes the creation callback, which also gets this activity, while a set
        // but unverified PIN takes the verify callback.
        dialog.callback = store.pin == null ? new PinCreatedCallback(this, action) : new PinVerifyCallback(action);
        dialog.show(getSupportFragmentManager(), "pin");
    }

    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Has a single method, so a method reference like this::play can be passed to runProtected.
     */
    public interface ProtectedAction {
        void perform();
    }
}
