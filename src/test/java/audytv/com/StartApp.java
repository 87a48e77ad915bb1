/*
 * Runs one activity under Robolectric, chosen by system properties, and prints what the screen
 * shows. code stores an activation code first, rows seeds the database as the tests do, and
 * activity names the class, StartupActivity by default. After settling, it prints the saved
 * preferences and the visible texts of the activity and of every shown dialog. For a web view, it
 * also prints the last URL and the last evaluated script.
 */
package audytv.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a start (see the README): an activity starts, its page loads, its texts print.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("code") != null) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("activation_code", System.getProperty("code")).commit();
        }
        if (System.getProperty("rows") != null) {
            new AppTest().setUp();
        }
        // The name must be a class in that package: an unknown name throws ClassNotFoundException,
        // and a class that is not an Activity fails in asSubclass.
        Class<?> type = Class.forName("audytv.com.presentation.view.activity." + System.getProperty("activity", "StartupActivity"));
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), new Intent().putExtra("group", "All Channels")).setup().get();
        WebView page = activity.findViewById(R.id.web_view);
        if (page != null) {
            // Only screens with a web_view get a finished page, passed the URL that was last
            // loaded.
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        }
        AppTest.settle();
        System.out.println("saved " + PreferenceManager.getDefaultSharedPreferences(app).getAll());
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            print(dialog.getWindow().getDecorView());
        }
        if (page != null) {
            System.out.println("page " + shadowOf(page).getLastLoadedUrl() + " ran " + shadowOf(page).getLastEvaluatedJavascript());
        }
    }

    static void print(View view) {
        // isShown is false under any hidden or gone ancestor, so the walk still descends into
        // those views but prints nothing from them.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("| " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
