/*
 * Lets the user compose feedback: pick a feedback type from a grid, attach one photo from the
 * camera or the album, and see the results of loading, compressing, uploading and submitting. The
 * presenter fetches the type menu and reports back through onGetFeedbackMenu, which fills the grid
 * adapter. A tapped type code is stored in the view model, which the layout binds. cameraPath is
 * state shared between camera() and onActivityResult. It first holds the capture target and is
 * then replaced by the compression target or the album file path. After a photo is shown, the view
 * model's edit flag stops the picker from opening again.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telveria.ykt.FeedbackEditFragmentBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.base.ImageCachePaths;
import com.telveria.ykt.framework.mvp.BaseMvpFragment;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.base.utils.CommonUtils;
import com.telveria.ykt.base.widget.divider.GridSpacingItemDecoration;
import com.telveria.ykt.common.dialog.BottomDialog;
import com.telveria.ykt.user.data.bean.UploadResult;
import com.telveria.ykt.view.adapter.FeedbackTypeAdapter;
import com.telveria.ykt.view.contract.IFragmentFeedbackEditContract;
import com.telveria.ykt.view.presenter.FeedbackEditPresenter;
import com.telveria.ykt.view.vm.FeedbackEditViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FeedbackEditFragment extends BaseMvpFragment<FeedbackEditPresenter> implements IFragmentFeedbackEditContract.View {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * the camera result from the album result.
     */
    public final static int RESULT_CODE_IMAGE_GALLERY = 0;
    public final static int RESULT_CODE_IMAGE_CAMERA = 1;
    private FeedbackEditFragmentBinding binding;
    private FeedbackEditViewModel mViewModel;
    private FeedbackTypeAdapter mFeedbackTypeAdapter;
    private RxPermissions mPermissions;
    private BottomDialog mImageDialog;
    /**
     * Path of the current photo. camera() sets it before launching, and onActivityResult
     * overwrites it once a result arrives.
     */
    private String cameraPath;

    /**
     * The arguments bundle is empty, so the instance carries no parameters.
     */
    public static FeedbackEditFragment newInstance() {
        FeedbackEditFragment instance = new FeedbackEditFragment();
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_edit;
    }

    @Override
    protected void initDataBinding(View view) {
        binding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initView() {
        mPresenter = new FeedbackEditPresenter(getActivity());
        mPresenter.attachView(this);

        // The view model receives the presenter, and the layout binds to the view model, so the
        // presenter must be attached first.
        mViewModel = new FeedbackEditViewModel(getActivity(), mPresenter);
        binding.setViewModel(mViewModel);
        mPermissions = new RxPermissions(getActivity());

        // The grid starts with no items; onGetFeedbackMenu supplies them once the presenter
        // answers.
        mFeedbackTypeAdapter = new FeedbackTypeAdapter(getActivity(), null);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        binding.rlFeedbackType.setLayoutManager(manager);
        binding.rlFeedbackType.setItemAnimator(new DefaultItemAnimator());
        int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.margin_6);
        // The 4 here must match the span count of the GridLayoutManager above for the spacing to
        // line up with the columns.
        binding.rlFeedbackType.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
        binding.rlFeedbackType.setAdapter(mFeedbackTypeAdapter);

        mImageDialog = BottomDialog.Companion.newInstance().setTexts("拍照", "从手机相册选择");
    }

    @Override
    protected void initData() {
        mPresenter.getFeedbackMenu();
    }

    @Override
    protected void initAction() {
        mFeedbackTypeAdapter.setOnItemClickListener((view, item) -> {
            // Only the selected item's code is kept, so tapping another type replaces the earlier
            // choice.
            mViewModel.setFeedbackType(item.getCode());
        });

        // The dialog's confirm action starts the camera flow and its cancel action starts the
        // album flow.
        mImageDialog.setListener(new BottomDialog.Listener() {
            @Override
            public void onConfirm() {
                FeedbackEditFragment.this.camera();

            }

            @Override
            public void onCancel() {
                FeedbackEditFragment.this.gallery();
            }
        });

        binding.ivPhoto.setOnClickListener(v -> {
            // The picker opens only while the view model is not in edit mode. Once an image is
            // shown, setEdit(true) makes further taps do nothing.
            if(!mViewModel.isEdit() && mImageDialog != null) mImageDialog.show(getChildFragmentManager(), BottomDialog.class.getSimpleName());
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void camera() {
        // RxPermissions emits one boolean that is true only if all three permissions are granted.
        // A single denial leads to the permission toast below.
        mPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .as(bindAutoDispose())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        String state = Environment.getExternalStorageState();
                        if (state.equals(Environment.MEDIA_MOUNTED)) {
                            // The name comes from the current time in milliseconds, so each
                            // capture gets a new file in the photo directory.
                            cameraPath = ImageCachePaths.getPhotoDir() + "/" + System.currentTimeMillis() + ".jpg";
                            File file = new File(cameraPath);
                            // The camera app writes into this directory, so it is created
                            // beforehand if it is missing.
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The file is shared through a content URI under the "com.telveria.ykt"
                            // authority, which must match the provider declared for the app.
                            Uri uri = CommonUtils.getFileUri(getActivity(), file, "com.telveria.ykt");
                            intent.putExtra("orientation", 0);
                            // With EXTRA_OUTPUT set, the photo is written to the file behind this
                            // URI. onActivityResult therefore reads cameraPath and does not read
                            // the returned intent.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, RESULT_CODE_IMAGE_CAMERA);
                        } else {
                            // Shown when external storage is not mounted, asking the user to check
                            // the SD card.
                            Tip.toast(getActivity(), "请确认已经插入SD卡");
                        }
                    } else {
                        // Shown when any requested permission is refused, asking the user to
                        // enable it.
                        Tip.toast(getActivity(), "请开启权限");
                    }
                });
    }

    public void gallery() {
        // Reading from the album needs only read access, unlike the camera flow, which also writes
        // a file.
        mPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .as(bindAutoDispose())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        String state = Environment.getExternalStorageState();
                        if (state.equals(Environment.MEDIA_MOUNTED)) {
                            // One image from the system album, as the app's other photo pickers do.
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RESULT_CODE_IMAGE_GALLERY);
                        } else {
                            Tip.toast(getActivity(), "请确认已经插入SD卡");
                        }
                    } else {
                        Tip.toast(getActivity(), "请开启权限");
                    }
                });
    }

    @Override
    public void onGetFeedbackMenu(boolean success, List<CodeName> menus, String message) {
        // On failure the message is shown and the grid keeps whatever items it had.
        if (!success) {
            Tip.toast(getActivity(), message);
            return;
        }
        mFeedbackTypeAdapter.updateSource(menus);
    }

    @Override
    public void onCompressImage(boolean success, String path) {
        // Only the path is checked. Any non-blank path is loaded into the photo view and switches
        // the view model to edit mode.
        if(StringUtils.isNotBlank(path)) {
            Glide.with(this).load(path).into(binding.ivPhoto);
            mViewModel.setEdit(true);
        }
    }

    @Override
    public void onSubmitFeedback(boolean success, String message) {
        if (!success) {
            Tip.toast(getActivity(), message);
            return;
        }
        // On success only the text content is cleared; the chosen type and the shown photo stay as
        // they are.
        Tip.toast(getActivity(), "提交成功");
        mViewModel.setContent("");
    }

    @Override
    public void onUploadImage(boolean success, UploadResult result, String message) {
        // On failure the server message is shown and the result is not read.
        if (!success) {
            Tip.toast(getActivity(), message);
            return;
        }
        result.getUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: the captured file in oldPath is compressed into a new file named
        // compress_ plus the current milliseconds, with no extension. cameraPath points at that
        // target before the presenter runs, and the outcome comes back through onCompressImage.
        if (requestCode == RESULT_CODE_IMAGE_CAMERA) {
            String oldPath = cameraPath;
            String newPath = ImageCachePaths.getPhotoDir() + "/compress_" + System.currentTimeMillis();
            cameraPath = newPath;
            mPresenter.compressImage(oldPath, newPath);
        } else if (requestCode == RESULT_CODE_IMAGE_GALLERY) {
            // The returned data is null when the album is left without a choice, so nothing
            // changes.
            if (data == null) return;
            // The album image is resolved to a file path and shown directly, without the
            // compression step the camera path goes through.
            cameraPath = CommonUtils.getPathFromUri(getActivity(), data.getData());
            if(StringUtils.isNotBlank(cameraPath)) {
                Glide.with(this).load(cameraPath).into(binding.ivPhoto);
                mViewModel.setEdit(true);
            }
        }
    }
}
