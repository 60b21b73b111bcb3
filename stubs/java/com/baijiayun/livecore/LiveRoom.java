/*
 * Stand-in for the Baijiayun live SDK's live room (the SDK is not served; a live-class service
 * can't be had here). A room is entered by LiveSDK with the user's sign and left with quitRoom();
 * it holds the user and the speak queue, where a student's hand-up waits for the teacher's answer
 * (given with answerSpeakApply, the teacher's side) until it times out.
 */
package com.baijiayun.livecore;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class LiveRoom {
    /** Seconds a hand-up waits for the teacher. */
    public static final int SPEAK_APPLY_SECONDS = 30;

    private final String roomId;
    private final IUserModel currentUser;
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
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
