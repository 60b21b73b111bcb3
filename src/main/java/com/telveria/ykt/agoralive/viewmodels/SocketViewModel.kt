/*
 * Connects the app to a socket.io-style classroom channel and turns incoming events into LiveData
 * values for the UI. connect() stores the user string, picks an endpoint, opens the connection
 * through AgoraChatCleaner and then registers every event handler. Each handler parses its
 * payload, which is either JSON built from Arrays.toString of the arguments or text split on ♪ and
 * ♩, and posts the result with postValue from the socket's callback thread. Outgoing calls send
 * chat text, questions, answers and grab requests. socketId, set on connect, filters per-student
 * mute events, and options runs from submitAnswer or showAnswer to judgeAnswer on finishAnswer.
 */
package com.telveria.ykt.agoralive.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.agoralive.models.ActionModel
import com.telveria.ykt.agoralive.models.AnswerResult
import com.telveria.ykt.agoralive.models.ChatEntity
import com.telveria.ykt.agoralive.models.ChatModel
import com.telveria.ykt.agoralive.models.CountDownBean
import com.telveria.ykt.agoralive.models.MicEntity
import com.telveria.ykt.agoralive.models.NoticeEntity
import com.telveria.ykt.agoralive.models.Option
import com.telveria.ykt.agoralive.models.QuestionEntity
import com.telveria.ykt.agoralive.models.QuizEntity
import com.telveria.ykt.agoralive.models.StudentGrabEntity
import com.telveria.ykt.agoralive.models.UserEntity
import com.telveria.ykt.agoralive.models.WbEntity
import com.telveria.ykt.agoralive.models.WbEventEntity
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.tencent.bugly.crashreport.CrashReport
import io.socket.emitter.Emitter
import java.util.Arrays

/**
 * Holds one lazily created MutableLiveData per kind of classroom event. Every write goes through
 * postValue, which may be called off the main thread, as the socket callbacks are; several posts
 * before the main thread runs can collapse so observers only see the last value.
 */
class SocketViewModel : ViewModel() {

    /**
     * List holders are replaced whole on each event, while chatData and questionData carry one
     * live record at a time.
     */
    private val chatListData by lazy { MutableLiveData<List<ChatEntity>>() }
    private val historyQuestionData by lazy { MutableLiveData<List<QuestionEntity>>() }
    private val publishQuestionData by lazy { MutableLiveData<List<QuestionEntity>>() }
    private val chatData by lazy { MutableLiveData<ChatEntity>() }
    private val questionData by lazy { MutableLiveData<QuestionEntity>() }
    private val denyStateData by lazy { MutableLiveData<Boolean>() }
    private val classDenyStateData by lazy { MutableLiveData<Boolean>() }
    private val messageData by lazy { MutableLiveData<String>() }
    private val tipData by lazy { MutableLiveData<String>() }
    private val kickMessageData by lazy { MutableLiveData<String>() }
    private val classStateData by lazy { MutableLiveData<Boolean>() }
    private val signTimeData by lazy { MutableLiveData<Int>() }
    private val shieldMessageData by lazy { MutableLiveData<ChatEntity>() }
    private val allowAnswerTimeData by lazy { MutableLiveData<Int>() }
    private val micConnectData by lazy { MutableLiveData<MicEntity>() }
    private val noticeData by lazy { MutableLiveData<NoticeEntity>() }
    private val timeValueData by lazy { MutableLiveData<Int>() }
    private val stopMicData by lazy { MutableLiveData<MicEntity>() }
    private val actionData by lazy { MutableLiveData<ActionModel>() }
    private val wbEventData by lazy { MutableLiveData<WbEventEntity>() }
    private val quizData by lazy { MutableLiveData<QuizEntity>() }
    private val countDownData by lazy { MutableLiveData<CountDownBean>() }
    private val answerResultData by lazy { MutableLiveData<AnswerResult>() }

