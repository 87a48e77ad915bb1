/*
 * Runnable that, when run, calls click() on the page object window.app.dataTvActivateAction inside
 * the startup activity's WebView, but only if that WebView exists.
 */
package app.presentation.listener;

import android.webkit.WebView;

import audytv.com.presentation.view.activity.StartupActivity;

public final class ActivateClickRunnable implements Runnable {
    public final StartupActivity activity;

    public ActivateClickRunnable(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void run() {
        // The WebView is read when the task runs, not when it is built, so a view created or
        // cleared in between is seen.
        WebView webView = this.activity.mWebView;
        if (webView != null) {
            // Any Throwable from the call is swallowed, and the null callback means the script's
            // result is discarded.
            try {
                webView.evaluateJavascript("window.app.dataTvActivateAction.click();", null);
            } catch (Throwable e) {
            }
        }
    }
}
