/*
 * Stand-in for the Baijiayun live SDK's live room (the SDK is not served; a live-class service
 * can't be had here). A room is entered by LiveSDK with the user's sign and left with quitRoom();
 * it holds the user and the speak queue, where a student's hand-up waits for the teacher's answer
 * (given with answerSpeakApply, the teacher's side) until it times out. While the user is in the
 * room it hands on what the teacher sends (the teacher's side: startRollCall, award, endClass and
 * the tool box's startAnswer and endAnswer) as its events; the room's questions are none until
 * one is asked.
 */
package com.baijiayun.livecore;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class LiveRoom {
    /** Seconds a hand-up waits for the teacher. */
    public static final int SPEAK_APPLY_SECONDS = 30;

    private final String roomId;
    private final IUserModel currentUser;
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final PublishSubject<Integer> rollCalls = PublishSubject.create();
    private final PublishSubject<String> awards = PublishSubject.create();
    private final PublishSubject<Boolean> classEnd = PublishSubject.create();
    private boolean videoOn;
    private boolean entered = true;

    LiveRoom(String roomId, IUserModel currentUser) {
        this.roomId = roomId;
        this.currentUser = currentUser;
    }

    public String getRoomId() {
        return roomId;
    }

    public IUserModel getCurrentUser() {
        return currentUser;
    }

    public boolean isEntered() {
        return entered;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    /** Roll calls: the seconds the student has to answer. */
    public Observable<Integer> getObservableOfRollCall() {
        return rollCalls;
    }

    /** Awards: the name of the student the teacher awarded. */
    public Observable<String> getObservableOfAward() {
        return awards;
    }

    /** The end of the class. */
    public Observable<Boolean> getObservableOfClassEnd() {
        return classEnd;
    }

    /** The teacher calls the roll, to be answered within the seconds given. */
    public void startRollCall(int seconds) {
        if (entered) rollCalls.onNext(seconds);
    }

    /** The teacher awards a student of the room. */
    public void award(String userName) {
        if (entered) awards.onNext(userName);
    }

    /** The teacher ends the class. */
    public void endClass() {
        if (entered) classEnd.onNext(true);
    }

    public boolean isVideoAttached() {
        return videoOn;
    }

    /** Turns the user's camera on or off; only a speaker may have it on. */
    public boolean toggleVideo() {
        if (!videoOn && !speakQueueVM.isSpeaking()) return false;
        videoOn = !videoOn;
        return true;
    }

    public void quitRoom() {
        entered = false;
        speakQueueVM.cancel();
    }

    /** The answer sheets and the questions of the room. */
    public class ToolBoxVM {
        private final PublishSubject<LPAnswerModel> answerStart = PublishSubject.create();
        private final PublishSubject<LPAnswerEndModel> answerEnd = PublishSubject.create();
        private final BehaviorSubject<List<LPQuestionPullResItem>> questions = BehaviorSubject.createDefault(new ArrayList<>());

        public Observable<LPAnswerModel> getObservableOfAnswerStart() {
            return answerStart;
        }

        public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
            return answerEnd;
        }

        /** The questions with their replies. */
        public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
            return questions;
        }

        /** The teacher hands out an answer sheet. */
        public void startAnswer(LPAnswerModel sheet) {
            if (entered) answerStart.onNext(sheet);
        }

        /** The teacher closes the sheet: withdrawn when revoked, else the time to answer is up. */
        public void endAnswer(boolean revoke) {
            if (!entered) return;
            LPAnswerEndModel end = new LPAnswerEndModel();
            end.isRevoke = revoke;
            answerEnd.onNext(end);
        }
    }

    /** The hand-ups of the room. */
    public class SpeakQueueVM {
        private final PublishSubject<Boolean> responses = PublishSubject.create();
        private final PublishSubject<Integer> countdown = PublishSubject.create();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean applying;
        private boolean speaking;
        private int left;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!applying) return;
                left--;
                if (left <= 0) {
                    applying = false;
                    countdown.onNext(0);
                    return;
                }
                countdown.onNext(left);
                handler.postDelayed(this, 1000);
            }
        };

        /** Raises the hand; false when one is already up or the user speaks. */
        public boolean requestSpeakApply() {
            if (!entered || applying || speaking) return false;
            applying = true;
            left = SPEAK_APPLY_SECONDS;
            countdown.onNext(left);
            handler.postDelayed(tick, 1000);
            return true;
        }

        public boolean isApplying() {
            return applying;
        }

        public boolean isSpeaking() {
            return speaking;
        }

        /** The teacher's answer to the raised hand. */
        public void answerSpeakApply(boolean agree) {
            if (!applying) return;
            applying = false;
            handler.removeCallbacks(tick);
            speaking = agree;
            responses.onNext(agree);
        }

        /** The teacher closes the user's speaking. */
        public void closeSpeaking() {
            if (!speaking) return;
            speaking = false;
            videoOn = false;
            responses.onNext(false);
        }

        void cancel() {
            applying = false;
            handler.removeCallbacks(tick);
        }

        /** Teacher's answers: true agreed, false refused or closed. */
        public Observable<Boolean> getObservableOfSpeakResponse() {
            return responses;
        }

        /** Seconds left of the raised hand; 0 when it timed out. */
        public Observable<Integer> getObservableOfSpeakApplyCountdown() {
            return countdown;
        }
    }
}
