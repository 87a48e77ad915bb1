/*
 * Shows the playback playlist as one text row per channel, with a lock prefix when locked and a
 * star when a favorite. A long press passes a lock toggle for that channel through the activity's
 * PIN gate, together with playlistFragment.onUpdate. The listener must be a PlaybackCallback,
 * since the activity is read from it.
 */
package app.core.presentation.view.adapter;

import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import app.core.data.source.local.store.model.*;
import app.presentation.listener.*;
import audytv.com.*;
import audytv.com.presentation.view.activity.*;

import java.util.*;

public class PlaybackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ChannelEntry> channels;
    public final PlaybackListener listener;

    public PlaybackAdapter(List<ChannelEntry> channels, PlaybackListener listener) {
        this.channels = channels;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setFocusable(true);
        row.setPadding(24, 16, 24, 16);
        row.setBackgroundResource(R.drawable.row_background);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelEntry channel = channels.get(position);
        ((TextView) holder.itemView).setText((channel.locked ? "🔒 " : "") + channel.name + (channel.favorite ? " ★" : ""));
        holder.itemView.setOnLongClickListener(view -> {
            PlaybackActivity activity = ((PlaybackCallback) listener).activity;
            // getAdapterPosition is read at press time, so it reflects moves made since binding.
            activity.runProtected(new LockToggleCallback(activity, channel, holder.getAdapterPosition(), activity.playlistFragment::onUpdate));
            // Returning true consumes the long press so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public interface PlaybackListener {
    }
}
