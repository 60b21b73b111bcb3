/*
 * Lists the answers of a speaking test, one row per question with its number, score and update
 * time. The adapter keeps its own list: the constructor copies the given items, setItems replaces
 * them and appendItems adds to the end, each refreshing every row. Each ViewHolder binds its
 * answer through data binding and sends clicks to the one listener set with
 * setOnItemClickListener.
 */
package com.telveria.ykt.ui.speakingtest.speakingresult;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.ItemSpeakingResultBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.base.utils.DateUtils;
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;

import java.util.ArrayList;
import java.util.List;

public class SpeakingRecordAdapter extends RecyclerView.Adapter<SpeakingRecordAdapter.ViewHolder>{
    private Context context;
    private List<QuizSpeakingTestAnswer> items;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public SpeakingRecordAdapter(Context context, List<QuizSpeakingTestAnswer> items) {
        this.context = context;
        // Copying into a new list keeps later changes to the caller's list out of the adapter; a
        // null argument leaves it empty.
        this.items = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        if (items != null)  this.items.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_speaking_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSpeakingResultBinding binding;

        public ViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
        }

        public void bind(QuizSpeakingTestAnswer item) {
            binding.setSpeakingAnswer(item);
            binding.setViewHolder(this);
            // The label is the layout position plus one, so the first row reads 第 1 题.
            binding.tvIndex.setText("第 " + (getLayoutPosition() + 1) + " 题");
            // Holders are reused, so a null answer clears the score and time left over from an
            // earlier row.
            if (item == null) {
                binding.tvScore.setText("");
                binding.tvCreateTime.setText("");
                return;
            }
            int finalScore = item.getAnswerScore() > 10 ? item.getAnswerScore() : 10;
            binding.tvScore.setText(finalScore + "分");
            if (!TextUtils.isEmpty(item.getUpdateTime())) {
                // The update time arrives as text in yy-MM-dd HH:mm:ss form and is shown as month,
                // day, hour and minute only.
                long time = DateUtils.parseToMillis(item.getUpdateTime(), "yy-MM-dd HH:mm:ss");
                binding.tvCreateTime.setText(DateUtils.formatTime(time, "MM-dd HH:mm"));
            }
        }

        public void handleItemClick(View view) {
            // With no listener set, the click is ignored. The item and the position both come from
            // the holder's current layout position.
            if (listener != null) {
                listener.onItemClick(view, items.get(getLayoutPosition()), getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, QuizSpeakingTestAnswer item, int position);
    }

    public void setItems(List<QuizSpeakingTestAnswer> items) {
        // A null list leaves the current rows in place instead of clearing them.
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<QuizSpeakingTestAnswer> items) {
        if (items == null) return;
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
