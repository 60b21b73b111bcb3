/*
 * Keeps the current question list for the question-and-answer view and drives that view. setItems
 * replaces the whole list, clears the loading flag, then tells the view to show either the empty
 * state or the list, and to redraw. The view reads the data back through getItemCount and getItem.
 * While the loading flag is set, both report one extra trailing position, whose item is null, for
 * a loading row.
 */
package com.telveria.ykt.playback.ui.questionanswer;

import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.baijiayun.playback.util.LPRxUtils;
import com.telveria.ykt.playback.ui.activity.ReceiverListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerPresenter implements QuestionAnswerContract.Presenter {

  private QuestionAnswerContract.View2 view;
  private List<LPQuestionPullResItem> questions = new ArrayList<>();
  private ReceiverListener activity;
  private Disposable replySubscription, questionSubscription;

  private boolean loadingMore = false;
  private boolean noMoreData = false;

  public QuestionAnswerPresenter(QuestionAnswerContract.View2 view) {
    this.view = view;
  }

  @Override
  public void attachActivity(ReceiverListener activity) {
    this.activity = activity;
  }

  @Override
  public void start() {

  }

  @Override
  public void pause() {

  }

  @Override
  public void release() {
    LPRxUtils.dispose(replySubscription);
    LPRxUtils.dispose(questionSubscription);
  }

  @Override
  public void detachView() {
    this.activity = null;
    this.view = null;
  }

  @Override
  public int getItemCount() {
    // For example, three questions while loading give a count of 4, and getItem(3) returns null.
    return loadingMore ? questions.size() + 1 : questions.size();
  }

  @Override
  public LPQuestionPullResItem getItem(int position) {
    if (position >= questions.size()) {
      return null;
    }
    return questions.get(position);
  }

  @Override
  public void loadMore() {
  }

  @Override
  public boolean isNoMoreData() {
    return false;
  }

  @Override
  public boolean isLoadingMore() {
    return loadingMore;
  }

  @Override
  public void setItems(List<LPQuestionPullResItem> questionList) {
    // Any incoming list ends a pending load, so the loading row disappears at the next redraw.
    loadingMore = false;
    questions.clear();
    // The list is copied into the presenter's own list, so the caller's list object is not kept.
    questions.addAll(questionList);

    if (questions.isEmpty()) {
      view.showEmpty(true);
    } else {
      view.showEmpty(false);
    }

    view.refresh();
  }

  @Override
  public void reload() {
  }
}
