/*
 * Shows a centered popup, dismissed by an outside touch, that reports whether an answer was right;
 * it is built on BasePopupWindow. onCreateContentView inflates question_answer_pop and keeps its
 * binding. changeAnswerStatus then rewrites that binding's message, icon and answer line, so it
 * must run after the content view exists. Showing and dismissing use the library's default scale
 * animation.
 */
package com.baijiahulian.live.ui.answersheet;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.baijiahulian.live.ui.QuestionAnswerPopBinding;
import com.baijiahulian.live.ui.R;

import razerdp.basepopup.BasePopupWindow;

public class QuestionAnswerPop extends BasePopupWindow {
    private Context context;
    private OnItemClickListener mItemClickListener;
    private QuestionAnswerPopBinding binding;

    public QuestionAnswerPop(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(true);
        init();
    }
    @Override
    public void onDismiss() {
        super.onDismiss();

    }

    /**
     * Both branches set the answer line's visibility explicitly, so a popup reused after a wrong
     * result does not keep showing the old correct answer.
     */
    public void changeAnswerStatus(boolean isRight,String answer){
        if (isRight){
            //回答正确
            binding.tvQuestionAnswerRightAnswer.setVisibility(View.GONE);
            binding.tvQuestionAnswerPop.setText("恭喜你，回答正确！");
            binding.ivQuestionAnswerPop.setImageResource(R.drawable.live_image_right);
        }else {
            //回答错误
            binding.tvQuestionAnswerRightAnswer.setVisibility(View.VISIBLE);
            binding.tvQuestionAnswerPop.setText("很遗憾，回答错误！");
            // The label and answer are joined with no separator: answer "B" puts B directly after
            // the label, and a null answer appends the text null.
            binding.tvQuestionAnswerRightAnswer.setText("正确答案"+answer);
            binding.ivQuestionAnswerPop.setImageResource(R.drawable.live_image_error);
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The false argument asks for the dismiss direction of the same scale animation used on
        // show.
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.question_answer_pop);
        binding= DataBindingUtil.bind(view);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onPicCodeSubmit(String picCode, String userInfo);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    private void init() {
    }
}
