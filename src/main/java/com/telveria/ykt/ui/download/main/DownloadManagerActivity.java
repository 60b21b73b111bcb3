/*
 * Hosts the download manager screen. A two-tab radio group swaps the downloading and downloaded
 * fragments in one container, and a header holds manage, select-all and delete controls.
 * DownloadManagerViewModel collects RxBus events from the child fragments and raises property
 * changes. The callback here turns those changes into text, enabled state, visibility and fragment
 * transactions. initBinding must run before bindListeners, since the listeners use both binding
 * and viewModel.
 */
package com.telveria.ykt.ui.download.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.ActivityDownloadManageDataBinding;
import com.telveria.ykt.network.entity.DownloadManagerSelectNum;
import com.telveria.ykt.network.entity.DownloadManagerToolbar;

public class DownloadManagerActivity extends BaseActivity {
    private DownloadManagerViewModel viewModel;
    private ActivityDownloadManageDataBinding binding;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, DownloadManagerActivity.class);
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // closed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_manage2);
        viewModel = new DownloadManagerViewModel(this, this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // An empty StateListDrawable removes the radio buttons' default indicator, leaving only
        // the tab's text and background visible.
        binding.rbTabDownloading.setButtonDrawable(new StateListDrawable());
        binding.rbTabDownloaded.setButtonDrawable(new StateListDrawable());
    }

    @Override
    protected void bindListeners() {
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_download_manage_tab_downloaded:
                        viewModel.showDownloadedTab();
                        break;
                    case R.id.rb_download_manage_tab_downloading:
                        viewModel.showDownloadingTab();
                        break;
                    default:
                        break;
                }
            }
        });
        // Checking the tab here calls the listener above, which calls showDownloadingTab. The
        // property callback is not registered yet, so no fragment transaction happens until the
        // explicit call further down.
        binding.tabGroup.check(R.id.rb_download_manage_tab_downloading);
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // These ids must match the ones passed to notifyPropertyChanged in
                // DownloadManagerViewModel.
                switch (propertyId) {
                    // operate state
                    case 33:
                        // UN_CLICK shows a disabled manage label with the edit controls hidden.
                        // ENABLE shows a cancel label with select-all, delete and the operate bar
                        // visible. DISABLE matches UN_CLICK except that manage stays clickable.
                        switch (viewModel.getOperateState()) {
                            case UN_CLICK:
                                binding.tvManage.setText(getResources().getText(R.string.manage));
                                binding.tvManage.setEnabled(false);
                                binding.tvSelectAll.setVisibility(View.GONE);
                                binding.btnDelete.setVisibility(View.GONE);
                                binding.llOperate.setVisibility(View.GONE);
                                break;
                            case ENABLE:
                                binding.tvManage.setText(getResources().getText(R.string.cancel));
                                binding.tvManage.setEnabled(true);
                                binding.tvSelectAll.setVisibility(View.VISIBLE);
                                binding.btnDelete.setVisibility(View.VISIBLE);
                                binding.llOperate.setVisibility(View.VISIBLE);
                                break;
                            case DISABLE:
                                binding.tvManage.setText(getResources().getText(R.string.manage));
                                binding.tvManage.setEnabled(true);
                                binding.tvSelectAll.setVisibility(View.GONE);
                                binding.btnDelete.setVisibility(View.GONE);
                                binding.llOperate.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        break;
                    // select count
                    case 52:
                        DownloadManagerSelectNum selectNum = viewModel.getSelectNum();

                        // With 3 selected, the delete button is enabled and its text is the
                        // downloading_delete format filled with 3. With 0 selected it shows plain
                        // delete text and is disabled.
                        if (selectNum.getSelectNum() > 0) {
                            String deleteTitle = String.format(getResources().getString(R.string.downloading_delete),
                                    selectNum.getSelectNum());
                            binding.btnDelete.setEnabled(true);
                            binding.btnDelete.setText(deleteTitle);
                        } else {
                            binding.btnDelete.setEnabled(false);
                            binding.btnDelete.setText(getResources().getText(R.string.delete));
                        }

                        // The label switches to cancel-select-all only when something is selected
                        // and the count reaches the total. With 4 of 4 it shows cancel-select-all;
                        // with 0 of 0 it still shows select-all.
                        binding.tvSelectAll.setText(
                                selectNum.getSelectNum() > 0 && selectNum.getSelectNum() >= selectNum.getAllNum()
                                        ? getResources().getText(R.string.cancel_select_all)
                                        : getResources().getString(R.string.select_all));
                        break;
                    // current fragment
                    case 55:
                        // replace removes whatever fragment is in the container. The view model
                        // caches both fragments, so tab switches reuse the same instances. commit
                        // is applied asynchronously.
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.fl_fragment_container, viewModel.getCurrentFragment());
                        transaction.commit();
                        break;
                    // toolbar
                    case 58:
                        DownloadManagerToolbar downloadManagerToolbar = viewModel.getToolbar();
                        binding.tabGroup.setVisibility(downloadManagerToolbar.isShowTabMenu() ? View.VISIBLE : View.GONE);
                        binding.tvTitle.setVisibility(downloadManagerToolbar.isShowTabMenu() ? View.GONE : View.VISIBLE);
                        binding.tvTitle.setText(downloadManagerToolbar.getTitle());
                        break;
                    default:
                        break;
                }
            }
        });
        // Called after the callback is registered, so the current-fragment notification actually
        // places the downloading fragment in the container.
        viewModel.showDownloadingTab();
        binding.btnBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        // The back button behaves the same as the system back action.
        onBackPressed();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
