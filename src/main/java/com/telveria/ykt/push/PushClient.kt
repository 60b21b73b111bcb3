package com.telveria.ykt.push

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UTrack

/**
 * The app's one entry to Umeng push: configures the SDK, registers the device and binds the
 * user's alias.
 */
class PushClient private constructor() {

    /**
     * lateinit: setAlias or deleteAlias before init throws UninitializedPropertyAccessException.
     */
    lateinit var pushAgent: PushAgent

    fun init(context: Context, appKey: String, channel: String, pushSecret: String, callback: PushCallback) {
        // The SDK is configured before the agent is fetched and registered. The register result
        // goes straight to callback.
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret)
        pushAgent = PushAgent.getInstance(context)
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) = callback.onSuccess(deviceToken)
            override fun onFailure(errorCode: String, errorMessage: String) = callback.onFailure(errorCode, errorMessage)
        })
    }

    /**
     * The maker channels (Xiaomi, Huawei, Meizu) need their makers' push services, which this
     * build does not hold: messages come through Umeng's own channel.
     */
    fun registerXiaomi(context: Context, appId: String, appKey: String) {}

    fun registerHuawei(context: Context) {}

    fun registerMeizu(context: Context, appId: String, appKey: String) {}

    fun setAlias(alias: String, aliasType: String, callback: UTrack.ICallBack) {
        pushAgent.setAlias(alias, aliasType, callback)
    }

    fun deleteAlias(alias: String, aliasType: String, callback: UTrack.ICallBack) {
        pushAgent.deleteAlias(alias, aliasType, callback)
    }

    companion object {
        /**
         * Created once, when the companion is first loaded. Every getInstance() returns this
         * object.
         */
        private val instance = PushClient()

        @JvmStatic
        fun getInstance(): PushClient = instance
    }
}
