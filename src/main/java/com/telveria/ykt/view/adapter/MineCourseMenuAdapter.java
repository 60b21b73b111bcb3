/*
 * Shows course-status menu options (CodeName items) as a single-choice list. Tapping a row selects
 * it, clears every other row and reports the entry to the listener. Items are copied into the
 * adapter's own list; updateSource replaces them and addData appends. Both ignore null and redraw
 * the whole list. The item_menu_course_status layout receives the entity and this holder as its
 * click variable.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telveria.ykt.ItemMenuCourseStatusBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.dialog.CodeName;

import java.util.ArrayList;
import java.util.List;

public class MineCourseMenuAdapter extends RecyclerView.Adapter<MineCourseMenuAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CodeName> mDataSource;
    private OnItemClickListener mItemClickListener;

    /**
     * Copies the given items; null gives an empty list.
     */
    public MineCourseMenuAdapter(Context context, List<CodeName> dataSource) {
        this.context = context;
        mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);

        if (dataSource != null) {
            mDataSource.addAll(dataSource);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu_course_status, parent, false));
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
     * Null keeps the current items, while an empty list clears them.
     */
    public void updateSource(List<CodeName> dataSource) {
        if (dataSource == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates.
     */
    public void addData(List<CodeName> dataSources) {
        if (dataSources == null) {
            return;
        }
        mDataSource.addAll(dataSources);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CodeName entity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMenuCourseStatusBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(CodeName entity) {
            binding.setEntity(entity);
            binding.setClick(this);
        }

        /**
         * Every other selected row is cleared and notified, and the tapped row is always set and
         * notified. For example, with rows 0 and 2 both selected and a tap on 2: row 0 is cleared
         * and row 2 is notified again, so two updates happen.
         */
        public void click(View view) {
            for (int i = 0; i < mDataSource.size(); i++) {
                if (i != getLayoutPosition()) {
                    if (mDataSource.get(i).isSelected()) {
                        mDataSource.get(i).setSelected(false);
                        notifyItemChanged(i);
                    }
                } else {
                    mDataSource.get(i).setSelected(true);
                    notifyItemChanged(i);
                }
            }

            // The listener runs after the flags change, with the entry at the holder's current
            // layout position.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));
            }
        }
    }
}
