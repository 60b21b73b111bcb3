/*
 * Edits the user's nickname with the same flow as the real-name screen. The intent's value
 * pre-fills the field, and submit saves a UserInfoBody carrying only nickname. On a save result,
 * the new text goes out on the "nickName" LiveEventBus channel, ext is kept as text in saltScore
 * and the screen closes. onDestroy later turns that text into a "score" post.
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
import com.telveria.ykt.user.databinding.UserActivityNickNameModifyBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class NickNameModifyActivity : Hilt_NickNameModifyActivity<UserActivityNickNameModifyBinding>(
    UserActivityNickNameModifyBinding::inflate
) {

    private val viewModel by viewModels<PersonalInfoEditViewModel>()
    /**
     * Filled from the save result's ext just before finishing; while it stays null, onDestroy
     * posts nothing.
     */
    private var saltScore : String?  = null
    companion object {
        private const val KEY_NAME = "key_name"
        /**
         * The name travels under KEY_NAME, and CLEAR_TOP reuses an instance already in the task by
         * dropping the activities above it.
         */
        fun createIntent(context: Context?, name: String?): Intent =
            Intent(context, NickNameModifyActivity::class.java).apply {
                putExtra(KEY_NAME, name)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    override fun initView() {
    }

    override fun initData() {
        val name = intent.getStringExtra(KEY_NAME)
        binding.etNameModifyNewName.setText(name)
        // Puts the cursor at the end so typing appends to the old nickname.
        binding.etNameModifyNewName.setSelection(binding.etNameModifyNewName.text.length)
        // An empty or missing nickname leaves submit disabled until the user types.
        binding.ivNameModifySubmit.isEnabled = !TextUtils.isEmpty(name)

        viewModel.userSaveResultLiveData.observe(this) {
            ToastUtils.show("昵称修改成功")
            // Subscribers receive the field's text rather than anything echoed back by the server.
            LiveEventBus.get<String>("nickName").post(binding.etNameModifyNewName.text.toString())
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
                // TextUtils.isEmpty tests length only, so whitespace-only input still enables
                // submit.
                binding.ivNameModifySubmit.isEnabled= !TextUtils.isEmpty(s.toString())
            }

        })
        binding.ivNameModifyCancel.setOnClickListener {
            finish()
        }
        binding.ivNameModifySubmit.setOnClickListener{
            val userInfoBody = UserInfoBody()
            userInfoBody.nickname = binding.etNameModifyNewName.text.toString()
            viewModel.saveUserInfo(userInfoBody)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        saltScore?.let {
            // Parsing throws on non-JSON text; a missing saltScoreInfo key posts an empty string.
            LiveEventBus.get<String>("score").post(JSONObject(it).optString("saltScoreInfo"));
        }
    }
}
