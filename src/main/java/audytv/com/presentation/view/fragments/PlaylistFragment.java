/*
 * Shows channels in a RecyclerView whose adapter reads this same list, so setChannels appends to
 * it and onUpdate redraws the rows. The adapter is created in onCreateView, so setChannels and
 * onUpdate need the view to exist first. The host activity must be a PlaybackActivity.
 */
package audytv.com.presentation.view.fragments;

import android.os.*;
import android.view.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;

import app.core.data.source.local.store.model.*;
import app.core.presentation.view.adapter.*;
import app.presentation.listener.*;
import audytv.com.presentation.view.activity.*;

import java.util.*;

public class PlaylistFragment extends Fragment {
    public final List<ChannelEntry> channels = new ArrayList<>();
    public PlaybackAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter = new PlaybackAdapter(channels, new PlaybackCallback((PlaybackActivity) getActivity())));
        return list;
    }

    public ChannelEntry getChannel(int position) {
        // Out-of-range positions, including -1, return null instead of throwing.
        return position >= 0 && position < channels.size() ? channels.get(position) : null;
    }

    public void setChannels(List<ChannelEntry> list) {
        // Appends to the list shared with the adapter; nothing is cleared, so calling it twice
        // keeps both sets.
        channels.addAll(list);
        onUpdate();
    }

    /** Refreshes the rows; handed on as an UpdateListener. */
    public void onUpdate() {
        adapter.notifyDataSetChanged();
    }

    public interface UpdateListener {
        void onUpdate();
    }
}
