/*
 * Shows a centered, scale-animated popup that offers an app update and reports the user's choice
 * to an OnUpdateListener. bindVersionInfo stores an AppVersionInfo and fills in the version label
 * and the description. The view binding is created in onCreateContentView and is read by the
 * constructor, setDescription and bindVersionInfo, so it must exist before any of them runs. The
 * cancel button dismisses the popup and then calls onCancel. The update button passes the stored
 * version info to onUpdate and leaves the popup open.
 */
package com.telveria.ykt.widgets.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.DialogAppUpdateBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.common.bean.AppVersionInfo;

import razerdp.basepopup.BasePopupWindow;

/**
 * <p>
 * description:APP更新对话框
 * </p>
 */

public class AppUpdatePop extends BasePopupWindow {

    /**
     * Assigned only in onCreateContentView and null until then.
     */
    private DialogAppUpdateBinding binding;

    private OnUpdateListener updateListener;

    /**
     * Set by bindVersionInfo and passed to onUpdate. It is still null if the update button is
     * pressed before any bind.
     */
    private AppVersionInfo versionInfo;

    private Context context;

    public AppUpdatePop(Context context) {
        super(context);
        this.context = context;

        setPopupGravity(Gravity.CENTER);
        // bindListeners dereferences binding, which only onCreateContentView() assigns, so it must already have run
        // by this line or it throws.
        bindListeners();

    }

    private void bindListeners() {

        binding.cancelButton.setOnClickListener(this::onConfirmClick);
        binding.updateButton.setOnClickListener(this::onDownloadClick);

    }

    /**
     * Wired to the cancel button. With no listener set, the click does nothing, including skipping
     * dismiss().
     */
    private void onConfirmClick(View view) {

        if (updateListener != null) {

            dismiss();
            updateListener.onCancel();

        }

    }

    private void onDownloadClick(View view) {

        if (updateListener != null) {

            // Nothing on this path dismisses the popup, unlike the cancel path.
            updateListener.onUpdate(versionInfo);

        }

    }

    public void setDescription(String description) {

        // Null-guarded, unlike bindVersionInfo, so it can be called before onCreateContentView() has assigned
        // binding.
        if (binding != null) {
            binding.descriptionText.setText(description);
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

        View view = createPopupById(R.layout.dialog_app_update);
        binding = DataBindingUtil.bind(view);
        return view;

    }

    /**
     * <p>更新新的版本信息</p>
     *
     * @param versionInfo 新的版本信息
     */
    public void bindVersionInfo(AppVersionInfo versionInfo) {

        this.versionInfo = versionInfo;

        // TextUtils.isEmpty treats null and "" the same, so a missing description hides both the
        // title and its layout. setDescription still runs with that value.
        if (TextUtils.isEmpty(versionInfo.getDescription())) {
            binding.descriptionTitle.setVisibility(View.GONE);
            binding.descriptionLayout.setVisibility(View.GONE);
        } else {
            binding.descriptionTitle.setVisibility(View.VISIBLE);
            binding.descriptionLayout.setVisibility(View.VISIBLE);
        }

        setDescription(versionInfo.getDescription());

        // A versionName of 2.1.0 gives the label V2.1.0, and a null name gives Vnull through
        // string concatenation.
        binding.versionText.setText("V" + versionInfo.getVersionName());
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface OnUpdateListener {

        void onCancel();

        void onUpdate(AppVersionInfo versionInfo);

    }

}
