/*
 * Teacher detail presenter built on WebBasePresenter; it only holds a TeacherDetailModel created
 * from the given context and declares no methods of its own.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.WebBasePresenter;
import com.telveria.ykt.view.contract.IActivityTeacherDetailContract;
import com.telveria.ykt.view.model.TeacherDetailModel;

public class TeacherDetailPresenter extends WebBasePresenter<IActivityTeacherDetailContract.View>
    implements IActivityTeacherDetailContract.Presenter {

  private TeacherDetailModel model;

  public TeacherDetailPresenter(Context context) {
    model = new TeacherDetailModel(context);
  }


}
