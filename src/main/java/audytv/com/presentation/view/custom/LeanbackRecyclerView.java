/*
 * Wraps Leanback's vertical grid so that callers set plain listeners. A key listener is consulted
 * before any default handling. The selection listener skips null views. Each attached child gets a
 * click listener. An over-scroll listener handles D-pad up at the top. The key, click and
 * over-scroll listeners are kept in fields and read when events arrive, so they can be set after
 * construction.
 */
package audytv.com.presentation.view.custom;

import android.content.*;
import android.util.*;
import android.view.*;

import androidx.leanback.widget.*;

/**
 * Its key listener sees its rows' keys too; D-pad up on the first row raises an over-scroll.
 */
public class LeanbackRecyclerView extends VerticalGridView {
    private OnKeyListener keyListener;
    private OnItemClickListener itemClickListener;
    private OnItemOverScrollListener overScrollListener;

    public LeanbackRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does not call View's version. The listener is kept here and consulted only in
     * dispatchKeyEvent.
     */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        keyListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnChildSelectedListener((parent, view, position, id) -> {
            if (view != null) {
                listener.onItemSelected(view, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemOverScrollListener(OnItemOverScrollListener listener) {
        overScrollListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        // The click listener and the adapter position are both looked up at click time, not at
        // attach time. The listener must therefore be set before any row is clicked.
        child.setOnClickListener(view -> itemClickListener.onItemClick(view, getChildAdapterPosition(view)));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A true result from the key listener consumes the event before both the over-scroll check
        // and the grid's own focus movement.
        if (keyListener != null && keyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        // getSelectedPosition is -1 when nothing is selected, so <= 0 covers an empty grid too.
        // Only the key-down raises the over-scroll; the matching key-up goes on to the grid.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && getSelectedPosition() <= 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            overScrollListener.onOverScrollStart(true);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemOverScrollListener {
        void onOverScrollStart(boolean reachedEdge);

        void onOverScrollEnd(boolean reachedEdge);
    }
}
