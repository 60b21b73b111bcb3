/*
 * Lets the user edit a student profile: it asks the view model for the student's data, fills each
 * row from it, and builds the sex dialog, grade dialog and region picker from that data. Tapping a
 * row opens a dialog, a picker or another screen. Choices are sent through saveUserInfo or
 * saveStudentInfo. Edits made on other screens come back over the LiveEventBus keys avatar,
 * nickName, realName and schoolName. When a save result carries ext, its saltScoreInfo is posted
 * on the score channel, which this same activity observes to show salt score dialogs. The birthday
 * picker is built before student info arrives, so applyStudentInfo can set its date.
 */
package com.telveria.ykt.user.ui.personal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.R as PickerR
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.model.SelectableItem
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.convertPattern
import com.telveria.ykt.base.utils.formatDate
import com.telveria.ykt.base.utils.parseDate
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.dialog.SaltScoreDialog
import com.telveria.ykt.common.provider2.DictionaryDao
import com.telveria.ykt.user.R
import com.telveria.ykt.user.data.bean.AddressOptions
import com.telveria.ykt.user.data.bean.Student
import com.telveria.ykt.user.data.bean.StudentInfo
import com.telveria.ykt.user.data.bean.StudentInfoBody
import com.telveria.ykt.user.data.bean.SysUser
import com.telveria.ykt.user.data.bean.UserInfoBody
import com.telveria.ykt.user.databinding.UserActivityPersonalInfoEditBinding
import com.telveria.ykt.user.widget.dialog.GradeDialog
import com.telveria.ykt.user.widget.dialog.SexChooseDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 个人信息的修改界面
 */
