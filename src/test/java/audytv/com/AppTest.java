/*
 * Robolectric tests for the startup, guide and playback screens. They run against a reopened app
 * database seeded with two channels and one program each. setUp reseeds the data, clears PIN
 * verification and sets the busy flag. settle lets background work land by idling the main looper
 * between short sleeps. Each test builds an activity through a helper, then drives clicks, keys
 * and dialogs. It checks views, saved preferences and database columns.
 */
package audytv.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.core.data.source.cache.ActivityState;
import app.core.data.source.local.store.ParentalControlStore;
import app.core.presentation.model.EpgState;
import app.core.presentation.view.adapter.EpgAdapter;
import app.core.presentation.view.playback.PinDialogFragment;
import audytv.com.model.io.models.database.AppDatabase;
import audytv.com.presentation.view.activity.*;
import audytv.com.presentation.view.custom.PlayerControlView;

import java.util.concurrent.locks.LockSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Captured once per test instance. The seeded program times and the day picker's expected
     * start both derive from it.
     */
    final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance open the database again for this test's
        // application, instead of reusing one from an earlier test.
        AppDatabase.instance = null;
        AppDatabase.getInstance(app);
        // Channel 1 is News in group news and channel 2 is Sport in group sport, neither favorite
        // nor locked. Later checks read channel 2's columns by id.
        sql("INSERT INTO channels (id, name, url, `group`, favorite, locked) VALUES (1, ?, ?, ?, 0, 0), (2, ?, ?, ?, 0, 0)",
                "News", "http://tv/news", "news", "Sport", "http://tv/sport", "sport");
        // Headlines runs from one minute before now to one minute after, so it is current. Match
        // starts one hour ahead and lasts an hour.
        sql("INSERT INTO programs (channelId, title, startTime, endTime) VALUES (1, 'Headlines', ?, ?), (2, 'Match', ?, ?)",
                now - 60000, now + 60000, now + 3600000, now + 7200000);
        ParentalControlStore.getInstance().pinVerified = false;
        ActivityState.busy.set(true);
    }

    static void sql(String statement, Object... values) {
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(statement, values);
    }

    /** Idles the main looper while the io threads finish. */
    static void settle() {
        // 60 rounds of a 10 ms park give background threads about 0.6 s. Each round also runs
        // whatever they posted to the main looper.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10000000);
        }
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    StartupActivity startup() {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // The load target is the server_url string resource plus /activation, so this check ties
        // the test to that resource.
        assertEquals("http://127.0.0.1:8642/activation", shadowOf(activity.mWebView).getLastLoadedUrl());
        // The shadow web view never finishes a load by itself, so the test fires onPageFinished by
        // hand to move startup on.
        shadowOf(activity.mWebView).getWebViewClient().onPageFinished(activity.mWebView, "");
        settle();
        return activity;
    }

    @Test
    public void firstStartSavesUidAndClicksActivate() {
        StartupActivity activity = startup();
        assertEquals(View.VISIBLE, activity.mWebView.getVisibility());
        assertEquals(36, preferences.getString("uid", "").length());
        assertEquals("window.app.dataTvActivateAction.click();", shadowOf(activity.mWebView).getLastEvaluatedJavascript());
    }

    @Test
    public void savedCodeWithoutConnectionShowsDialog() {
        // With a saved code, startup is expected to show the no-connection dialog with Exit
        // focused.
        preferences.edit().putString("activation_code", "A1").commit();
        StartupActivity activity = startup();
        assertTrue(dialog().getButton(AlertDialog.BUTTON_NEGATIVE).isFocused());
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // Exit is expected to both dispose the view model's subscriptions and finish the activity.
        assertTrue(activity.viewModel.disposables.isDisposed() && activity.isFinishing());
    }

    EpgActivity epg(boolean touch) {
        // The feature flag is set before the activity is built, so its setup reads the chosen
        // value.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.touchscreen", touch);
        EpgActivity activity = Robolectric.buildActivity(EpgActivity.class).setup().get();
        settle();
        return activity;
    }

    static ViewGroup row(EpgActivity activity, int position) {
        return (ViewGroup) activity.epgRecyclerView.getLayoutManager().findViewByPosition(position);
    }

    static int programs(EpgActivity activity, int position) {
        // Child 0 of a row is the channel name and child 1 holds the program cells; this counts
        // those cells.
        return ((ViewGroup) row(activity, position).getChildAt(1)).getChildCount();
    }

    @Test
    public void guideShowsChannelsAndInfoAndOpensPlaybackOnce() {
        EpgActivity activity = epg(true);
        assertEquals("News", text(row(activity, 0).getChildAt(0)));
        assertEquals(1, programs(activity, 0));
        assertEquals("Headlines", text(activity.currentProgramTitle));
        activity.epgRecyclerView.setSelectedPosition(1);
        settle();
        // Row 1's only program starts an hour ahead, so there is no current program and the
        // duration shows placeholders.
        assertEquals("-- - --", text(activity.programDuration));
        ActivityState.busy.set(false);
        // Two quick clicks must start just one activity; the second getNextStartedActivity
        // returning null checks this.
        row(activity, 1).performClick();
        row(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("All Channels", intent.getStringExtra("group"));
        assertEquals(1, intent.getIntExtra("position", -1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void keysAndButtonsMoveTheWindowInsideTheDay() {
        EpgActivity activity = epg(false);
        EpgAdapter adapter = activity.epgAdapter;
        // 60 clicks are meant to overshoot. windowStart must stop at the day's start and not go
        // below it.
        for (int i = 0; i < 60; i++) {
            activity.prevIntervalButton.performClick();
        }
        assertEquals(adapter.startTime, adapter.windowStart);
        assertTrue(text(activity.headerCurrentDate).endsWith(" 00:00"));
        // D-pad right on the grid moves the window one STEP later.
        activity.epgRecyclerView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(adapter.startTime + EpgAdapter.STEP, adapter.windowStart);
        for (int i = 0; i < 60; i++) {
            activity.nextIntervalButton.performClick();
        }
        // Forward clicks stop when the window ends exactly at the day's end, so windowStart equals
        // endTime minus WINDOW.
        assertEquals(adapter.endTime - EpgAdapter.WINDOW, adapter.windowStart);
    }

    @Test
    public void dayPickerAndFilterReloadTheChosenDayAndGroup() {
        EpgActivity activity = epg(false);
        click(activity.datePicker);
        // Picks index 2, whose range should equal EpgState(now, 2); the single-choice listener
        // fires on this item click.
        dialog().getListView().performItemClick(null, 2, 2);
        settle();
        assertEquals(new EpgState(now, 2).startTime, activity.epgAdapter.startTime);
        // The seeded programs lie around now, so the chosen day's first row has no cells.
        assertEquals(0, programs(activity, 0));
        // D-pad up with row 0 selected raises the over-scroll before the filter is clicked; the
        // filter should then keep focus.
        activity.epgRecyclerView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        click(activity.channelFilter);
        // Filter index 2 selects group sport, leaving Sport as row 0.
        dialog().getListView().performItemClick(null, 2, 2);
        settle();
        assertTrue(activity.channelFilter.isFocused());
        assertEquals("sport", activity.viewModel.selectedGroup.getValue());
        assertEquals("Sport", text(row(activity, 0).getChildAt(0)));
    }

    PlaybackActivity playback() {
        // Position 1 in All Channels is channel 2, Sport, whose url the playback test expects.
        Intent intent = new Intent(app, PlaybackActivity.class).putExtra("group", "All Channels").putExtra("position", 1);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    static PinDialogFragment pinDialog(PlaybackActivity activity) {
        return (PinDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pin");
    }

    static void enterPin(PlaybackActivity activity, String pin) {
        settle();
        pinDialog(activity).field.setText(pin);
        // Clicking through click settles afterward, so the PIN check and any database write finish
        // before the assertions.
        click(((AlertDialog) pinDialog(activity).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static String saved(String column) {
        // Reads the first column of channel 2 as a string, so boolean columns come back as 0 or 1.
        return AppDatabase.instance.getOpenHelper().getReadableDatabase().compileStatement("SELECT " + column + " FROM channels WHERE id = 2").simpleQueryForString();
    }

    @Test
    public void playsTheChannelAndSavesTheItem() {
        PlaybackActivity activity = playback();
        assertEquals("http://tv/sport", shadowOf(activity.videoView).getVideoURIString());
        assertFalse(ActivityState.busy.get());
        assertFalse(preferences.getString("playback_item", "").isEmpty());
        activity.videoView.stopPlayback();
        // Stopping and then raising a player error is expected to show a dialog whose OK button
        // starts the video again.
        shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());
    }

    @Test
    public void pinGateCreatesVerifiesAndLocks() {
        PlaybackActivity activity = playback();
        PlayerControlView controls = activity.playbackData.controlView;
        // With no PIN saved, the first lock press is expected to ask for one; 1234 becomes the PIN
        // and the lock is written.
        controls.lockButton.performClick();
        enterPin(activity, "1234");
        assertEquals("1", saved("locked"));
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        // Clearing verification makes the next lock press ask again. A wrong PIN keeps the dialog
        // open with an error, and the right PIN closes it and unlocks.
        ParentalControlStore.getInstance().pinVerified = false;
        controls.lockButton.performClick();
        enterPin(activity, "0000");
        assertEquals("Invalid PIN", pinDialog(activity).field.getError().toString());
        enterPin(activity, "1234");
        assertNull(pinDialog(activity));
        assertEquals("0", saved("locked"));
        ((RecyclerView) activity.playlistFragment.getView()).getChildAt(0).performLongClick();
        assertTrue(activity.playlistFragment.getChannel(0).locked);
    }

    @Test
    public void groupLockAndFavoriteAreSavedAndFailedSavesUndone() {
        // A saved PIN with verification already set lets the lock actions go through without a
        // dialog.
        preferences.edit().putString("pin", "1234").commit();
        ParentalControlStore.getInstance().pinVerified = true;
        PlayerControlView controls = playback().playbackData.controlView;
        controls.lockGroupButton.performClick();
        click(controls.favoriteButton);
        assertEquals("1", saved("favorite"));
        // The trigger aborts every later UPDATE on channels, so the next favorite and lock saves
        // fail and their effects must be undone on screen.
        sql("CREATE TRIGGER refuse BEFORE UPDATE ON channels BEGIN SELECT RAISE(ABORT, 'refused'); END");
        controls.favoriteButton.performClick();
        click(controls.lockButton);
        // The second favorite toggle failed, so the row still shows the star from the first, saved
        // toggle.
        assertEquals("Sport ★", text(((ViewGroup) ((View) controls.getParent()).findViewById(R.id.playlist)).getChildAt(1)));
        assertEquals("Could not save the lock", ShadowToast.getTextOfLatestToast());
        ParentalControlStore.getInstance().pinVerified = false;
        // A new playback of the now locked group, without verification, should open the PIN dialog
        // and hide the video.
        PlaybackActivity again = playback();
        assertNotNull(pinDialog(again));
        assertEquals(View.GONE, again.videoView.getVisibility());
    }
}
