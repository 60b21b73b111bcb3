/*
 * Lets the user pick images up to a set limit from device folders, switching one container between
 * a folder list fragment and a per-folder image grid. The open folder's picks live in
 * currentSelectImages and are stored in selectFolderImageMap when the user backs out of that
 * folder or confirms, so picks from several folders add up. A pick count and a byte total track
 * picks against the limit and feed the bottom-bar labels. Confirming returns all picks as JSON in
 * the result intent, either as they are when the original option is checked, or after each image
 * is compressed on a worker thread.
 */
package com.telveria.ykt.view.album;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.telveria.ykt.Activity_PhotoBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.activity.BaseActivity;
import com.telveria.ykt.framework.image.BizImage;
import com.telveria.ykt.framework.image.ImageUtils;
import com.telveria.ykt.framework.image.TraversePictures;
import com.telveria.ykt.framework.utils.DialogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Activity_Photo extends BaseActivity implements Fragment_Image_Folder.OnImageFolderSelectedListener, Fragment_Images.OnImageSelectListener{
    /**
     * Set as the result code on each exit path here, both with and without picked images.
     */
    public static final int GALLERY_RESULT_CODE = 2;
    public static final String KEY_IMAGE_TOTAL = "key_image_total";
    public static final String BUNDLE_KEY_GALLERY_RESULT = "BUNDLE_KEY_GALLERY_RESULT";
    
    private Gson gson = new Gson();
    private Activity_PhotoBinding binding;
    /**
     * Maximum number of images that can be picked, read from the intent in initView with 9 as the
     * default.
     */
    private int imageTotal = 9;

    /**
     * Picks keyed by folder name; the open folder's list is written back here only when leaving
     * that folder or confirming, and only when it is not empty.
     */
    private HashMap<String,List<BizImage>> selectFolderImageMap = new HashMap<>();
    private Fragment_Image_Folder fragmentImageFolder;
    private Fragment_Images fragmentImages;
    private List<BizImage> currentSelectImages;
    private String currentFolderName = "";
    /**
     * imageCount counts picks across every folder, and selectImageSize is their total file size in
     * bytes.
     */
    private int imageCount = 0;
    private long selectImageSize = 0;

    public static Intent getIntent(Context context,int imageTotal){
        Intent intent = new Intent(context, Activity_Photo.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an instance already in the task by clearing the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_IMAGE_TOTAL,imageTotal);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initToolBar();
        initView();

        // The folder list is shown whether the image scan succeeds or fails, so the container gets
        // a fragment either way.
        TraversePictures.traverseImages(Activity_Photo.this, new TraversePictures.ITraverseImageListener() {
            @Override
            public void onSuccess() {
                Activity_Photo.this.switchFragment(fragmentImageFolder, R.anim.anim_enter, R.anim.anim_exit);
            }

            @Override
            public void onError() {
                Activity_Photo.this.switchFragment(fragmentImageFolder, R.anim.anim_enter, R.anim.anim_exit);
            }
        });
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The preview opens only when the open folder has picks and lists only their non-empty
        // paths; picks from other folders are left out.
        if(currentSelectImages != null && currentSelectImages.size() != 0) {
            ArrayList<String> files = new ArrayList<>();
            for(BizImage image:currentSelectImages){
                if(!TextUtils.isEmpty(((BizImage) image).getImagePath())){
                    files.add(((BizImage) image).getImagePath());
                }
            }
            startActivity(ImagePagerActivity.getIntent(this,files));
        }
        return true;
    }

    private void initToolBar() {
        
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarLayout.title.setText("选择图片");
        // 模拟按下返回键
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    Log.e("Exception when sendKey", e.toString());
                }
                
            }
        }.start());
    }

    @Override
    protected void initView() {
        imageTotal = getIntent().getIntExtra(KEY_IMAGE_TOTAL,9);
        fragmentImageFolder = Fragment_Image_Folder.newInstance();
        binding.cbOriginal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // Checking the box recomputes the size from the open folder's picks only, and
                // unchecking resets it to 0; the label divides by 1000, so 2,500,000 bytes show as
                // 2500kb.
                selectImageSize = onOriginalChecked();
                binding.tvActionBottomOriginal.setText("原图"+" ( "+(selectImageSize/1000)+"kb )");
            }else {
                selectImageSize = 0;
                binding.tvActionBottomOriginal.setText("原图");
            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {

    }

    private void switchFragment(Fragment target,int enterAnim,int exitAnim) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
                
        // replace swaps whatever fragment fills the container, so only one of the two screens
        // shows at a time.
        fragmentTransaction.replace(R.id.fl_image_contain,target);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // An empty folder name means the folder list is showing, so back closes the activity;
        // otherwise back goes from the image grid to the folder list.
        if(TextUtils.isEmpty(currentFolderName)){
            setResult(GALLERY_RESULT_CODE);
            finish();
        }else{
            // currentSelectImages is set whenever a folder is opened, so it is not null here.
            if(currentSelectImages.size() != 0){
                selectFolderImageMap.put(currentFolderName,currentSelectImages);
            }
            currentFolderName = "";
            currentSelectImages = null;
            switchFragment(fragmentImageFolder, R.anim.back_enter, R.anim.back_exit);
        }
    }

    @Override
    public void onFolderSelected(String folderName) {
        currentFolderName = folderName;
        // Reopening a folder reuses its stored list object, so earlier picks there stay picked and
        // later changes go straight into that list.
        currentSelectImages = selectFolderImageMap.get(folderName) == null ? new ArrayList<>() : selectFolderImageMap.get(folderName);
        // currentSelectImages must be set before this line because getImagesByFolder uses it to
        // mark which images are already picked.
        fragmentImages = Fragment_Images.newInstance(gson.toJson(getImagesByFolder(folderName)));
        
        switchFragment(fragmentImages,R.anim.anim_enter, R.anim.anim_exit);
    }

    /**
     * Clears each image's flag, then marks it selected when its path equals the path of a current
     * pick; the nested loop costs folder size times pick count, and a null list is returned as is.
     */
    private List<BizImage> getImagesByFolder(String folderName){
        List<BizImage> imageList = TraversePictures.getImagesByFolderName(folderName);
        if(imageList != null) {
            for (BizImage image : imageList) {
                image.setIsSelected(false);
                for (BizImage selectImage : currentSelectImages) {
                    if (image.getImagePath().equals(selectImage.getImagePath())) {
                        image.setIsSelected(true);
                    }
                }
            }
        }
        return imageList;
    }

    @Override
    public void onImageSelect(BizImage image) {
        if(image == null) return;
        if(currentSelectImages == null){
            currentSelectImages = new ArrayList<>();
        }

        // duImage is the existing pick with the same path, if any, so the same image is never
        // added or counted twice.
        BizImage duImage = null;
        boolean select = image.isSelected();
        for (BizImage bizImage : currentSelectImages) {
            if(bizImage.getImagePath().equals(image.getImagePath())){
                duImage = bizImage;
            }
        }
        if(select){
            if(duImage == null){
                // At the limit, for example 9 of 9 picked, the new pick is undone in the grid
                // instead of being added.
                if(imageCount < imageTotal){
                    currentSelectImages.add(image);
                    imageCount++;
                    try {
                        if(!TextUtils.isEmpty(image.getImagePath())){
                            // Sizes are added in bytes, and a read failure is only logged, leaving
                            // the total unchanged.
                            selectImageSize += getFileSize(new File(image.getImagePath()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    fragmentImages.cancelSelected(image);
                }
            }
        }else{
            // The grid is told to clear the image either way, while the count and size drop only
            // when it was actually picked.
            fragmentImages.cancelSelected(image);
            if(duImage != null){
                currentSelectImages.remove(duImage);
                imageCount--;
                try {
                    if(!TextUtils.isEmpty(duImage.getImagePath())){
                        selectImageSize -= getFileSize(new File(image.getImagePath()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(binding.cbOriginal.isChecked()){
            // With the original option checked the label shows the total in kb, so 340000 bytes
            // give "原图(340kb)", and a total of 0 shows no size.
            binding.tvActionBottomOriginal.setText("原图"+(selectImageSize==0?"":("("+selectImageSize/1000 +"kb)")));
        }else{
            binding.tvActionBottomOriginal.setText("原图");
        }
        // For example 3 picks with a limit of 9 give "确定(3/9)".
        binding.tvActionBottomConfirm.setText("确定"+"("+imageCount+"/"+imageTotal+")");
    }

    private long onOriginalChecked(){
        long count = 0;
        if(currentSelectImages != null && currentSelectImages.size()>0){
            for (BizImage image : currentSelectImages) {
                if(image != null && !TextUtils.isEmpty(image.getImagePath())){
                    File file = new File(image.getImagePath());
                    try {
                        count+=getFileSize(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return count;
    }

    /**
     * The size comes from FileInputStream.available, which for a local file opened at its start is
     * the number of bytes in the file; a missing file counts as 0.
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0L;
        if(file.exists()) {
            try (FileInputStream inputStream = new FileInputStream(file)) {
                size = (long)inputStream.available();
            }
        }
        return size;
    }

    private void sendImages() {
        
        // The open folder's picks are stored first so they are sent along with the other folders'
        // picks.
        if(currentSelectImages != null && currentSelectImages.size() != 0){
            selectFolderImageMap.put(currentFolderName,currentSelectImages);
        }

        Iterator<Map.Entry<String, List<BizImage>>> it = selectFolderImageMap.entrySet().iterator();

        // With no picks anywhere, the activity closes with the result code and no data.
        if(!it.hasNext()){
            setResult(GALLERY_RESULT_CODE);
            finish();
            return;
        }

        MaterialDialog dialog = DialogUtils.buildWaitDialog(this, "处理中…", "", false);
        dialog.show();

        // Compression runs on its own thread, so the wait dialog draws; finishing goes back to the
        // main thread.
        new Thread(() -> {
            Intent intent = new Intent();
            setResult(GALLERY_RESULT_CODE,intent);
            if(binding.cbOriginal.isChecked()){
                // The original option returns every folder's selection uncompressed.
                List<BizImage> list = new ArrayList<>();
                while(it.hasNext()){
                    list.addAll(it.next().getValue());
                }
                intent.putExtra(BUNDLE_KEY_GALLERY_RESULT, gson.toJson(list));
            }else{
                List<BizImage> list = new ArrayList<>();
                while(it.hasNext()){
                    Map.Entry<String, List<BizImage>>  entry = it.next();
                    for (BizImage bizImage : entry.getValue()) {
                        // Each image is compressed and its path is replaced in place, so the
                        // BizImage objects in the folder map then point to the compressed files.
                        String newPath = ImageUtils.compressImage(Activity_Photo.this,bizImage.getImagePath());
                        bizImage.setImagePath(newPath);
                        list.add(bizImage);
                    }
                }
                intent.putExtra(BUNDLE_KEY_GALLERY_RESULT,gson.toJson(list));
            }

            // finish runs on the main thread after the JSON has been added, and the wait dialog is
            // dismissed right after it.
            runOnUiThread(() -> {
                finish();
                dialog.dismiss();
            });

        }).start();
    }

    public void originalPicture(View view){
        // Flipping the box also fires the change listener set in initView, which updates the size
        // label.
        binding.cbOriginal.setChecked(!binding.cbOriginal.isChecked());
    }

    public void confirm(View view){
        sendImages();
    }
    
}
