/*
 * Shows a centered popup describing an available app version, with cancel and update buttons.
 * Callers pass an AppVersionInfo to setUpdateInfo, which stores it and fills the views. The update
 * button later hands that same stored object to the listener. The binding is assigned in
 * onCreateContentView and then read by init, setContent and setUpdateInfo.
 */
package com.telveria.ykt.view.custom.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.telveria.ykt.DialogAppUpdateBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.network.entity.AppVersionInfo;

import org.apache.commons.lang.StringUtils;

import razerdp.basepopup.BasePopupWindow;

public class AppUpdatePop extends BasePopupWindow {

    private Context context;
    private OnItemClickListener mItemClickListener;
    /**
     * Assigned only in onCreateContentView. init reads it right after super returns, so it depends
     * on the base class building the content view during construction.
     */
    private DialogAppUpdateBinding binding;
    /**
     * Null until setUpdateInfo runs; the update button passes whatever is stored here at the
     * moment of the tap.
     */
    private AppVersionInfo mAppInfo;

    public AppUpdatePop(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.CENTER);
        init();
    }

    private void init() {
        // Dismissing and notifying both sit inside the null check, so with no listener a cancel
        // tap leaves the popup open.
        binding.tvAppUpdateCancel.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                dismiss();
                mItemClickListener.cancel();
            }
        });
        // The popup is not dismissed here; whether it stays visible during the update is left to
        // the listener.
        binding.tvAppUpdateEnsure.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.update(mAppInfo);
            }
        });
    }

    public void setContent(String content) {
        if (binding != null) {
            binding.tvAppUpdateContent.setText(content);
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.dialog_app_update);
        binding = DataBindingUtil.bind(contentView);
        return contentView;
    }


    public void setUpdateInfo(AppVersionInfo info) {
        mAppInfo = info;
        // A null, empty or whitespace-only description hides both the tip and the scroll area.
        // setContent still receives the description afterwards.
        if (StringUtils.isBlank(info.getDescription())) {
            binding.tvAppVersionTip.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
        } else {
            binding.tvAppVersionTip.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }
        setContent(info.getDescription());
        // The version name gets a "V" prefix, so "2.3.1" is shown as "V2.3.1".
        binding.tvAppVersionName.setText("V" + info.getVersionName());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {

        void update(AppVersionInfo info);

        void cancel();

    }
}
