/*
 * Sends an activation code to the server's activate endpoint and routes the app by the answer. The
 * request runs on an I/O thread and the status is handled on the main thread. There the activity
 * is either replaced by the guide or told to show its activation or no-connection screen.
 * Subscriptions are collected in disposables, and activity must be a StartupActivity for the
 * non-200 paths.
 */
package app.core.presentation.model;

import android.app.*;
import android.content.*;
import android.preference.*;

import audytv.com.*;
import audytv.com.presentation.view.activity.*;

import io.reactivex.*;
import io.reactivex.android.schedulers.*;
import io.reactivex.disposables.*;
import io.reactivex.schedulers.*;

import java.net.*;

public final class StartupViewModel {
    public final Activity activity;
    public final SharedPreferences preferences;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String activationCode;
    public boolean needOnBoarding;
    public String uid;

    public StartupViewModel(Activity activity) {
        this.activity = activity;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** 200 activates, another answer refuses, no connection opens the no-connection dialog. */
    public void activate(String code, String second) {
        // uid must be set first, since URLEncoder.encode throws on a null string, and this line
        // runs on the caller's thread before any request.
        String body = "code=" + URLEncoder.encode(code) + "&uid=" + URLEncoder.encode(uid) + "&value=" + URLEncoder.encode(second);
        disposables.add(Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.getString(R.string.server_url) + "/activate").openConnection();
            // Enabling output makes HttpURLConnection send a POST carrying the form body.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes());
            return connection.getResponseCode();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(status -> {
            if (status == 200) {
                preferences.edit().putString("activation_code", code).putBoolean("need_on_boarding", false).apply();
                activity.startActivity(new Intent(activity, EpgActivity.class));
                activity.finish();
            } else {
                preferences.edit().remove("activation_code").apply();
                ((StartupActivity) activity).showActivation();
            }
        }, error -> ((StartupActivity) activity).showNoConnection()));
    }
}
