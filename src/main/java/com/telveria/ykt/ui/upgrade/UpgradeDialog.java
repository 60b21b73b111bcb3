/*
 * Shows an app-upgrade popup that switches between a prompt panel and a download-progress panel.
 * c() inflates the layout and keeps its data binding, and every other method reads that binding.
 * bindVersion shows the version description and wires the three buttons to an UpgradeListener.
 * Callers switch panels with showUpdateState and showProgressState, and push download figures
 * through updateProgress, which also slides the percentage label along the bar.
 */
package com.telveria.ykt.ui.upgrade;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.databinding.DialogUpgradeDataBingding;
import com.telveria.ykt.network.entity.AppVersionInfo;

import java.text.DecimalFormat;

import razerdp.basepopup.BasePopupWindow;

public class UpgradeDialog extends BasePopupWindow {

    private DialogUpgradeDataBingding binding;
    private UpgradeListener listener;
    private AppVersionInfo versionInfo;

    public UpgradeDialog(Context context) {
        super(context);
        this.k(Gravity.CENTER);
    }

    @Override
    public View c() {
        // The layout is inflated without a parent; the binding stored below is what bindVersion
        // and the state and progress methods use, so they depend on this method having run.
        View rootView = LayoutInflater.from(this.u()).inflate(R.layout.dialog_upgrade, null);

        this.binding = DataBindingUtil.bind(rootView);

        return rootView;
    }

    /**
     * 绑定版本数据
     *
     * @param appVersionInfo
     * @param listener
     */
    public void bindVersion(final AppVersionInfo appVersionInfo, UpgradeListener listener) {
        // Click handlers are attached only here, together with the listener, so no button can
        // reach a listener before one has been supplied.
        this.versionInfo = appVersionInfo;
        this.listener = listener;
        this.binding.tvUpgradeSize.setText(versionInfo.getDescription());

        this.binding.tvUpgradeConfirm.setOnClickListener(this::onConfirmClick);
        this.binding.ivClose.setOnClickListener(this::onCancelClick);
        this.binding.tvUpgradeContent.setOnClickListener(this::onLaterClick);
        // Lets a long description scroll inside its own text view instead of stretching the
        // dialog.
        this.binding.tvUpgradeSize.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }

    private void onCancelClick(View v) {
        listener.onCancel();
    }

    private void onLaterClick(View v) {
        listener.onLater();
    }

    /**
     * 显示更新面板
     */
    public void showUpdateState() {
        // Prompt panel and close icon are visible, and the progress panel is hidden.
        binding.layoutRoot.setVisibility(View.VISIBLE);
        binding.layoutProgress.setVisibility(View.GONE);

        binding.ivClose.setVisibility(View.VISIBLE);

        g(false);
    }

    /**
     * 显示下载进度面板
     */
    public void showProgressState() {
        // While downloading, the close icon is hidden as well, so no close button remains on the
        // dialog.
        binding.layoutRoot.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.VISIBLE);

        binding.ivClose.setVisibility(View.GONE);

        g(false);
    }

    /**
     * 更新进度
     *
     * @param progress       已下载百分比
     * @param downloadedSize 已下载的大小
     * @param totalSize      总大小
     */
    public void updateProgress(int progress, int downloadedSize, int totalSize) {
        binding.progressBar.setProgress(progress);
        binding.tvUpgradeVersion.setText(progress + "%");
        // Sizes arrive as byte counts and are shown in megabytes; for example, 1572864 of 3145728
        // bytes shows "1.5M/3.0M".
        binding.tvUpgradeTitle.setText(formatMegabytes(downloadedSize) + "/" + formatMegabytes(totalSize));

        //更新当前百分比的位置
        binding.tvUpgradeVersion.setText(progress + "%");

        // 计算文字 TextView 的长度
        int textWidth = binding.tvUpgradeVersion.getWidth();

        // 计算进度条的长度
        int progressWidth = binding.progressBar.getProgressDrawable().getBounds().width();

        // The label's right side tracks the filled end of the bar: its layout left plus the filled
        // share of the drawable width, minus its own width. With left 20, drawable width 600,
        // progress 50 and text width 60 this gives 20 + 300 - 60 = 260. Both widths read 0 before
        // layout.
        binding.tvUpgradeVersion.setX(binding.tvUpgradeVersion.getLeft() + progressWidth * progress / 100.0f + binding.tvUpgradeVersion.getPaddingLeft() - textWidth);
        // The label appears only once it sits more than 7.5 pixels right of the bar's x, so it
        // stays hidden at low progress.
        if (binding.tvUpgradeVersion.getX() > binding.progressBar.getX() + 30.0 / 4) {
            binding.tvUpgradeVersion.setVisibility(View.VISIBLE);
        } else {
            binding.tvUpgradeVersion.setVisibility(View.GONE);
        }
    }

    private String formatMegabytes(int size) {
        // Divides by 1024 * 1024 and keeps one decimal, so 1048576 bytes becomes "1.0M".
        String result = new DecimalFormat("0.0").format(size / (1024.0f * 1024.0f)) + "M";
        return result;
    }

    /**
     * The close icon calls onCancel, the confirm button calls onConfirm, and tapping the content
     * text calls onLater.
     */
    public interface UpgradeListener {

        /**
         * 取消更新
         */
        void onCancel();

        /**
         * 确认更新
         */
        void onConfirm();

        /**
         * 稍后更新
         */
        void onLater();
    }
}
