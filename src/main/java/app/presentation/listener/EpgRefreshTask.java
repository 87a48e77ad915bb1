/*
 * Runnable that makes the EPG activity load its guide data again each time it runs, by calling
 * loadEpg.
 */
package app.presentation.listener;

import audytv.com.presentation.view.activity.EpgActivity;

public final class EpgRefreshTask implements Runnable {
    public final EpgActivity activity;

    public EpgRefreshTask(EpgActivity epgActivity) {
        this.activity = epgActivity;
    }

    @Override
    public final void run() {
        this.activity.loadEpg();
    }
}
