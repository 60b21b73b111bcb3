/*
 * Lets the user edit a school name and save it through PersonalInfoEditViewModel. The field is
 * seeded from the "schoolName" extra, and the submit button is enabled only while the field has
 * text. Submitting sends a StudentInfoBody with only school set. When the save result arrives, the
 * new name is posted on the "schoolName" event bus channel and the result's saltScoreInfo on
 * "score", and the screen finishes. The score is posted once more from onDestroy.
 */
package com.telveria.ykt.user.ui.personal

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.user.data.bean.StudentInfoBody
import com.telveria.ykt.user.databinding.UserActivitySchoolModifyBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * 个人信息 - 修改学校名称
 * */
@AndroidEntryPoint
class SchoolModifyActivity : Hilt_SchoolModifyActivity<UserActivitySchoolModifyBinding>(UserActivitySchoolModifyBinding::inflate) {
    private val viewModel: PersonalInfoEditViewModel by viewModels()
    /**
     * Save result's ext as text; stays null until a result arrives, so onDestroy posts nothing if
     * the user cancels.
     */
    private var saltScore: String? = null
    override fun initView() {
        binding.etSchoolModifyNewName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // The !! assumes the editor never passes a null Editable.
                binding.tvNameModifySubmit.isEnabled = p0!!.isNotEmpty()
            }
        })
    }

    override fun initData() {
        val msg = intent.getStringExtra("schoolName")
        // setText goes through the TextWatcher, so once it is registered a non-empty seeded name
        // also enables submit.
        if (!msg.isNullOrEmpty()) {
            binding.etSchoolModifyNewName.setText(msg)
            // Puts the cursor after the seeded text so typing continues at its end.
            binding.etSchoolModifyNewName.setSelection(binding.etSchoolModifyNewName.text.length)
            binding.etSchoolModifyNewName.isEnabled = true//点击修改一开始默认是可编辑的
        }

        viewModel.studentSaveResultLiveData.observe(this) {
            // Sends the field's text at delivery time, not a value taken from the result.
            LiveEventBus.get<String>("schoolName").post(binding.etSchoolModifyNewName.text.toString())
            it.ext?.let { obj ->
                LiveEventBus.get<String>("score").post(JSONObject(obj.toString()).optString("saltScoreInfo"))
            }
            // Kept so onDestroy can post the same saltScoreInfo to "score" again.
            saltScore = it.ext?.toString()
            finish()
        }
    }

    override fun initAction() {
        binding.ivSchoolModifyCancel.setOnClickListener {
            finish()
        }

        binding.tvNameModifySubmit.setOnClickListener {
            // The outcome comes back through studentSaveResultLiveData, observed in initData.
            viewModel.saveStudentInfo(StudentInfoBody().apply { school = binding.etSchoolModifyNewName.text.toString() }, "schoolName")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (saltScore != null) {
            // JSONObject throws JSONException on text that isn't valid JSON; optString yields an
            // empty string when saltScoreInfo is absent.
            LiveEventBus.get<String>("score").post(JSONObject(saltScore!!).optString("saltScoreInfo"))
        }
    }

    companion object {
        /**
         * The caller must start the returned intent; FLAG_ACTIVITY_CLEAR_TOP reuses an existing
         * instance in the task and clears the activities above it.
         */
        fun createIntent(context: Context?,msg: String?) = Intent(context, SchoolModifyActivity::class.java).apply {
            putExtra("schoolName", msg)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
