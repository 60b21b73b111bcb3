/*
 * Shows a speaking-test score as a star image and a number, and can close itself after a fixed
 * delay before notifying an OnScoreDismissListener. Outside touches and the back key do not
 * dismiss it, so it closes through showAndAutoDismiss or an explicit dismiss().
 */
package com.telveria.ykt.widgets.menu;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telveria.ykt.R;
import com.telveria.ykt.SpeakingScorePopBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * <p>
 * description:口语成绩显示菜单
 * </p>
 */

public class SpeakingScorePop extends BasePopupWindow {

    private SpeakingScorePopBinding binding;

    private OnScoreDismissListener dismissListener;

    public SpeakingScorePop(Context context) {
        super(context);

        setAllowDismissWhenTouchOutside(false);
        setBackPressEnable(false);

        initViews();

    }

    /**
     * Stars are chosen from the raw score before the displayed number is raised to at least 10. A
     * score of 5 shows one star and the text 10, 80 shows two stars, and 81 shows three. A score
     * above 100 matches no branch and keeps the image set before.
     */
    public void showScore(int score) {


        //根据得分显示图标
        //80分~100分 3星
        //60分~80分 2星
        //60分以下 1星
        if (score > 80 && score <= 100) {

            binding.ivSpeakingStar.setImageResource(R.mipmap.popup_three_star);

        }
        else if (score > 60 && score <= 80) {

            binding.ivSpeakingStar.setImageResource(R.mipmap.popup_two_star);

        }
        else if (score <= 60) {

            binding.ivSpeakingStar.setImageResource(R.mipmap.popup_one_star);

        }

        if (score <= 10) {
            score = 10;
        }

        binding.tvSpeakingScore.setText(score + "");

    }

    @Override
    public View onCreateContentView() {

        View view = createPopupById(R.layout.speaking_score_pop);
        binding = DataBindingUtil.bind(view);
        return view;

    }

    public void setDismissListener(OnScoreDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Calls dismiss() 2500 ms later, posted on the star view.
     */
    public void showAndAutoDismiss() {

        showPopupWindow();

        binding.ivSpeakingStar.postDelayed(new Runnable() {
            @Override
            public void run() {

                // dismiss() runs before the listener, so onDismissed is called after the close has
                // been requested.
                dismiss();

                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }

            }
        }, 2500);

    }

    private void initViews() {



    }

    public interface OnScoreDismissListener {

        void onDismissed();

    }

}
