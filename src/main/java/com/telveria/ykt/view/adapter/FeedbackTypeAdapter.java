/*
 * Shows a list of CodeName options as a single-choice list. Tapping a row marks it selected,
 * clears the flag on every other row, and then reports the tapped entry to the listener. The
 * adapter keeps its own ArrayList copy of the items, so later edits to the caller's list appear
 * only after updateSource or addData. Rows are drawn by the item_feedback_type binding from the
 * entity's fields, and the holder is handed to the layout as its click variable.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telveria.ykt.ItemFeedbackTypeBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.dialog.CodeName;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CodeName> mDataSource;
    private OnItemClickListener mItemClickListener;

    public FeedbackTypeAdapter(Context context, List<CodeName> dataSource) {
        this.context = context;
        // A fresh list is always made; a null source leaves the adapter empty instead of failing
        // later in getItemCount.
        mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);

        if (dataSource != null) {
            mDataSource.addAll(dataSource);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_feedback_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mDataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Replaces every item. Null is ignored and keeps the current items, while an empty list clears
     * them.
     */
    public void updateSource(List<CodeName> dataSource) {
        if (dataSource == null)
            return;
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates and redraws the whole list; null is ignored.
     */
    public void addData(List<CodeName> dataSources) {
        if (dataSources == null)
            return;
        mDataSource.addAll(dataSources);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CodeName entity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFeedbackTypeBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(CodeName entity) {
            binding.setEntity(entity);
            binding.setClick(this);
        }

        public void click(View view) {
            // Only rows whose flag actually changes are notified. For example, with A selected, B
            // and C unselected and a tap on C: A is cleared, C is set, and there are two
            // notifyItemChanged calls. Tapping the already selected row notifies nothing.
            for (int i = 0; i < mDataSource.size(); i++) {
                if (i != getLayoutPosition()) {
                    if (mDataSource.get(i).isSelected()) {
                        mDataSource.get(i).setSelected(false);
                        notifyItemChanged(i);
                    }
                } else {
                    if (!mDataSource.get(i).isSelected()) {
                        mDataSource.get(i).setSelected(true);
                        notifyItemChanged(i);
                    }
                }
            }
            // The listener is still called when the tapped row was already selected.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));
            }
        }
    }
}
