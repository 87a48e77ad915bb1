package audytv.com.ui;

import android.content.*;
import android.util.*;
import android.webkit.*;

/**
 * JavaScript is on, so that the activation page's window.app runs.
 */
public class InitializerWebView extends WebView {
    public InitCallback initCallback;

    public InitializerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public interface InitCallback {
    }
}