    /**
     * The getters hand out the same MutableLiveData objects, not read-only views, so this class
     * itself posts through them, e.g. answerResult in submitAnswer.
     */
    val chatList get() = chatListData
    val historyQuestionList get() = historyQuestionData
    val publishQuestionList get() = publishQuestionData
    val chatMessage get() = chatData
    val question get() = questionData
    val denyState get() = denyStateData
    val classDenyState get() = classDenyStateData
    val message3 get() = messageData
    val tip get() = tipData
    val kickMessage get() = kickMessageData
    val classState get() = classStateData
    val signTime get() = signTimeData
    val shieldMessage get() = shieldMessageData
    val allowAnswerTime get() = allowAnswerTimeData
    val micConnect get() = micConnectData
    val notice get() = noticeData
    val timeValue2 get() = timeValueData
    val stopMic get() = stopMicData
    val action2 get() = actionData
    val wbEvent get() = wbEventData
    val quiz get() = quizData
    val countDown get() = countDownData
    val answerResult get() = answerResultData

    /**
     * Id of this client's socket, copied from AgoraChatCleaner on each "connect" event and
     * compared against the student id in disableSend; stays null until the first connect event.
     */
    private var socketId: String? = null

    /**
     * Options of the last submitted answer; submitAnswer sets them, showAnswer clears them to null
     * and judgeAnswer reads them, so null there means nothing was submitted since the last reveal.
     */
    private var options: List<Option>? = null
    fun setOptions(optionList: List<Option>?) {
        options = optionList
    }

    fun getOptions(): List<Option>? = options

    /**
     * Raw user string given to connect; it is sent as the "user=" query and later parsed as
     * UserEntity JSON by sendStudentGrab, so connect must run first.
     */
    private var userInfo: String? = null

    fun connect(user: String, chatRoomUrl: String) {
        userInfo = user
        // A non-empty chatRoomUrl is always used as is; only when it is empty does the fallback
        // differ, using a fixed socket host for the production API and the current baseURL
        // otherwise.
        if (DataContext.getInstance().baseURL == DataContext.productApiUrl) {
            AgoraChatCleaner.connect(
                if (chatRoomUrl.isNotEmpty()) chatRoomUrl else "https://socket.example",
                "user=${user}"
            )
        } else {
            AgoraChatCleaner.connect(
                if (chatRoomUrl.isNotEmpty()) chatRoomUrl else DataContext.getInstance().baseURL,
                "user=${user}"
            )
        }
        // Handlers are attached after the connection is started, on the same AgoraChatCleaner
        // client.
        registerListeners()
    }

    /**
     * ♩ and ♪ are stripped because incoming getMsg and question payloads use ♪ between records and
     * ♩ between fields; e.g. typing "a♩b" would otherwise split one text field into two and shift
     * every later field. Null messages are not sent.
     */
    fun sendMessage(message: String?) {
        if (message != null)
            AgoraChatCleaner.send("sendMsg", message.replace("♩", "").replace("♪", ""))
    }

    fun sendQuestion(message: String?) {
        if (message != null)
            AgoraChatCleaner.send("question", message.replace("♩", "").replace("♪", ""))
    }

    /**
     * Passes key and data straight to AgoraChatCleaner.emit with no filtering or conversion.
     */
    fun emitEvent(key: String, data: Any) {
        AgoraChatCleaner.emit(key, data)
    }

    /**
     * Stores the chosen options for judgeAnswer, sends the prepared data string under "st" and
     * posts Submitted at once without waiting for any server reply.
     */
    fun submitAnswer(optins: List<Option>, data: String) {
        options = optins
        AgoraChatCleaner.send("st", data)
        answerResult.postValue(AnswerResult.Submitted)
    }

