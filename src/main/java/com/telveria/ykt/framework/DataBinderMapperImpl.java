/*
 * Maps this module's layout resource ids and root view tags to their binding classes for the data
 * binding runtime. getDataBinder turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root's tag names the same layout, and constructs that
 * layout's binding. getLayoutId does the reverse lookup from tag string to resource id, and
 * convertBrIdToString turns BR ids into names. collectDependencies returns the mappers of two
 * library modules so their layouts can be resolved too. The three tables are filled in static
 * initializers, and the two layout tables list the same ten layouts.
 */
package com.telveria.ykt.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITY_WEBVIEW = 1;

  private static final int LAYOUT_DIALOGDAILYLISTCHOOSE = 2;

  private static final int LAYOUT_DIALOGLOADING = 3;

  private static final int LAYOUT_DIALOGMENULIST = 4;

  private static final int LAYOUT_DIALOGSTREETVIEW = 5;

  private static final int LAYOUT_DIALOGWEBCONFIRM = 6;

  private static final int LAYOUT_FRAGMENT_WEBVIEW = 7;

  private static final int LAYOUT_ITEMNOMORE = 8;

  private static final int LAYOUT_LAYOUTTOOLBAR = 9;

  private static final int LAYOUT_WEBCHOOSEBOTTOMPOP = 10;

  /**
   * Initial capacity 10, one entry per layout put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITY_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_list_choose, LAYOUT_DIALOGDAILYLISTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu_list, LAYOUT_DIALOGMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_street_view, LAYOUT_DIALOGSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_confirm, LAYOUT_DIALOGWEBCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENT_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_more, LAYOUT_ITEMNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_choose_bottom_pop, LAYOUT_WEBCHOOSEBOTTOMPOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 here and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with an exception rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the exact tag string before constructing. A tag naming a different
      // layout throws IllegalArgumentException instead of binding the wrong view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_WEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new com.telveria.ykt.framework.databinding.WebViewActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAILYLISTCHOOSE: {
          if ("layout/dialog_daily_list_choose_0".equals(tag)) {
            return new com.telveria.ykt.framework.DailyChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_list_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new com.telveria.ykt.framework.databinding.DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENULIST: {
          if ("layout/dialog_menu_list_0".equals(tag)) {
            return new com.telveria.ykt.framework.DialogMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTREETVIEW: {
          if ("layout/dialog_street_view_0".equals(tag)) {
            return new com.telveria.ykt.framework.DialogStreetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_street_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBCONFIRM: {
          if ("layout/dialog_web_confirm_0".equals(tag)) {
            return new com.telveria.ykt.framework.DialogWebConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new com.telveria.ykt.framework.WebViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOMORE: {
          if ("layout/item_no_more_0".equals(tag)) {
            return new com.telveria.ykt.framework.ItemNoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new com.telveria.ykt.framework.databinding.LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBCHOOSEBOTTOMPOP: {
          if ("layout/web_choose_bottom_pop_0".equals(tag)) {
            return new com.telveria.ykt.framework.databinding.WebChooseBottomPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_choose_bottom_pop is invalid. Received: " + tag);
        }
      }
    }
    // null for ids outside this module, including ids from the modules returned by
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array yields null before any lookup.
      return null;
    }
    // No case here builds a binding from several root views. A known layout whose first view is
    // tagged still reaches return null, and only an untagged first view throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same result as a tag that is not in the table.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the match or returns 0. For example, "layout/dialog_loading_0" returns
    // R.layout.dialog_loading and an unlisted tag returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a BR id that is not among the five entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are BR ids 0 through 4. An id outside that range makes convertBrIdToString return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "isLastVisible");
      sKeys.put(3, "isPositiveVisible");
      sKeys.put(4, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by root tag string with resource ids as values; the same ten layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP in the opposite direction.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_daily_list_choose_0", R.layout.dialog_daily_list_choose);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_menu_list_0", R.layout.dialog_menu_list);
      sKeys.put("layout/dialog_street_view_0", R.layout.dialog_street_view);
      sKeys.put("layout/dialog_web_confirm_0", R.layout.dialog_web_confirm);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_no_more_0", R.layout.item_no_more);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/web_choose_bottom_pop_0", R.layout.web_choose_bottom_pop);
    }
  }
}
