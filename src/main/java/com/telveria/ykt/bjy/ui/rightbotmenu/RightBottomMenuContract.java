/*
 * Pairs a passive View, which only shows the states it is told about (camera, mic, raise-hand
 * countdown, speak apply and speaking outcomes, class timer, question answer), with a Presenter
 * that the view calls on user actions. The view receives its presenter through setPresenter as a
 * FragmentLifecycleListener. Presenter extends BasePresenter, so an implementation also takes the
 * lifecycle calls declared there.
 */
package com.telveria.ykt.bjy.ui.rightbotmenu;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.telveria.ykt.bjy.base.BasePresenter;
import com.telveria.ykt.bjy.base.FragmentLifecycleListener;

/**
 * The live room's right-bottom menu: camera, raise hand (speak apply), question answer and the
 * class timer.
 */
public interface RightBottomMenuContract {

    interface View {
        void setPresenter(FragmentLifecycleListener presenter);

        void showCameraState(boolean on);

        void showMicState(boolean on);

        void enableCamera();

        void disableCamera();

        void showAudioRoomError();

        /**
         * RightBottomMenuPresenter calls this when a negative speak response arrives while the
         * user is already speaking. That tells an ended speech apart from a refused apply.
         */
        void onSpeakClosedByTeacher(boolean reject);

        void onSpeakClosedByServer();

        void onForceSpeakClosedByServer();

        /**
         * RightBottomMenuPresenter passes only counts above zero here, with
         * LiveRoom.SPEAK_APPLY_SECONDS as the total; a count that reaches zero goes to
         * onSpeakApplyTimeout instead.
         */
        void updateHandCountdown(int remainTime, int totalTime);

        void onSpeakApplyAgreed(boolean reject);

        void onSpeakApplyDisagreed();

        void resetSpeakApply();

        void showSpeakWrapper();

        void hideSpeakWrapper();

        void disableSpeakApply();

        void enableSpeakApply();

        void showHandUpError();

        void showForbidMessageError();

        void showWaitingSpeakApply();

        void hideSpeakApply(boolean animateSliding);

        void onSpeakApplyPending(boolean reject);

        void hideSpeakApplyButton();

        void onSpeakApplyTimeout();

        void startClassTimer(String classStartTime);

        void updateQuestionAnswerState(boolean show);

        void showSpeakApplyCanceled();

        void onMediaReset();

        void dismissSpeakInviteDialog();

        void showSpeakInviteDialog();

        void onSpeakersChanged();

        void onVolumeLevelChanged(LPConstants.VolumeLevel volumeLevel);
    }

    interface Presenter extends BasePresenter {
        void onMenuAreaClick();

        boolean isQuestionAnswerEnabled();

        IUserModel getCurrentUser();

        void setRequestingCameraPermission(boolean requesting);

        void toggleCamera();

        boolean isSpeakApplying();

        void applySpeak();

        void showQuestionAnswer();

        void setCameraEnabled(boolean enabled);
    }
}
