/*
 * Shows a centered dialog that lists sub-users, one inflated row per user with a checkbox, a name
 * and an optional gender, and reports the tapped user through an OnUserSelectListener. Rows are
 * built in initData from the constructor list. A listener registered with setListener receives
 * each tap, and the close icon dismisses the dialog.
 */
package com.telveria.ykt.user.ui.mine

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import com.telveria.ykt.base.dialog.BaseDialogFragment
import com.telveria.ykt.base.utils.pxToDp
import com.telveria.ykt.user.R
import com.telveria.ykt.user.data.bean.SubUser
import com.telveria.ykt.user.databinding.UserDialogSwitchUsersBinding

class SwitchUserDialog(
    private val users: List<SubUser> = listOf()
) : BaseDialogFragment<UserDialogSwitchUsersBinding>(
    UserDialogSwitchUsersBinding::inflate
) {

    private var listener: OnUserSelectListener? = null

    override fun applyLayoutParams(windowParams: WindowManager.LayoutParams) {
        // Fixed width converted with pxToDp; the height fits the rows.
        windowParams.width = pxToDp(255f)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun initViews() {

    }

    override fun initData() {
        users.forEach { user ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.user_switch_user_item, null)
            val clSelect = view.findViewById<CheckBox>(R.id.cl_select)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val tvGender = view.findViewById<TextView>(R.id.tv_gender)
            // Tapping a row checks its own box and notifies the listener, and if no listener is
            // set only the box changes. Other rows' boxes are not touched here.
            view.setOnClickListener {
                clSelect.isChecked = true
                listener?.onUserSelected(user)
            }
            // The initial check state comes from isCurrentUser, so the current user starts
            // selected.
            clSelect.isChecked = user.isCurrentUser
            tvName.text = user.realname

            // The gender view is only shown and filled when gender is non-null; otherwise it keeps
            // the visibility set in the layout.
            if (user.gender != null) {
                tvGender.visibility = View.VISIBLE
                tvGender.text = user.gender
            }
            // If the binding is null, the row is built but never added.
            viewBinding?.menuContainer?.addView(view)
        }


    }

    override fun initListeners() {
        viewBinding?.closeIcon?.setOnClickListener {
            dismiss()
        }
    }


    interface OnUserSelectListener {
        fun onUserSelected(user: SubUser)
    }

    fun setListener(lister: OnUserSelectListener) {
        this.listener = lister
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
