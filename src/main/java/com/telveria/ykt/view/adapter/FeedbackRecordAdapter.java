/*
 * Shows a list of FeedbackRecord entries in a RecyclerView, rendering each message text as HTML,
 * and passes row taps to a registered listener. The view type from getItemViewType, which this
 * class inherits from BaseAdapter along with the data list and inflater, picks the row. Type -1
 * gets an empty item_no_more row and every other type gets an item_feedback_record row. Creation
 * and binding switch on the same type value, so the casts in onBindViewHolder match the holder
 * that onCreateViewHolder built.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.telveria.ykt.ItemFeedbackRecordBinding;
import com.telveria.ykt.framework.ItemNoMoreBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.network.entity.FeedbackRecord;

import java.util.List;

public class FeedbackRecordAdapter extends BaseAdapter<FeedbackRecord, RecyclerView.ViewHolder> {

    /**
     * Set through setOnItemClickListener and may stay null, in which case taps are ignored.
     */
    private OnItemClickListener mItemClickListener;

    public FeedbackRecordAdapter(Context context, List<FeedbackRecord> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1:
                return new NoMoreViewHolder(getInflater().inflate(R.layout.item_no_more, parent, false));
            case 1:
                return new ViewHolder(getInflater().inflate(R.layout.item_feedback_record, parent, false));
            default:
                return new ViewHolder(getInflater().inflate(R.layout.item_feedback_record, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is asked for again instead of checking the holder's class; this relies on
        // getItemViewType giving the same answer for a position as when the holder was created.
        int type = getItemViewType(position);
        switch (type) {
            case -1:
                ((NoMoreViewHolder) holder).bind();
                break;
            case 1:
                ((ViewHolder) holder).bind(getDataSource().get(position));
                break;
            default:
                ((ViewHolder) holder).bind(getDataSource().get(position));
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Holder for the -1 row; its binding is kept but bind sets nothing, so the row shows only what
     * the item_no_more layout defines.
     */
    public class NoMoreViewHolder extends RecyclerView.ViewHolder {
        private ItemNoMoreBinding binding;

        public NoMoreViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind() {

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFeedbackRecordBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // Flushes pending bindings at creation; the message text itself is set later in bind,
            // once per bind.
            binding.executePendingBindings();
            // The click listener is attached once per holder rather than on every bind, so the
            // record is looked up at tap time instead of being captured here.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(v);
                }
            });
        }

        public void bind(FeedbackRecord entity) {
            String feedbackContent = entity.getMessage();
            Spanned content;
            // Html.fromHtml with a flags argument exists from API 24; older devices use the
            // single-argument form, and FROM_HTML_MODE_LEGACY keeps the newer call on that same
            // legacy parsing.
            if (Build.VERSION.SDK_INT >= 24) {
                content = Html.fromHtml(feedbackContent, Html.FROM_HTML_MODE_LEGACY);
            } else {
                content = Html.fromHtml(entity.getMessage());
            }
            binding.tvFeedbackContent.setText(content);
        }

        /**
         * Reads the record at the holder's current layout position, so the listener gets the item
         * now shown in that row even if rows moved after binding.
         */
        public void click(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FeedbackRecord entity);
    }
}
