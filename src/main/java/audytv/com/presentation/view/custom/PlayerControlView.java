/*
 * Builds a channel-name label and three buttons in code, so no layout resource is needed. The lock
 * button's label follows setLocked, which starts it as unlocked.
 */
package audytv.com.presentation.view.custom;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

public class PlayerControlView extends LinearLayout {
    public final TextView channelName;
    public final Button lockButton;
    public final Button lockGroupButton;
    public final Button favoriteButton;
    public View contentView;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(channelName = new TextView(context));
        addView(lockButton = new Button(context));
        addView(lockGroupButton = new Button(context));
        addView(favoriteButton = new Button(context));
        lockGroupButton.setText("Lock group");
        favoriteButton.setText("Favorite");
        setLocked(false);
    }

    /**
     * Only the label changes; the lock state itself is kept by the caller.
     */
    public void setLocked(boolean locked) {
        lockButton.setText(locked ? "Unlock" : "Lock");
    }
}
