/*
 * Fragment listing downloaded courses under subject tabs, driven by a DownloadedViewModel through
 * numeric property-change ids. initRecycler creates the adapter, and addObservers uses it, so
 * initRecycler must run first. The property callbacks append or remove courses, switch edit mode,
 * apply select-all, offer a delete confirmation while resumed, and build the tabs. Selecting a tab
 * clears the list and the checks, then passes the tab's value to the view model as a keyword. An
 * adapter observer switches between the list and the empty view after each full data change.
 */
package com.telveria.ykt.ui.download.downloaded;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telveria.db.entity.Course;
import com.telveria.ykt.R;
import com.telveria.ykt.databinding.DownloadedFragmentDataBinding;
import com.telveria.ykt.databinding.ItemDownloadManageTabBinding;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.support.dialog.ChoiceItem;
import com.telveria.ykt.framework.utils.LogUtils;
import com.telveria.ykt.network.entity.DownloadCourseInfo;
import com.telveria.ykt.network.entity.DownloadManagerSelectState;
import com.telveria.ykt.network.entity.DownloadManagerToolbar;
import com.telveria.ykt.ui.dialog.DownloadDeleteDialog;
import com.telveria.ykt.ui.download.downloadedLesson.DownloadLessonFragment;

import java.util.List;
import java.util.Map;

public class DownloadedFragment extends BaseFragment2{

    private DownloadedFragmentDataBinding binding;
    private DownloadedViewModel viewModel;

    private DownloadedAdapter adapter;

    /**
     * True only between onResume and onPause, so the delete confirmation is offered only while the
     * fragment is in the foreground.
     */
    private boolean resumed = false;

    public static DownloadedFragment newInstance() {
        DownloadedFragment downloadedFragment = new DownloadedFragment();
        Bundle args = new Bundle();
        downloadedFragment.setArguments(args);
        return downloadedFragment;
    }