    /**
     * The payload comes from the user JSON stored by connect, not from the arguments;
     * userEntity.userId must be numeric, as toInt() throws otherwise.
     */
    fun sendStudentGrab(name: String, userId: String) {
        val userEntity = GsonUtils.fromJson(userInfo, UserEntity::class.java)
        val studentGrabEntity = StudentGrabEntity(userEntity.realname, userEntity.userId.toInt(), userEntity.groupName, userEntity.avatar)
        AgoraChatCleaner.send("studentGrab", GsonUtils.gson2String(studentGrabEntity))
    }

    /**
     * Wrong if any option has optionIsRight different from isTrue, Correct if all match, TimeOut
     * if options is null. Example: A(optionIsRight=true, isTrue=true) and B(optionIsRight=false,
     * isTrue=true) give Wrong because B differs; an empty list finds no mismatch and gives
     * Correct.
     */
    fun judgeAnswer() {
        if (options != null) {
            val wrongOption = options?.find {
                it?.optionIsRight != it?.isTrue
            }
            if (wrongOption != null)
                answerResult.postValue(AnswerResult.Wrong)
            else
                answerResult.postValue(AnswerResult.Correct)
        } else {
            answerResult.postValue(AnswerResult.TimeOut)
        }
    }

    /**
     * 注册监听事件
     */
    private fun registerListeners() {
        // Most handlers wrap parsing in try/catch, print the stack trace and post the payload to
        // the crash reporter, leaving the LiveData unchanged on failure; most JSON handlers use
        // only the first parsed element.
        AgoraChatCleaner.let { client ->
            client.on("connect", Emitter.Listener {
                // The socket id is read here rather than at connect() time because it only exists
                // once the connection is up.
                LogUtils.print("connect: ${Arrays.toString(it)}")
                socketId = AgoraChatCleaner.socket?.id()
                LogUtils.print(socketId)
            })
            client.on("disconnect", Emitter.Listener {
                LogUtils.print("disconnect: ${Arrays.toString(it)}")
            })
            client.on("connect_error", Emitter.Listener {
                LogUtils.print("connect_error: ${Arrays.toString(it)}")
            })
            client.on("connect_timeout", Emitter.Listener {
                LogUtils.print("connect_timeout: ${Arrays.toString(it)}")
            })
            client.on("connecting", Emitter.Listener {
                LogUtils.print("connecting: ${Arrays.toString(it)}")
            })
            client.on("login", Emitter.Listener {
                LogUtils.print("login: ${Arrays.toString(it)}")
            })
            client.on("checkLogin", Emitter.Listener {
                LogUtils.print("checkLogin: ${Arrays.toString(it)}")
            })
            // The server sends JSON objects as escaped strings inside an array. Example: one
            // argument ["{\"a\":1}"] becomes [["{\"a\":1}"]] via Arrays.toString; dropping
            // backslashes gives [["{"a":1}"]], unquoting braces gives [[{"a":1}]], and collapsing
            // brackets gives [{"a":1}]. Literal \n sequences are removed first so they do not turn
            // into a bare n.
            client.on("history", Emitter.Listener {
                LogUtils.print("history：--${Arrays.toString(it)}")
                var data = Arrays.toString(it)
                data = data.replace("\\n", "").replace("\\", "")
                    .replace("\"{", "{").replace("}\"", "}")
                    .replace("[[", "[").replace("]]", "]")
                LogUtils.print("history$data")
                try {
                    val json = GsonUtils.fixQuotes(data)
                    val chatEntityList = GsonUtils.fromJsonList(json, ChatEntity::class.java)
                    chatList.postValue(chatEntityList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The cleaned string, not the raw arguments, is reported, so the report shows
                    // what the parser actually saw.
                    CrashReport.postCatchedException(Throwable(data))
                }
            })
            // Only a String first argument is read. It is split on ♪ into records and each record
            // on ♩ into fields; records with fewer than five fields are dropped and extra fields
            // ignored. Example: "a♩b♩c♩d♩e♪f♩g" posts one ChatEntity(a,b,c,d,e) and drops "f♩g".
            client.on("getMsg", Emitter.Listener {
                LogUtils.print("getMsg: ${Arrays.toString(it)}")
                (it.getOrNull(0) as? String)?.split("\u266A")?.forEach { msgData ->
                    msgData.let { data ->
                        val strings = data.split("\u2669").toTypedArray()
                        if (strings.size >= 5) {
                            val shareMessageEntity = ChatEntity(strings[0], strings[1], strings[2], strings[3], strings[4])
                            chatMessage.postValue(shareMessageEntity)
                        }
                    }
                }
            })
            // A payload naming a student changes denyState only when that student's socketId
            // equals this client's; a payload without a student applies to the whole class through
            // classDenyState.
            client.on("disableSend", Emitter.Listener {
                LogUtils.print("disableSend: ${Arrays.toString(it)}")
                try {
                    val chatModelList = GsonUtils.fromJsonList(Arrays.toString(it), ChatModel::class.java)
                    if (chatModelList[0].student != null) {
                        if (socketId == chatModelList[0].student.socketId)
                            denyState.postValue(chatModelList[0].isDeny)
                    } else
                        classDenyState.postValue(chatModelList[0].isDeny)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            // Only a single argument whose text is "empty" (Arrays.toString gives "[empty]") lifts
            // the personal mute; any other list leaves denyState untouched.
            client.on("denyList", Emitter.Listener {
                LogUtils.print("denyList: ${Arrays.toString(it)}")
                if (Arrays.toString(it) == "[empty]")
                    denyState.postValue(false)
            })
            client.on("denyClass", Emitter.Listener {
                LogUtils.print("denyClass: ${Arrays.toString(it)}")
                // The class-wide and personal mutes are separate flags, so the UI must check both
                // to decide whether sending is allowed.
                classDenyState.postValue(true)
            })
            client.on("denyUser", Emitter.Listener {
                LogUtils.print("denyUser: ${Arrays.toString(it)}")
                denyState.postValue(true)
            })
            // Besides the logging handler above, this handler answers every checkLogin by sending
            // manualLogin with an empty payload.
            client.on("checkLogin", Emitter.Listener {
                client.send("manualLogin", "")
            })
            client.on("manualKick", Emitter.Listener {
                LogUtils.print("manualKick: ${Arrays.toString(it)}")
                try {
                    val chatModelList = GsonUtils.fromJsonList(Arrays.toString(it), ChatModel::class.java)
                    // The kick text comes from the first ChatModel; the caller decides what to do
                    // with the session.
                    kickMessage.postValue(chatModelList[0].message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            client.on("classBegin", Emitter.Listener {
                classState.postValue(true)
            })
            client.on("classOver", Emitter.Listener {
                classState.postValue(false)
            })
            // Posts the first quiz and clears options, so a finishAnswer arriving after this
            // reports TimeOut unless submitAnswer runs again.
            client.on("showAnswer", Emitter.Listener {
                try {
                    if (!TextUtils.isEmpty(Arrays.toString(it))) {
                        val quizList = GsonUtils.fromJsonList(Arrays.toString(it), QuizEntity::class.java)
                        quiz.postValue(quizList[0])
                        setOptions(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            client.on("finishAnswer", Emitter.Listener {
                // Judging happens locally against the stored options; no server result is read
                // here.
                judgeAnswer()
            })
            // The payload is parsed only to read the action; the listener gets the raw first
            // argument as a string, and events are dropped while no listener is set.
            client.on("wb", Emitter.Listener {
                LogUtils.print("wb: ${Arrays.toString(it)}")
                try {
                    val wbEntityList = GsonUtils.fromJsonList(Arrays.toString(it), WbEntity::class.java)
                    when (wbEntityList[0].action) {
                        "onmousemove" -> {
                            // lastTime starts at 0, so the first mouse move always passes; after
                            // that a move is forwarded only if more than 150 ms have passed since
                            // the last forwarded move. Example: moves at t, t+100 and t+160
                            // forward t and t+160. Other actions are always forwarded and do not
                            // update lastTime.
                            if (shouldLog()) {
                                lastTime = ServerTime.getCalibratedTimeMillis()
                                listener?.onEvent(WbEventEntity("wb", it[0].toString()))
                            }
                        }

                        else -> listener?.onEvent(WbEventEntity("wb", it[0].toString()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            client.on("showSign", Emitter.Listener {
                LogUtils.print("showSign: ${Arrays.toString(it)}")
                try {
                    val wbEntityList = GsonUtils.fromJsonList(Arrays.toString(it), WbEntity::class.java)
                    // signTime carries the timeValue of the first parsed entity.
                    signTime.postValue(wbEntityList[0].timeValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            // Cleanup differs from history: literal \n sequences are not removed first and
            // fixQuotes is not applied before parsing.
            client.on("shieldMessage", Emitter.Listener {
                LogUtils.print("shieldMessage:" + Arrays.toString(it))
                var data = Arrays.toString(it)
                data = data.replace("\\", "")
                    .replace("\"{", "{").replace("}\"", "}")
                    .replace("[[", "[").replace("]]", "]")
                LogUtils.print(data)
                try {
                    val chatEntityList = GsonUtils.fromJsonList(data, ChatEntity::class.java)
                    shieldMessage.postValue(chatEntityList[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            client.on("allowAnswer", Emitter.Listener {
                LogUtils.print("allowAnswer:" + Arrays.toString(it))
                try {
                    val wbEntityList = GsonUtils.fromJsonList(Arrays.toString(it), WbEntity::class.java)
                    // Uses the same WbEntity shape as showSign, reading only its timeValue.
                    allowAnswerTime.postValue(wbEntityList[0].timeValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            // This event and studentConnectMicro both post to micConnect, so observers cannot tell
            // them apart by LiveData alone.
            client.on("allowConnectMicro", Emitter.Listener {
                LogUtils.print("allowConnectMicro:" + Arrays.toString(it))
                try {
                    val micEntityList = GsonUtils.fromJsonList(Arrays.toString(it), MicEntity::class.java)
                    micConnect.postValue(micEntityList[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            // The event is only logged; no LiveData changes.
            client.on("denyRaiseHand", Emitter.Listener {
                LogUtils.print("denyRaiseHand:" + Arrays.toString(it))
            })
            client.on("stopConnectMicro", Emitter.Listener {
                LogUtils.print("stopConnectMicro:" + Arrays.toString(it))
                try {
                    val micEntityList = GsonUtils.fromJsonList(Arrays.toString(it), MicEntity::class.java)
                    // stopMic gets its own LiveData so ending a mic session is distinct from
                    // starting one.
                    stopMic.postValue(micEntityList[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            client.on("getNotice", Emitter.Listener {
                LogUtils.print("getNotice:" + Arrays.toString(it))
                try {
                    val noticeEntityList = GsonUtils.fromJsonList(Arrays.toString(it), NoticeEntity::class.java)
                    // Only the first NoticeEntity of the payload is posted.
                    notice.postValue(noticeEntityList[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            client.on("studentConnectMicro", Emitter.Listener {
                LogUtils.print("studentConnectMicro:" + Arrays.toString(it))
                try {
                    val micEntityList = GsonUtils.fromJsonList(Arrays.toString(it), MicEntity::class.java)
                    micConnect.postValue(micEntityList[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            // Only "play" and "end" actions are posted; any other action, or a null first element,
            // is ignored.
            client.on("mp", Emitter.Listener {
                LogUtils.print("mp: ${Arrays.toString(it)}")
                try {
                    val actionModelList = GsonUtils.fromJsonList(Arrays.toString(it), ActionModel::class.java)
                    actionModelList[0]?.let { model ->
                        when (model.action) {
                            "play" -> {
                                action2.postValue(model)
                            }
                            "end" -> {
                                action2.postValue(model)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            // Forwarded to the whiteboard listener as the raw first argument, with no throttle and
            // no parsing.
            client.on("wb-info", Emitter.Listener {
                LogUtils.print("wb-info:" + Arrays.toString(it))
                listener?.onEvent(WbEventEntity("wb-info", it[0].toString()))
            })
            // Same ♪/♩ splitting as getMsg but needs at least seven fields, and fields 5 and 6
            // must parse as integers. Example: "a♩b♩c♩d♩e♩1♩x" is dropped because "x" is not a
            // number.
            client.on("question", Emitter.Listener {
                LogUtils.print("question:" + Arrays.toString(it))
                (it.getOrNull(0) as? String)?.split("\u266A")?.forEach { msgData ->
                    msgData.let { data ->
                        val strings = data.split("\u2669").toTypedArray()
                        if (strings.size >= 7) {
                            val fifth = strings[5].toIntOrNull()
                            val sixth = strings[6].toIntOrNull()
                            if (fifth != null && sixth != null) {
                                val entity = QuestionEntity(strings[0], strings[1], strings[2], strings[3], strings[4], fifth, sixth)
                                question.postValue(entity)
                            }
                        }
                    }
                }
            })
            // Cleaned and parsed exactly like history, but into QuestionEntity objects for the
            // history question list.
            client.on("historyQuestion", Emitter.Listener {
                LogUtils.print("historyQuestion:" + Arrays.toString(it))
                var data = Arrays.toString(it)
                data = data.replace("\\n", "").replace("\\", "")
                    .replace("\"{", "{").replace("}\"", "}")
                    .replace("[[", "[").replace("]]", "]")
                LogUtils.print("historyQuestion: $data")
                try {
                    val json = GsonUtils.fixQuotes(data)
                    val quesEntityList = GsonUtils.fromJsonList(json, QuestionEntity::class.java)
                    historyQuestionList.postValue(quesEntityList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(data))
                }
            })
            client.on("countdown", Emitter.Listener {
                LogUtils.print("countdown: ${Arrays.toString(it)}")
                try {
                    val countDownBeanList = GsonUtils.fromJsonList(Arrays.toString(it), CountDownBean::class.java)
                    // The first CountDownBean of the payload is posted as is.
                    countDown.postValue(countDownBeanList[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(Arrays.toString(it)))
                }
            })
            // Same cleanup and parsing as historyQuestion, but the result goes to
            // publishQuestionList and the cleaned string is not logged.
            client.on("publishQuestion", Emitter.Listener {
                LogUtils.print("publishQuestion: ${Arrays.toString(it)}")
                var data = Arrays.toString(it)
                data = data.replace("\\n", "").replace("\\", "")
                    .replace("\"{", "{").replace("}\"", "}")
                    .replace("[[", "[").replace("]]", "]")
                try {
                    val json = GsonUtils.fixQuotes(data)
                    val quesEntityList = GsonUtils.fromJsonList(json, QuestionEntity::class.java)
                    publishQuestionList.postValue(quesEntityList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReport.postCatchedException(Throwable(data))
                }
            })
        }
    }

    /**
     * Receives the whiteboard event name ("wb" or "wb-info") and the raw payload string.
     */
    interface WbEventListener {
        fun onEvent(eventEntity: WbEventEntity)
    }

    /**
     * Holds a single listener; setWbEventListener replaces any previous one.
     */
    private var listener: WbEventListener? = null

    fun setWbEventListener(listener: WbEventListener) {
        this.listener = listener
    }

    //最后一次绘制数据点的时间
    private var lastTime = 0L

    //每两次绘制点时间的差值，毫秒
    private val spec = 150L

    //判断当前绘制数据点的时间与最后一次绘制的时间的差值是否大于限制的时间差的方法
    private fun shouldLog() = (ServerTime.getCalibratedTimeMillis() - lastTime) > spec

}
