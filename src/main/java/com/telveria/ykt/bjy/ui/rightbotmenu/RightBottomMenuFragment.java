/*
 * Runs the bottom-right control panel of a live classroom screen. It wires the camera, hand-raise
 * and Q&A buttons to the presenter, turns presenter callbacks into icons and toasts, and shows a
 * running "class started" clock. A camera or hand-raise click passes a throttle, then a one-second
 * click lock shared by both buttons, then a runtime permission request; only when the permission
 * is granted does the presenter toggle the camera or apply to speak. The clock waits out a
 * countdown to the class start, then starts a java.util.Timer that posts a message every second to
 * a static Handler, which writes the elapsed time into the timer text. The presenter must be
 * attached before initView, and onDestroy stops the timers, the observer and the video
 * subscription.
 */
package com.telveria.ykt.bjy.ui.rightbotmenu;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.livecore.context.LPConstants;
import com.telveria.ykt.base.utils.time.ServerTime;
import com.telveria.ykt.bjy.R;
import com.telveria.ykt.bjy.base.BaseFragment;
import com.telveria.ykt.bjy.base.FragmentLifecycleListener;
import com.telveria.ykt.bjy.utils.ContentObserverHelper;
import com.telveria.ykt.bjy.utils.DateUtil;
import com.telveria.ykt.bjy.utils.RxUtils;
import com.telveria.ykt.bjy.utils.ScreenUtils;
import com.telveria.ykt.bjy.widgets.CountdownCircleView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class RightBottomMenuFragment extends BaseFragment implements
        RightBottomMenuContract.View,
        ContentObserverHelper.Listener {
    /**
     * Set to null in onDestroy, but only the menu-area click handler checks it for null before
     * use.
     */
    private RightBottomMenuContract.Presenter presenter;
    private ContentObserverHelper contentObserver;
    private RxPermissions permissions;
    /**
     * Kept so onDestroy can dispose it explicitly; the speak-apply subscription is not stored and
     * ends only through bindUntilDestroy.
     */
    private Disposable videoDisposable;
    /**
     * Backs the one-second click lock shared by the camera and mic buttons: while this is not
     * disposed, tryAcquireClickLock refuses further clicks.
     */
    private Disposable delayDisposable;
    //计时器
    private static TimerHandler timerHandler;
    private TimerTickTask timerTask;
    private TextView timerText;
    /**
     * Class start time in epoch ms, parsed in startClassTimer; the handler subtracts it from
     * calibrated server time to get the elapsed time.
     */
    private long startTime;
    private Timer timer;
    // 距离开课的倒计时，结束后启动上课计时器，单位为：ms
    private CountDownTimer countDownTimer;

    /**
     * The only message code TimerHandler acts on; other message codes are ignored.
     */
    private static final int MSG_UPDATE_TIMER = 1;
    @Override
    public void setPresenter(FragmentLifecycleListener lifecycleListener) {
        // The listener is cast to the contract presenter, so anything passed here must implement
        // RightBottomMenuContract.Presenter or a ClassCastException is thrown.
        attachPresenter((RightBottomMenuContract.Presenter) lifecycleListener);
    }

    /**
     * 把数字转成带0的两位字符，方便计时器显示
     */
    private static String formatTwoDigits(int number) {
        // Pads only values below ten, so 7 gives "07" while 12 and 123 are appended unchanged.
        StringBuffer stringBuffer = new StringBuffer();
        if (number < 10) {
            stringBuffer.append("0").append(number);
        } else {
            stringBuffer.append(number);
        }
        return stringBuffer.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_right_bottom_menu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Bound to the host activity, so the fragment must be attached when initView runs.
        permissions = new RxPermissions(getActivity());

        // Taps on the panel background are forwarded to the presenter; the null check covers
        // clicks that arrive after onDestroy has cleared it.
        query.id(R.id.rl_fragment_right_bottom_menu)
        .clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.onMenuAreaClick();
                }
            }
        });
        // throttleFirst drops any further camera taps for two seconds after one passes; the click
        // lock then rejects a tap that comes within one second of a mic request.
        videoDisposable = query.id(R.id.fragment_right_bottom_video).clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(bindUntilDestroy())
                .subscribe(integer -> requestCameraPermission(integer));

        query.id(R.id.fragment_right_speak_apply).clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(bindUntilDestroy()).subscribe(integer -> requestMicPermission(integer));


        // The presenter is used here without a null check, so setPresenter must have run before
        // initView. The Q&A entry becomes visible only for students when the feature is enabled;
        // otherwise it keeps its layout visibility.
        if (presenter.isQuestionAnswerEnabled() && presenter.getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            query.id(R.id.fragment_left_menu_question_answer_container).view().setVisibility(View.VISIBLE);
            query.id(R.id.fragment_left_menu_question_answer_container)
                    .clicked(view -> onQuestionAnswerClick(view));
        }

        // The Handler created here is bound to the looper of the calling thread. The observer is
        // registered here and unregistered in onDestroy.
        contentObserver = new ContentObserverHelper(new Handler(), getActivity().getContentResolver());
        contentObserver.register();
        contentObserver.setListener(this);

        View mRightMenu = query.id(R.id.fragment_right_bottom_panel).view();
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mRightMenu.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth((Context) getActivity());
        // Pushes the panel a quarter of the screen width plus 25dp in from the right; for example,
        // a 1080px screen with a dp2px result of 75 gives 270 + 75 = 345px.
        int mMaxDistance = screenWidth / 4 + ScreenUtils.dp2px(getActivity(), 25.0F);
        rp.rightMargin = mMaxDistance;
        mRightMenu.setLayoutParams(rp);

        // Cached so TimerHandler can update the text through the fragment's weak reference without
        // looking up the view again.
        timerText = (TextView) query.id(R.id.tv_timer_counts).view();
    }

    private void requestCameraPermission(Integer integer) throws Exception {
        // A rejected click shows a "too frequent" toast and starts no permission request.
        if (!tryAcquireClickLock()) {
            showToast(getString(R.string.live_frequent_error));
            return;
        }
        // Raised before the permission dialog opens and lowered in onCameraPermissionResult
        // whether or not the permission was granted, so the presenter can see that a request is in
        // flight.
        presenter.setRequestingCameraPermission(true);
        // The permission subscription is disposed automatically at ON_DESTROY, so a result that
        // arrives after the fragment is destroyed is not delivered.
        permissions.request(android.Manifest.permission.CAMERA)
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> onCameraPermissionResult(granted));
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        presenter.setRequestingCameraPermission(false);
        // When the permission is denied, the camera state is left untouched and only a hint dialog
        // is shown.
        if (!granted) {
            showHintDialog(getString(R.string.live_no_camera_permission));
        } else {
            presenter.toggleCamera();
        }
    }

    private void requestMicPermission(Integer integer) throws Exception {
        if (!tryAcquireClickLock()) {
            showToast(getString(R.string.live_frequent_error));
            return;
        }
        permissions.request(android.Manifest.permission.RECORD_AUDIO)
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> onMicPermissionResult(granted));
    }

    private void onMicPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            showHintDialog(getString(R.string.live_no_mic_permission));
        } else {
            // The presenter is asked to apply only when no application is already pending, so
            // repeated grants do not send duplicate applications.
            if (!presenter.isSpeakApplying()) {
                presenter.applySpeak();
            }
        }
    }

    private void onQuestionAnswerClick(View view) {
        presenter.showQuestionAnswer();
        // Opening the Q&A view also switches to the normal icon and hides the unread dot.
        updateQuestionAnswerState(false);
    }


    private void showHintDialog(String msg) {
        // Nothing is shown while the host activity is finishing, so no dialog is built on a
        // closing window.
        if (getActivity().isFinishing()) {
            return;
        }
        new MaterialDialog.Builder(getContext())
                .title((CharSequence) getString(R.string.live_sweet_hint))
                .content(msg)
                .positiveText(getString(R.string.live_quiz_dialog_confirm))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.live_blue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(true)
                .build()
                .show();
    }

    @Override
    public void showCameraState(boolean on) {
        if (on) {
            query.id(R.id.fragment_right_bottom_video).image(R.drawable.live_icon_cameraon);
            showToast(getString(R.string.live_camera_on));
        } else {
            query.id(R.id.fragment_right_bottom_video).image(R.drawable.live_icon_cameraoff);
            showToast(getString(R.string.live_camera_off));
        }
    }

    @Override
    public void showMicState(boolean on) {
        if (on) {
            showToast(getString(R.string.live_mic_on));
        } else {
            showToast(getString(R.string.live_mic_off));
        }
    }

    @Override
    public void enableCamera() {
        // The presenter's camera-enabled flag is updated together with the button's visibility, so
        // the two stay in step.
        query.id(R.id.fragment_right_bottom_video).visible();
        presenter.setCameraEnabled(true);
    }

    @Override
    public void disableCamera() {
        query.id(R.id.fragment_right_bottom_video).gone();
        presenter.setCameraEnabled(false);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
    }

    @Override
    public void showAudioRoomError() {
        showToast(getString(R.string.live_audio_room_error));
    }

    @Override
    public void onSpeakClosedByTeacher(boolean reject) {
        showToast(getString(R.string.live_media_speak_closed_by_teacher));
        // The three "speak closed" callbacks and resetSpeakApply restore the same idle state: the
        // plain hand icon with the countdown ring hidden.
        query.id(R.id.fragment_right_speak_apply).image(R.drawable.live_icon_raisehand);
        query.id(R.id.fragment_right_hand_countdown).invisible();
    }

    @Override
    public void onSpeakClosedByServer() {
        showToast(getString(R.string.live_media_speak_closed_by_server));
        query.id(R.id.fragment_right_speak_apply).image(R.drawable.live_icon_raisehand);
        query.id(R.id.fragment_right_hand_countdown).invisible();
    }

    @Override
    public void onForceSpeakClosedByServer(){
        showToast(getString(R.string.live_force_speak_closed_by_server));
        query.id(R.id.fragment_right_speak_apply).image(R.drawable.live_icon_raisehand);
        query.id(R.id.fragment_right_hand_countdown).invisible();
    }

    @Override
    public void updateHandCountdown(int remainTime, int totalTime) {
        query.id(R.id.fragment_right_hand_countdown).visible();
        CountdownCircleView countdownCircleView = (CountdownCircleView) query.id(R.id.fragment_right_hand_countdown).view();
        // Fraction of the waiting time that remains; for example, remainTime 15 of totalTime 30
        // gives 0.5, and the view is redrawn with that ratio.
        float ratio = (float) remainTime / (float) totalTime;
        countdownCircleView.setRatio(ratio);
        query.id(R.id.fragment_right_hand_countdown).view().invalidate();
    }

    @Override
    public void onSpeakApplyAgreed(boolean reject) {
        showToast(getString(R.string.live_media_speak_apply_agree));
        // The "raised hand on" icon is shared by the agreed and pending states; only the toast
        // tells them apart.
        query.id(R.id.fragment_right_speak_apply).image(R.drawable.live_icon_raisehand_on);
        query.id(R.id.fragment_right_hand_countdown).invisible();
    }

    @Override
    public void onSpeakApplyDisagreed() {
        // Re-enables the button that disableSpeakApply may have turned off, so the student can
        // apply again after being refused.
        query.id(R.id.fragment_right_speak_apply).enable(true);
        showToast(getString(R.string.live_media_speak_apply_disagree));
        query.id(R.id.fragment_right_speak_apply).image(R.drawable.live_icon_raisehand);
        query.id(R.id.fragment_right_hand_countdown).invisible();
    }

    @Override
    public void resetSpeakApply() {
        query.id(R.id.fragment_right_speak_apply).image(R.drawable.live_icon_raisehand);
        query.id(R.id.fragment_right_hand_countdown).invisible();
    }

    @Override
    public void showSpeakWrapper() {
        query.id(R.id.fragment_right_speak_wrapper).gone();
    }

    @Override
    public void hideSpeakWrapper() {
        query.id(R.id.fragment_right_speak_wrapper).visible();
    }

    @Override
    public void disableSpeakApply() {
        query.id(R.id.fragment_right_speak_apply).enable(false);
        query.id(R.id.fragment_right_hand_countdown).invisible();
    }

    @Override
    public void enableSpeakApply() {
        query.id(R.id.fragment_right_speak_apply).image(R.drawable.live_icon_raisehand);
        query.id(R.id.fragment_right_speak_apply).enable(true);
    }

    @Override
    public void showHandUpError() {
        showToast(getString(R.string.live_hand_up_error));
    }

    @Override
    public void showForbidMessageError() {
        showToast(getString(R.string.live_forbid_send_message));
    }

    @Override
    public void showWaitingSpeakApply() {
        showToast(getString(R.string.live_waiting_speak_apply_agree));
    }

    @Override
    public void hideSpeakApply(boolean animateSliding) {
        query.id(R.id.fragment_right_speak_apply).gone();
    }

    @Override
    public void onSpeakApplyPending(boolean reject) {
        query.id(R.id.fragment_right_speak_apply).image(R.drawable.live_icon_raisehand_on);
        query.id(R.id.fragment_right_hand_countdown).invisible();
    }

    @Override
    public void hideSpeakApplyButton() {
        query.id(R.id.fragment_right_speak_apply).gone();
    }

    @Override
    public void onSpeakApplyTimeout() {
        showToast(getString(R.string.live_media_speak_apply_timeout));
    }

    @Override
    public void startClassTimer(String classStartTime) {
        // The server sends the start time as "yyyy-MM-dd HH:mm:ss"; it is parsed to ms for the
        // elapsed-time calculation.
        startTime = DateUtil.parseToMillis(classStartTime,
                                           "yyyy-MM-dd HH:mm:ss");

        long diff = DateUtil.offsetFromServerMillis(classStartTime, "yyyy-MM-dd HH:mm:ss");
        // A positive offset means the class has not started yet, so the clock waits out that many
        // ms first; otherwise it starts at once.
        if (diff > 0) {
            // Only onFinish matters here; the one-second ticks are ignored, so the timer text
            // stays unchanged until the class starts.
            countDownTimer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Any earlier task is cancelled before it is replaced, so two tasks do not
                    // both post updates.
                    if(timerTask != null){
                        //停止定时器
                        timerTask.cancel();
                    }
                    //定时器
                    timerTask = new TimerTickTask();
                    // Created only if no fragment has created one yet; the Handler binds to the
                    // looper of the thread running this callback.
                    if (timerHandler == null) {
                        timerHandler = new TimerHandler(RightBottomMenuFragment.this);
                    }
                    //立即开始，每1000ms执行一次run方法
                    timer = new Timer();
                    timer.schedule(timerTask, 0, 1000);
                }
            }.start();
        } else {
            // The class has already started, so the clock runs immediately with the same setup as
            // onFinish.
            if(timerTask != null){
                //停止定时器
                timerTask.cancel();
            }
            //定时器
            timerTask = new TimerTickTask();
            if (timerHandler == null) {
                timerHandler = new TimerHandler(RightBottomMenuFragment.this);
            }
            //立即开始，每1000ms执行一次run方法
            timer = new Timer();
            timer.schedule(timerTask, 0, 1000);
        }

    }

    @Override
    public void updateQuestionAnswerState(boolean show) {
        if (show) {
            ((ImageView) query.id(R.id.fragment_left_menu_question_answer).view())
                    .setImageResource(R.drawable.live_ic_question_answer);
            query.id(R.id.fragment_left_menu_question_answer_point).visible();
        } else {
            ((ImageView) query.id(R.id.fragment_left_menu_question_answer).view())
                    .setImageResource(R.drawable.live_ic_question_answer_normal);
            query.id(R.id.fragment_left_menu_question_answer_point).gone();
        }
    }

    public void attachPresenter(RightBottomMenuContract.Presenter presenter) {
        super.setLifecycleListener(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the video subscription is disposed and the observer
        // registered in initView is unregistered.
        RxUtils.dispose(videoDisposable);
        contentObserver.unregister();
        presenter = null;
        // Cancelling the Timer stops its background thread. Removing the handler's queued messages
        // afterwards means no pending update touches this fragment's views.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            //停止定时器
            timerTask.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            // Cleared so the next fragment that starts the clock creates a handler that refers to
            // itself.
            timerHandler = null;
        }
    }

    @Override
    public void showSpeakApplyCanceled() {

    }

    @Override
    public void onAutoRotateChanged() {

    }

    @Override
    public void onMediaReset() {

    }

    @Override
    public void dismissSpeakInviteDialog() {

    }

    @Override
    public void showSpeakInviteDialog() {

    }

    @Override
    public void onSpeakersChanged() {

    }

    @Override
    public void onVolumeLevelChanged(LPConstants.VolumeLevel volumeLevel) {

    }

    // 1秒内只允许一次点击
    private boolean tryAcquireClickLock() {
        // A live disposable means a click was accepted less than one second ago.
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            return false;
        } else {
            // Observable.timer emits 0L once after one second; onTimeout then disposes the lock,
            // so the next click is accepted.
            delayDisposable = Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onTimeout((Long) o);
                }

                public void onTimeout(Long aLong) {
                    RxUtils.dispose(delayDisposable);
                }
            });
            return true;
        }
    }

    /*****************
     * 计时器相关
     *******************/
    private static class TimerHandler extends Handler {
        //持有弱引用，GC时可被回收
        private WeakReference<RightBottomMenuFragment> fragmentRef;

        /**
         * A weak reference lets the fragment be garbage-collected even while this static handler
         * is still alive.
         */
        public TimerHandler(RightBottomMenuFragment fragment) {
            fragmentRef = new WeakReference<RightBottomMenuFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only on the update code, and only while the fragment is still reachable.
            if(msg.what == MSG_UPDATE_TIMER && fragmentRef.get() != null){
                try {
                    //当前校准时间(ms)
                    long currentTime = ServerTime.getCalibratedTimeMillis();
                    // Elapsed seconds are rounded, then one is added. For example, 3725400 ms
                    // elapsed becomes 3725.4 s, rounds to 3725, and plus one gives 3726. That
                    // yields 1 hour, 2 minutes and 6 seconds, shown as "01:02:06".
                    int seconds = (int) (Math.round((currentTime - fragmentRef.get().startTime) / 1000.0) + 1);
                    //秒数转换成时分秒
                    int hours = seconds / 3600;
                    int minutes = seconds % 3600 / 60;
                    seconds = (seconds % 3600) % 60 % 60;
                    StringBuffer stringBuffer = new StringBuffer();
                    // The "已开课 " prefix is followed by hours, which are not wrapped at 24, so a
                    // long class shows three or more hour digits.
                    stringBuffer.append("已开课 ").append(formatTwoDigits(hours)).append(":").append(formatTwoDigits(minutes))
                            .append(":").append(formatTwoDigits(seconds));
                    // The text view may not have been cached yet if initView has not run.
                    if (fragmentRef.get().timerText != null) {
                        fragmentRef.get().timerText.setText(stringBuffer.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the Timer's background thread and only sends a message, so the view update happens
     * on the handler's looper thread.
     */
    private static class TimerTickTask extends TimerTask {
        @Override
        public void run() {
            //发送消息
            try {
                // Any exception here, including one caused by the static handler having been
                // cleared, is printed instead of thrown, because a throwing task would end the
                // Timer's thread.
                timerHandler.sendEmptyMessage(MSG_UPDATE_TIMER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
