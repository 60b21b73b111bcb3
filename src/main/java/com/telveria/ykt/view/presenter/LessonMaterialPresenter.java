/*
 * Drives the lesson-material screen. Each request first checks that a view is attached, then asks
 * LessonMaterialModel for an Observable and runs it through an RxScheduler transformer and the
 * view's auto-dispose converter. The outcome goes to the view's matching callback, and nothing is
 * returned to the caller.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxScheduler;
import com.telveria.ykt.network.entity.ChapterFileResult;
import com.telveria.ykt.view.contract.IActivityLessonMaterialContract;
import com.telveria.ykt.view.model.LessonMaterialModel;

import io.reactivex.functions.Consumer;

public class LessonMaterialPresenter
  extends BasePresenter<IActivityLessonMaterialContract.View>
  implements IActivityLessonMaterialContract.Presenter {
  private LessonMaterialModel model;
  
  public LessonMaterialPresenter(Context context) {
    model = new LessonMaterialModel(context);
  }
  
  /**
   * Failure is signalled only by an empty path, so the view must treat "" as an error. Unlike
   * getChapterFileInfo, this stream goes through ObsThreadMain rather than ObsIoMain.
   */
  @Override public void copyFileToAssets(String assetsName,String targetName) {
    if (isViewAttached()==false){
      return;
    }
    Consumer<String> onNext = (path)->{
      mView.onCopyFileToAssets(path);
    };
    
    Consumer<Throwable> onError = (e)->{
      mView.onCopyFileToAssets("");
    };
    
    model.copyFileToAssets(assetsName,targetName)
            .compose(RxScheduler.ObsThreadMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
  
  @Override public void getChapterFileInfo(long chapterId) {
    if (isViewAttached()==false){
      return;
    }
  
    Consumer<ChapterFileResult> onNext = (result)->{
      mView.onGetChapterFileInfo(true,result,"");
    };
  
    // The error's message is dropped here: the view gets false, a null result and an empty string,
    // so it cannot tell one failure from another.
    Consumer<Throwable> onError = (e)->{
      mView.onGetChapterFileInfo(false,null,"");
    };

    model.getChapterInfo(chapterId)
            .compose(RxScheduler.ObsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(onNext,onError);
  }
}
