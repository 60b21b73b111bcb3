package com.telveria.ykt.agoralive

import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.telveria.ykt.StandInServer
import com.telveria.ykt.agoralive.repository.AgoraLiveLocalDataSource
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl_Factory
import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl_MembersInjector
import com.telveria.ykt.agoralive.repository.LiveRepositoryImpl
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.agoralive.viewmodels.LiveViewModelAssistedFactory_Factory
import com.telveria.ykt.agoralive.viewmodels.PPTViewModel
import com.telveria.ykt.agoralive.viewmodels.PPTViewModelAssistedFactory_Factory
import com.telveria.ykt.base.utils.AppPreferences
import com.telveria.ykt.common.db.provide.PlaybackProvide
import com.telveria.ykt.study.StudyTestSupport
import io.socket.client.IO
import io.socket.client.Socket
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.AgoraSocketHost
import stubserver.StubServer

/** The signed-in seed user (id 1) against the stand-in server, and the live class's chat host. */
object AgoraLiveTestSupport {

    /**
     * Read on every use, so each caller gets the current server.
     */
    val server: StubServer get() = StandInServer.server

    /** The chat host's address, as the lesson's chat room setting gives it. */
    val socketUrl: String get() = server.store().settings("agoraLive").getAsJsonObject("socket").get("url").asString

    val host: AgoraSocketHost get() = AgoraSocketHost.at(socketUrl)

    /** Points the app at the stand-in server and signs the seed user in, as the login part leaves it. */
    fun login(): AppPreferences = StudyTestSupport.login().apply {
        // userName is what the sign-in event sends as its name; realName is what the chat shows.
        realName = "王小明"
        userName = "13800000001"
    }

    /** The repository as AppComponentImpl wires it: remote over NetWork, local over the Room playback store. */
    fun repository(): AgoraLiveRepositoryImpl {
        // The remote and local sources are injected before the repository is first used.
        val repository = AgoraLiveRepositoryImpl_Factory.newInstance()
        AgoraLiveRepositoryImpl_MembersInjector.injectRemoteDataSource(repository, LiveRepositoryImpl())
        AgoraLiveRepositoryImpl_MembersInjector.injectLocalDataSource(repository, AgoraLiveLocalDataSource(PlaybackProvide()))
        return repository
    }

    /** A bare activity holding the live class's view models, made by their generated factories as Hilt makes them. */
    fun hostActivity(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val repository = repository()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                LiveViewModel::class.java -> LiveViewModelAssistedFactory_Factory.newInstance { repository }.create(SavedStateHandle())
                PPTViewModel::class.java -> PPTViewModelAssistedFactory_Factory.newInstance { repository }.create(SavedStateHandle())
                else -> modelClass.newInstance()
            } as T
        }
        val provider = ViewModelProvider(activity, factory)
        // Both are created now, so a later ViewModelProvider(activity) with no factory gets these
        // instances back from the store.
        provider.get(LiveViewModel::class.java)
        provider.get(PPTViewModel::class.java)
        return activity
    }

    /** Runs the main looper until [done] holds, or fails after 15 seconds. */
    fun waitFor(what: String, done: () -> Boolean) {
        // A wall-clock limit, because socket events come in on real threads.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Each round moves the main looper on 10 ms and sleeps 10 ms, so socket callbacks have
            // time to arrive and post their work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // A last idle runs whatever the final callback posted before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays a list out at a phone's size, so its rows stand as children. */
    fun laidOut(view: View): View {
        // Exact 1080 by 1920 specs, so rows get a size and are attached as children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return view
    }

    /**
     * Returns the value once it is non-null and accepted; a null value never satisfies the wait.
     */
    fun <T> await(data: LiveData<T>, what: String, accept: (T) -> Boolean = { true }): T {
        waitFor(what) { data.value?.let(accept) == true }
        return data.value!!
    }

    /** The app's own user JSON for the room, as AgoraLiveActivity builds it. */
    fun user(userId: String, room: String, name: String, role: String = "st", group: Int = 1): String {
        val user = JsonObject()
        user.addProperty("userId", userId)
        user.addProperty("roomName", room)
        user.addProperty("username", "u$userId")
        user.addProperty("realname", name)
        user.addProperty("groupName", group)
        user.addProperty("role", role)
        user.addProperty("avatar", "")
        user.addProperty("deviceType", "android")
        return user.toString()
    }

    /** Another party of the room (the teacher, another student) on its own socket.io connection. */
    fun join(userJson: String): Socket {
        val options = IO.Options()
        // The user JSON goes in the connection query, the way the app sends it.
        options.query = "user=$userJson"
        // forceNew gives each party its own connection instead of sharing one manager's
        // connection.
        options.forceNew = true
        val socket = IO.socket(socketUrl, options)
        var connected = false
        // Set on the socket's thread and polled by waitFor.
        socket.on(Socket.EVENT_CONNECT) { connected = true }
        socket.connect()
        waitFor("connection") { connected }
        return socket
    }
}
