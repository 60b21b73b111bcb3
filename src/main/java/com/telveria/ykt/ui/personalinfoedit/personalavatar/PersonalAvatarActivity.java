/*
 * Lets the user replace their avatar with a camera shot or a gallery image. The bottom popup calls
 * onPhoto or onAlbum, which request runtime permissions through RxPermissions and then start the
 * camera or the picker. Results come back in onActivityResult, keyed by three request codes. A
 * camera shot is saved through the presenter, whose onUpdateAlbum callback sends photoFile to
 * ClipHeaderActivity; a gallery pick goes straight to cropping. The cropped Uri is finally shown
 * in ivAvatar. photoFile links these steps and is kept across recreation in the saved instance
 * state.
 */
package com.telveria.ykt.ui.personalinfoedit.personalavatar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.PersonalAvatarActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.AppPaths;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.utils.DensityUtils;
import com.telveria.ykt.framework.utils.time.TimeUtils;
import com.telveria.ykt.framework.widget.ImageLoader;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.ui.personalinfoedit.clipheader.ClipHeaderActivity;
import com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

public class PersonalAvatarActivity extends BaseMvpActivity<PersonalAvatarPresenter>
        implements PersonalAvatarContract.PersonalAvatarView, PersonalAvatarBottomPop.OnAvatarSourceListener {

    private static final String avatarKey = "key_avatar";

    /**
     * Bundle key under which the absolute path of photoFile is saved and restored.
     */
    private static final String photoFileKey = "key_photo_file";

    private PersonalAvatarActivityBinding binding;

    private PersonalAvatarBottomPop avatarPopup;

    private RxPermissions rxPermissions;

    /**
     * The three codes are chained, 301, 302 and 303, so they stay distinct; onActivityResult
     * switches on them.
     */
    private static final int REQUEST_CAPTURE = 301;

    private static final int REQUEST_PICK = REQUEST_CAPTURE + 1;

    private static final int REQUEST_CROP = REQUEST_PICK + 1;

    /**
     * Output file of the current camera capture. It is set before the camera starts and read again
     * when the capture and then the save complete.
     */
    private File photoFile;

    /**
     * Uri of the most recent cropped image returned by the crop screen.
     */
    private Uri cropUri;

    public static Intent getIntent(Context context, String avatarPath) {
        Intent intent = new Intent(context, PersonalAvatarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(avatarKey, avatarPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app can run long enough for this activity to be recreated. Restoring
        // photoFile lets the REQUEST_CAPTURE result still find its file.
        if (savedInstanceState != null) {
            String photoPath = savedInstanceState.getString(photoFileKey);
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is kept; onCreate rebuilds the File from it.
        if (photoFile != null) {
            outState.putString(photoFileKey, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_avatar);
    }

    @Override
    protected void initPresenter() {
        presenter = new PersonalAvatarPresenter(this);
        presenter.attachView(this);
        avatarPopup = new PersonalAvatarBottomPop(this);
        // Created here so both permission flows share one RxPermissions bound to this activity.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData() {
        String avatarPath = getIntent().getStringExtra(avatarKey);
        // personal_center_user_avatar is passed for both fallback image arguments, so it shows
        // whenever avatarPath gives no image.
        ImageLoader.load(this, avatarPath,
                R.mipmap.personal_center_user_avatar,
                R.mipmap.personal_center_user_avatar,
                binding.ivAvatar);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initListeners() {
        binding.ivToolbarBack.setOnClickListener(this::onBackClick);
        binding.ivMore.setOnClickListener(this::showPopup);
        // The popup reports the chosen source back through onPhoto and onAlbum.
        avatarPopup.setSourceListener(this);
    }

    private void showPopup(View view) {
        // initPresenter creates the popup; this check guards clicks that arrive without it.
        if (avatarPopup != null) {
            avatarPopup.showPopupWindow();
        }
    }

    @Override
    public void onUpdateAlbum(boolean success, String avatarPath) {
        starCropPhoto(DensityUtils.getUri(this, photoFile, "com.telveria.ykt"));
    }

    /**
     * 拍照
     */
    @Override
    public void onPhoto() {
        // The camera flow asks for CAMERA plus both storage permissions. RxPermissions emits one
        // combined Boolean, which is true only when all three are granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .as(bindAutoDispose()).subscribe(this::onCameraPermission);
    }

    private void onCameraPermission(Boolean aBoolean) throws Exception {

        if (!aBoolean) {
            ToastUtils.showToast((CharSequence) "请打开所需权限");
            return;
        }

        // The photo file is created on external storage, so that storage must be mounted first.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//存在
            // Named by TimeUtils.getTimeStamp() inside AppPaths.getPhotoDir(). Keeping it in the
            // field lets onActivityResult and onUpdateAlbum find the same file.
            photoFile = new File(AppPaths.getPhotoDir(), TimeUtils.getTimeStamp() + ".jpg");
            Uri photoUri = DensityUtils.getUri(this, photoFile, "com.telveria.ykt");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("orientation", 0);
            // With EXTRA_OUTPUT the camera writes its full image to photoUri rather than returning
            // it in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else
            ToastUtils.showToast((CharSequence) "请确认已经插入SD卡");
    }

    /**
     * 相册
     */
    @Override
    public void onAlbum() {

        // Reading a picked image needs only the storage permissions; both must be granted for the
        // callback to get true.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .as(bindAutoDispose()).subscribe(this::onAlbumPermission);
    }

    private void onAlbumPermission(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            ToastUtils.showToast((CharSequence) "请打开所需权限");
            return;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Picks from the shared images collection; the chosen item's Uri comes back as the
            // result intent's data.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK);
        } else
            ToastUtils.showToast((CharSequence) "请确认已经插入SD卡");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves every branch without effect, and the shown avatar
        // stays as it was.
        switch (requestCode) {
            case REQUEST_CAPTURE: {
                if (resultCode == RESULT_OK) {
                    // The captured image is in photoFile, set in onCameraPermission or restored in
                    // onCreate, so its path is saved rather than reading the intent.
                    presenter.saveAvatar(photoFile.getAbsolutePath());
                }
                break;
            }

            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // Gallery picks skip the presenter and go straight to cropping; a null Uri
                    // stops inside starCropPhoto.
                    starCropPhoto(data.getData());
                }
                break;
            case REQUEST_CROP:
                if (resultCode == RESULT_OK){
                    try {
                        // An IOException here is only printed, and the displayed avatar does not
                        // change.
                        onCropResult(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    private void onCropResult(Intent data) throws IOException {
        // The cropped image comes back as the result's data Uri; it is kept in cropUri and shown
        // only when present.
        cropUri = data.getData();
        if (cropUri == null) return;
        ImageLoader.load(this,
                cropUri,
                R.mipmap.personal_center_user_avatar,
                R.mipmap.personal_center_user_avatar,
                binding.ivAvatar);
    }

    /**
     * 调用剪裁图片
     *
     */
    public void starCropPhoto(Uri uri) {
        // Both the capture and the pick paths can hand over null, and then no crop screen opens.
        if (uri == null) return;
        // ClipHeaderActivity gets the source Uri and the clipheader_radius dimension in whole
        // pixels. Its answer returns here as REQUEST_CROP.
        startActivityForResult(ClipHeaderActivity.getIntent(this,
                uri, getResources().getDimensionPixelOffset(R.dimen.clipheader_radius)), REQUEST_CROP);
    }

}
