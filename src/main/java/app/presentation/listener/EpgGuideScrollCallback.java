/*
 * Adapts the EPG activity to GuideView.ScrollCallback; the pre-draw setup assigns it to the
 * adapter's scrollCallback. It declares no overrides.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.EpgActivity;
import audytv.com.presentation.view.custom.GuideView;

public final class EpgGuideScrollCallback implements GuideView.ScrollCallback {
    public final EpgActivity activity;

    public EpgGuideScrollCallback(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
