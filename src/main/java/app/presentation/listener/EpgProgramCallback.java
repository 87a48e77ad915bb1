/*
 * Program callback for the guide's GuideView rows, holding the guide activity and defining no
 * methods of its own.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.*;
import audytv.com.presentation.view.custom.*;

public final class EpgProgramCallback implements GuideView.ProgramCallback {
    public final EpgActivity activity;

    public EpgProgramCallback(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }
}
