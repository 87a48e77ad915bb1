/*
 * Channel callback for the guide's GuideView rows, holding the guide activity and defining no
 * methods of its own.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.*;
import audytv.com.presentation.view.custom.*;

public final class EpgChannelCallback implements GuideView.ChannelCallback {
    public final EpgActivity activity;

    public EpgChannelCallback(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