@AndroidEntryPoint
class PersonalInfoEditActivity :

    Hilt_PersonalInfoEditActivity<UserActivityPersonalInfoEditBinding>(UserActivityPersonalInfoEditBinding::inflate),

    View.OnClickListener {

    private val viewModel: PersonalInfoEditViewModel by viewModels()
    /**
     * Assigned only in setupLocationPicker when mStudent is non-null. The picker's select listener
     * reads it, and that picker exists only after this assignment.
     */
    private lateinit var mProvinceOptions: AddressOptions  // ViewModel中的数据
    /**
     * Created once, on the first loadGradeOptions run, and reused after that. While it is still
     * null, tapping the grade row does nothing.
     */
    private var gradeDialog: GradeDialog? = null
    /**
     * Rebuilt each time student info is applied. onClick checks isInitialized because it stays
     * unset until the first load.
     */
    private lateinit var mSexChooseDialog: SexChooseDialog
    /**
     * Set from the latest StudentInfo. The schoolName observer updates its school in place, so the
     * next school tap passes the new name.
     */
    private var mStudent: Student? = null
    /**
     * Set from the latest StudentInfo. The avatar and nickName observers update it in place, so
     * later taps pass the current values.
     */
    private var mSysUser: SysUser? = null
    /**
     * The current grade, from the dictionary lookup or from the grade dialog. It is passed to
     * selectGrade so the dialog opens with it checked.
     */
    private var selectedGrade: SelectableItem? = null
    private var birthPicker: TimePickerView? = null
    private var mCityPicker: OptionsPickerView<Any>? = null
    /**
     * Created in initView. The avatar branch of onClick dereferences it with !!, so initView must
     * run before any click.
     */
    private var permissionRequester: RxPermissions? = null

    @Inject
    lateinit var mDictProvide: DictionaryDao

    companion object {
        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, if an instance already sits in the task, the activities
         * above it are closed instead of a second copy being stacked.
         */
        fun launch(context: Context) {
            val intent = Intent(context, PersonalInfoEditActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        permissionRequester = RxPermissions(this)
    }


    override fun initData() {
        viewModel.loadStudentInfo() // 获取学生信息
        // Must run before student info is applied, because applyStudentInfo calls
        // birthPicker?.setDate and would silently skip it on a null picker.
        setupBirthPicker()

        // 监听LiveData
        viewModel.studentInfoLiveData.observe(this) {
            // Null values are ignored. applyStudentInfo is a suspend function, so it runs inside a
            // coroutine started here.
            it?.let { info ->
                launch {
                    applyStudentInfo(info)
                }
            }
        }

        // 监听Province数据变化
        viewModel.provinceSelectionLiveData.observe(this) { addressSelection ->
            mCityPicker?.let { picker ->
                addressSelection?.let { selection ->
                    val province = selection.province
                    // province, city and area are all dereferenced with !!, so a selection missing
                    // any of them throws. This observer acts only once mCityPicker has been built.
                    val city = selection.city
                    val area = selection.area
                    // setSelectOptions takes positions in the three option lists, so the ids are
                    // used here as list indexes.
                    picker.setSelectOptions(province!!.id, city!!.id, area!!.id)
                    // 添加地址到UI
                    binding.tvPersonalInfoLocation.text = StringBuffer().let { sb ->
                        sb.append(province.name)
                            .append(if (province.name == city.name) "" else " ${city.name}")
                            .append(" ${area.name}")
                    }.toString()

                }
            }
        }

        // optString yields an empty string when saltScoreInfo is absent, and the score observer
        // ignores empty strings. JSONObject throws if ext's string form is not a JSON object.
        viewModel.studentSaveResultLiveData.observe(this) { result ->
            if (result.ext != null) {
                LiveEventBus.get<String>("score")
                    .post(JSONObject(result.ext.toString()).optString("saltScoreInfo"))
            }
        }

        // Same forwarding as the student save result, for saves of user fields (gender, birthday).
        viewModel.userSaveResultLiveData.observe(this) { result ->
            if (result.ext != null) {
                LiveEventBus.get<String>("score")
                    .post(JSONObject(result.ext.toString()).optString("saltScoreInfo"))
            }
        }
    }

    override fun initAction() {

        // 导航栏返回按钮
        binding.ivToolbarBack.setOnClickListener { finish() }
        // 监听盐粒数量
        LiveEventBus.get("score", String::class.java).observe(this) {
            // Empty payloads are dropped, for example a result whose ext lacks saltScoreInfo.
            if (!TextUtils.isEmpty(it)) {
                showSaltScore(it)
            }
        }

        // 头像
        LiveEventBus.get("avatar", String::class.java).observe(this) {
            // The default avatar drawable serves as both the placeholder and the error image.
            ImageLoader.load(
                this,
                it,
                R.drawable.personal_center_user_avatar,
                R.drawable.personal_center_user_avatar,
                binding.ivPersonalInfoAvatar
            )
            // Keeps the cached user in step so the next avatar tap hands the new image to
            // PersonalAvatarActivity.
            mSysUser?.avatar = it
        }

        // 昵称
        LiveEventBus.get("nickName", String::class.java).observe(this) {
            binding.tvPersonalNickName.text = it
            // Keeps the cached nickname current for the nickname row's next tap.
            mSysUser?.nickname = it
        }

        // 真实姓名
        LiveEventBus.get("realName", String::class.java).observe(this) {
            binding.tvPersonalInfoRealName.text = it
            // Hides the arrow once a real name has been set. realnameUpdateCount is not changed
            // here, so the tap guard in onClick still reads the loaded count.
            binding.ivPersonalInfoRealNameArrow.visibility = View.INVISIBLE
        }

        // 学校
        LiveEventBus.get("schoolName", String::class.java).observe(this) {
            binding.tvPersonalInfoSchool.text = it
            // Keeps the cached school current, because onClick passes mStudent.school to
            // SchoolModifyActivity.
            mStudent?.school = it
        }

        // Every row is routed to onClick, which switches on the view id.
        binding.rlPersonalInfoRealName.setOnClickListener(this)    // 真实姓名
        binding.rlPersonalInfoSex.setOnClickListener(this)    // 性别
        binding.rlPersonalInfoSchool.setOnClickListener(this) // 学校
        binding.rlPersonalInfoGrade.setOnClickListener(this) // 年级
        binding.rlPersonalInfoBirth.setOnClickListener(this) // 出生日期
        binding.rlPersonalInfoLocation.setOnClickListener(this) // 地区
        binding.rlPersonalInfoNickName.setOnClickListener(this) // 昵称
        binding.rlPersonalInfoAvatar.setOnClickListener(this) // 头像
        binding.rlPersonalGoodAddress.setOnClickListener(this)
    }


    /**
     * Null info leaves every field as it was. Both cached objects are replaced before any dialog
     * or picker that reads them is built.
     */
    private suspend fun applyStudentInfo(info: StudentInfo?) {
        if (info == null) return
        this.mStudent = info.student
        this.mSysUser = info.sysUser

        // 性别选择对话框
        mSexChooseDialog = SexChooseDialog(mSysUser?.genderStr)
        mSexChooseDialog.setOnSexSelectListener(object : SexChooseDialog.OnSexSelectListener {
            override fun onSexSelected(sex: String) {
                val userInfoBody = UserInfoBody()
                userInfoBody.gender = if (sex == "男") "M" else "F"
                viewModel.saveUserInfo(userInfoBody)
                binding.tvPersonalInfoSex.text = sex
                mSexChooseDialog.updateSexSelection(sex)
            }
        })

        // Must follow the mStudent assignment, since the picker is built only when a student is
        // present.
        setupLocationPicker() // 初始化所在地区选择器
        binding.tvPersonalInfoSchool.text = mStudent?.school

        // 加载年级字典
        if (!TextUtils.isEmpty(mStudent?.grade)) {
            // Maps the stored grade value to its dictionary label. If no entry matches,
            // selectedGrade and the grade text keep their previous values.
            val dictionaryDTO = mDictProvide.getDictByTypeAndValue("grade", mStudent?.grade!!)
            if (dictionaryDTO != null) {
                selectedGrade = SelectableItem(dictionaryDTO.value, dictionaryDTO.label, true)
                binding.tvPersonalInfoGrade.text = dictionaryDTO.label
            }
        }
        // Called after selectedGrade is resolved, so the dialog can preselect it.
        loadGradeOptions()
        ImageLoader.load(
            this,
            mSysUser?.avatar,
            R.drawable.personal_center_user_avatar,
            R.drawable.personal_center_user_avatar,
            binding.ivPersonalInfoAvatar
        )
        // A null mSysUser also gives null != 0, so the arrow is shown in that case too.
        if (mSysUser?.realnameUpdateCount != 0) binding.ivPersonalInfoRealNameArrow.visibility =
            View.VISIBLE
        // An empty real name shows the user_only_one_modify hint. onClick treats that hint text as
        // an empty name.
        binding.tvPersonalInfoRealName.text =
            if (TextUtils.isEmpty(mSysUser?.realname)) getString(R.string.user_only_one_modify) else mSysUser?.realname
        binding.tvPersonalNickName.text =
            if (TextUtils.isEmpty(mSysUser?.nickname)) getString(R.string.user_nickname_setting) else mSysUser?.nickname
        binding.tvPersonalInfoSex.text = mSysUser?.genderStr
        // The birthday is stored in the full date-time pattern and shown with only the date part.
        binding.tvPersonalInfoBirth.text =
            if (TextUtils.isEmpty(mSysUser?.birthday)) "" else mSysUser?.birthday?.let {
                it.convertPattern(
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )
            }

        if (TextUtils.isEmpty(mSysUser?.birthday).not()) {
            // The raw birthday is parsed with the date-only pattern. The picker is moved only when
            // this yields a date; otherwise it keeps its default.
            val date = mSysUser?.birthday?.let { parseDate(it, "yyyy-MM-dd") }
            if (date != null) {
                val calendar = Calendar.getInstance().apply { time = date }
                birthPicker?.setDate(calendar)
            }
        }
    }


    /**
     * Each call re-reads the grade dictionary in a coroutine, with every item unselected. The
     * listener is attached only when the dialog is first created. Every call then refreshes the
     * list and the preselection.
     */
    private fun loadGradeOptions() {
        launch {
            val grades = mDictProvide.getListByType("grade")
                .map { SelectableItem(it!!.value, it.label, false) }

            if (gradeDialog == null) {
                gradeDialog = GradeDialog(3)
                gradeDialog?.setOnGradeSelectListener(object : GradeDialog.OnGradeSelectListener {
                    // The chosen item becomes selectedGrade and its code is saved with the "grade"
                    // tag. A null item throws at the !! on selectedGrade.
                    override fun onGradeSelected(item: SelectableItem?) {
                        val studentInfoBody = StudentInfoBody()
                        selectedGrade = item
                        binding!!.tvPersonalInfoGrade.text = item?.name
                        studentInfoBody.grade = selectedGrade!!.code
                        viewModel.saveStudentInfo(studentInfoBody, "grade")
                    }
                })
            }
            gradeDialog?.setGrades(grades)
            gradeDialog?.selectGrade(selectedGrade)
        }
    }

    /**
     * 初始化地区选择器
     */
    private fun setupLocationPicker() {
        // With no student, mCityPicker stays null and the location row does nothing.
        mStudent?.let { student ->
            // 地址选择
            mProvinceOptions =
                viewModel.loadProvinceOptions(this@PersonalInfoEditActivity)
            mCityPicker =
                OptionsPickerBuilder(this@PersonalInfoEditActivity, OnOptionsSelectListener { options1, options2, options3, _ ->
                        val opt1TX =
                            mProvinceOptions.options1Items!![options1] // 省
                        val opt2TX =
                            mProvinceOptions.options2Items!![options1][options2]!! // 市
                        val opt3TX =
                            mProvinceOptions.options3Items!![options1][options2][options3] // 区
                        // Drops the city when it has the same label as the province: province X,
                        // city X, area Y shows "X Y", while distinct labels show all three.
                        binding.tvPersonalInfoLocation.text =
                            StringBuffer().append(opt1TX.lable).append(if (opt1TX.lable == opt2TX.lable) "" else " ${opt2TX.lable}").append(" ${opt3TX.lable}")
                                .toString()
                        // Labels, not ids, are sent, tagged "address".
                        val studentInfoBody = StudentInfoBody()
                        studentInfoBody.province = opt1TX.lable
                        studentInfoBody.city = opt2TX.lable
                        studentInfoBody.area = opt3TX.lable
                        viewModel.saveStudentInfo(studentInfoBody, "address")

                    }).setSubmitColor(0xFF000000.toInt()).setCancelColor(0xFF000000.toInt())
                    .setTitleBgColor(0xFFF0F0F0.toInt())
                    .setContentTextSize(20).setSubCalSize(15).build()

            // The second and third lists are nested per province and per city, so the picker's
            // columns change together.
            mCityPicker?.setPicker(
                mProvinceOptions.options1Items,
                mProvinceOptions.options2Items,
                mProvinceOptions.options3Items
            )
            // Runs only when province, city and area are all non-empty. The picker position and
            // the location text are set in the provinceSelectionLiveData observer, not here.
            if (!TextUtils.isEmpty(student.province) && !TextUtils.isEmpty(student.city) && !TextUtils.isEmpty(
                    student.area
                )
            ) {
                viewModel.fillAddressSelection(mProvinceOptions, student)
            }
        }
    }

    /**
     * 初始化出生日期选择器
     */
    private fun setupBirthPicker() {
        // 时间选择器
        birthPicker =
            TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
                val userInfoBody = UserInfoBody()
                // The birthday is saved in the full date-time pattern and shown date-only. setType
                // enables only the year, month and day columns.
                userInfoBody.birthday = date.formatDate("yyyy-MM-dd HH:mm:ss")
                viewModel.saveUserInfo(userInfoBody)
                binding!!.tvPersonalInfoBirth.text = date.formatDate("yyyy-MM-dd")
            }).setType(booleanArrayOf(true, true, true, false, false, false)).setSubmitColor(0xFF000000.toInt())
                .setCancelColor(0xFF000000.toInt()).setTitleBgColor(0xFFF0F0F0.toInt())
                .setContentTextSize(20).setSubCalSize(15).isDialog(true).build()

        // 选择器对话框贴底显示并使用滑入动画
        birthPicker?.dialog?.let {
            // Full width and anchored to the bottom, so the dialog content sits at the screen's
            // lower edge.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            birthPicker?.dialogContainerLayout?.layoutParams = params

            val dialogWindow = it.window
            dialogWindow?.let { win ->
                win.setWindowAnimations(PickerR.style.picker_view_slide_anim)
                win.setGravity(Gravity.BOTTOM)
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // 头像
            R.id.rl_personal_info_avatar -> {
                // All three permissions are requested together. The subscriber gets true only if
                // every one is granted, and the subscription is bound through bindAutoDispose.
                permissionRequester!!.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ).`as`(bindAutoDispose()).subscribe {
                    if (it) {
                        // The avatar screen opens only when external storage is mounted.
                        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                            ToastUtils.show("请确认已经插入SD卡")
                            return@subscribe
                        }
                        PersonalAvatarActivity.start(this, mSysUser?.avatar)
                    } else {
                        ToastUtils.show("请打开所需权限")
                    }
                }
            }

            // 真实姓名
            R.id.rl_personal_info_real_name -> {
                // No screen opens when the count is 0. The hint text shown in the row is never
                // passed on as a name.
                if (mSysUser?.realnameUpdateCount != 0) {
                    val realName =
                        if (TextUtils.isEmpty(mSysUser?.realname)) "" else if (mSysUser?.realname == getString(
                                R.string.user_only_one_modify
                            )
                        ) "" else mSysUser?.realname
                    startActivity(NameModifyActivity.createIntent(this, realName))
                }
            }
            // 性别
            R.id.rl_personal_info_sex -> {
                // The dialog exists only after student info has been applied.
                if (::mSexChooseDialog.isInitialized) {
                    mSexChooseDialog.show(supportFragmentManager, SexChooseDialog::class.simpleName)
                }
            }

            // 学校
            R.id.rl_personal_info_school -> {
                val schoolName = if (TextUtils.isEmpty(mStudent?.school)) "" else mStudent?.school
                startActivity(SchoolModifyActivity.createIntent(this, schoolName))
            }

            R.id.rl_personal_info_grade -> {
                // Null until loadGradeOptions has run once, so early taps are ignored.
                gradeDialog?.show(supportFragmentManager, GradeDialog::class.simpleName)
            }

            // 出生日期
            R.id.rl_personal_info_birth -> {
                // The row's text view is passed as the view that triggered the picker.
                birthPicker?.show(binding.tvPersonalInfoBirth)
            }

            // 所在地区
            R.id.rl_personal_info_location -> {
                // Null when no student was loaded.
                mCityPicker?.show()
            }

            // 昵称
            R.id.rl_personal_info_nick_name -> {
                // Both an empty nickname and the nickname_setting placeholder are passed as "".
                val nickName =
                    if (TextUtils.isEmpty(mSysUser?.nickname)) "" else if (mSysUser?.nickname == getString(R.string.user_nickname_setting)) "" else mSysUser?.nickname
                startActivity(NickNameModifyActivity.createIntent(this, nickName))
            }

            // 收货地址
            R.id.rl_personal_good_address -> {
                // The shipping address page is a web page, opened through the ARouter webview
                // route at the configured h5Url plus the shop path.
                ARouter.getInstance().build("/web/webviewActivity")
                    .withString("url", "${DataContext.getInstance().h5Url}m-shop/userAddressNew").navigation()
            }
        }
    }

    /**
     * 设置盐粒弹框并显示
     */
    private fun showSaltScore(score: String) {
        // The score JSON is parsed as a list. Each entry whose score is not -1 shows its own
        // dialog, so one payload can open several dialogs, and -1 entries are skipped.
        val saltScoreList = GsonUtils.fromJsonList(score, SaltScoreEntity::class.java)
        for (saltScoreEntity in saltScoreList) {
            if (saltScoreEntity.score != -1) {
                val dialog = SaltScoreDialog.newInstance(saltScoreEntity.message, saltScoreEntity.score)
                dialog.show(supportFragmentManager, SaltScoreDialog.javaClass.simpleName)
            }
        }
    }
}
