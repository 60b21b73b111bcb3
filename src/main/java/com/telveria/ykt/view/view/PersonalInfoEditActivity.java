/*
 * Shows and edits the user's profile. On start the presenter fetches user info and student info.
 * The student-info callback stores the record, starts the province load, maps the grade through
 * the dictionary and asks for the grade menu. The province callback then builds the location
 * picker and resolves the stored province, city and area to picker indices. Sex, grade, birthday
 * and location edits are posted through the presenter and shown in the view model at once. Name,
 * school, nickname and avatar are edited on other screens and come back as RxBus events.
 */
package com.telveria.ykt.view.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telveria.ykt.EditPersonalInfoActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.framework.bus.RxBus;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.framework.support.toast.Tip;
import com.telveria.ykt.framework.utils.DateFormatUtils;
import com.telveria.ykt.network.entity.ProvinceJsonBean;
import com.telveria.ykt.network.entity.ProvinceOptionsEntity;
import com.telveria.ykt.network.entity.ProvinceSelection;
import com.telveria.ykt.network.entity.SchoolNameModify;
import com.telveria.ykt.network.entity.StudentInfo;
import com.telveria.ykt.network.entity.StudentInfoPostBody;
import com.telveria.ykt.network.entity.UserAvatarUpdate;
import com.telveria.ykt.network.entity.UserInfo;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.network.entity.UserNickNameModify;
import com.telveria.ykt.network.entity.UserRealNameModify;
import com.telveria.ykt.view.contract.IActivityEditPersonalInfoContract;
import com.telveria.ykt.view.custom.dialog.GradeDialog;
import com.telveria.ykt.view.custom.dialog.SexChooseDialog;
import com.telveria.ykt.view.presenter.PersonalInfoEditPresenter;
import com.telveria.ykt.view.vm.PersonalInfoEditViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The presenter's callbacks arrive through the contract methods, and row taps are handled by
 * onClick.
 */
