/*
 * Fetches dictionaries, teachers and assistant teachers through StartUpModel and writes each batch
 * into local storage through its helper before notifying the view. Each pipeline turns the model
 * result into a single true inside flatMap, so the view is told of success only after
 * insertOrReplace has returned. An exception thrown by the helper there reaches the error consumer
 * just like a failed fetch. The teacher methods take a page number and size and store only that
 * page's records. Success callbacks pass null as the message.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.db.entity.AssistTeacher;
import com.telveria.ykt.db.entity.Teacher;
import com.telveria.ykt.db.helper.AssistTeacherHelper;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.db.helper.TeacherHelper;
import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.AssistTeacherResult;
import com.telveria.ykt.network.entity.TeacherResult;
import com.telveria.ykt.view.contract.IActivityStartUpContract;
import com.telveria.ykt.view.model.StartUpModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class StartUpPresenter extends BasePresenter<IActivityStartUpContract.View>
    implements IActivityStartUpContract.Presenter {

  private StartUpModel model;
  private DictionaryHelper dictionaryHelper;
  private TeacherHelper teacherHelper;
  private AssistTeacherHelper assistTeacherHelper;

  /**
   * The three helpers are created once here and reused for every write this presenter makes.
   */
  public StartUpPresenter(Context context) {
    model = new StartUpModel(context);
    teacherHelper = new TeacherHelper();
    dictionaryHelper = new DictionaryHelper();
    assistTeacherHelper = new AssistTeacherHelper();
  }

  @Override
  public void getAllDict() {
    if (!isViewAttached())
      return;

    Consumer<Boolean> onSuccess = bool -> mView.onGetAllDict(true, null);
    Consumer<Throwable> onError = throwable -> mView.onGetAllDict(false, throwable.getMessage());
    model.getAllDict()
        .flatMap(dictionaries -> {
          dictionaryHelper.insertOrReplace(dictionaries);
          // Observable.just(true) emits one value and completes, so onSuccess runs exactly once
          // per batch.
          return Observable.just(true);
        })
        .compose(RxScheduler.ObsIoMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);
  }

  @Override
  public void getTeacherInfo(int pageNumber, int pageSize) {
    if (!isViewAttached())
      return;

    // The emitted Boolean is ignored; only reaching the end of the store step matters.
    Consumer<Boolean> onSuccess = bool -> mView.onGetTeacherInfo(true, null);
    Consumer<Throwable> onError = throwable -> mView.onGetTeacherInfo(false, throwable.getMessage());
    model.getTeacherInfo(pageNumber, pageSize)
        .flatMap((Function<TeacherResult, ObservableSource<Boolean>>) teacherResult -> {
          // A null page result skips the store, but the view is still told the call succeeded.
          if (teacherResult != null) {
            List<Teacher> teachers = teacherResult.getRecords();
            teacherHelper.insertOrReplace(teachers);
          }
          return Observable.just(true);
        })
        .compose(RxScheduler.ObsIoMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);

  }

  @Override
  public void getAssistTeacherInfo(int pageNumber, int pageSize) {
    if (!isViewAttached())
      return;

    Consumer<Boolean> onSuccess = bool -> mView.onGetAssistTeacherInfo(true, null);
    Consumer<Throwable> onError = throwable -> mView.onGetAssistTeacherInfo(false, throwable.getMessage());
    model.getAssistTeacherInfo(pageNumber, pageSize)
        .flatMap((Function<AssistTeacherResult, ObservableSource<Boolean>>) assistTeacherResult -> {
          // Same rule as teacher pages: a null result stores nothing yet still counts as success.
          if (assistTeacherResult != null) {
            List<AssistTeacher> teachers = assistTeacherResult.getRecords();
            assistTeacherHelper.insertOrReplace(teachers);
          }
          return Observable.just(true);
        })
        .compose(RxScheduler.ObsIoMain())
        .as(mView.bindAutoDispose())
        .subscribe(onSuccess, onError);

  }

}
