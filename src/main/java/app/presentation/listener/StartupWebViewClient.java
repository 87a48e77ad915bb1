/*
 * WebView client for the startup page. When the page has finished loading, it swaps the splash for
 * the WebView and reads the saved activation state. With a saved activation code, it passes the
 * code to the page, restores the saved uid and starts activation. Without one, it makes a new
 * random uid, saves it and shows the activation screen.
 */
package app.presentation.listener;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import audytv.com.presentation.view.activity.StartupActivity;

import app.core.presentation.model.StartupViewModel;

import java.util.UUID;

public class StartupWebViewClient extends WebViewClient {
    public final StartupActivity activity;

    public StartupWebViewClient(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        View view = this.activity.splash;
        if (view != null) {
            // The splash is hidden and the WebView shown and focused only when a splash view
            // exists.
            view.setVisibility(View.GONE);
            this.activity.mWebView.setVisibility(View.VISIBLE);
            this.activity.mWebView.requestFocus();
        }
        StartupViewModel startupViewModel = this.activity.viewModel;
        startupViewModel.activationCode = startupViewModel.preferences.getString("activation_code", null);
        // need_on_boarding defaults to true when it was never stored.
        startupViewModel.needOnBoarding = startupViewModel.preferences.getBoolean("need_on_boarding", true);
        String activationCode = startupViewModel.activationCode;
        // JSONObject.quote turns the code into a quoted, escaped string literal, so quotes or
        // backslashes in it cannot break the setActivationCode script.
        if (activationCode != null) {
            ((StartupActivity) startupViewModel.activity).mWebView.evaluateJavascript("window.app.setActivationCode(" + JSONObject.quote(activationCode) + ")", null);
            // The saved uid is used, or an empty string if none is stored; activation gets an
            // empty second argument.
            startupViewModel.uid = startupViewModel.preferences.getString("uid", "");
            startupViewModel.activate(startupViewModel.activationCode, "");
            return;
        }
        // The new random UUID is saved before activation is shown, so a later launch with an
        // activation code reads the same uid.
        startupViewModel.uid = UUID.randomUUID().toString();
        startupViewModel.preferences.edit().putString("uid", startupViewModel.uid).apply();
        ((StartupActivity) startupViewModel.activity).showActivation();
    }
}