    @Override
    protected void initBinding(View v) {
        binding = DataBindingUtil.bind(v);
        viewModel = new DownloadedViewModel(getContext(), this);
        binding.setViewModel(viewModel);

        // Posted on RxBus as soon as the view model exists, before any course data arrives.
        RxBus.getDefault().post(new DownloadManagerToolbar(true, null));
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void initRecycler() {
        binding.rvCourseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvCourseList.setItemAnimator(new DefaultItemAnimator());
        // Every row, including the first, gets a top gap of margin_12, truncated to whole pixels
        // by the int cast.
        binding.rvCourseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = (int) getResources().getDimension(R.dimen.margin_12);
            }
        });

        // The adapter starts empty; rows arrive later through addCourses from the property
        // callbacks.
        adapter = new DownloadedAdapter(getContext(), null);
        binding.rvCourseList.setAdapter(adapter);
        adapter.setItemClickListener(new DownloadedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, DownloadCourseInfo downloadCourseInfo) {
                //如果可编辑
                if (adapter.getEditMode()) {
                    // In edit mode a tap toggles this row's checkbox instead of opening the
                    // course.
                    CheckBox checkBox = view.findViewById(R.id.cb_download_manage);
                    checkBox.setChecked(!checkBox.isChecked());
                } else {
                    // Outside edit mode, a row with a Course opens its lessons in
                    // fl_fragment_container; rows without one ignore the tap.
                    Course course = downloadCourseInfo.getCourseInfo();
                    if (course != null) {
                        DownloadLessonFragment downloadLessonFragment = DownloadLessonFragment.newInstance(course);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fl_fragment_container, downloadLessonFragment);
                        // The back-stack entry is named after the lesson fragment's simple class
                        // name, so Back returns to this list.
                        ft.addToBackStack(downloadLessonFragment.getClass().getSimpleName());
                        ft.commit();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void addObservers() {
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                LogUtils.e("addOnProperty", "addOnPropertyChangedCallback");
                // Dispatches on the property id raised by the view model; ids not listed only
                // produce the log line.
                switch (propertyId) {
                    case 18:
                        // 追加课程列表
                        List<DownloadCourseInfo> courseInfos = viewModel.getCourseInfos();
                        appendCourses(courseInfos);
                        break;
                    case 17:
                        // 删除已选课程
                        Map<Long, Boolean> itemMap = viewModel.getSelectedMap();
                        adapter.removeCourses(itemMap);
                        break;
                    case 16:
                        // 弹出删除确认框
                        if(resumed){
                            // A new dialog is built for each request. Confirming calls
                            // confirmDelete, which passes the adapter's checked map to the view
                            // model.
                            DownloadDeleteDialog deleteDialog = new DownloadDeleteDialog(getContext());
                            deleteDialog.setMessage("确认要删除所选班级的回放吗?");
                            deleteDialog.setConfirmListener(() -> confirmDelete());
                            deleteDialog.d();
                        }
                        break;
                    case 28:
                        // 编辑状态切换
                        boolean enabled = viewModel.isOperateEnabled();
                        adapter.setEditMode(enabled);
                        break;
                    case 53:
                        // 全选/取消全选
                        DownloadManagerSelectState state = viewModel.getSelectState();
                        // A null state throws NullPointerException from the enum switch; any other
                        // state skips both cases.
                        switch (state) {
                            case SELECT_ALL:
                                adapter.selectAll();
                                break;
                            case UN_SELECT_ALL:
                                adapter.clearChecked();
                                break;
                        }
                        // Posts the toolbar state and counts even when neither case matched; after
                        // selectAll or clearChecked this repeats the post they already made.
                        adapter.updateToolbar();
                        break;
                    case 56:
                        // 生成科目标签
                        List<ChoiceItem> items = viewModel.getDialogItems();
                        LogUtils.e("subjectsMenu", items.toString());
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        // Creates one tab per ChoiceItem in list order and stores the item as the
                        // tab's tag, which onTabSelected later reads.
                        for (int i = 0; i < items.size(); i++) {
                            View tabView = inflater.inflate(R.layout.item_download_manage_tab, binding.tab, false);
                            ItemDownloadManageTabBinding tabBinding = DataBindingUtil.bind(tabView);
                            ChoiceItem item = items.get(i);
                            tabBinding.setText(item.getTitle());
                            binding.tab.addTab(binding.tab.newTab().setCustomView(tabView).setTag(item));
                        }

                        // Enlarges the tab that is already selected, because onTabSelected isn't
                        // called for it here. Skipped if no tab exists.
                        int selectPos = binding.tab.getSelectedTabPosition();
                        TabLayout.Tab tab = binding.tab.getTabAt(selectPos);
                        View customView = tab != null ? tab.getCustomView() : null;
                        if (customView != null) {
                            ItemDownloadManageTabBinding tabBinding = DataBindingUtil.bind(customView);
                            tabBinding.textView.setTextSize(19.0f);
                        }

                        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                View customView = tab.getCustomView();
                                if (customView != null) {
                                    ItemDownloadManageTabBinding tabBinding = DataBindingUtil.bind(customView);
                                    // 19sp marks the selected tab; onTabUnselected sets it back to
                                    // 14sp.
                                    tabBinding.textView.setTextSize(19.0f);
                                }
                                ChoiceItem item = (ChoiceItem) tab.getTag();
                                // The list is emptied before setKeyword, so anything appended for
                                // the new keyword starts from an empty adapter. clearChecked then
                                // drops old checks and reposts counts.
                                adapter.clearCourses();
                                viewModel.setKeyword(item.getValue());
                                adapter.clearChecked();
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                View customView = tab.getCustomView();
                                if (customView != null) {
                                    ItemDownloadManageTabBinding tabBinding = DataBindingUtil.bind(customView);
                                    tabBinding.textView.setTextSize(14.0f);
                                }
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });

                        break;
                }
            }

            // Passes the adapter's live checked map itself, not a copy.
            private void confirmDelete(){
                Map<Long, Boolean> itemMap = adapter.getCheckedMap();
                viewModel.setSelectedMap(itemMap);
            }

        });

        // Every adapter mutation ends in notifyDataSetChanged, which reaches onChanged. Range
        // notifications would not refresh the empty view, because only onChanged is overridden.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyView();
            }
        });

    }

    private void appendCourses(List<DownloadCourseInfo> courses) {
        adapter.addCourses(courses);
    }

    /**
     * 更新空数据的提示界面：如果没有数据则显示空提示界面，否则显示数据列表
     */
    private void updateEmptyView() {
        // Example: once the last course is removed, getItemCount is 0, so the empty view shows and
        // the list is hidden.
        boolean listEmpty = adapter.getItemCount() == 0;
        binding.clListEmpty.setVisibility(listEmpty ? View.VISIBLE : View.GONE);
        binding.rvCourseList.setVisibility(listEmpty ? View.GONE : View.VISIBLE);
    }

}
