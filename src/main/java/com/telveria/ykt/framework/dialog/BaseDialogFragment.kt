/*
 * Builds a titleless fullscreen dialog and drives a fixed setup sequence for subclasses.
 * onCreateDialog runs first, onCreateView inflates layoutResId and blocks the back key,
 * onViewCreated calls the four abstract hooks, and onStart styles the window using
 * configureWindowParams. Views can be looked up through a cache that lasts as long as the current
 * view.
 */
package com.telveria.ykt.framework.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.telveria.ykt.framework.R
import com.telveria.ykt.base.dialog.ProxyDialogFragment

/**
 * 基础弹窗抽象类
 * 封装Dialog的创建、样式配置、事件处理等通用逻辑
 * 子类需实现：布局资源ID、控件初始化、弹窗行为配置等抽象方法
 */
abstract class BaseDialogFragment : ProxyDialogFragment() {

    /** 弹窗布局资源ID（抽象方法，子类必须实现） */
    @get:LayoutRes
    protected abstract val layoutResId: Int

    /**
     * The dialog already exists here because onCreateDialog runs before onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //拦截返回键
        dialog?.setOnKeyListener(BackKeyListener())
        return inflater.inflate(layoutResId, container, false)
    }

    /**
     * The hooks run in a set order: later hooks can use views bound in initViews, and
     * initKeyListener runs last so any key listener it sets replaces the one from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1. 初始化控件
        initViews(view)

        // 2. 配置弹窗基础行为（如取消、尺寸、位置）
        initDialogBehavior()

        // 3. 初始化监听器
        initListeners()

        //4.初始化按键监听
        initKeyListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 创建 Dialog：无标题
        val dialog = Dialog(requireActivity(), R.style.BaseDialogFragment)
        dialog.setCanceledOnTouchOutside(true)
        //移除标题
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // 显示前暂不获取焦点，显示后再清除该标志
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

        // 全屏（隐藏状态栏）
        dialog.window?.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // 与宿主 Activity 保持一致的系统 UI 可见性
        dialog.window?.decorView?.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        // The window stays non-focusable until the dialog is shown. At that point focus is
        // restored, and the layout is pushed to the window manager so the cleared flag takes
        // effect.
        dialog.setOnShowListener {
            // 显示后恢复焦点并刷新窗口布局
            if (this.dialog == null) return@setOnShowListener
            this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.updateViewLayout(this.dialog?.window?.decorView, this.dialog?.window?.attributes)
        }

        return dialog
    }

    /**
     * Each start makes the window background transparent, dims what lies behind to 0.5, and
     * applies the subclass's size and position.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val windowParams = window?.attributes
        //设置背景暗度
        windowParams?.run {

            dimAmount = 0.5f
            // The dim amount only has an effect with FLAG_DIM_BEHIND set, and the OR keeps any
            // flags already present.
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // 配置尺寸和位置
            configureWindowParams(this)
            // Assigning the edited params back to the window is what makes the window apply them.
            window?.attributes = this
        }

    }

    /**
     * 配置窗口尺寸和位置参数
     * 默认全屏宽度，自适应高度，底部靠结束侧对齐
     * 子类可重写此方法自定义窗口样式
     */
    protected open fun configureWindowParams(windowParams: WindowManager.LayoutParams) {
        // 窗口宽度：默认全屏
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // 窗口高度：自适应内容
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 窗口对齐方式：底部、结束侧
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns the cached view for viewId when there is one; otherwise it searches the current view
     * and caches a hit. A miss returns null and isn't cached, so a lookup made before the view
     * exists searches again on the next call.
     */
    open fun findViewCached(@IdRes viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![viewId]?.also { return it } ?: (view?.findViewById<View>(viewId)?.also { viewCache!![viewId] = it })
    }

    /**
     * 初始化控件
     * 通过 ViewBinding 或 findViewById 绑定控件，完成初始赋值
     */
    protected abstract fun initViews(view: View)

    /**
     * 配置弹窗行为
     * 如：是否可取消、点击外部取消、Dialog 尺寸、进入/退出动画等
     */
    protected abstract fun initDialogBehavior()

    /**
     * 初始化控件监听器
     * 如：按钮点击、输入框监听等
     */
    protected abstract fun initListeners()

    protected abstract fun initKeyListener()


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops views of the destroyed hierarchy, so a recreated view is searched afresh.
        viewCache?.clear()
    }

    /**
     * Consumes every back key event, both down and up, so back can't cancel the dialog while this
     * listener is set. Other keys return false and get default handling.
     */
    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }

            return false
        }
    }
}
