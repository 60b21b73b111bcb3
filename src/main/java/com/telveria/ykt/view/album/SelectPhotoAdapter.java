/*
 * Shows the chosen photos in a RecyclerView. In edit mode it keeps an add-button entry
 * (View_Type_Action) at the end of the same list that holds the photos. addImageHandle and
 * removeImageHandle add or remove that entry against maxCount after updates, single adds and
 * deletes. Photo rows load images with Glide and pass preview and delete clicks to the
 * OnItemClickListener. The add row passes the photo count, the limit and TAG as the route.
 * getPhotos, getCacheImages and getPhotoCount read the photos back and leave the add entry out.
 */
package com.telveria.ykt.view.album;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ListitemPhotosAddBinding;
import com.telveria.ykt.databinding.ListitemPhotosBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 选择照片的适配器
 */
public class SelectPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<SelectPhoto> mDataSource;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;

    /**
     * onCreateViewHolder treats any type other than this one as the add button.
     */
    public static final int View_Type_Content = 0;
    public static final int View_Type_Action = 1;

    /**
     * 是否可编辑，可编辑时列表末尾带有添加按钮
     */
    private boolean isEdit;

    /**
     * Keys of the map that getCacheImages returns; both are always present.
     */
    public static final String Key_Image_Http_Url = "Key_Image_Http_Url";
    public static final String Key_Image_Local_Url = "Key_Image_Local_Url";

    /**
     * 标识Tag 用于标识 route
     */
    private String TAG;


    /**
     * 最大图片数
     */
    private int maxCount = 9;

    /**
     * In edit mode the add entry is appended even when data already fills maxCount, so 9 photos
     * with a limit of 9 give 10 items.
     */
    public SelectPhotoAdapter(Context context, boolean isEdit,List<SelectPhoto> data, int maxCount, String tag){
        this.context = context;
        this.isEdit = isEdit;
        mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        this.maxCount = maxCount;
        this.TAG = tag;
        if(data!=null){
            mDataSource.addAll(data);
        }
        if(isEdit) {
            //添加一个用来添加照片的操作
            SelectPhoto photo = new SelectPhoto();
            photo.setViewType(View_Type_Action);
            mDataSource.add(photo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //给定不同的视图显示
        if(viewType != View_Type_Content){
            return new AddHolder(inflater.inflate(R.layout.listitem_photos_add, parent, false));
        }else{
            return new ContentHolder(inflater.inflate(R.layout.listitem_photos, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Add-button rows need no binding per position; their binding only holds the holder.
        if(type == View_Type_Content){
            ContentHolder contentHolder = (ContentHolder) holder;
            contentHolder.bind(mDataSource.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from each entry, so only the add entry may carry View_Type_Action.
        return mDataSource.get(position).getViewType();
    }

    /**
     * 注入数据点击源
     * @param itemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Replaces everything, then addImageHandle appends the add entry when needed. With a limit of
     * 9, 3 photos give 4 items and 9 photos give 9 items with no button.
     */
    public void updateSource(List<SelectPhoto> data){
        if(data==null) return;
        mDataSource.clear();
        mDataSource.addAll(data);
        addImageHandle();
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     * @param dataSource
     */
    public void addData(List<SelectPhoto> dataSource){
        // Inserts before the add button when it is the last item, and does not apply the
        // cap.
        if(dataSource==null) return;
        // For [a, b, add] end becomes 2, so new photos go between b and the add entry.
        int end = mDataSource.size();
        if(end>0 && mDataSource.get(end-1).getViewType()==View_Type_Action){
            end--;
        }
        mDataSource.addAll(end, dataSource);
        notifyDataSetChanged();
    }

    /**
     * 添加单张图片
     * @param photo
     */
    public void addData(SelectPhoto photo){
        if(photo==null) return;
        //添加到最后的位置,在添加按钮的上面
        if(mDataSource.size()==0){
            mDataSource.add(photo);
        }else{
            // Inserts before whatever is last: the add entry in edit mode, but the last photo in
            // view mode.
            mDataSource.add(mDataSource.size()-1,photo);
        }
        // With a limit of 9, eight photos and the button make 9 items; one more makes 10, so the
        // button is dropped, leaving 9 photos.
        removeImageHandle();
        notifyDataSetChanged();
    }

    public List<String> getPhotos() {
        List<String> photos = new ArrayList<>();
        // In edit mode the last item is skipped as the add entry; the check below adds it back
        // when it is a photo, as happens once the limit removed the button. Server photos give a
        // null or empty local path here.
        for (int i = 0; i < (isEdit ? mDataSource.size() - 1 : mDataSource.size()); i++) {
            photos.add(mDataSource.get(i).getLocalUrl());
        }

        if (isEdit && mDataSource.get(mDataSource.size() - 1).getViewType() == View_Type_Content) {
            photos.add(mDataSource.get(mDataSource.size() - 1).getLocalUrl());
        }

        return photos;
    }

    /**
     * 获取缓存图片
     * @return
     */
    public HashMap<String, List<String>> getCacheImages() {
       HashMap<String,List<String>> nImageUrls = new HashMap<>();
       List<String> nNetUrls = new ArrayList<>();
       List<String> nLocalUrls = new ArrayList<>();

       // A local path wins; otherwise the server image id is used, and a photo with neither is
       // left out of both lists.
       for (SelectPhoto photo : mDataSource) {
           if (photo.getViewType() == View_Type_Content) {
               if (!TextUtils.isEmpty(photo.getLocalUrl())) {
                   nLocalUrls.add(photo.getLocalUrl());
               } else if (photo.getHttpImage() != null &&
                       !TextUtils.isEmpty(photo.getHttpImage().getImageId())) {
                   nNetUrls.add(photo.getHttpImage().getImageId());
               }
           }
       }

       nImageUrls.put(Key_Image_Http_Url, nNetUrls);
       nImageUrls.put(Key_Image_Local_Url, nLocalUrls);

       return nImageUrls;
    }

    /**
     * 获取照片数量
     * @return
     */
    public int getPhotoCount() {
        // Leaves out the last item only when it is the add button.
        if (isEdit && !mDataSource.isEmpty()
                && mDataSource.get(mDataSource.size() - 1).getViewType() == View_Type_Action) {
            return mDataSource.size() - 1;
        }
        return mDataSource.size();
    }

    /**
     * 设置最大可上传的照片数量
     * @param maxCount
     */
    public void setMaxCount(int maxCount){
        // Only redraws; the add entry is added or dropped for the new limit at the next update,
        // add or delete.
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 计算图片数量发生变化之后是否要添加图片
     */
    private void addImageHandle(){
        // No button when the item count equals maxCount exactly: with a limit of 9, 9 photos get
        // none, and 8 photos get one appended unless the last item already is one.
        if(!isEdit||mDataSource.size()==maxCount){
            return;
        }
        if(mDataSource.isEmpty()){
            SelectPhoto photo = new SelectPhoto();
            photo.setViewType(View_Type_Action);
            mDataSource.add(photo);
        }else if(mDataSource.get(mDataSource.size()-1).getViewType()!= View_Type_Action){
            SelectPhoto photo = new SelectPhoto();
            photo.setViewType(View_Type_Action);
            mDataSource.add(photo);
        }
    }

    /**
     * 计算图片数量发生变化之后是否要移除添加图片
     */
    private void removeImageHandle(){
        if(!isEdit) return;
        // Removes the last item only at exactly maxCount + 1 items, taking it to be the add entry.
        if(mDataSource.size() == maxCount + 1){
            mDataSource.remove(mDataSource.size()-1);
        }
    }

    /**
     * 可以添加图片的时候
     */
    public class AddHolder extends RecyclerView.ViewHolder {

        private ListitemPhotosAddBinding binding;

        public AddHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The layout calls add on this holder when the button is clicked.
            binding.setAction(this);
        }

        public void add(View view){
            if(mItemClickListener!=null){
                // In edit mode size - 1 is the photo count while the button is shown.
                mItemClickListener.onAddImage(view,
                        isEdit ? mDataSource.size() -1 : mDataSource.size(),
                        maxCount, TAG);
            }
        }
    }

    /**
     * 点击显示图片
     */
    public class ContentHolder extends RecyclerView.ViewHolder {

        private ListitemPhotosBinding binding;

        public ContentHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.setAction(this);
            // The edit flag is set once per holder, when it is created.
            binding.setEdit(isEdit);
        }

        public void bind(SelectPhoto photo){
            binding.setPhoto(photo);
            String url = photo.getAvailableUrl();
            //如果获取的是图片路径url要加上file://
            if(url.startsWith("/storage/")||url.startsWith("/system/")){
                url = "file://"+url;
            }
            Glide.with(context).load(url).into(binding.ivDisplay);
        }

      public void delete(View view){
          // The layout position is used directly as the index into the list.
          int position = getLayoutPosition();
          if(mItemClickListener!=null ){
              // The delete callback fires only for photos with a server file address and gets that
              // address as its id; local photos are removed without a callback. The removal below
              // happens whether or not a listener is set.
              if(!StringUtils.isEmpty(mDataSource.get(position).getFileAdress())){
                  mItemClickListener.delete(view,mDataSource.get(position).getHttpImage().getFileAdress());
              }
          }

          //从列表中移除该图片，必要时补回添加按钮
          mDataSource.remove(position);
          // Brings the button back when the list drops below the limit: with a limit of 9,
          // deleting one of 9 photos leaves 8 and appends the add entry.
          addImageHandle();
          notifyDataSetChanged();
      }

        public void preview(View view){
            if(mItemClickListener!=null){
                ArrayList<String> data = new ArrayList<>();
                for(SelectPhoto source : mDataSource){
                    if(source.getViewType() == View_Type_Content){
                        // Only photos are collected; since the add entry is always last, the
                        // clicked row's position matches its index in this list.
                        data.add(source.getAvailableUrl());
                    }
                }
                mItemClickListener.onPreviewImage(view,data,getLayoutPosition());
            }
        }
    }

    /**
     * 封装点击接口
     */
    public interface OnItemClickListener{
         /**
         * 点击▷代理
         * @param view
         * @param images
         * @param position
         */
        void onPreviewImage(View view, ArrayList<String> images, int position);

        /**
         * 添加代理
         * @param view
         */
        void onAddImage(View view, int currentCount, int maxCount, String route);

        /**
         * 删除回调
         * @param view
         */
        void delete(View view, String id);
    }
}
