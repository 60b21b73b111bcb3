/*
 * Shows a scrolling list of questions, each with its replies, for a room. The room passed to
 * setRoom supplies an observable of whole question lists. initView subscribes to it on the main
 * thread and forwards each list to the presenter's setItems, which stores it and calls back
 * refresh and showEmpty here. The inner adapter reads counts and items from the presenter and asks
 * it to load more when scrolling nears the end. setRoom must run before the view is created,
 * setPresenter before the first list arrives, and onDestroy releases the adapter, the subscription
 * and the presenter.
 */
package com.telveria.ykt.playback.ui.questionanswer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.LiveRoom;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.baijiayun.playback.context.PBConstants;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.playback.ui.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QuestionAnswerFragment extends Fragment implements QuestionAnswerContract.View2 {
  /**
   * Set by setPresenter. Every incoming list and every adapter count or item lookup goes through
   * it, and onDestroy clears it.
   */
  private QuestionAnswerContract.Presenter presenter;
  private Disposable subscription;
  protected RecyclerView recyclerView;
  private QuestionAnswerAdapter adapter;
  private View contentView;
  /**
   * Taken from the room in setRoom. initView subscribes to it, so it must be set before
   * onCreateView runs.
   */
  private Observable<List<LPQuestionPullResItem>> questionQueue;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    contentView = inflater
        .inflate(R.layout.fragment_pb_question_answer, container, false);
    // initView reads contentView, so the assignment above must come first.
    initView(savedInstanceState);
    return contentView;
  }

  public void setRoom(PBRoom room) {
    questionQueue = room.getToolBoxVM().getObservableOfQuestionQueue();
  }

  /** The live room's questions, shown as the replay's. */
  public void setRoom(LiveRoom room) {
    questionQueue = room.getToolBoxVM().getObservableOfQuestionQueue();
  }

  protected void initView(Bundle savedInstanceState) {
    // Clickable, so touches on empty space are consumed by this view rather than passed to views
    // underneath.
    contentView.setClickable(true);
    recyclerView = contentView.findViewById(R.id.fragment_question_answer_list);
    // The adapter's constructor registers a scroll listener on recyclerView, so recyclerView must
    // be found before the adapter is built.
    adapter = new QuestionAnswerAdapter();
    recyclerView.setLayoutManager(createLayoutManager());
    recyclerView.setAdapter(adapter);
    // Each emission is a complete list that replaces the presenter's items. Observing on the main
    // thread lets setItems touch views directly.
    subscription = questionQueue
        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onQuestionList);
  }

  /**
   * Subclasses may supply another manager, but the adapter's scroll listener casts it to
   * LinearLayoutManager, so a replacement has to extend that class.
   */
  protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  private void onQuestionList(List<LPQuestionPullResItem> questionList) throws Exception {
    presenter.setItems(questionList);
  }

  @Override
  public void refresh() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showMessage(String msg) {
    // Skipped when the fragment has no activity, for example after it has been detached.
    if (getActivity() == null) {
      return;
    }
    ToastUtils.show((CharSequence) msg);
  }

  @Override
  public void showEmpty(boolean show) {
    // The empty view and the list are shown alternately, never both at once.
    if (show) {
      recyclerView.setVisibility(View.GONE);
      contentView.findViewById(R.id.fragment_question_answer_empty)
          .setVisibility(View.VISIBLE);
    } else {
      contentView.findViewById(R.id.fragment_question_answer_empty)
          .setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void scrollToBottom() {
    // Posted to the UI thread so the presenter can call it from another thread. The recyclerView
    // check covers a call that runs after onDestroy has nulled it.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (recyclerView != null) {
          recyclerView.smoothScrollToPosition(presenter.getItemCount());
        }
      }
    });
  }

  @Override
  public void setPresenter(QuestionAnswerContract.Presenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Takes a time in seconds, scales it to milliseconds and formats hours and minutes in the
   * default time zone. For example, 90 becomes 90000 ms since the epoch, shown as 00:01 in UTC.
   */
  private String formatTime(long time) {
    Date date = new Date(time * 1000);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    String s = simpleDateFormat.format(date);
    return s;
  }

  /**
   * Renders presenter items as rows. A non-null item gives a question row, and a null item past
   * the stored list gives a loading row. The count is whatever the presenter reports, including
   * that extra row while loading.
   */
  private class QuestionAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOADING = 2;

    /**
     * Both fields are refreshed from the layout manager on every scroll event and read only in
     * that listener.
     */
    private int lastVisiblePosition;
    private int totalCount;
    /**
     * Sets how many rows before the end loading starts. With 25 rows and row 15 last visible, 25
     * <= 15 + 10 holds, so loadMore is called.
     */
    private int prefetchThreshold = 10;

    QuestionAnswerAdapter() {
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          // The listener can still fire after onDestroy has nulled the fragment's recyclerView, so
          // it stops here in that case.
          if (QuestionAnswerFragment.this.recyclerView == null) {
            return;
          }
          LinearLayoutManager manager = (LinearLayoutManager) QuestionAnswerFragment.this.recyclerView.getLayoutManager();
          totalCount = manager.getItemCount();
          lastVisiblePosition = manager.findLastVisibleItemPosition();
          // The isLoadingMore check keeps a burst of scroll events from requesting several loads
          // at once.
          if (!presenter.isLoadingMore() && totalCount <= lastVisiblePosition + prefetchThreshold) {
            presenter.loadMore();
          }
        }
      });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
      // The view type comes from getItemViewType, where TYPE_LOADING matches the null item the
      // presenter returns past its list.
      if (viewType == TYPE_ITEM) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_question_answer, viewGroup, false);
        return new QuestionItemViewHolder(view);
      } else if (viewType == TYPE_LOADING) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_online_user_loadmore, viewGroup, false);
        return new LoadMoreViewHolder(view);
      }
      return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // item is null for the loading row, so it is only dereferenced in the question branch.
      LPQuestionPullResItem item = presenter.getItem(position);
      if(holder instanceof QuestionItemViewHolder) {
        QuestionItemViewHolder questionItemViewHolder = (QuestionItemViewHolder) holder;
        // Entry 0 of itemList is the question itself; any further entries are replies.
        if(item.itemList.isEmpty()) {
          return;
        }
        questionItemViewHolder.itemView.setBackground(null);
        questionItemViewHolder.symbolView.setText("问");
        questionItemViewHolder.symbolView.setBackground(getContext().getResources().getDrawable(R.drawable.ic_item_question_symbol));
        questionItemViewHolder.symbolView.setTextColor(getContext().getResources().getColor(R.color.live_white));
        questionItemViewHolder.nameView.setText(item.itemList.get(0).from.getName());
        questionItemViewHolder.timeView.setText(formatTime(item.itemList.get(0).time));
        questionItemViewHolder.contentView.setText(item.itemList.get(0).content);
        if(item.itemList.size() > 1) {
          questionItemViewHolder.replyLayout.setVisibility(View.VISIBLE);
          // Holders are recycled, so replies from a previously bound question are removed before
          // this item's replies are added.
          questionItemViewHolder.replyLayout.removeAllViews();
          for(int i = 1; i < item.itemList.size(); i++) {
            // Each reply reuses the question row layout, with its own symbol, name, time and
            // content views, and is inflated fresh on every bind.
            LinearLayout replyItemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_question_answer,
                null, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            replyItemView.setBackgroundColor(getContext().getResources().getColor(R.color.live_white));
            TextView replySymbol = replyItemView.findViewById(R.id.fragment_question_answer_symbol);
            replySymbol.setText("答");
            replySymbol.setTextColor(getContext().getResources().getColor(R.color.live_white));
            replySymbol.setBackground(getContext().getResources().getDrawable(R.drawable.ic_item_answer_symbol));
            StringBuffer buffer = new StringBuffer();
            // Teacher and Assistant replies get a role prefix before the name. Other user types
            // get none, which leaves the buffer empty.
            if(item.itemList.get(i).from.type == PBConstants.LPUserType.Teacher) {
              buffer.append("老师-");
            } else if(item.itemList.get(i).from.type == PBConstants.LPUserType.Assistant) {
              buffer.append("助教-");
            }
            TextView nameView = replyItemView.findViewById(R.id.fragment_question_answer_name);
            nameView.setText(buffer + item.itemList.get(i).from.getName());
            TextView replyTimeView = replyItemView.findViewById(R.id.fragment_question_answer_time);
            replyTimeView.setText(formatTime(item.itemList.get(i).time));
            TextView contentView = replyItemView.findViewById(R.id.fragment_question_answer_content);
            contentView.setText(item.itemList.get(i).content);
            questionItemViewHolder.replyLayout.addView(replyItemView, params);
          }
        } else {
          questionItemViewHolder.replyLayout.setVisibility(View.GONE);
        }
      } else if (holder instanceof LoadMoreViewHolder) {
        LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
        loadMoreViewHolder.progressBar.setIndeterminate(true);
      }
    }

    @Override
    public int getItemCount() {
      return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
      // A position past the stored questions yields null, which marks the trailing loading row.
      LPQuestionPullResItem item = presenter.getItem(position);
      return item == null ? TYPE_LOADING : TYPE_ITEM;
    }
  }

  private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    ProgressBar progressBar;

    LoadMoreViewHolder(View itemView) {
      super(itemView);
      progressBar = itemView.findViewById(R.id.item_online_user_progress);
    }
  }

  /**
   * Holds the views of item_question_answer. replyLayout receives the reply rows built in
   * onBindViewHolder.
   */
  private class QuestionItemViewHolder extends RecyclerView.ViewHolder {

    TextView symbolView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    LinearLayout replyLayout;

    public QuestionItemViewHolder(View inflate) {
      super(inflate);
      symbolView = inflate.findViewById(R.id.fragment_question_answer_symbol);
      nameView = inflate.findViewById(R.id.fragment_question_answer_name);
      contentView = inflate.findViewById(R.id.fragment_question_answer_content);
      timeView = inflate.findViewById(R.id.fragment_question_answer_time);
      replyLayout = inflate.findViewById(R.id.fragment_question_answer_reply);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The adapter is detached before recyclerView is nulled. The subscription is then disposed so
    // that no further list reaches onQuestionList, which would otherwise call the presenter after
    // it is cleared below.
    if (recyclerView != null) {
      recyclerView.setAdapter(null);
      recyclerView = null;
    }
    if (subscription != null) {
      subscription.dispose();
      subscription = null;
    }
    presenter =  null;
  }
}
