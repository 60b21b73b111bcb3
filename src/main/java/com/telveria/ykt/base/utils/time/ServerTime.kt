/*
 * Keeps a server-calibrated clock as an offset added to System.currentTimeMillis and turns it into
 * a once-per-second LiveData of whole calibrated seconds. Countdown and tick helpers attach
 * observers to that ticker and return them so callers can remove them; setCalibration shifts every
 * later reading, including the ticker's.
 */
package com.telveria.ykt.base.utils.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic

/**
 * 说明：这里使用LiveDate作为一个节拍器，实际上他就是个Handler(1s)，
 *因此需要手动调用removeObserver()去清除事件。
 *
 */

object ServerTime {
    /**
     * 系统时间校准
     */
    private var calibration: Long = 0L


    /**
     * 每一秒产生一个节点事件 观察者模式传播事件
     */
    val ticker: LiveData<Long> by lazy {
        val mutableLiveData = MutableLiveData<Long>()
        // The first read of ticker starts a dedicated Looper thread; the LiveData is fed with
        // postValue because this is not the main thread.
        Thread(object : Runnable {
            override fun run() {
                Looper.prepare()
                val handler = Handler(Looper.myLooper())

                // Aligns the first tick to the next calibrated second: at 12345.678 s the first
                // post waits 322 ms.
                val preDra = getCalibratedTimeMillis() % 1000

                handler.postDelayed(object : Runnable {
                    override fun run() {
                        val millis = getCalibratedTimeMillis()
                        mutableLiveData.postValue(millis / 1000)

                        val delay = millis % 1000
                        // Re-aligns each tick to the second boundary so handler lag does not
                        // accumulate; a tick run late at .040 waits 960 ms.
                        handler.postDelayed(this, 1000 - delay)
                    }

                }, 1000 - preDra)
                // Blocks this thread running posted callbacks; nothing in this object quits the
                // Looper.
                Looper.loop()

            }
        }).start()

        mutableLiveData
    }

    @JvmStatic
    fun initialize() {

    }

    @JvmStatic
    private fun release() {

    }

    /**
     * 倒计时 如果是在onStart以后调用的话 记得手动移除observer
     * @param ower LifecycleOwner
     * @param seconds 总显示时间
     * @param onTick 步进监听
     * @param onFinish 倒计时结束回调
     */
    @JvmStatic
    fun observeCountDown(
        ower: LifecycleOwner,
        seconds: Int,
        onTick: ((sec: Long) -> Unit)?,
        onFinish: (() -> Unit)? = null
    ): Observer<Long> {
        // Truncated to whole seconds to match ticker values: now 1000.7 s and seconds 5 give
        // endTime 1005, so ticks 1001 to 1004 show 4 down to 1 and tick 1005 finishes.
        var endTime = getCalibratedTimeMillis() / 1000 //单位改为秒

        endTime += seconds


        val observer = object : Observer<Long> {
            override fun onChanged(t: Long?) {

                // Remaining time comes from the clock, not a counter, so ticks missed while the
                // owner was inactive do not skew it.
                val sec: Long = endTime - t!!

                if (sec > 0) {
                    onTick?.invoke(sec)
                } else {
                    //清除观察者
                    ticker.removeObserver(this)
                    onFinish?.invoke()
                }

            }

        }
        // LiveData replays the latest second on activation, so the first onTick can come
        // immediately, possibly with the full seconds count.
        ticker.observe(ower, observer)

        return observer
    }

    /**
     * 如果是在onStart以后调用的话 记得手动移除observer
     * @param ower LifecycleOwner
     * @param onTick Function1<[@kotlin.ParameterName] Long, Unit>?
     */
    @JvmStatic
    fun observeTick(ower: LifecycleOwner, onTick: ((sec: Long) -> Unit)?): Observer<Long> {

        val observer = object : Observer<Long> {
            override fun onChanged(t: Long?) {
                onTick?.invoke(t!!)
            }

        }
        ticker.observe(ower, observer)
        return observer
    }

    /**
     * 移除观察者
     * @param observer Observer<Long>
     */
    @JvmStatic
    fun removeObserver2(observer: Observer<Long>) {
        ticker.removeObserver(observer)
    }


    /**
     * 获取当前校准后的时间戳
     * @return Long
     */
    @JvmStatic
    fun getCalibratedTimeMillis(): Long {
        return System.currentTimeMillis() + calibration
    }


    /**
     * 获取当前校准后的date对象
     * @return Date
     */
    @JvmStatic
    fun getCalibratedDate(): Date {
        return Date(System.currentTimeMillis() + calibration)
    }


    /**
     * 获取当前校准后的Calendar对象
     * @return Calendar
     */
    @JvmStatic
    fun getCalibratedCalendar(): Calendar {
        return Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + calibration }
    }


    /**
     * 设置时间戳的校准时间
     * @param value Long
     */
    @JvmStatic
    fun setCalibration(value: Long) {
        calibration = value
    }


    /**
     * 倒计时
     *
     * @receiver LifecycleOwner
     * @param seconds Int
     * @param onTick Function1<Long, Unit>?
     * @return Observer<Long>
     */
    fun LifecycleOwner.countDown(
        seconds: Int,
        onTick: ((sec: Long) -> Unit)?,
        onFinish: (() -> Unit)? = null
    ): Observer<Long> {
        // Member extensions: usable only with ServerTime as a receiver in scope, e.g. inside
        // with(ServerTime).
        return observeCountDown(this, seconds, onTick, onFinish)
    }

    /**
     * 步进监听
     *
     * @receiver LifecycleOwner
     * @param onTick Function1<Long, Unit>?
     * @return Observer<Long>
     */
    fun LifecycleOwner.tick(onTick: ((sec: Long) -> Unit)?): Observer<Long> {
        return observeTick(this, onTick)
    }

    /**
     * 移除销毁
     * @receiver LifecycleOwner
     * @param observer Observer<Long>
     */
    fun LifecycleOwner.removerTickOrCountDown(observer: Observer<Long>) {
        removeObserver2(observer)
    }
}
