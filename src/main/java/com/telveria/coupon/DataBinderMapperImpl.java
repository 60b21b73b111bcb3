/*
 * Maps this module's three data-binding layouts to their binding classes through two tables.
 * LAYOUT_IDS turns an R.layout id into a local code from 1 to 3 that getDataBinder switches on.
 * LayoutIdLookup maps a view tag string back to the R.layout id. Before it builds a binding,
 * getDataBinder checks that the root view's tag matches the layout, and it throws on a mismatch.
 * Unknown ids give null or 0, and collectDependencies supplies the mappers of three other modules.
 */
package com.telveria.coupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveria.coupon.databinding.ActivityCouponHistoryListBindingImpl;
import com.telveria.coupon.databinding.ActivityCouponListBindingImpl;
import com.telveria.coupon.databinding.DialogCouponBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    private final static int HISTORY_LIST_LAYOUT = 1;

    private final static int COUPON_LIST_LAYOUT = 2;

    private final static int DIALOG_COUPON_LAYOUT = 3;
    //region 布局文件ID
    private final static SparseIntArray LAYOUT_IDS = new SparseIntArray(3);
    //endregion

    //region Binding映射
    static {
        //静态块添加布局映射
        LAYOUT_IDS.put(R.layout.activity_coupon_history_list, HISTORY_LIST_LAYOUT);
        LAYOUT_IDS.put(R.layout.activity_coupon_list, COUPON_LIST_LAYOUT);
        LAYOUT_IDS.put(R.layout.dialog_coupon, DIALOG_COUPON_LAYOUT);
    }

    /**
     * 功能说明：根据布局id创建对应的视图绑定
     * @param bindingComponent 绑定组件
     * @param view 视图
     * @param layoutId 布局id
     * @return 视图绑定 vb
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.dialog_coupon gives 3, while a layout id from another module gives 0
        // and falls through to return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root has no tag throws, instead of returning null as an unknown
            // layout id does.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  HISTORY_LIST_LAYOUT: {
                    // The tag text must match exactly, including the _0 suffix; any other tag
                    // throws IllegalArgumentException naming the value received.
                    if("layout/activity_coupon_history_list_0".equals(tag)) {
                        return new ActivityCouponHistoryListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coupon_history_list is invalid. Received: " + tag);
                }
                case  COUPON_LIST_LAYOUT: {
                    if("layout/activity_coupon_list_0".equals(tag)) {
                        return new ActivityCouponListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
                }
                case  DIALOG_COUPON_LAYOUT: {
                    if("layout/dialog_coupon_0".equals(tag)) {
                        return new DialogCouponBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_coupon is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from LAYOUT_IDS, because each of the three cases
        // either returns a binding or throws.
        return null;
    }

    /**
     * 功能说明：校验第一个视图的标签，本模块没有多视图绑定
     * @param bindingComponent 绑定组件
     * @param views 视图
     * @param layoutId 布局id
     * @return 视图集合绑定
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked: a missing tag throws, and every other path, known layout
            // or not, returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * 功能说明：获取布局id
     * @param tag 标签
     * @return 布局id
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reverse of the tag check in getDataBinder: for example, "layout/activity_coupon_list_0"
        // gives R.layout.activity_coupon_list, and an unknown tag gives 0.
        final Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_TAG.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * 功能说明：
     * @param localId 局部id
     * @return 局部id对应的字符串名称
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 4 gives null.
        String tmpVal = BrIdLookup.BR_NAMES.get(localId);
        return tmpVal;
    }

    /**
     * 功能说明：依赖模块的映射类
     * @return 映射列表
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.telveria.ykt.framework.DataBinderMapperImpl());
        return result;
    }
    //endregion

    //region index hash lookup

    private static class BrIdLookup {

        /**
         * Holder class: its static block runs on first access to BR_NAMES, so this table is built
         * the first time convertBrIdToString is called.
         */
        static final SparseArray<String> BR_NAMES = new SparseArray<String>(5);

        static {
            BR_NAMES.put(0, "_all");
            BR_NAMES.put(1, "click");
            BR_NAMES.put(2, "isLastVisible");
            BR_NAMES.put(3, "isPositiveVisible");
            BR_NAMES.put(4, "vm");
        }
    }

    /**
     * Also a lazy holder: keys are the tag strings getDataBinder compares against, and values are
     * the matching R.layout ids.
     */
    private static class LayoutIdLookup {

        static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(3);

        static {
            LAYOUT_IDS_BY_TAG.put("layout/activity_coupon_history_list_0", R.layout.activity_coupon_history_list);
            LAYOUT_IDS_BY_TAG.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_coupon_0", R.layout.dialog_coupon);
        }
    }
    //endregion
}
