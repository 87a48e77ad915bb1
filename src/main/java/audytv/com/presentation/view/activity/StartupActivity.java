/*
 * Startup screen that loads the server's activation page and reacts to what follows. onCreate
 * attaches the view model, a page client and an init callback to the web view before starting the
 * load, so they are in place for the page's first events. showActivation posts an activate step to
 * the web view's queue, and showNoConnection offers either Wi-Fi settings or exit.
 */
package audytv.com.presentation.view.activity;

import android.os.*;
import android.view.*;

import androidx.appcompat.app.*;

import app.core.presentation.model.*;
import app.presentation.listener.*;
import audytv.com.*;
import audytv.com.ui.*;

public class StartupActivity extends AppCompatActivity {
    public InitializerWebView mWebView;
    public View splash;
    public StartupViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        mWebView = findViewById(R.id.web_view);
        splash = findViewById(R.id.splash);
        viewModel = new StartupViewModel(this);
        mWebView.setWebViewClient(new StartupWebViewClient(this));
        mWebView.initCallback = new WebInitCallback(this);
        // The client and callback are set before loadUrl so that the page's finish event reaches
        // them.
        mWebView.loadUrl(getString(R.string.server_url) + "/activation");
    }

    public void showActivation() {
        mWebView.post(new ActivateClickRunnable(this));
    }

    public void showNoConnection() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("No connection").setPositiveButton("Wi-Fi settings", new WifiSettingsClickListener(this))
                .setNegativeButton("Exit", new StartupRetryListener(this)).create();
        dialog.setOnShowListener(new DialogFocusListener(dialog));
        dialog.show();
    }
}
