/*
 * Shows a user's feedback history as a RecyclerView list. Each record's message is rendered as
 * HTML text. A footer row uses view type -1, and every other type gets a record row. Taps on a
 * record row are reported, together with the record at that position, to a single listener set
 * through setOnItemClickListener.
 */
package com.telveria.ykt.ui.setting.feedback.feedbackrecord;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.ItemFeedbackRecordBinding;
import com.telveria.ykt.ItemNoMoreBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.network.entity.FeedbackRecord;
import com.telveria.ykt.ui.adapter.BaseAdapter;

import java.util.List;

/**
 * @description 反馈记录列表适配器
 */
public class FeedbackRecordAdapter extends BaseAdapter<FeedbackRecord, RecyclerView.ViewHolder> {
    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it stays null.
     */
    private OnItemClickListener listener;

    public FeedbackRecordAdapter(Context context, List<FeedbackRecord> itemList) {
        super(context, itemList);
    }

    /**
     * Chooses the holder class from getItemViewType, so it must use the same type values as
     * onBindViewHolder: -1 inflates the no-more footer layout, and any other value, including 1,
     * inflates the feedback record layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // -1 为底部“没有更多”项.
        switch (viewType) {
            case -1:
                viewHolder = new NoMoreViewHolder(getInflater().inflate(R.layout.item_no_more, parent, false));
                break;
            case 1:
                viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_feedback_record, parent, false));
                break;
            // Unknown view types fall back to a record row instead of failing, so a new type value
            // still produces a usable holder.
            default:
                viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_feedback_record, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Record rows read getItems().get(position) directly, so for any type other than -1 the
        // position must be a valid index into the item list.
        switch (getItemViewType(position)) {
            case -1:
                NoMoreViewHolder noHolder = (NoMoreViewHolder) holder;
                noHolder.bind();
                break;
            case 1:
                ViewHolder h = (ViewHolder) holder;
                h.bind(getItems().get(position));
                break;
            default:
                ViewHolder v = (ViewHolder) holder;
                v.bind(getItems().get(position));
                break;
        }
    }

    /**
     * Wraps one record row; the data binding is created once here and reused each time the row is
     * rebound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFeedbackRecordBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The click handler is attached once per holder, not per bind, so it must look up the
            // record at click time rather than capture one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder.this.onClick(v);
                }
            });
        }

        public void bind(FeedbackRecord record) {
            String source = record.getMessage();
            Spanned spanned;
            // API 24 and later need the mode flag, so FROM_HTML_MODE_LEGACY is passed there, and
            // older platforms use the single-argument form; both branches produce a Spanned from
            // the same message.
            if (Build.VERSION.SDK_INT >= 24) {
                spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(record.getMessage());
            }

            binding.contentText.setText(spanned);
        }

        /**
         * Uses getLayoutPosition at the moment of the click, so after the list changes the
         * listener receives the record now shown in that row.
         */
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getItems().get(getLayoutPosition()));
            }
        }
    }

    /**
     * Holder for the footer row; it binds the layout but sets no data.
     */
    public class NoMoreViewHolder extends RecyclerView.ViewHolder {
        private ItemNoMoreBinding binding;

        public NoMoreViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind() {

        }
    }

    /**
     * 设置OnItemClickListener.
     *
     * @param listener OnItemClickListener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns off click reporting.
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FeedbackRecord record);
    }
}
