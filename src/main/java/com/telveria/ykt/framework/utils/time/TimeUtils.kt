package com.telveria.ykt.framework.utils.time

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Timers of the G2 screens.
 */
object TimeUtils {

    /**
     * Counts down from [seconds], calling [onTime] with the seconds left once a second on the main
     * thread, then [onFinish]; the count stops when [owner] is destroyed.
     */
    @JvmStatic
    fun countdown(owner: LifecycleOwner, seconds: Int, onTime: (Int) -> Unit, onFinish: () -> Unit) {
        val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so a tick at 4200 ms left shows 5 and 0 is never shown before
                // onFinish.
                onTime(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
        // Without this cancel, ticks would keep calling into a destroyed screen until the count
        // ran out.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
        })
        timer.start()
    }
}
