/*
 * Lets the user replace their avatar. It shows the current avatar passed in the intent and offers
 * camera or album through a bottom popup. Each path requests runtime permissions, checks that
 * external storage is mounted and then starts a system activity for a result. A camera result goes
 * through the presenter's updateAlbum call and then onUpdateAlbum into the cropper, while an album
 * result goes to the cropper directly. The cropped image's URI is then loaded into the avatar
 * view, and onActivityResult routes all three results by request code.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telveria.ykt.PersonalAvatarActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.Constant;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.CommonUtils;
import com.telveria.ykt.view.contract.IActivityPersonalAvatarContract;
import com.telveria.ykt.view.custom.menu.PersonalAvatarBottomPop;
import com.telveria.ykt.view.presenter.PersonalAvatarPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

public class PersonalAvatarActivity extends BaseMvpActivity<PersonalAvatarPresenter> implements IActivityPersonalAvatarContract.View, PersonalAvatarBottomPop.OnItemClickListener {

    /**
     * Request codes 301–303 tell onActivityResult which of the camera, album or crop results has
     * arrived, so they must stay distinct.
     */
    private static final int Header_Code_Take = 301;
    private static final int Header_Code_Choose = 302;
    private static final int Header_Code_Clip = 303;

    /**
     * Extra key written by getIntent and read back in initData.
     */
    private static final String KEY_AVATAR = "key_avatar";
    /**
     * Bundle key under which onSaveInstanceState stores the temp file's absolute path and onCreate
     * reads it back.
     */
    private static final String KEY_HEADER_TEMP_FILE = "key_header_temp_file";

    private PersonalAvatarActivityBinding binding;
    private PersonalAvatarBottomPop mAvatarBottomPop;
    /**
     * Set in onPhoto and restored from saved state; the camera result and onUpdateAlbum read it back, so it must be
     * assigned before the capture intent is started.
     */
    private File mHeaderTempFile;
    /**
     * Holds the URI returned by the crop activity; only showCropPhoto sets it.
     */
    private Uri mHeaderTempUri;
    private RxPermissions mPermissions;

    /**
     * Constructs Intent
     */
    public static Intent getIntent(Context context, String avatar) {
        Intent intent = new Intent(context, PersonalAvatarActivity.class);
        // With CLEAR_TOP, if this activity already runs in the task, the activities above it are
        // closed and that instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_AVATAR, avatar);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilds the temp file from its saved path so a camera result that arrives after the
        // activity was recreated still has a file; otherwise the Take branch of onActivityResult
        // would read a null field.
        if (savedInstanceState != null) {
            String tempPath = savedInstanceState.getString(KEY_HEADER_TEMP_FILE);
            if (tempPath != null) {
                mHeaderTempFile = new File(tempPath);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mHeaderTempFile != null) {
            outState.putString(KEY_HEADER_TEMP_FILE, mHeaderTempFile.getAbsolutePath());
        }
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_avatar);
    }

    @Override
    protected void initView() {
        mPresenter = new PersonalAvatarPresenter(this);
        // Attaching this view lets the presenter call back into onUpdateAlbum after updateAlbum.
        mPresenter.attachView(this);

        mAvatarBottomPop = new PersonalAvatarBottomPop(this);

        mPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        String avatar = getIntent().getStringExtra(KEY_AVATAR);
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.personal_center_avatar_big)
                .error(R.mipmap.personal_center_avatar_big);
        // Circle-cropped load of the avatar URL; the big placeholder shows while loading and on
        // error.
        Glide.with(this).load(avatar).apply(options).into(binding.ivAvatar);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> {
            finish();
        });
        binding.ivMore.setOnClickListener(v -> {
            if (mAvatarBottomPop != null) {
                mAvatarBottomPop.showPopupWindow();
            }
        });
        // Routes the popup's camera and album choices to onPhoto and onAlbum; mAvatarBottomPop was
        // created in initView.
        mAvatarBottomPop.setOnItemClickListener(this);
    }

    @Override
    public void onUpdateAlbum(boolean success, String request) {
        // Reached after the presenter handles the captured file; the file is turned into a content
        // URI under the app's authority string so the crop activity can read it.
        starCropPhoto(CommonUtils.getUriForFile(this, mHeaderTempFile, "com.telveria.ykt"));
    }

    @Override
    public void onPhoto() {
        // RxPermissions emits a single boolean that is true only when every requested permission
        // is granted.
        mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).as(bindAutoDispose()).subscribe(granted -> {
                    if (!granted) {
                        Tip.toast(this, "请打开所需权限");
                        return;
                    }
                    // 执行下一步操作。
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // A millisecond timestamp gives each capture a fresh file name in the
                        // camera directory.
                        mHeaderTempFile = new File(Constant.getCameraPath(), System.currentTimeMillis() + ".jpg");
                        Uri uri = CommonUtils.getUriForFile(this, mHeaderTempFile, "com.telveria.ykt");
                        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent1.putExtra("orientation", 0);
                        // EXTRA_OUTPUT makes the camera write the full image to this URI, so the
                        // Take result is read from mHeaderTempFile rather than from the result
                        // intent.
                        intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent1, Header_Code_Take);
                    } else {
                        Tip.toast(this, "请确认已经插入SD卡");
                    }
                });
    }

    @Override
    public void onAlbum() {
        mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).as(bindAutoDispose()).subscribe(granted -> {
            if (!granted) {
                Tip.toast(this, "请打开所需权限");
                return;
            }
            // 执行下一步操作。
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // ACTION_PICK over external images returns the chosen image's URI in the result
                // data.
                Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent2, Header_Code_Choose);
            } else {
                Tip.toast(this, "请确认已经插入SD卡");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled result or an unknown request code does nothing.
        switch (requestCode) {
            case Header_Code_Take:
                if (resultCode == RESULT_OK) {

                    // Cropping continues in onUpdateAlbum once the presenter reports back.
                    mPresenter.updateAlbum(mHeaderTempFile.getAbsolutePath());
                }
                break;
            case Header_Code_Choose:
                if (resultCode == RESULT_OK) {
                    // The picked URI may be null; starCropPhoto then returns without opening the
                    // cropper.
                    starCropPhoto(data.getData());
                }
                break;
            case Header_Code_Clip:
                if (resultCode == RESULT_OK) {
                    try {
                        // The IOException from showCropPhoto is printed and swallowed, and the
                        // avatar view keeps its old image.
                        showCropPhoto(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    private void showCropPhoto(Intent data) throws IOException {
        mHeaderTempUri = data.getData();
        // A null URI from the cropper leaves the displayed avatar unchanged.
        if (mHeaderTempUri == null) {
            return;
        }
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.personal_center_avatar_default)
                .error(R.mipmap.personal_center_avatar_default);
        Glide.with(this).load(mHeaderTempUri).apply(options).into(binding.ivAvatar);
    }

    public void starCropPhoto(Uri uriPhoto) {
        if (uriPhoto == null) {
            return;
        }
        // The clip radius is read from dimens in whole pixels; getDimensionPixelOffset truncates
        // the fraction.
        Intent intent = ClipHeaderActivity.getIntent(this, uriPhoto, getResources().getDimensionPixelOffset(R.dimen.clipheader_radius));
        startActivityForResult(intent, Header_Code_Clip);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
