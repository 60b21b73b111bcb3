/*
 * Shows the downloads still in progress inside the download manager screen, with a
 * DownloadingViewModel that owns the adapter, layout manager and item animator. initView binds the
 * layout and creates the view model. setupRecyclerView and initObserver both read viewModel, so
 * they rely on initView having run first. Edit mode turns row swiping off, a full adapter change
 * swaps the empty placeholder with the list, and a right-menu click deletes that one row's
 * download.
 */
package com.telveria.ykt.ui.download.downloading;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SwipeRecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.DownloadingFragmentDataBinding;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.fragment.BaseFragment;
import com.telveria.ykt.network.entity.DownloadManagerSelectState;
import com.telveria.ykt.network.entity.DownloadManagerToolbar;
import com.telveria.ykt.ui.download.CustomDownloadService;

import java.util.HashMap;

public class DownloadingFragment extends BaseFragment{

    private DownloadingViewModel viewModel;
    private DownloadingFragmentDataBinding binding;

    /**
     * The empty bundle means getArguments() returns a non-null Bundle even though no values are
     * passed.
     */
    public static DownloadingFragment newInstance() {
        DownloadingFragment fragment = new DownloadingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The view model created on the next line is what every later setup step reads, so it must
        // exist before initData and initObserver use it.
        binding = DataBindingUtil.bind(rootView);
        viewModel = new DownloadingViewModel(getContext(), this);
        binding.setViewModel(viewModel);
        // The toolbar event reaches DownloadManagerViewModel over RxBus. It stores the event and
        // notifies the activity, which sets tab-group and title visibility from it.
        RxBus.getDefault().post(new DownloadManagerToolbar(true,null));
    }

    @Override
    protected void initData() {
        setupRecyclerView();
    }

    @Override
    protected void initListener() {

    }

    private void setupRecyclerView() {
        binding.rvCourseList.setLayoutManager(viewModel.getLayoutManager());
        binding.rvCourseList.setItemAnimator(viewModel.getItemAnimator());
        binding.rvCourseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the first included, gets margin_12 of top spacing. getDimension
                // returns pixels as a float, and the cast truncates it.
                outRect.top = (int) getResources().getDimension(R.dimen.margin_12);
            }
        });
        binding.rvCourseList.setAdapter(viewModel.getAdapter());

        // Only onChanged is overridden, so the empty state is recomputed after whole-data-set
        // changes such as notifyDataSetChanged. Single-item insert or remove notifications do not
        // trigger it.
        viewModel.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyState();
            }
        });
    }

    @Override
    protected void initObserver() {
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The property ids here must match the ids that DownloadingViewModel passes to
                // notifyPropertyChanged. Changing one side without the other leaves the case
                // unreachable.
                switch (propertyId) {
                    // edit mode
                    case 28:
                        // Swiping is off while edit mode is on and comes back when it ends, so the
                        // right swipe menu is only reachable outside edit mode.
                        boolean enabled = viewModel.isEnabled();
                        viewModel.getAdapter().setEditMode(enabled);
                        binding.rvCourseList.setIsCanSwipe(!enabled);
                        break;
                    // select state
                    case 53:
                        DownloadManagerSelectState selectState = viewModel.getSelectState();
                        // Only SELECT_ALL and UN_SELECT_ALL change the adapter. Any other select
                        // state falls through with no effect.
                        switch (selectState) {
                            case SELECT_ALL:
                                viewModel.getAdapter().selectAll();
                                break;
                            case UN_SELECT_ALL:
                                viewModel.getAdapter().deselectAll();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        binding.rvCourseList.setItemClickListener(new SwipeRecyclerView.OnSwipeRecyclerViewClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                viewModel.getAdapter().onItemClick(v, position);
            }

            @Override
            public void onLeftNemuClick(View v, int position) {

            }

            @Override
            public void onRightNemuClick(View v, int position) {
                // Keys are the ids of the row's download. A zero id is skipped, so primary 5 and
                // secondary 0 gives {5=true}. If both ids are zero the map stays empty, and
                // DownloadingPresenter.deleteTasks then returns without doing anything.
                HashMap<Long, Boolean> map = new HashMap<>();
                CustomDownloadService.DownloadItem downloadItem = viewModel.getAdapter().getItem(position);
                if (downloadItem == null || downloadItem.getSignalInfo() == null) {
                    return;
                }
                if (downloadItem.getSignalInfo().getPrimaryId() != 0) {
                    map.put(downloadItem.getSignalInfo().getPrimaryId(), true);
                }
                if (downloadItem.getSignalInfo().getSecondaryId() != 0) {
                    map.put(downloadItem.getSignalInfo().getSecondaryId(), true);
                }
                viewModel.deleteTasks(map);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapter release is tied to the view's lifetime. The next initView builds a fresh view
        // model and adapter.
        viewModel.getAdapter().release();
    }

    private void updateEmptyState() {
        // With zero items, clListEmpty is shown and the list is hidden. With one or more items it
        // is the other way round.
        boolean empty = viewModel.getAdapter().getItemCount() == 0;
        binding.clListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvCourseList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloading;
    }
}
