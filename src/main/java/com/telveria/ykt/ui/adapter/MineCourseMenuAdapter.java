/*
 * Single-choice menu of ChoiceItem rows that tracks the current choice in two places: each item's
 * selected flag and the selectedItem field. replaceItems and setSelectedItem set the choice from
 * outside. A tap routed from the data-bound layout to onItemClicked moves both and reports the
 * item to the listener. Tapping the row that is already selected does nothing.
 */
package com.telveria.ykt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.ItemMenuCourseStatusBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.dialog.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

public class MineCourseMenuAdapter extends RecyclerView.Adapter {

    private List<ChoiceItem> items;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * The single chosen item; it is null until a list is replaced, a row is tapped or an item is
     * set.
     */
    private ChoiceItem selectedItem;//单选

    public MineCourseMenuAdapter(Context context, List<ChoiceItem> items) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu_course_status, viewGroup, false));
    }

    public void bindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void selectItem(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void replaceItems(List<ChoiceItem> items) {
        if (items == null) {
            return;
        }
        // The first row of the new list becomes selectedItem; only the field is set here, and the
        // items' flags are left as they arrived.
        selectedItem = items.get(0);
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<ChoiceItem> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ChoiceItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(ChoiceItem item) {

        this.selectedItem = item;

        // Matching is by id with equals, so a different object with the same id selects the list's
        // row. Every other row is cleared and all rows are redrawn.
        for (ChoiceItem choiceItem : items) {
            if (item.getId().equals(choiceItem.getId())) {
                choiceItem.setSelected(true);
            } else {
                choiceItem.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemMenuCourseStatusBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(ChoiceItem item) {
            // Gives the layout the item and this holder, so it can read the flag and call
            // onItemClicked.
            binding.setMenuItem(item);
            binding.setViewHolder(this);
        }

        public void onItemClicked(View view) {

            ChoiceItem checkItem = items.get(getLayoutPosition());
            // A tap on the selected row returns early, so the listener does not fire again for the
            // current choice.
            if (checkItem != null && checkItem.isSelected()) {
                return;
            }

            // Only the tapped row and previously selected rows are redrawn, and selectedItem is
            // updated in the same pass as the flag.
            for (int i = 0; i < items.size(); i++) {
                if (i == getLayoutPosition()) {
                    items.get(i).setSelected(true);
                    selectedItem = items.get(i);
                    notifyItemChanged(i);
                } else if (items.get(i).isSelected()) {
                    items.get(i).setSelected(false);
                    notifyItemChanged(i);
                }
            }

            if (listener != null) {
                listener.onItemClick(view, items.get(getLayoutPosition()));
            }
        }

    }

    public interface OnItemClickListener {

        void onItemClick(View view, ChoiceItem item);

    }

}
