/*
 * Adapts the EPG activity to GuideView.ItemCallback; the pre-draw setup assigns it to the
 * adapter's itemCallback. It declares no overrides.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.EpgActivity;
import audytv.com.presentation.view.custom.GuideView;

public final class EpgGuideCallback implements GuideView.ItemCallback {
    public final EpgActivity activity;

    public EpgGuideCallback(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
