/*
 * Shows the signed-in user's profile and lets each field be edited in place, through dialogs and
 * pickers, or in separate screens. The presenter loads the user and student records and reports
 * back through the onGet and onUpdate callbacks, which fill the view model bound to the layout.
 * Student info arriving triggers the province options load, and that in turn triggers matching the
 * stored region, so studentInfo is set before onInitProvince reads it. Changes made in other
 * screens come back as RxBus events. Every successful update posts SendScore, which makes the
 * shared PersonalInfoViewModel reload the score that showSaltScoreDialog observes.
 */
package com.telveria.ykt.ui.personalinfoedit;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telveria.db.entity.Dictionary;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.ykt.EditPersonalInfoActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.config.DataContext;
import com.telveria.ykt.framework.entity.SaltScoreEntity;
import com.telveria.ykt.framework.event.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.dialog.ChoiceItem;
import com.telveria.ykt.framework.utils.DateUtils;
import com.telveria.ykt.framework.widget.ImageLoader;
import com.telveria.ykt.framework.widget.ToastUtils;
import com.telveria.ykt.network.entity.ProvinceJsonBean;
import com.telveria.ykt.network.entity.ProvinceOptionsEntity;
import com.telveria.ykt.network.entity.ProvinceSelection;
import com.telveria.ykt.network.entity.SchoolNameModify;
import com.telveria.ykt.network.entity.SendScore;
import com.telveria.ykt.network.entity.StudentInfo;
import com.telveria.ykt.network.entity.StudentInfoPostBody;
import com.telveria.ykt.network.entity.UserAvatarUpdate;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.network.entity.UserNickNameModify;
import com.telveria.ykt.network.entity.UserRealNameModify;
import com.telveria.ykt.ui.dialog.GradeChooseDialog;
import com.telveria.ykt.ui.dialog.SexChooseDialog;
import com.telveria.ykt.ui.personalinfoedit.address.AddressActivity;
import com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyActivity;
import com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyActivity;
import com.telveria.ykt.ui.personalinfoedit.personalavatar.PersonalAvatarActivity;
import com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonalInfoEditActivity extends BaseMvpActivity<PersonalInfoEditPresenter> implements View.OnClickListener, PersonalInfoEditContract.View {

    private EditPersonalInfoActivityBinding binding;
    private PersonalInfoEditViewModel viewModel;
    private PersonalInfoViewModel personalInfoViewModel;

    private RxPermissions rxPermissions;
    private SexChooseDialog sexDialog;
    private GradeChooseDialog gradeDialog;


    private TimePickerView timePicker;
    private OptionsPickerView optionsPicker;
    /**
     * Set in onGetStudentInfo. onInitProvince reads it without a null check, which relies on
     * province options being requested only from onGetStudentInfo.
     */
    private StudentInfo studentInfo;
    /**
     * Holds three parallel lists, indexed by province, then city, then area. The options picker
     * and its selection callback both index into them.
     */
    private ProvinceOptionsEntity provinceOptions;
    private DictionaryHelper dictionaryHelper;
    /**
     * The grade currently shown. It is set from the dictionary on load or from the grade dialog,
     * and it is handed to the dialog when the grade menu arrives so the current choice is marked.
     */
    private ChoiceItem selectedGrade;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task is reused and the activities
     * above it are finished, rather than a second copy being stacked.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, PersonalInfoEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info_edit);
    }

    @Override
    protected void initData() {
        // initObserver calls presenter load methods, so it depends on the presenter having been
        // created here first.
        presenter = new PersonalInfoEditPresenter(this);
        presenter.attachView(this);
        viewModel = new PersonalInfoEditViewModel(this, presenter);
        binding.setViewModel(viewModel);
        rxPermissions = new RxPermissions(this);
        sexDialog = new SexChooseDialog(this);
        dictionaryHelper = new DictionaryHelper();
        gradeDialog = new GradeChooseDialog(this, null, 3);
        // Runs before user info arrives. The avatar is loaded again in onGetUserInfo and after
        // each UserAvatarUpdate event.
        loadAvatar();
    }

    /**
     * Passes the view model's name value, which holds the avatar URL. That value is written from
     * info.getAvatar() and from UserAvatarUpdate.getUrl().
     */
    private void loadAvatar() {
        ImageLoader.load(this, viewModel.getName(),
                R.mipmap.personal_center_user_avatar,
                R.mipmap.personal_center_user_avatar,
                binding.ivAvatar);
    }

    @Override
    protected void initObserver() {
        // ViewModelProvider scopes this instance to the activity, so the observer registered in
        // initListener and onScoreSent both use the same object.
        personalInfoViewModel = new ViewModelProvider(this).get(PersonalInfoViewModel.class);
        presenter.loadUserInfo();
        presenter.loadStudentInfo();
        // onGetUserInfo calls timePicker.setDate without a null check, so the picker must exist
        // before user info is delivered.
        initBirthPicker();
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    protected void initListener() {
        binding.ivSignatureArrow.setOnClickListener(view -> {
            onBackClick(view);
        });
        // The separate name, school, nickname and avatar screens report changes as these events.
        // Each change is copied into the view model here, without another load from the server.
        RxBus.getDefault()
                .observe(UserRealNameModify.class)
                .as(bindAutoDispose())
                .subscribe(this::onRealNameModified);

        RxBus.getDefault()
                .observe(SchoolNameModify.class)
                .as(bindAutoDispose())
                .subscribe(this::onSchoolNameModified);

        RxBus.getDefault()
                .observe(UserNickNameModify.class)
                .as(bindAutoDispose())
                .subscribe(this::onNickNameModified);

        RxBus.getDefault()
                .observe(UserAvatarUpdate.class)
                .as(bindAutoDispose())
                .subscribe(this::onAvatarUpdated);

        // This class posts SendScore itself after every successful update, so the event comes back
        // here and triggers a score reload.
        RxBus.getDefault()
                .observe(SendScore.class)
                .as(bindAutoDispose())
                .subscribe(this::onScoreSent);

        binding.rlGrade.setOnClickListener(this);
        binding.rlSignature.setOnClickListener(this);
        binding.rlClass.setOnClickListener(this);
        binding.rlBirthday.setOnClickListener(this);
        binding.rlGender.setOnClickListener(this);
        binding.rlRegion.setOnClickListener(this);
        binding.rlSchool.setOnClickListener(this);
        binding.rlNickname.setOnClickListener(this);
        binding.rlAvatar.setOnClickListener(this);

        sexDialog.setListener(this::onSexSelected);
        gradeDialog.setListener(this::onGradeSelected);

        // Observed with this activity as the lifecycle owner, so the dialog can only be shown
        // while the activity is at least started.
        personalInfoViewModel.getSaltScore().observe(this, this::showSaltScoreDialog);
    }

    private void onRealNameModified(UserRealNameModify modify) throws Exception {
        viewModel.setRealName(modify.getName());
    }

    private void onSchoolNameModified(SchoolNameModify modify) throws Exception {
        // The school name is stored through setEmail. onGetStudentInfo and the school click use
        // the same field, so all three must stay in step.
        viewModel.setEmail(modify.getName());
    }

    private void onNickNameModified(UserNickNameModify modify) throws Exception {
        // The nickname lives in the grade field. The nickname click reads it back from there, and
        // onGetUserInfo writes the placeholder string there.
        viewModel.setGrade(modify.getName());
    }

    private void onAvatarUpdated(UserAvatarUpdate modify) throws Exception {
        // The URL must be stored before loadAvatar runs, because loadAvatar reads it back from the
        // view model.
        viewModel.setName(modify.getUrl());
        loadAvatar();
    }

    private void onScoreSent(SendScore modify) throws Exception {
        personalInfoViewModel.loadSaltScore();
    }

    /**
     * Maps the dialog label to the server code: "男" gives "M" and any other string gives "F". The
     * label is shown at once, before the server replies, and a failed update only shows a toast.
     */
    private void onSexSelected(String sex) {
        UserInfoPostBody body = new UserInfoPostBody();
        body.setGender(sex.equals("男") ? "M" : "F");
        presenter.updateUserInfo(body);
        viewModel.setGender(sex);
    }

    /**
     * The label is shown and the item kept right away, so a later grade-menu reload marks it. The
     * server change goes through modifyGrade.
     */
    private void onGradeSelected(ChoiceItem item) {
        selectedGrade = item;
        viewModel.setSchool(item.getLabel());
        presenter.modifyGrade(item);
    }

    private void showSaltScoreDialog(SaltScoreEntity entity) {
        // A null entity or a score of -1 means there is nothing to show.
        if (entity == null || entity.getScore() == -1) {
            return;
        }

        Postcard card = ARouter.getInstance().build("/salt_score/dialog")
                .withString("msg", entity.getMessage())
                .withInt("score", entity.getScore());

        // navigation() on the built route gives the fragment, which is cast and shown with the tag
        // saltScoreDialog.
        DialogFragment dialog = (DialogFragment) card.navigation();
        dialog.show(getSupportFragmentManager(), "saltScoreDialog");
    }

    @Override
    public void onInitProvince(boolean success, ProvinceOptionsEntity options, String msg) {
        // On failure optionsPicker stays null, so a region click then does nothing.
        if (!success) {
            return;
        }

        provinceOptions = options;
        initOptionsPicker();

        // The stored region is looked up only when all three codes are non-empty. If any is
        // missing, the picker opens at its default position and the region text is left unchanged.
        if (!TextUtils.isEmpty(studentInfo.getProvince()) &&
                !TextUtils.isEmpty(studentInfo.getCity()) &&
                !TextUtils.isEmpty(studentInfo.getArea())) {
            presenter.loadProvinceSelection(provinceOptions, studentInfo);
        }
    }

    @Override
    public void onGetStudentInfo(boolean success, StudentInfo info, String msg) {
        if (!success) {
            return;
        }

        studentInfo = info;
        // Province options are requested only after studentInfo is set, because onInitProvince
        // reads it.
        presenter.loadProvinceOptions();

        viewModel.setEmail(info.getSchool());

        // getDictByTypeAndValue returns null when the grade is not in the local dictionary. The
        // current grade is then left unset.
        if (!TextUtils.isEmpty(info.getGrade())) {
            Dictionary dictionary = dictionaryHelper.getDictByTypeAndValue("grade", info.getGrade());
            if (dictionary != null) {
                // Marked selected (true) so the grade dialog highlights it once onGetGradeMenu
                // passes it on.
                selectedGrade = new ChoiceItem(dictionary.getValue(), dictionary.getLabel(), true);
                viewModel.setSchool(dictionary.getLabel());
            }
        }
        // Requested after selectedGrade has been settled from this record, so onGetGradeMenu can
        // mark it.
        presenter.loadGradeMenu();
    }

    @Override
    public void onUpdateStudentInfo(boolean success, String data, String msg) {
        if (!success) {
            ToastUtils.show(msg);
            return;
        }
        // Only a successful update posts SendScore. A failure shows the server message instead.
        RxBus.getDefault().post(new SendScore());
    }

    @Override
    public void onUpdateUserInfo(boolean success, String data, String msg) {
        if (!success) {
            ToastUtils.show(msg);
            return;
        }
        RxBus.getDefault().post(new SendScore());
    }

    @Override
    public void onGetUserInfo(boolean success, UserInfo info, String msg) {
        if (!success) {
            return;
        }

        if (info != null) {
            // The real-name update count is stored through setGradeIndex.
            viewModel.setGradeIndex(info.getRealnameUpdateCount());
            // Empty fields are replaced by placeholder strings. The click handlers compare against
            // these same strings, so the edit screens receive "" instead of the placeholder.
            viewModel.setRealName(TextUtils.isEmpty(info.getRealname()) ? getResources().getString(R.string.only_one_modify) : info.getRealname());
            viewModel.setGrade(TextUtils.isEmpty(info.getNickname()) ? getResources().getString(R.string.nickname_setting) : info.getNickname());
            viewModel.setGender(info.getGender());
            viewModel.setBirthday(info.getFormatBirthday());
            viewModel.setName(TextUtils.isEmpty(info.getAvatar()) ? "" : info.getAvatar());
            sexDialog.showSex(info.getGender());

            loadAvatar();

            // The birthday is parsed as "yyyy-MM-dd HH:mm:ss". For example, "2010-05-01 00:00:00"
            // opens the picker on 1 May 2010. If parseDate returns null, the picker keeps its
            // default date.
            if (!TextUtils.isEmpty(info.getBirthday())) {
                Date date = DateUtils.parseDate(info.getBirthday(), "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    timePicker.setDate(calendar);
                }
            }
        }
    }

    @Override
    public void onGetProvinceSelection(boolean success, ProvinceSelection selection, String msg) {
        if (!success) {
            return;
        }

        // optionsPicker is still null if province options failed to load.
        if (optionsPicker == null || selection == null)
            return;

        // The positions come from buildSelection and restore the three wheels to the stored
        // region.
        optionsPicker.setSelectOptions(selection.getProvince().getIndex(),
                selection.getCity().getIndex(),
                selection.getArea().getIndex());

        StringBuffer stringBuffer = new StringBuffer();
        // The label is joined the same way as in the picker callback: the city is dropped when it
        // equals the province. For example, province "A", city "A", area "B" gives "A B". The
        // region text is stored through setPhone.
        stringBuffer.append(selection.getProvince().getLabel())
                .append(selection.getProvince().getLabel().equals(selection.getCity().getLabel()) ? "" : " " + selection.getCity().getLabel())
                .append(" ")
                .append(selection.getArea().getLabel());
        viewModel.setPhone(stringBuffer.toString());
    }

    @Override
    public void onGetGradeMenu(boolean success, List<ChoiceItem> list, String msg) {
        if (!success) {
            ToastUtils.show(msg);
            return;
        }

        gradeDialog.setItems(list);
        // Items are set before the selection, so the saved grade can be marked among them.
        // selectedGrade may be null if the stored grade was not found.
        gradeDialog.setSelected(selectedGrade);
    }

    @Override
    public void onModifyGrade(boolean success, String data, String msg) {
        if (!success) {
            ToastUtils.show(msg);
            return;
        }
        ToastUtils.show("年级修改成功");
        RxBus.getDefault().post(new SendScore());
    }

    /**
     * The selection callback receives one index per wheel and reads the matching entries from the
     * three parallel lists in provinceOptions. The lists must have the same shape, or these gets
     * go out of range.
     */
    private void initOptionsPicker() {
        //条件选择器初始化
        optionsPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            ProvinceJsonBean province = provinceOptions.getOptions1Items().get(options1);

            ProvinceJsonBean.ChildrenBeanX city = provinceOptions.getOptions2Items()
                    .get(options1).get(options2);

            ProvinceJsonBean.ChildrenBeanX.ChildrenBean area = provinceOptions.getOptions3Items()
                    .get(options1).get(options2).get(options3);

            StringBuffer stringBuffer = new StringBuffer();
            // For distinct names, this gives "province city area". When the city label equals the
            // province label, it gives "province area".
            stringBuffer.append(province.getLable())
                    .append(province.getLable().equals(city.getLable()) ? "" : " " + city.getLable())
                    .append(" ")
                    .append(area.getLable());
            //市级联动，
            viewModel.setPhone(stringBuffer.toString());
            // Only the three region codes are set on the body, and the text above is shown before
            // the server replies.
            StudentInfoPostBody body = new StudentInfoPostBody();
            body.setProvince(province.getValue());
            body.setCity(city.getValue());
            body.setArea(area.getValue());
            presenter.updateStudentInfo(body);
        }).a(-16777216)
                .b(-16777216)
                .f(0xfff0f0f0)
                .j(20)
                .h(15)
                .a();

        optionsPicker.a(provinceOptions.getOptions1Items(),
                provinceOptions.getOptions2Items(),
                provinceOptions.getOptions3Items());
    }

    private void showOptionsPicker() {
        // Does nothing until province options have loaded and the picker has been built.
        if (optionsPicker != null) {
            optionsPicker.d();
        }
    }

    private void initBirthPicker() {

        //年月日时分秒 的显示与否，不设置则默认全部显示
        timePicker = new TimePickerBuilder(this, this::onBirthSelected)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .b(0xFF000000)
                .c(0xFF000000)
                .e(0xfff0f0f0)
                .i(20)
                .g(15)
                .a(true)
                .a();

        // When mDialog is non-null, the view passed to setLayoutParams is stretched to full width
        // with no side margins. The dialog window is anchored to the bottom with the slide
        // animation.
        Dialog mDialog = timePicker.k();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.j().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * The server receives the "yyyy-MM-dd HH:mm:ss" form, which is the same pattern onGetUserInfo
     * parses. The view shows only "yyyy-MM-dd", for example "2010-05-01".
     */
    private void onBirthSelected(Date date, View v) {
        UserInfoPostBody body = new UserInfoPostBody();
        body.setBirthday(formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        presenter.updateUserInfo(body);
        viewModel.setBirthday(formatDate(date, "yyyy-MM-dd"));
    }

    /**
     * A new SimpleDateFormat is built on each call. It uses the device's default locale and time
     * zone.
     */
    private String formatDate(Date date, String fmtstr) {
        SimpleDateFormat format = new SimpleDateFormat(fmtstr);
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        // The cases dispatch on view id. Any id not listed falls to default and does nothing.
        switch (v.getId()) {
            case R.id.rl_personal_info_sex: // 性别
                if (sexDialog != null) {
                    sexDialog.show();
                }
                break;
            case R.id.rl_personal_info_nick_name: // 昵称
                // The current nickname is passed along, or "" when it is empty or still the
                // placeholder string.
                startActivity(NickNameModifyActivity.getIntent(this,
                        TextUtils.isEmpty(viewModel.getGrade()) ||
                                viewModel.getGrade().equals(getResources().getString(R.string.nickname_setting)) ? "" : viewModel.getGrade()));
                break;
            case R.id.rl_personal_info_birth:// 出生年月
                if (timePicker != null) {
                    timePicker.show(binding.tvNickname);
                }
                break;
            case R.id.rl_personal_info_location: // 地址
                showOptionsPicker();
                break;
            case R.id.rl_personal_info_real_name: //真实姓名
                // The real name is passed along, or "" when it is empty or still equals the
                // only_one_modify placeholder.
                startActivity(NameModifyActivity.getIntent(this,
                        TextUtils.isEmpty(viewModel.getRealName()) ||
                                viewModel.getRealName().equals(getResources().getString(R.string.only_one_modify)) ? "" : viewModel.getRealName()));
                break;
            case R.id.rl_personal_info_avatar: // 头像
                // RxPermissions emits true only when all three permissions are granted. A single
                // denial leads to the toast in onAvatarPermissionResult.
                rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .as(bindAutoDispose())
                        .subscribe(this::onAvatarPermissionResult);
                break;
            case R.id.rl_personal_info_school: // 学校名称
                startActivity(SchoolModifyActivity.getIntent(this, TextUtils.isEmpty(viewModel.getEmail()) ? "" : viewModel.getEmail()));
                break;
            case R.id.rl_personal_good_address://管理地址
                // The address page is a web URL built from the configured base URL.
                startActivity(AddressActivity.getIntent(this, DataContext.getInstance().getBaseUrl() + "m-shop/userAddressNew"));
                break;
            case R.id.rl_personal_info_grade:
                if (gradeDialog != null) {
                    gradeDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Even with the permissions granted, external storage must be mounted before the avatar screen
     * opens with the current URL.
     */
    private void onAvatarPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            ToastUtils.show("请打开所需权限");
            return;
        }

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            startActivity(PersonalAvatarActivity.getIntent(this, viewModel.getName()));
        } else {
            ToastUtils.show("请确认已经插入SD卡");
        }
    }

    /**
     * The loading hooks required by the view contract show nothing on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