public class PersonalInfoEditActivity extends BaseMvpActivity<PersonalInfoEditPresenter>
        implements IActivityEditPersonalInfoContract.View, View.OnClickListener {


    private EditPersonalInfoActivityBinding binding;
    private RxPermissions mPermissions;
    private PersonalInfoEditViewModel mViewModel;

    /**
     * 性别选择弹窗
     */
    private SexChooseDialog mSexChooseDialog;
    /**
     * 省市区选择弹窗
     */
    private OptionsPickerView mCityPicker;
    /**
     * 生日选择弹窗
     */
    private TimePickerView mDatePicker;

    /**
     * 年级选择弹窗
     */
    private GradeDialog mGradeDialog;

    /**
     * Used only to turn the stored grade value into its dictionary label.
     */
    private DictionaryHelper dictionaryHelper;

    /**
     * Set only in onGetStudentInfo; onInitProvince reads it, and the province load is started only
     * after it has been set.
     */
    private StudentInfo mStudentInfo;

    /**
     * Current grade choice, filled from the dictionary on load or from the dialog pick;
     * onGetGradeMenu uses it to preselect. It may stay null when no grade is stored or the value
     * has no dictionary entry.
     */
    private CodeName mGradeCode;

    /**
     * Three parallel lists of provinces, cities per province and areas per city. The picker
     * callback indexes them as [p], [p][c] and [p][c][a].
     */
    private ProvinceOptionsEntity mProvinceOptions;

    /**
     * Constructs Intent
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, PersonalInfoEditActivity.class);
        // With CLEAR_TOP, an existing instance in the task is brought forward and the activities
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info_edit);
    }

    @Override
    protected void initView() {
        mPresenter = new PersonalInfoEditPresenter(this);
        mPresenter.attachView(this);
        // The view model gets the presenter as well, and setVm binds it to the layout.
        mViewModel = new PersonalInfoEditViewModel(this, mPresenter);

        binding.setVm(mViewModel);

        mPermissions = new RxPermissions(this);

        mSexChooseDialog = new SexChooseDialog(this);
        dictionaryHelper = new DictionaryHelper();
        // The dialog starts with no source list; onGetGradeMenu fills it through updateSource.
        mGradeDialog = new GradeDialog(this, null, 3);
    }

    private void initAvatar() {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.personal_center_avatar_default_small)
                .error(R.mipmap.personal_center_avatar_default_small);
        // The placeholder shows while the image loads and when the load fails.
        Glide.with(this).load(mViewModel.getAvatar()).apply(options).into(binding.ivPersonalInfoAvatar);
    }

    @Override
    protected void initData() {
        // initDatePicker runs in this same call, and onGetUserInfo calls mDatePicker.setDate, so
        // the picker must exist by the time the user info arrives.
        mPresenter.getUserInfo();
        mPresenter.getStudentInfo();
        initDatePicker();
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> {
            finish();
        });

        // Each subscription is tied to the lifecycle by bindAutoDispose and only updates the view
        // model field; no request is sent from here.
        RxBus.getInstance().toObservable(UserRealNameModify.class)
                .as(bindAutoDispose()).subscribe(modify -> {
            mViewModel.setName(modify.getName());
        });

        RxBus.getInstance().toObservable(SchoolNameModify.class)
                .as(bindAutoDispose()).subscribe(modify -> {
            mViewModel.setSchool(modify.getName());
        });

        RxBus.getInstance().toObservable(UserNickNameModify.class)
                .as(bindAutoDispose()).subscribe(modify -> {
            mViewModel.setNickName(modify.getName());
        });

        RxBus.getInstance().toObservable(UserAvatarUpdate.class)
                .as(bindAutoDispose()).subscribe(update -> {
            mViewModel.setAvatar(update.getUrl());
            // The new URL is stored first, because initAvatar reloads the image view from the view
            // model.
            initAvatar();
        });

        binding.rlPersonalInfoRealName.setOnClickListener(this);
        binding.rlPersonalInfoSex.setOnClickListener(this);
        binding.rlPersonalInfoSchool.setOnClickListener(this);
        binding.rlPersonalInfoGrade.setOnClickListener(this);
        binding.rlPersonalInfoBirth.setOnClickListener(this);
        binding.rlPersonalInfoLocation.setOnClickListener(this);
        binding.rlPersonalInfoNickName.setOnClickListener(this);
        binding.rlPersonalInfoAvatar.setOnClickListener(this);
        mSexChooseDialog.setOnItemClickListener(sex -> {
            UserInfoPostBody postBody = new UserInfoPostBody();
            // The label "男" is sent as "M" and any other label as "F". The view model shows the
            // choice at once, so a failed update only raises a toast in onUpdateUserInfo.
            postBody.setGender(sex.equals("男") ? "M" : "F");

            mPresenter.updateUserInfo(postBody);
            mViewModel.setSex(sex);
        });
        mGradeDialog.setOnItemClickListener(code -> {
            // Kept so that a later onGetGradeMenu reselects this grade; the label shows before
            // onModifyGrade reports the result.
            mGradeCode = code;
            mViewModel.setGrade(code.getName());
            mPresenter.modifyGrade(code);
        });
    }

    @Override
    public void onInitProvince(boolean success, ProvinceOptionsEntity provinceOptions, String message) {
        if (!success) {
            return;
        }
        mProvinceOptions = provinceOptions;
        initCityPicker();
        // Indices are resolved only when province, city and area are all non-blank; otherwise the
        // picker opens at its default positions.
        if (!StringUtils.isBlank(mStudentInfo.getProvince()) &&
                !StringUtils.isBlank(mStudentInfo.getCity()) &&
                !StringUtils.isBlank(mStudentInfo.getArea())) {
            mPresenter.getProvinceSelection(mProvinceOptions, mStudentInfo);
        }
    }

    @Override
    public void onGetStudentInfo(boolean success, StudentInfo studentInfo, String message) {
        if (!success) {
            return;
        }
        mStudentInfo = studentInfo;
        // Starting the province load here guarantees onInitProvince finds mStudentInfo set.
        mPresenter.initProvince();
        mViewModel.setSchool(mStudentInfo.getSchool());
        if (StringUtils.isNotBlank(mStudentInfo.getGrade())) {
            // Maps the stored grade value to its dictionary label and keeps a CodeName so the
            // grade dialog can preselect it; a grade not in the dictionary is left unset.
            Dictionary dict = dictionaryHelper.getDictByTypeAndValue("grade", mStudentInfo.getGrade());
            if (dict != null) {
                // The trailing true is passed to CodeName along with the dictionary value and
                // label.
                mGradeCode = new CodeName(dict.getValue(), dict.getLabel(), true);
                mViewModel.setGrade(dict.getLabel());
            }
        }
        // Requested after mGradeCode is set so the menu callback can preselect it.
        mPresenter.getGradeMenu();
    }

    @Override
    public void onUpdateStudentInfo(boolean success, String request, String error) {
        // Success needs no action because the view model was updated when the edit was made.
        if (!success) {
            Tip.toast(this, error);
            return;
        }
    }

    @Override
    public void onUpdateUserInfo(boolean success, String request, String error) {
        // Shares the error handling of onUpdateStudentInfo; success is silent.
        if (!success) {
            Tip.toast(this, error);
            return;
        }
    }

    @Override
    public void onGetUserInfo(boolean success, UserInfo userInfo, String request) {
        if (!success) {
            return;
        }
        if (userInfo != null) {
            mViewModel.setRealnameUpdateCount(userInfo.getRealnameUpdateCount());
            // A blank real name shows the only_one_modify text; onClick compares against that text
            // and sends "" to the name screen.
            mViewModel.setName(StringUtils.isBlank(userInfo.getRealname())
                    ? getResources().getString(R.string.only_one_modify)
                    : userInfo.getRealname());
            // A blank nickname shows the nickname_setting text, which onClick likewise maps back
            // to "".
            mViewModel.setNickName(StringUtils.isBlank(userInfo.getNickname())
                    ? getResources().getString(R.string.nickname_setting)
                    : userInfo.getNickname());
            mViewModel.setSex(userInfo.getGender());
            mViewModel.setBirth(userInfo.getFormatBirthday());
            mViewModel.setAvatar(StringUtils.isBlank(userInfo.getAvatar()) ? "" : userInfo.getAvatar());

            // Preselects the stored gender in the sex dialog.
            mSexChooseDialog.setSexChoose(userInfo.getGender());
            initAvatar();
            if (StringUtils.isNotBlank(userInfo.getBirthday())) {
                // The stored birthday is parsed with the full date-time pattern; if it is blank or
                // fails to parse, the picker keeps its default date.
                Date date = DateFormatUtils.getFormatDate(userInfo.getBirthday(), "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    Calendar calender = Calendar.getInstance();
                    calender.setTime(date);
                    mDatePicker.setDate(calender);
                }
            }
        }
    }

    @Override
    public void onGetProvinceSelection(boolean success, ProvinceSelection selection, String message) {
        if (!success) {
            return;
        }
        if (mCityPicker != null && selection != null) {
            // Moves the picker wheels to the resolved indices so the picker reopens on the saved
            // place.
            mCityPicker.setSelectOptions(selection.getProvince().getIndex(), selection.getCity().getIndex(), selection.getArea().getIndex());

            // Joins province, city and area with spaces, dropping the city when its label equals
            // the province label. For example, labels A, B, C give "A B C" and labels A, A, C give
            // "A C"; the picker callback builds the same string.
            StringBuffer builder = new StringBuffer()
                    .append(selection.getProvince().getLabel())
                    .append(selection.getProvince().getLabel().equals(selection.getCity().getLabel()) ? "" : (" " + selection.getCity().getLabel()))
                    .append(" ")
                    .append(selection.getArea().getLabel());

            mViewModel.setLocation(builder.toString());
        }
    }

    @Override
    public void onGetGradeMenu(boolean success, List<CodeName> data, String msg) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }

        // The source is loaded before setSelection, and mGradeCode may be null here.
        mGradeDialog.updateSource(data);
        mGradeDialog.setSelection(mGradeCode);
    }

    @Override
    public void onModifyGrade(boolean success, String request, String error) {
        if (!success) {
            Tip.toast(this, error);
            return;
        }
        // Confirms success with a toast; the label was already set when the grade was picked.
        Tip.toast(this, "年级修改成功");
    }

    /**
     * 初始化选择省市区弹窗
     */
    private void initCityPicker() {
        // The three callback arguments are the selected wheel positions, used as indices into the
        // parallel lists in mProvinceOptions.
        mCityPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            ProvinceJsonBean bean = mProvinceOptions.getOptions1Items().get(options1);
            ProvinceJsonBean.ChildrenBeanX childBean2 = mProvinceOptions.getOptions2Items().get(options1).get(option2);
            ProvinceJsonBean.ChildrenBeanX.ChildrenBean childBean3 = mProvinceOptions.getOptions3Items().get(options1).get(option2).get(options3);

            StringBuffer builder = new StringBuffer()
                    .append(bean.getLabel())
                    .append(bean.getLabel().equals(childBean2.getLabel()) ? "" : (" " + childBean2.getLabel()))
                    .append(" ")
                    .append(childBean3.getLabel());

            mViewModel.setLocation(builder.toString());

            // The body carries the codes from getValue, not the display labels.
            StudentInfoPostBody body = new StudentInfoPostBody();
            body.setProvince(bean.getValue());
            body.setCity(childBean2.getValue());
            body.setArea(childBean3.getValue());

            mPresenter.updateStudentInfo(body);

        }).setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(0xFFF0F0F0)
                .setContentTextSize(20)
                .setSubCalSize(15)
                .build();
        // The three lists are passed together so the picker links each wheel to the position
        // chosen on the wheel before it.
        mCityPicker.setPicker(mProvinceOptions.getOptions1Items(), mProvinceOptions.getOptions2Items(),
                mProvinceOptions.getOptions3Items());
    }

    private void showCityPicker() {
        // mCityPicker stays null until the province options arrive, so an earlier tap on location
        // does nothing.
        if (mCityPicker != null) {
            mCityPicker.show();
        }
    }

    private void initDatePicker() {
        mDatePicker = new TimePickerBuilder(this, (date, v) -> {
            UserInfoPostBody postBody = new UserInfoPostBody();
            // The server copy gets the full date-time pattern while the view shows only
            // yyyy-MM-dd.
            postBody.setBirthday(formatDate(date, "yyyy-MM-dd HH:mm:ss"));

            mPresenter.updateUserInfo(postBody);
            mViewModel.setBirth(formatDate(date, "yyyy-MM-dd"));
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // Empty listener; moving the wheels has no effect until the selection is confirmed.
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(0xFFF0F0F0)
                .setContentTextSize(20)
                .setSubCalSize(15)
                .isDialog(true)
                .build();

        // isDialog(true) gives the picker a dialog, so the dialog is pinned full width to the
        // bottom with a slide animation; when getDialog returns null, the default layout stays.
        Dialog mDialog = mDatePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mDatePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat per call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {
        // Each row's view id selects its editor, and an id with no case does nothing.
        switch (v.getId()) {
            case R.id.rl_personal_info_real_name:
                // The placeholder text is mapped back to "" so the name screen opens with an empty
                // field.
                startActivity(NameModifyActivity.getIntent(this,
                        mViewModel.getName().equals(getResources().getString(R.string.only_one_modify)) ? "" : mViewModel.getName()));
                break;
            case R.id.rl_personal_info_sex:
                if (mSexChooseDialog != null) {
                    mSexChooseDialog.show();
                }
                break;
            case R.id.rl_personal_info_school:
                startActivity(SchoolModifyActivity.getIntent(this, mViewModel.getSchool()));
                break;
            case R.id.rl_personal_info_grade:
                if (mGradeDialog != null) {
                    mGradeDialog.showPopupWindow();
                }
                break;
            case R.id.rl_personal_info_birth:
                if (mDatePicker != null) {
                    mDatePicker.show(binding.tvPersonalInfoBirth);
                }
                break;
            case R.id.rl_personal_info_location:
                showCityPicker();
                break;
            case R.id.rl_personal_info_nick_name:
                // Same mapping as the real-name row: the nickname_setting text becomes "".
                startActivity(NickNameModifyActivity.getIntent(this,
                        mViewModel.getNickName().equals(getResources().getString(R.string.nickname_setting)) ? "" : mViewModel.getNickName()));
                break;
            case R.id.rl_personal_info_avatar:
                // The permissions and the mounted-storage check are done here before the avatar
                // screen opens; the avatar screen requests its permissions again before using the
                // camera or album.
                mPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).as(bindAutoDispose()).subscribe(granted -> {
                            if (!granted) {
                                Tip.toast(this, "请打开所需权限");
                                return;
                            }
                            // 执行下一步操作。
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                startActivity(PersonalAvatarActivity.getIntent(this, mViewModel.getAvatar()));
                            } else {
                                Tip.toast(this, "请确认已经插入SD卡");
                            }
                        });
                break;
        }
    }
}
