/*
 * Dialog button handler that hides the system UI and starts playback again on the playback
 * activity, whichever button it is attached to.
 */
package app.presentation.listener;

import android.content.DialogInterface;

import audytv.com.presentation.view.activity.PlaybackActivity;

public final class PlaybackRestartListener implements DialogInterface.OnClickListener {
    public final PlaybackActivity activity;

    public PlaybackRestartListener(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlaybackActivity playbackActivity = this.activity;
        // The system UI is hidden before playback starts, so playback resumes in full screen.
        playbackActivity.hideSystemUi();
        playbackActivity.startPlayback();
    }
}
