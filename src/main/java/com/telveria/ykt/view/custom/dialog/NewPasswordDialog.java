/*
 * Centered popup for entering a new password, with its form logic held in
 * NewPasswordDialogViewModel rather than in this class. During construction, the bound layout
 * receives a view model built from the context and the presenter passed in. The close icon
 * dismisses the popup, as does a touch outside. Showing and dismissing use the library's default
 * scale animations.
 */
package com.telveria.ykt.view.custom.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.telveria.ykt.NewPasswordPopBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.view.contract.IFragmentMineContract;
import com.telveria.ykt.view.vm.NewPasswordDialogViewModel;

import razerdp.basepopup.BasePopupWindow;

public class NewPasswordDialog extends BasePopupWindow {

    private OnItemClickListener mItemClickListener;
    private Context context;
    private NewPasswordPopBinding binding;
    /**
     * Assigned once, before init, so the view model receives it; it is not used anywhere else
     * here.
     */
    private final IFragmentMineContract.Presenter presenter;

    public NewPasswordDialog(Context context, IFragmentMineContract.Presenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);
        init();
    }

    private void init() {
        //绑定VM
       NewPasswordDialogViewModel vm = new NewPasswordDialogViewModel(context, presenter);
        binding.setVm(vm);

        // The close icon only dismisses; nothing typed is passed on from this path.
        binding.ivNewPasswordClose.setOnClickListener(v -> dismiss());

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Uses the same factory as the show animation, differing only by the false argument.
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.new_password_pop);
        binding = DataBindingUtil.bind(view);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onPasswordSubmit(String passWord);
    }
}
