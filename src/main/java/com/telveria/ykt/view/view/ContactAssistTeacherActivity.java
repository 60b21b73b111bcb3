/*
 * Shows a scrollable list of assistant teachers and lets the user save a teacher's QR code image
 * or dial a phone number. initData reads the teacher id from the launching intent and calls
 * autoRefresh, whose listener (set in initAction) asks the presenter for the list. Results come
 * back in onGetPersonalAssistTeacher, which fills the adapter and, on the first successful load
 * only, scrolls to the launching teacher. Item clicks arrive as onSaveImage or onPhone. Each asks
 * for runtime permissions first. Saving then shows a confirm dialog and, on confirm, downloads
 * mQrUrl with Glide and writes it to the album.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telveria.ykt.ContactAssistTeacherActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.Constant;
import com.telveria.ykt.framework.image.ImageUtils;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.widget.recycler.TopSmoothScroller;
import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;
import com.telveria.ykt.view.adapter.PersonalAssistTeacherAdapter;
import com.telveria.ykt.view.album.SaveImageDialog;
import com.telveria.ykt.view.contract.IActivityContactAssistTeacherContract;
import com.telveria.ykt.view.presenter.ContactAssistTeacherPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Description: 个人助教
 */
public class ContactAssistTeacherActivity extends BaseMvpActivity<ContactAssistTeacherPresenter>
        implements IActivityContactAssistTeacherContract.View, PersonalAssistTeacherAdapter.OnItemClickListener {

    /**
     * Extra key written by getIntent and read back in initData.
     */
    private static String KEY_ASSIST_TEACHER_ID = "key_assist_teacher_id";
    private ContactAssistTeacherActivityBinding binding;
    private LinearLayoutManager mManager;
    private PersonalAssistTeacherAdapter mAssistTeacherAdapter;
    private long mAssistTeacherId;
    /**
     * Stays true until a load succeeds, so a failed first refresh still counts as first on the
     * next try. It is sent to the presenter and gates the one-time scroll.
     */
    private boolean isFirstRefresh = true;
    private SaveImageDialog mSaveImageDialog;
    private RxPermissions mPermissions;
    /**
     * Set only in onSaveImage, after permissions are granted and the code is non-blank; saveImage
     * loads this URL when the dialog's save is tapped.
     */
    private String mQrUrl;

    public static Intent getIntent(Context context, long id) {
        Intent intent = new Intent(context, ContactAssistTeacherActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task and drops the activities
        // above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_ASSIST_TEACHER_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_assist_teacher);
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so its results return through
        // onGetPersonalAssistTeacher.
        mPresenter = new ContactAssistTeacherPresenter(this);
        mPresenter.attachView(this);

        MaterialHeader header = (MaterialHeader) binding.refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(-12803080);

        mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.assistTeacherList.setLayoutManager(mManager);
        binding.assistTeacherList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data; rows arrive later through updateSource.
        mAssistTeacherAdapter = new PersonalAssistTeacherAdapter(this, null);
        binding.assistTeacherList.setAdapter(mAssistTeacherAdapter);

        // Only pull-to-refresh is used, so each request replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false);

        mSaveImageDialog = new SaveImageDialog(this);
        mSaveImageDialog.setCanceledOnTouchOutside(true);

        mPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which is still sent to the presenter and used for the scroll
        // lookup.
        mAssistTeacherId = getIntent().getLongExtra(KEY_ASSIST_TEACHER_ID, 0);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> finish());

        mAssistTeacherAdapter.setOnItemClickListener(this);

        // Passes the current flag each time, so the presenter sees true on every refresh until one
        // succeeds.
        binding.refreshLayout.setOnRefreshListener(refreshLayout ->
                mPresenter.getPersonalAssistTeacher(mAssistTeacherId, isFirstRefresh));

        mSaveImageDialog.setAction(new SaveImageDialog.OnSaveImageAction() {
            @Override
            public void onCancel() {
                //ignore
            }

            @Override
            public void onSave() {
                // Shows the indicator before the asynchronous Glide load. onResourceReady and
                // onLoadFailed both hide it.
                showLoading();
                saveImage();
            }
        });
    }

    /**
     * Glide delivers the decoded bitmap to this target on the main thread. The bitmap is written
     * under the camera path, copied into the album, and the album is updated. The success toast
     * appears only when both saveToAlbum and updateAlbum return true; any other outcome shows the
     * failure toast.
     */
    private void saveImage() {
        Glide.with(this)
                .asBitmap()
                .load(mQrUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        hideLoading();
                        // The returned path feeds both album calls below.
                        String path = ImageUtils.saveBitmap(ContactAssistTeacherActivity.this, resource, Constant.getCameraPath());
                        if (ImageUtils.saveToAlbum(ContactAssistTeacherActivity.this, path)) {
                            if (ImageUtils.updateAlbum(ContactAssistTeacherActivity.this, path))
                                Tip.toast(ContactAssistTeacherActivity.this, "图片保存成功");
                            else
                                Tip.toast(ContactAssistTeacherActivity.this, "图片保存失败");
                        } else {
                            Tip.toast(ContactAssistTeacherActivity.this, "图片保存失败");
                        }

                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoading();
                        Tip.toast(ContactAssistTeacherActivity.this, "图片保存失败");
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                    }
                });
    }

    @Override
    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onGetPersonalAssistTeacher(boolean isSuccess, List<PersonalAssistTeacherInfo> assistTeacherInfos, String message) {
        // Stops the refresh spinner first, so it ends on success and on failure alike.
        binding.refreshLayout.finishRefresh();
        if (isSuccess) {
            mAssistTeacherAdapter.updateSource(assistTeacherInfos);
            if (isFirstRefresh) {
                isFirstRefresh = false;
                // Queried after updateSource, so the position indexes the new list.
                int position = mAssistTeacherAdapter.getSelectedPosition(mAssistTeacherId);
                // Runs 300 ms later on the list's message queue, after the new items have been
                // handed to the adapter. TopSmoothScroller is then aimed at that position.
                binding.assistTeacherList.postDelayed(() -> {
                    TopSmoothScroller scroller = new TopSmoothScroller(ContactAssistTeacherActivity.this);
                    scroller.setTargetPosition(position);
                    mManager.startSmoothScroll(scroller);
                }, 300);
            }
        } else {
            Tip.toast(this, message);
        }
    }

    @Override
    public void onSaveImage(String qrCode) {
        if (mPermissions != null) {
            mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .as(bindAutoDispose())
                    .subscribe(isGranted -> {
                        if (isGranted) {
                            if (mSaveImageDialog != null) {
                                // A blank code returns silently after the grant: no dialog appears
                                // and mQrUrl is not updated.
                                if (StringUtils.isBlank(qrCode)) return;
                                mQrUrl = qrCode;
                                mSaveImageDialog.show();
                            }
                        } else {
                            Tip.toast(ContactAssistTeacherActivity.this, "请打开所需权限");
                        }
                    });
        }
    }

    @Override
    public void onPhone(String phone) {
        mPermissions.request(Manifest.permission.CALL_PHONE)
                .as(bindAutoDispose())
                .subscribe(isGranted -> {
                    if (isGranted) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Tip.toast(ContactAssistTeacherActivity.this, "请打开所需权限");
                    }
                });
    }
}
