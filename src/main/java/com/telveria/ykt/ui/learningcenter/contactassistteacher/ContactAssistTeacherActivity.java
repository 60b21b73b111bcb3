/*
 * Shows the personal assistant teacher list with pull-to-refresh and scrolls once to the teacher
 * whose id came in the launching Intent. It also handles two item actions from the adapter: saving
 * an image to the gallery and opening the dialer. The refresh listener asks the presenter for
 * data, which comes back through onGetPersonalAssistTeacher. firstLoad is passed as the expand
 * flag and is cleared after the first successful reply. Saving runs in order: storage permission,
 * then SaveImageDialog, then loading the bitmap with ImageLoader and writing it with BitmapSaver,
 * with the loading overlay shown until an outcome.
 */
package com.telveria.ykt.ui.learningcenter.contactassistteacher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.e.a.n;
import com.telveria.ykt.ContactAssistTeacherActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.AppPaths;
import com.telveria.ykt.framework.file.BitmapSaver;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.widget.ImageLoader;
import com.telveria.ykt.framework.widget.recycler.TopSmoothScroller;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;
import com.telveria.ykt.ui.adapter.PersonalAssistTeacherAdapter;
import com.telveria.ykt.ui.album.SaveImageDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.c.g;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class ContactAssistTeacherActivity extends BaseMvpActivity<ContactAssistTeacherPresenter>
    implements PersonalAssistTeacherAdapter.OnTeacherActionListener,
    ContactAssistTeacherContract.ContactAssistTeacherViewContract {


  /**
   * Extra key for the teacher id, written by getIntent and read in initData.
   */
  private static String KEY_ASSIST_TEACHER_ID = "key_assist_teacher_id";
  private LinearLayoutManager layoutManager;
  /**
   * Stays true until the first successful load. While it is true, each refresh asks the presenter
   * to expand the starting teacher. A failed first load leaves it true, so the next refresh does
   * the same.
   */
  private boolean firstLoad = true;
  private long teacherId;
  private PersonalAssistTeacherAdapter adapter;
  /**
   * Set in onSaveImage and read by saveImage once the dialog's save action fires.
   */
  private String imagePath;

  public static Intent getIntent(Context context, long teacherId) {
    Intent intent = new Intent(context, ContactAssistTeacherActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing instance of this screen
    // instead of stacking a new copy on top.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(KEY_ASSIST_TEACHER_ID, teacherId);
    return intent;
  }

  private ContactAssistTeacherActivityBinding binding;
  private SaveImageDialog saveImageDialog;
  private RxPermissions rxPermissions;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void initContentView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_assist_teacher);
  }

  @Override protected void initView() {
    presenter = new ContactAssistTeacherPresenter(this);
    // The presenter's load method does nothing until attachView has run, so attaching must come
    // before any refresh.
    presenter.attachView(this);

    MaterialHeader materialHeader = (MaterialHeader) binding.refreshLayout.getRefreshHeader();
    materialHeader.a(new int[] { 0xFF3CA3F8 });

    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    binding.assistTeacherList.setLayoutManager(layoutManager);
    binding.assistTeacherList.setItemAnimator(new DefaultItemAnimator());
    // The adapter starts with no items; replaceItems fills it when data arrives.
    adapter = new PersonalAssistTeacherAdapter(this, null);
    binding.assistTeacherList.setAdapter(adapter);
    binding.refreshLayout.b(false);
    saveImageDialog = new SaveImageDialog(this);
    saveImageDialog.setCanceledOnTouchOutside(true);
    rxPermissions = new RxPermissions(this);
  }

  @Override protected void initData() {
    // The id defaults to 0 when the activity is launched without the extra.
    teacherId = getIntent().getLongExtra(KEY_ASSIST_TEACHER_ID, 0);
    binding.refreshLayout.h();
  }

  @Override protected void initListener() {
    binding.ivToolbarBack.setOnClickListener(v -> finish());
    adapter.setOnTeacherActionListener(this);
    binding.refreshLayout.a((g)layout -> {
      presenter.loadPersonalAssistTeachers(teacherId, firstLoad);
    });

    saveImageDialog.setSaveActionListener(new SaveImageDialog.SaveActionListener() {
      @Override public void onSave() {
        showLoading();
        saveImage();
      }

      @Override public void onCancel() {

      }
    });

  }

  private void saveImage() {
    ImageLoader.loadBitmap(this, imagePath, new n<Bitmap>() {
      @Override public void a(@NonNull Bitmap resource,
          @Nullable com.bumptech.glide.e.b.f<? super Bitmap> transition) {
        String path = BitmapSaver.saveBitmap(ContactAssistTeacherActivity.this, resource, AppPaths.getImageDir());
        hideLoading();
        // The first toast is shown only when the saved file exists and the gallery insert returns
        // true. If either check fails, the other toast is shown.
        if (BitmapSaver.exists(ContactAssistTeacherActivity.this, path) && BitmapSaver.addToGallery(ContactAssistTeacherActivity.this, path)) {
          ToastUtils.show((CharSequence)"\u56fe\u7247\u4fdd\u5b58\u6210\u529f");
        } else {
          ToastUtils.show((CharSequence)"\u56fe\u7247\u4fdd\u5b58\u5931\u8d25");
        }
      }

      @Override public void a(@Nullable Drawable placeholder) {
        super.a(placeholder);
      }

      // Besides calling super, this override hides the overlay shown in onSave and shows the same
      // toast as the else branch above.
      @Override public void b(@Nullable Drawable errorDrawable) {
        super.b(errorDrawable);
        hideLoading();
        ToastUtils.show((CharSequence)"\u56fe\u7247\u4fdd\u5b58\u5931\u8d25");
      }

      @Override public void c(@Nullable Drawable placeholder) {
        super.c(placeholder);
      }
    });
  }

  @Override public void showLoading() {
    binding.loading.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    binding.loading.setVisibility(View.GONE);
  }

  @Override public void onGetPersonalAssistTeacher(boolean succeed,
      List<PersonalAssistTeacherInfo> infoList, String msg) {
    binding.refreshLayout.c();
    if (!succeed) {
      ToastUtils.show((CharSequence)msg);
      return;
    }

    adapter.replaceItems(infoList);
    if (firstLoad) {
      firstLoad = false;
      // The position is taken now, from the items just replaced. The smooth scroll to it runs 300
      // ms later on the list's handler.
      int position = adapter.findPositionById(teacherId);
      binding.assistTeacherList.postDelayed(() -> {
        scrollToPosition(position);
      }, 300);
    }
  }

  private void scrollToPosition(int position) {
    TopSmoothScroller scroller = new TopSmoothScroller(this);
    scroller.setTargetPosition(position);
    layoutManager.startSmoothScroll(scroller);
  }

  /**
   * Permission is requested before the path is checked, so the prompt appears even for an empty
   * path. An empty path then shows no dialog.
   */
  @Override public void onSaveImage(String imagePath) {
    if (rxPermissions != null) {
      rxPermissions
          .request(Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .as(bindAutoDispose())
          .subscribe(granted -> {
            if (granted) {
              if (saveImageDialog != null) {
                if (TextUtils.isEmpty(imagePath)) {
                  return;
                }
                // The path is stored for saveImage, because the dialog's listener receives no
                // arguments.
                this.imagePath = imagePath;
                saveImageDialog.show();
              }
            } else {
              ToastUtils.show((CharSequence)"\u8bf7\u6253\u5f00\u6240\u9700\u6743\u9650");
            }
          });
    }
  }

  @Override public void onPhone(String phone) {
    // Unlike onSaveImage, this method does not check rxPermissions for null. It relies on initView
    // having set it.
    rxPermissions
        .request(Manifest.permission.CALL_PHONE)
        .as(bindAutoDispose())
        .subscribe(granted -> {
          if (granted) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          } else {
            ToastUtils.show((CharSequence)"\u8bf7\u6253\u5f00\u6240\u9700\u6743\u9650");
          }
        });
  }
}
