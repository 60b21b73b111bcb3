/*
 * Single-choice list of ChoiceItem rows for a dialog, where the selection lives in each item's
 * selected flag rather than in the adapter. Each holder hands itself to its data binding, which
 * gives the layout access to onItemClicked. That handler moves the flag to the tapped row and then
 * reports the item to the registered listener.
 */
package com.telveria.ykt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.ItemDialogGradeBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.dialog.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

public class GradeDialogAdapter extends RecyclerView.Adapter {

    private List<ChoiceItem> items;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public GradeDialogAdapter(Context context, List<ChoiceItem> items) {
        this.context = context;
        // The rows are copied into a new list, but the ChoiceItem objects, and so their flags, are
        // shared with the caller.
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

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder(inflater.inflate(R.layout.item_dialog_grade, viewGroup, false));
    }

    public void bindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the click listener; a null listener just silences clicks.
     */
    public void selectItem(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void replaceItems(List<ChoiceItem> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<ChoiceItem> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        // Refreshes every row, not only the appended range.
        notifyDataSetChanged();
    }

    /**
     * Marks only the first row whose id equals the given item's id, compared with equals. Other
     * rows keep their flags, so earlier selections are not cleared here. A null item is ignored.
     */
    public void setSelectedItem(ChoiceItem item) {
        if (item == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(item.getId())) {
                items.get(i).setSelected(true);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDialogGradeBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(ChoiceItem item) {
            // The binding receives both the item and this holder, so the layout can read the item
            // and call onItemClicked.
            binding.setItem(item);
            binding.setViewHolder(this);
        }

        public void onItemClicked(View view) {
            // Only the tapped row and rows that were selected get a change notification. Example:
            // with row 1 selected, tapping row 3 redraws rows 1 and 3. The listener fires even
            // when the tapped row was already selected.
            for (int i = 0; i < items.size(); i++) {
                if (i == getLayoutPosition()) {
                    items.get(i).setSelected(true);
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
