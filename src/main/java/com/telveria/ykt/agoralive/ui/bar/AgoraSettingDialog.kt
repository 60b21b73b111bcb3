/*
 * A right-anchored, full-height settings panel that links three switches and a brightness slider
 * to the activity-scoped LiveViewModel. Each switch posts its checked state to a LiveData.
 * initData observes those same LiveData and sets the switches from them, so the view model holds
 * the shared state and the panel shows it again each time it opens. Two of the switches also
 * update local flags, and refreshState derives liveStarted from those flags. The slider does not
 * use the view model; it writes the host activity's window brightness directly.
 */
package com.telveria.ykt.agoralive.ui.bar

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraDialogAgoraMoreBinding
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.base.utils.DensityUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgoraSettingDialog : Hilt_AgoraSettingDialog<AgoraDialogAgoraMoreBinding>(
    AgoraDialogAgoraMoreBinding::inflate
) {
    /**
     * The view model is scoped to the host activity, so its values outlive this dialog's dismissal
     * and are shared with the activity's other fragments.
     */
    private val viewModel: LiveViewModel by activityViewModels()

    companion object AgoraSettingDialogFactory {
        // No arguments are stored; the empty Bundle only gives the fragment a non-null arguments
        // object.
        fun newInstance(): AgoraSettingDialog {
            val args = Bundle()
            val fragment = AgoraSettingDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**扬声器是否开启*/
    private var speakerEnabled = true

    /**麦克风是否开启*/
    private var micEnabled = true

    override fun initViews() {
        // This runs before the slider listener is attached, so setting the initial progress does
        // not fire onProgressChanged and rewrite the window brightness.
        initBrightness()

        // 开关麦克风
        viewBinding?.cbSwitchDiscussion?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.cameraEnabled.postValue(isChecked)
            micEnabled = isChecked
            // micEnabled and speakerEnabled start true and are never read from the view model, so
            // refreshState sees only the toggles made in this dialog instance.
            refreshState()
        }

        // 开关扬声器
        viewBinding?.cbSwitchTeacherVideo?.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.joined.postValue(isChecked)
            speakerEnabled = isChecked
            refreshState()
        }

        //屏幕调暗
        viewBinding?.cbSwitchBlueFilter?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.micEnabled.postValue(isChecked)
        }

        //屏幕亮度
        viewBinding?.sbBrightness?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val window = this@AgoraSettingDialog.activity!!.window
                val layoutParams = window.attributes
                // Progress runs from 0 to 100, because initBrightness sets max to 100. For
                // example, 37 becomes 0.37, and 0 becomes 0.0, which the lower clamp below raises
                // to 0.01 so the slider never sets zero brightness.
                layoutParams.screenBrightness = progress / 100.0f
                if (layoutParams.screenBrightness > 1f) {
                    layoutParams.screenBrightness = 1f
                } else if (layoutParams.screenBrightness < 0.01f) {
                    layoutParams.screenBrightness = 0.01f
                }
                // Changing the returned params has no effect until they are assigned back to the
                // window.
                this@AgoraSettingDialog.activity!!.window.attributes = layoutParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
    }

    override fun initData() {
        // Observers are bound to the dialog fragment's lifecycle, not the dialog view, so they can outlive
        // this view; the null-safe binding access covers that case, but a null value posted to the
        // LiveData throws here.
        viewModel.micEnabled.observe(this) {
            // Setting isChecked fires the switch's listener only when the state actually changes,
            // so a value echoed back into the view model stops after one round.
            viewBinding?.cbSwitchBlueFilter?.isChecked = it!!
        }
        viewModel.cameraEnabled.observe(this) {
            viewBinding?.cbSwitchDiscussion?.isChecked = it!!
        }
        viewModel.joined.observe(this) {
            viewBinding?.cbSwitchTeacherVideo?.isChecked = it!!
        }
    }

    /**
     * The panel is full height, 240dp wide, pinned to the right edge and has no dim behind it, so
     * it slides over the screen as a side panel.
     */
    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.width = DensityUtils.dpToPx(requireActivity(), 240f)
        windowParams.gravity = Gravity.RIGHT
        windowParams.dimAmount = 0.0f

        windowParams.windowAnimations = R.style.LiveMoreDialogAnim
    }

    override fun initListeners() {


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 根据麦克风、扬声器的状态刷新按钮
     */
    private fun refreshState() {
        // liveStarted becomes false only when both flags are false. For example, turning the first
        // switch off while the second stays on still posts true.
        if (!micEnabled && !speakerEnabled) {
            viewModel.liveStarted.postValue(false)
        } else {
            viewModel.liveStarted.postValue(true)
        }

    }

    private fun initBrightness() {
        // 获取当前的窗口
        val window = requireActivity().window
        var brightness = window.attributes.screenBrightness
        // A window that has no brightness override reports a negative value, so the slider falls
        // back to 0.5 and shows progress 50.
        if (brightness <= 0.0f) {
            // 设置默认的屏幕亮度为屏幕的50%
            brightness = 0.5f
        } else if (brightness < 0.01f) {
            // A value between 0 and 0.01 is raised to 0.01, giving progress 1, which matches the
            // listener's lower clamp.
            brightness = 0.01f
        }
        viewBinding?.sbBrightness?.max = 100
        // toInt truncates, so 0.375 becomes progress 37.
        viewBinding?.sbBrightness?.progress = (brightness * 100).toInt()
    }

}
