/*
 * Shows a list of MessageInfo items with date, title, content and an unread marker. A tap marks
 * the message read in memory, redraws its row and reports it to the listener. As in
 * FeedbackRecordAdapter, view type -1 from the inherited getItemViewType gives an empty
 * item_no_more row, and every other type gets a message row. The data list and inflater come from
 * BaseAdapter.
 */
package com.telveria.ykt.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telveria.ykt.ItemMessageInfoBinding;
import com.telveria.ykt.ItemNoMoreBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.network.entity.MessageInfo;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MessageCenterAdapter extends BaseAdapter<MessageInfo,RecyclerView.ViewHolder> {

    /**
     * When null, taps change nothing, and the unread marker is not cleared either.
     */
    private OnItemClickListener mItemClickListener;

    public MessageCenterAdapter(Context context, List<MessageInfo> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1:
                return new NoMoreViewHolder(getInflater().inflate(R.layout.item_no_more, parent, false));
            case 1:
                return new ViewHolder(getInflater().inflate(R.layout.item_message_info, parent, false));
            default:
                return new ViewHolder(getInflater().inflate(R.layout.item_message_info, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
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
     * Holder for the -1 row; bind sets nothing.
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
        private ItemMessageInfoBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(MessageInfo entity) {
            binding.setClick(this);

            // StringUtils.isBlank treats null, empty and whitespace-only text alike, so all three
            // show as an empty date.
            binding.tvMessageDate.setText(StringUtils.isBlank(entity.getCreateTime()) ? "" : entity.getCreateTime());

            String messageInfo = entity.getText();
            // With blank text, title and content are not set on this bind, so a recycled row keeps
            // the text it last showed.
            if (StringUtils.isNotBlank(messageInfo)) {
                // first line is the title, the rest is the content
                int lineBreak = messageInfo.indexOf("\n");
                // For "Exam\nRoom 3" the newline is at index 4, giving title "Exam" and content
                // "Room 3". Text without a newline becomes the whole title with empty content.
                String title = lineBreak >= 0 ? messageInfo.substring(0, lineBreak) : messageInfo;
                String content = lineBreak >= 0 ? messageInfo.substring(lineBreak + 1) : "";
                binding.tvMessageTitle.setText(title);
                binding.tvMessageContent.setText(content);
            }

            // Only "0" shows the marker and only "1" hides it; a blank or any other value leaves
            // the marker's visibility as it was last set.
            if (StringUtils.isNotBlank(entity.getIsread())) {
                switch (entity.getIsread()) {
                    case "0":
                        binding.tvMessageUnread.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        binding.tvMessageUnread.setVisibility(View.GONE);
                        break;
                }
            }
        }

        /**
         * Sets the read flag on the in-memory entity and redraws the row before the listener runs,
         * so the marker disappears on the next bind. All of this happens only when a listener is
         * set.
         */
        public void click(View view) {
            if (mItemClickListener != null) {
                MessageInfo entity = getDataSource().get(getLayoutPosition());
                entity.setIsread("1");
                notifyItemChanged(getLayoutPosition());
                mItemClickListener.onItemClick(view, entity);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MessageInfo entity);
    }
}
