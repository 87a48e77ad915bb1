package app.core.presentation.view.epg.base;

import androidx.recyclerview.widget.*;

public abstract class EpgPresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FocusController focusController = new FocusController();

    /** Once enabled, the rows take focus for D-pad use. */
    public final class FocusController {
        public boolean enabled;

        public void enable() {
            enabled = true;
            notifyDataSetChanged();
        }
    }
}
