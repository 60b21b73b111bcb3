/*
 * Turns the room's speak-queue events into view calls. onDataBound must run before the room-based
 * methods, since only it stores the activity callback and room. It also subscribes to the
 * countdown and response streams, gathering both in one CompositeDisposable. onViewCreated starts
 * the class timer only if data was bound before it. Teardown runs in two steps: onBeforeDestroy
 * disposes the subscriptions, then onAfterDestroy drops the view and callback, which the
 * subscribers and isQuestionAnswerEnabled check for.
 */
package com.telveria.ykt.bjy.ui.rightbotmenu;

import com.baijiayun.livecore.LiveRoom;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.telveria.ykt.bjy.ui.activity.ActivityCallback;
import com.telveria.ykt.bjy.utils.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Drives the right-bottom menu from the room: starts the class timer once the room is bound, and
 * follows a raised hand through the teacher's answer or its time-out.
 */
public class RightBottomMenuPresenter implements RightBottomMenuContract.Presenter {

    private RightBottomMenuContract.View view;
    private ActivityCallback activityCallback;
    private LiveRoom room;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private boolean requestingCameraPermission;
    private boolean cameraEnabled = true;
    /**
     * True from an agreed speak response until the next negative one, so a negative response while
     * it is set means the speech was closed rather than the apply refused.
     */
    private boolean speaking;

    public RightBottomMenuPresenter(RightBottomMenuContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewCreated() {
        if (activityCallback != null) view.startClassTimer(activityCallback.getClassStartTime());
    }

    @Override
    public void onDataBound(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
        room = activityCallback.getLiveRoom();
        LiveRoom.SpeakQueueVM queue = room.getSpeakQueueVM();
        subscriptions.add(queue.getObservableOfSpeakApplyCountdown().subscribe(left -> {
            if (view == null) return;
            // A count of 12, say, becomes updateHandCountdown(12, SPEAK_APPLY_SECONDS); zero or
            // below means the wait ran out, so the view shows the timeout and then resets the
            // apply button.
            if (left > 0) {
                view.updateHandCountdown(left, LiveRoom.SPEAK_APPLY_SECONDS);
            } else {
                view.onSpeakApplyTimeout();
                view.resetSpeakApply();
            }
        }));
        subscriptions.add(queue.getObservableOfSpeakResponse().subscribe(agreed -> {
            if (view == null) return;
            if (agreed) {
                speaking = true;
                view.onSpeakApplyAgreed(false);
                view.enableCamera();
            } else if (speaking) {
                speaking = false;
                view.onSpeakClosedByTeacher(false);
            } else {
                view.onSpeakApplyDisagreed();
            }
        }));
    }

    @Override
    public void onBeforeDestroy() {
        RxUtils.dispose(subscriptions);
    }

    @Override
    public void onAfterDestroy() {
        view = null;
        activityCallback = null;
    }

    @Override
    public void onMenuAreaClick() {
    }

    @Override
    public boolean isQuestionAnswerEnabled() {
        return activityCallback != null;
    }

    @Override
    public IUserModel getCurrentUser() {
        // Needs onDataBound first, because room is only set there; toggleCamera, isSpeakApplying
        // and applySpeak share this precondition.
        return room.getCurrentUser();
    }

    @Override
    public void setRequestingCameraPermission(boolean requesting) {
        requestingCameraPermission = requesting;
    }

    @Override
    public void toggleCamera() {
        // On success the camera state is read back from the room; a failed toggle shows the same
        // error as a failed hand raise.
        if (room.toggleVideo()) {
            view.showCameraState(room.isVideoAttached());
        } else {
            view.showHandUpError();
        }
    }

    @Override
    public boolean isSpeakApplying() {
        return room.getSpeakQueueVM().isApplying();
    }

    @Override
    public void applySpeak() {
        if (room.getSpeakQueueVM().requestSpeakApply()) {
            view.onSpeakApplyPending(false);
            view.showWaitingSpeakApply();
        } else {
            view.showHandUpError();
        }
    }

    @Override
    public void showQuestionAnswer() {
        activityCallback.showQuestionAnswer();
    }

    @Override
    public void setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
    }
}
