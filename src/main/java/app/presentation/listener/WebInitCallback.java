/*
 * Adapts the startup activity to InitializerWebView.InitCallback by holding a reference to it; it
 * declares no overrides of its own.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.StartupActivity;
import audytv.com.ui.InitializerWebView;

public final class WebInitCallback implements InitializerWebView.InitCallback {
    public final StartupActivity activity;

    public WebInitCallback(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }
}
