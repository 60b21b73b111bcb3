/*
 * Supplies sticky section headers for a recycler list: one title string per list position,
 * inflated into a simple header row. Header ids come from the title's hash, so positions with
 * equal titles get equal ids.
 */
package com.telveria.ykt.ui.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.framework.widget.recycler.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColleagueHeaderAdapter implements StickyHeaderAdapter<ColleagueHeaderAdapter.ViewHolder> {
    private List<String> items;

    public ColleagueHeaderAdapter(List<String> items) {
        // A null list is replaced with an empty one so that setItems can always clear it.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_colleague_header, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void bindViewHolder(ViewHolder viewholder, int position) {
        // Indexes the titles by list position, so there must be a title for every position.
        viewholder.titleView.setText(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Equal title strings yield equal ids.
        return items.get(position).hashCode();
    }

    /**
     * Refills the existing list in place. If the constructor was given a caller's list, that list
     * is cleared too. Null just leaves it empty.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        if (items == null) {
            return;
        }
        this.items.addAll(items);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ViewHolder(View containerView) {
            super(containerView);
            // Looked up once per holder and reused on each bind.
            titleView = containerView.findViewById(R.id.tv_colleague_header);
        }
    }
}
