/*
 * Pairs the question-and-answer list view with its presenter. The presenter owns the question
 * items and the loading flags and calls back into the view to redraw, toggle the empty state and
 * scroll. The view reads items back by position.
 */
package com.telveria.ykt.playback.ui.questionanswer;

import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.telveria.ykt.playback.base.PlaybackDialogPresenter;
import com.telveria.ykt.playback.base.PlaybackDialogView;

import java.util.List;

public interface QuestionAnswerContract {

  interface View2 extends PlaybackDialogView<Presenter> {
    void refresh();

    void showMessage(String message);

    void showEmpty(boolean show);

    void scrollToBottom();

  }


  interface Presenter extends PlaybackDialogPresenter {
    LPQuestionPullResItem getItem(int position);
    void setItems(List<LPQuestionPullResItem> images);

    int getItemCount();

    void loadMore();

    boolean isNoMoreData();

    boolean isLoadingMore();

    void reload();
  }

}
