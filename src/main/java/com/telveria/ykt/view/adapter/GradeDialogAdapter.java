/*
 * Shows grade choices (CodeName items) in a dialog list with single selection. Tapping a row
 * selects it, clears every other row and reports the entry to the listener. setSelectGrade can
 * mark a grade as chosen from outside, matched by code. Items are copied into the adapter's own
 * list, which updateSource replaces and addData extends; each of these redraws the whole list.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telveria.ykt.ItemDialogGradeBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.support.dialog.CodeName;

import java.util.ArrayList;
import java.util.List;

public class GradeDialogAdapter extends RecyclerView.Adapter<GradeDialogAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CodeName> mDataSource;
    private OnItemClickListener mItemClickListener;

    /**
     * Copies the given items; null gives an empty list.
     */
    public GradeDialogAdapter(Context context, List<CodeName> dataSource) {
        this.context = context;
        mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);

        if (dataSource != null) {
            mDataSource.addAll(dataSource);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_dialog_grade, parent, false));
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
     * Null keeps the current items; an empty list clears them.
     */
    public void updateSource(List<CodeName> dataSource) {
        if (dataSource == null)
            return;
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items with no duplicate check.
     */
    public void addData(List<CodeName> dataSources) {
        if (dataSources == null)
            return;
        mDataSource.addAll(dataSources);
        notifyDataSetChanged();
    }


    /**
     * Marks the first item whose code equals the given entity's code and notifies only that row.
     * The loop stops at the first match, and other rows keep their flags. A null entity, or no
     * matching code, changes nothing.
     */
    public void setSelectGrade(CodeName entity) {
        if (entity == null)
            return;
        for (int i = 0; i < mDataSource.size(); i++) {
            if (mDataSource.get(i).getCode().equals(entity.getCode())) {
                mDataSource.get(i).setSelected(true);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CodeName entity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemDialogGradeBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(CodeName entity) {
            binding.setEntity(entity);
            binding.setClick(this);
        }

        /**
         * Clears and notifies only the other rows that were selected, but always sets and notifies
         * the tapped row. For example, tapping row 1 when row 1 is already the only selected one
         * gives exactly one notifyItemChanged(1).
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
            // The listener gets the entry at the holder's current layout position, after the
            // selection flags are updated.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));
            }
        }
    }
}
