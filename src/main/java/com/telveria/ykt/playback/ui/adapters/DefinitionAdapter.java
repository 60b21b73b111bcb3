/*
 * RecyclerView adapter that lists video definitions as text rows, drawing the row at selectedIndex
 * in blue and the others in white. A tap reports the row's position to the listener and marks that
 * row as selected. The caller owns the list, and the adapter reads it directly.
 */
package com.telveria.ykt.playback.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.constant.VideoDefinition;
import com.telveria.ykt.playback.ui.R;
import com.telveria.ykt.playback.util.DefinitionFormatter;

import java.util.List;

public class DefinitionAdapter extends RecyclerView.Adapter<DefinitionAdapter.DefinitionViewHolder> {

    private List<VideoDefinition> definitions;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until changed. setSelectedIndex takes effect
     * only when rows are next bound.
     */
    private int selectedIndex = 0;

    private DefinitionSelectListener listener;

    public DefinitionAdapter(Context context, List<VideoDefinition> definitions) {
        this.context = context;
        this.definitions = definitions;
    }

    @Override
    public DefinitionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pb_definition_item, parent, false);
        return new DefinitionViewHolder(view);
    }

    public void setOnDefinitionSelectListener(DefinitionSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void onBindViewHolder(DefinitionViewHolder holder, final int position) {
        String definitionText = DefinitionFormatter.getDefinitionLabel(context, definitions.get(position));
        holder.titleText.setText(definitionText);
        if (selectedIndex == position) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.pb_live_blue));
        } else {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.pb_live_white));
        }
        // The click uses the position the row had when it was bound. Only the tapped row is
        // recoloured at once; other rows pick up the new selectedIndex on their next bind.
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener just skips the callback; the highlight still moves.
                if (listener != null) {
                    listener.onSelectDefinition(position);
                }
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.pb_live_blue));
                selectedIndex = position;
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null, since its size is read directly.
        return definitions.size();
    }

    class DefinitionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public DefinitionViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.item_pb_definition_tv);
        }
    }

    public interface DefinitionSelectListener {
        void onSelectDefinition(int index);
    }

}
