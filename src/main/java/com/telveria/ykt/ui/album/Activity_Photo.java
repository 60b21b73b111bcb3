/*
 * Lets the user pick up to a set number of images across device folders and return them to the
 * caller as JSON. After a media scan it shows the folder list fragment; picking a folder swaps in
 * an image grid fragment whose image list is passed as JSON. The current folder's picks live in
 * selectedImages and are parked in selectedMap, keyed by folder path, when the user leaves the
 * folder. Confirm merges all picks into the result, rewriting each path through BitmapSaver on a
 * worker thread unless the original option is checked.
 */
package com.telveria.ykt.ui.album;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.telveria.ykt.Activity_PhotoBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.activity.BaseActivity;
import com.telveria.ykt.framework.gallery.BitmapSaver;
import com.telveria.ykt.framework.gallery.GalleryImage;
import com.telveria.ykt.framework.gallery.MediaScanUtils;
import com.telveria.ykt.framework.utils.DialogUtils;
import com.telveria.ykt.base.utils.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements both fragment listener interfaces because each fragment casts its host activity to
 * its listener in onAttach.
 */
public class Activity_Photo extends BaseActivity implements Fragment_Image_Folder.FolderSelectListener,
        Fragment_Images.ImageSelectListener {
    /**
     * Intent extra holding the maximum number of selectable images, read in initData with a
     * default of 9.
     */
    public static final String KEY_IMAGE_TOTAL = "key_image_total";

    public static final String BUNDLE_KEY_GALLERY_RESULT = "BUNDLE_KEY_GALLERY_RESULT";

    /**
     * Set as the result code on every exit path: back from the folder list, confirm with nothing
     * picked, and confirm after saving.
     */
    public static final int GALLERY_RESULT_CODE = 2;
    private Activity_PhotoBinding binding;
    private Gson gson = new Gson();//Google 的 JSON 转换工具
    private Fragment_Image_Folder folderFragment;
    private Fragment_Images imagesFragment;

    /**
     * 图片最大的选择数量
     */
    private int maxSelect = 9;

    /**
     * 储存所有文件夹中选择的图片
     */
    private HashMap<String, List<GalleryImage>> selectedMap = new HashMap<>();

    /**
     * Picks of the folder that is open now, or null while the folder list is shown.
     */
    private List<GalleryImage> selectedImages;
    /**
     * Empty means the folder list is showing, and onBackPressed relies on this to choose between
     * finishing and going back to the list.
     */
    private String currentFolder = "";
    /**
     * Counts picks across all folders: only onImageSelect changes it, and switching folders never
     * resets it, so the maxSelect cap covers the whole session.
     */
    private int selectedCount = 0;

    /**
     * 选中的图片总大小
     */
    private long totalSize = 0;

    /**
     * Builds the launch intent that carries the selection cap.
     */
    public static Intent getIntent(Context context, int maxSelect) {
        Intent intent = new Intent(context, Activity_Photo.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_IMAGE_TOTAL, maxSelect);
        return intent;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo);
    }

    @Override
    protected void initData() {
        maxSelect = getIntent().getIntExtra(KEY_IMAGE_TOTAL, 9);
        folderFragment = Fragment_Image_Folder.newInstance();
        // Toggling the original-size checkbox recomputes and shows the selected total.
        binding.originalCheckBox.setOnCheckedChangeListener(this::onOriginalCheckedChanged);
    }

    /**
     * Only the current folder's picks are summed. Kilobytes come from integer division by 1000, so
     * 2,450,999 bytes shows as 2450kb.
     */
    private void onOriginalCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            totalSize = calculateSelectedSize();
            binding.originalSizeText.setText("原图 ( "+ totalSize / 1000 +"kb )");
        } else {
            totalSize = 0;
            binding.originalSizeText.setText("原图");
        }
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getRxPermissions and initData both use binding, so initView must already have set it at
        // this point.
        super.onCreate(savedInstanceState);

        getRxPermissions();
        initData();

        //注意 任何成功与失败都要加载图片列表
        MediaScanUtils.scan(this, new MediaScanUtils.ScanCallback() {
            @Override
            public void onSuccess() {
                showFragment(folderFragment, R.anim.anim_enter, R.anim.anim_exit);
            }

            @Override
            public void onFailure() {
                showFragment(folderFragment, R.anim.anim_enter, R.anim.anim_exit);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photo_preview, menu);
        return true;
    }

    /**
     * Any menu item opens a pager preview of the current folder's picks, skipping empty paths. The
     * event always counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (selectedImages != null && selectedImages.size() != 0) {
            //把选中的图片添加到字符串List中
            ArrayList<String> list = new ArrayList<>();
            for (GalleryImage img : selectedImages) {
                if (!TextUtils.isEmpty(img.getPath())) {
                    list.add(img.getPath());
                }
            }

            startActivity(ImagePagerActivity.getIntent(this, list));
        }
        return true;
    }

    /**
     * 初始化标题栏
     */
    private void getRxPermissions() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.titleBar.titleText.setText("选择图片");
        binding.titleBar.toolbar.setNavigationOnClickListener(this::simulateBackPress);
    }

    /**
     * Injects a BACK key so that the toolbar arrow goes through onBackPressed. It runs on a new
     * thread because Instrumentation's synchronous key sending cannot be called from the main
     * thread. Failures are only logged.
     */
    private void simulateBackPress(View view) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    LogUtils.e("Exception when sendKey", e.toString());
                }
            }
        }.start();
    }

    /**
     * Replaces whatever fragment is in the container, with the given animations.
     */
    private void showFragment(Fragment fragment, int enter, int exit) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enter, exit);
        ft.replace(R.id.fl_image_contain, fragment);
        ft.commit();
    }

    /**
     * From the folder list this finishes with no data. Inside a folder it parks a non-empty
     * selection under that folder and returns to the list.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(currentFolder)) {
            setResult(GALLERY_RESULT_CODE);
            finish();
        } else {
            if (selectedImages.size() != 0) {
                selectedMap.put(currentFolder, selectedImages);
            }
            currentFolder = "";
            selectedImages = null;
            showFragment(folderFragment, R.anim.back_enter, R.anim.back_exit);
        }
    }

    @Override
    public void onFolderSelected(String folder) {
        // Set before the lookup below so that onBackPressed and confirm know which map key the
        // picks belong to.
        currentFolder = folder;

        //切换文件夹时，取出这个文件夹中选中的图片信息
        selectedImages = selectedMap.get(folder) == null ? new ArrayList<>() : selectedMap.get(folder);
        imagesFragment = Fragment_Images.newInstance(gson.toJson(loadFolderImages(folder)));
        showFragment(imagesFragment, R.anim.anim_enter, R.anim.anim_exit);
    }

    /**
     * Marks each image selected when its path matches a pick, by comparing every image with every
     * pick. A null result from the loader is returned as is.
     */
    private List<GalleryImage> loadFolderImages(String folder) {
        List<GalleryImage> images = MediaScanUtils.loadImages(folder);

        if (images != null) {
            for (GalleryImage img : images) {
                img.setSelected(false);
                for (GalleryImage si : selectedImages) {
                    if (img.getPath().equals(si.getPath())) {
                        img.setSelected(true);
                    }
                }
            }
        }

        return images;
    }

    /**
     * 图片被选择的时候回调的方法
     */
    @Override
    public void onImageSelect(GalleryImage image) {
        if (image == null) {
            return;
        }
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        // The fragment has already flipped the image's state, so this is the state the user now
        // wants.
        boolean select = image.isSelected();
        GalleryImage localImage = null;
        // Looks up the stored copy by path. If several match, the last one wins.
        for (GalleryImage img : selectedImages) {
            if (img.getPath().equals(image.getPath())) {
                localImage = img;
            }
        }
        if (select) {
            if (localImage == null) {
                //添加
                if (selectedCount < maxSelect) {
                    // Added only under the cap. For example, with maxSelect 9 and 9 picks already
                    // made, the image is unchecked in the grid instead.
                    selectedImages.add(image);
                    selectedCount++;

                    try {
                        if (!TextUtils.isEmpty(image.getPath())) {
                            // A size lookup error is swallowed, so the pick still counts but adds
                            // nothing to totalSize.
                            totalSize += getFileSize(new File(image.getPath()));
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    //超了选择的数量改变选择的状态
                    this.imagesFragment.uncheckImage(image);
                }
            }
        } else {
            //删除
            this.imagesFragment.uncheckImage(image);
            // The count and size change only if the image was actually recorded.
            if (localImage != null) {
                selectedImages.remove(localImage);
                selectedCount--;

                try {
                    if (!TextUtils.isEmpty(localImage.getPath())) {
                        totalSize -= getFileSize(new File(image.getPath()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (binding.originalCheckBox.isChecked()) {
            // The size is shown only while the original option is checked and the total is
            // non-zero.
            binding.originalSizeText.setText("原图"+(totalSize == 0 ? "" : "("+totalSize / 1000+"kb)"));
        } else {
            binding.originalSizeText.setText("原图");
        }
        // Shows picks against the cap, for example 确定(3/9).
        binding.confirmText.setText("确定("+selectedCount+"/"+maxSelect+")");
    }

    /**
     * 计算已选择的图片大小
     */
    private long calculateSelectedSize() {
        // Sums the current folder's picks only. Null entries, empty paths and files that fail are
        // each skipped.
        long size = 0L;
        //选中的图片总大小
        if (selectedImages != null && selectedImages.size() > 0) {
            for (GalleryImage image : selectedImages) {
                if (image != null && !TextUtils.isEmpty(image.getPath())) {
                    File file = new File(image.getPath());
                    try {
                        size += getFileSize(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }

    /**
     * 获取单个文件的大小
     */
    private static long getFileSize(File file) throws Exception {
        // Returns 0 for a missing file. Otherwise the size comes from available() on a newly
        // opened stream.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis  = new FileInputStream(file);
            size = fis.available();
        }
        return size;
    }

    /**
     * 点击确定按钮
     */
    private void confirmSelection() {

        // 把正在选择的文件夹添加进去
        if (selectedImages != null && selectedImages.size() != 0) {
            // The open folder's picks are not yet in the map, so they are stored before the map is
            // read.
            selectedMap.put(currentFolder, selectedImages);
        }

        // Nothing picked in any folder: finish at once with no data.
        if (!selectedMap.entrySet().iterator().hasNext()) {
            setResult(GALLERY_RESULT_CODE);
            finish();
        } else {
            //首先 循环操作
            final Iterator<Map.Entry<String, List<GalleryImage>>> iterator = selectedMap.entrySet().iterator();

            // 先显示处理中对话框，再在后台线程处理图片，处理完回到主线程结束
            final MaterialDialog progressDialog = DialogUtils.createProgressDialog(this, "处理中…","", false);
            progressDialog.show();

            // Saving runs off the main thread, and that thread uses up the iterator.
            new Thread(() -> saveResultAndFinish(iterator, progressDialog)).start();
        }
    }

    /**
     * 保存所有图片并返回给相应的界面
     */
    private void saveResultAndFinish(Iterator<Map.Entry<String, List<GalleryImage>>> itr, MaterialDialog progressDialog) {
        Intent result = new Intent();
        // The extras are put on this same Intent object below, before finish runs.
        setResult(GALLERY_RESULT_CODE, result);

        // 是否勾选了原图选项
        boolean isOriginal = binding.originalCheckBox.isChecked();
        // When checked, paths are passed through unchanged. Otherwise each GalleryImage in
        // selectedMap gets its path replaced by BitmapSaver's result.
        if (isOriginal) {
            final List<GalleryImage> imageList = new ArrayList<>();
            while (itr.hasNext()) {
                imageList.addAll(itr.next().getValue());
            }
            result.putExtra(BUNDLE_KEY_GALLERY_RESULT, gson.toJson(imageList));
        } else {
            final List<GalleryImage> imageList = new ArrayList<>();
            while (itr.hasNext()) {
                Map.Entry<String, List<GalleryImage>> element = itr.next();
                final List<GalleryImage> images = element.getValue();
                for (GalleryImage image : images) {
                    String imgLocalPath = BitmapSaver.save(this, image.getPath());
                    image.setPath(imgLocalPath);
                    imageList.add(image);
                }
            }
            result.putExtra(BUNDLE_KEY_GALLERY_RESULT, gson.toJson(imageList));
        }

        // finish and dismiss are posted back to the main thread because they touch the UI.
        runOnUiThread(() -> {
            finish();
            progressDialog.dismiss();
        });
    }

    public void originalPicture(View view) {
        // Flipping the checkbox fires onOriginalCheckedChanged, which updates the size label.
        binding.originalCheckBox.setChecked(!binding.originalCheckBox.isChecked());
    }

    public void confirm(View view) {
        confirmSelection();
    }

}
