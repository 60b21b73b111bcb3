/*
 * Lets the user edit their real name: the launching intent pre-fills the field, and submit sends a
 * UserInfoBody with only realname set through PersonalInfoEditViewModel.saveUserInfo. When the
 * save result arrives, the observer posts the field's text on the "realName" LiveEventBus channel,
 * keeps the result's ext as text in saltScore and finishes. onDestroy then posts that ext's
 * saltScoreInfo on the "score" channel, so this broadcast follows only a successful save.
 */
package com.telveria.ykt.user.ui.personal

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.user.data.bean.UserInfoBody
import com.telveria.ykt.user.databinding.UserActivityNameModifyBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * 姓名修改页
 */
@AndroidEntryPoint
class NameModifyActivity : Hilt_NameModifyActivity<UserActivityNameModifyBinding>(
    UserActivityNameModifyBinding::inflate
) {

    private val viewModel by viewModels<PersonalInfoEditViewModel>()
    /**
     * Stays null until a save result arrives; it is set before finish() so onDestroy can read it.
     */
    private var saltScore : String? = null
    companion object {
        private const val KEY_NAME = "key_name"
        /**
         * Passes the current name under KEY_NAME; FLAG_ACTIVITY_CLEAR_TOP closes activities above
         * an existing instance of this screen instead of stacking another.
         */
        fun createIntent(context: Context?, name: String?): Intent =
            Intent(context, NameModifyActivity::class.java).apply {
                putExtra(KEY_NAME, name)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    override fun initView() {
    }

    override fun initData() {
        val name = intent.getStringExtra(KEY_NAME)
        binding.etNameModifyNewName.setText(name)
        // Moves the cursor after the pre-filled text; a null extra leaves the field empty at
        // position 0.
        binding.etNameModifyNewName.setSelection(binding.etNameModifyNewName.text.length)
        binding.ivNameModifySubmit.isEnabled = !TextUtils.isEmpty(name)
        viewModel.userSaveResultLiveData.observe(this) {
            ToastUtils.show("姓名修改成功")
            // Sends the edited text itself, not a value read from the save result.
            LiveEventBus.get<String>("realName").post(binding.etNameModifyNewName.text.toString())
            saltScore = it.ext?.toString();
            finish()
        }
    }

    override fun initAction() {
        binding.etNameModifyNewName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only length is checked, so a single space is enough to enable submit.
                binding.ivNameModifySubmit.isEnabled= !TextUtils.isEmpty(s.toString())
            }

        })
        binding.ivNameModifyCancel.setOnClickListener {
            finish()
        }
        binding.ivNameModifySubmit.setOnClickListener{
            //进行姓名提交
            val userInfoBody = UserInfoBody()
            userInfoBody.realname = binding.etNameModifyNewName.text.toString()
            viewModel.saveUserInfo(userInfoBody)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        saltScore?.let {
           // JSONObject throws if ext's text isn't a JSON object; optString gives an empty string
           // when saltScoreInfo is absent.
           LiveEventBus.get<String>("score").post(JSONObject(it).optString("saltScoreInfo"));
        }
    }
}
