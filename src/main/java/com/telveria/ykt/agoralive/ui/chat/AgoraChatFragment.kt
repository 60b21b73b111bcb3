/*
 * Runs the chat panel of a live class. It keeps two lists in one RecyclerView: the full chat, and
 * a filtered view that holds non-"st" messages plus only this user's own "st" messages. A checkbox
 * chooses which one is attached. Messages come from LiveData observers on the shared
 * SocketViewModel (history batches, single messages, removals by stamp, mute states) and from
 * LiveViewModel (lines this user typed). All of them feed both adapters through appendMessage or
 * the batch path. initView must run before initData, because the observers use adapters that only
 * initView creates and dereference them with `!!`.
 */
package com.telveria.ykt.agoralive.ui.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraChatBinding
import com.telveria.ykt.agoralive.models.ChatEntity
import com.telveria.ykt.agoralive.ui.adapter.ChatAdapter
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.DensityUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.divider.LinearDivider
import dagger.hilt.android.AndroidEntryPoint

/**
 * 直播聊天页
 */
@AndroidEntryPoint
class AgoraChatFragment : Hilt_AgoraChatFragment<AgoraFragmentAgoraChatBinding>(
    AgoraFragmentAgoraChatBinding::inflate)
{
    /**
     * These values are filled from the fragment arguments in initData; groupId stays 0 when no
     * group was passed.
     */
    private var userId: String? = null
    private var roomId: String? = null
    private var groupId = 0
    private var userName: String? = null
    /**
     * These lists back adapter and filteredAdapter. Both lists and adapters are created in
     * initView, and code that reaches them through `!!` would throw if it ran first.
     */
    private var messages: MutableList<ChatEntity>? = null
    private var adapter: ChatAdapter? = null
    private var filteredAdapter: ChatAdapter? = null
    private var filteredMessages: MutableList<ChatEntity>? = null
    /**
     * Mirrors the checkbox. It picks which adapter scrollToBottom targets and how the new-message
     * reminder behaves.
     */
    private var filterMine = false
    /**
     * Holds the latest denyState value, so it is true while this user is muted on their own,
     * whatever the name suggests. userMuted holds the whole-class mute. Each mute observer reads
     * the other flag to decide what to show when its own mute is lifted.
     */
    private var chatEnabled = false
    private var userMuted = false
    private var gestureDetector: GestureDetector? = null

    /**
     * activityViewModels scopes both view models to the host activity, so the activity and any
     * sibling fragments share the same instances.
     */
    private val liveViewModel by activityViewModels<LiveViewModel>()
    private val socketViewModel by activityViewModels<SocketViewModel>()

    override fun initView() {
        messages = ArrayList()
        filteredMessages = ArrayList()
        // Each adapter wraps its list directly, so addData and remove change messages and
        // filteredMessages in place.
        adapter = ChatAdapter(R.layout.agora_item_list_chat, messages!!)
        filteredAdapter = ChatAdapter(R.layout.agora_item_list_chat, filteredMessages!!)

        binding?.chatList?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.chatList?.addItemDecoration(LinearDivider(DensityUtils.dp2px(requireActivity(), 8f)))
        binding?.chatList?.adapter = adapter
        // Only the full adapter gets the empty layout here; the filtered adapter gets it the first
        // time the checkbox is checked.
        adapter?.setEmptyView(R.layout.agora_layout_chat_empty)
        binding?.chatInput?.addTextChangedListener(inputWatcher)

        // Only a single tap does anything: it sets liveViewModel.position to 1. Every other
        // callback returns false and does not consume the event.
        val gestureListener: GestureDetector.OnGestureListener = object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                liveViewModel.position.value = 1
                return true
            }

            override fun onScroll(
                e1: MotionEvent, e2: MotionEvent,
                distanceX: Float, distanceY: Float,
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(
                e1: MotionEvent, e2: MotionEvent,
                velocityX: Float, velocityY: Float,
            ): Boolean {
                return false
            }
        }
        gestureDetector = GestureDetector(activity, gestureListener)
        // When a scroll settles at the bottom (canScrollVertically(1) is false), nothing unseen is
        // left below, so the reminder hides. A null result from a missing binding is ignored.
        binding?.chatList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val canScroll = binding?.chatList?.canScrollVertically(1)
                if (canScroll != null && !canScroll) {
                    binding?.newMsgReminder?.visibility = View.GONE
                }
            }
        })
    }

    override fun initData() {
        val arguments = arguments
        // The `!!` throws if the fragment has no arguments at all. A missing group key just gives
        // 0.
        groupId = arguments?.getInt(ARG_GROUP_ID, 0)!!
        userId = arguments?.getString(ARG_USER_ID)
        roomId = arguments?.getString(ARG_ROOM_ID)
        userName = arguments?.getString(ARG_USER_NAME)
        LogUtils.log("userId: $userId")
        LogUtils.log("roomId: $roomId")

        // Whatever text message3 carries is written into the input box, so sendMessage clears the
        // box by setting message3 to "".
        socketViewModel.message3.observe(this) { message3 ->
            requireActivity().runOnUiThread {
                LogUtils.log(message3)
                binding?.chatInput?.setText(message3)
            }
        }
        // Handles a history batch. filterMessages drops "st" entries from other groups, and
        // distinct removes duplicates within this batch only. Each entry goes to the filtered list
        // if it is non-"st" or this user's own. The whole batch goes to the full list. Example:
        // teacher A, another student's st B and own st C give full [A,B,C] and filtered [A,C].
        socketViewModel.chatList.observe(this) { chatEntities ->
            requireActivity().runOnUiThread {
                if (!chatEntities.isNullOrEmpty()) {
                    LogUtils.log(chatEntities.toString())
                    val fi = filterMessages(chatEntities)
                    LogUtils.log(fi.toString())
                    if (fi.isNotEmpty()) {
                        val distinct = fi.distinct().toMutableList()
                        for (chatEntity in distinct) {
                            if (chatEntity.role == "st") {
                                if (userId == chatEntity.userId) {
                                    filteredAdapter?.addData(chatEntity)
                                }
                            } else {
                                filteredAdapter?.addData(chatEntity)
                            }
                        }
                        adapter?.addData(distinct)
                        scrollToBottom(adapter!!)
                    }
                }
            }
        }
        socketViewModel.chatMessage.observe(this) { chatEntity ->
            requireActivity().runOnUiThread {
                // Own messages are skipped here because message already appended a local
                // copy, so accepting them would show each sent line twice.
                if (userId == chatEntity.userId) {
                    //本人的消息已经在发送出去之前添加到消息列表里
                    return@runOnUiThread
                }
                // Messages from other users take the same path as local ones, so both lists and
                // the reminder stay consistent.
                appendMessage(chatEntity)
            }
        }
        // The visible state depends on both flags. If the class is muted, input hides and the
        // class text shows. If the class mute is lifted and the user is not muted, input returns.
        // If the class mute is lifted but the user is still muted, input stays hidden with the
        // user text.
        socketViewModel.classDenyState.observe(this) { denyAll ->
            requireActivity().runOnUiThread {
                userMuted = denyAll
                if (denyAll) {
                    //禁言全体
                    binding?.chatInputGroup?.visibility = View.GONE
                    binding?.denyGroup?.visibility = View.VISIBLE
                    binding?.denyText?.text = requireActivity().getString(R.string.chat_class_deny)
                } else if (!chatEnabled) {
                    //去除禁言全体且之前没有对个人禁言
                    binding?.chatInputGroup?.visibility = View.VISIBLE
                    binding?.denyGroup?.visibility = View.GONE
                } else {
                    //去除禁言全体，但是对个人禁言
                    binding?.chatInputGroup?.visibility = View.GONE
                    binding?.denyGroup?.visibility = View.VISIBLE
                    binding?.denyText?.text = requireActivity().getString(R.string.chat_user_deny)
                }
            }
        }
        // The flag is set before the UI block is posted, so classDenyState reads the new value
        // even if it arrives before that block runs.
        socketViewModel.denyState.observe(this) { denyUser ->
            chatEnabled = denyUser
            requireActivity().runOnUiThread {
                if (denyUser) {
                    //禁言个人
                    binding?.chatInputGroup?.visibility = View.GONE
                    binding?.denyGroup?.visibility = View.VISIBLE
                    binding?.denyText?.text = requireActivity().getString(R.string.chat_user_deny)
                } else if (!userMuted) {
                    //去除禁言个人且之前没有全体禁言
                    binding?.chatInputGroup?.visibility = View.VISIBLE
                    binding?.denyGroup?.visibility = View.GONE
                } else {
                    //去除禁言个人，但全体禁言
                    binding?.chatInputGroup?.visibility = View.GONE
                    binding?.denyGroup?.visibility = View.VISIBLE
                    binding?.denyText?.text = requireActivity().getString(R.string.chat_class_deny)
                }
            }
        }
        // Sets input visibility directly, without reading either mute flag, so whichever event
        // arrives last decides what is shown.
        socketViewModel.classState.observe(this) { b ->
            binding?.chatInputGroup?.visibility = if (b) View.VISIBLE else View.GONE
        }
        // A removed message is matched by stamp alone. Only the first match in each adapter is
        // removed, and nothing happens when no entry matches.
        socketViewModel.shieldMessage.observe(this) { chatEntity ->
            requireActivity().runOnUiThread {
                val data = adapter?.data
                val data2 = filteredAdapter?.data
                data?.find { it.stamp == chatEntity.stamp }?.let {
                    adapter?.remove(it)
                }
                data2?.find { it.stamp == chatEntity.stamp }?.let {
                    filteredAdapter?.remove(it)
                }
            }
        }
        // Builds the local copy of a line this user sent, with role "st", this user's id and
        // group, and a stamp from calibrated server time. The chatMessage observer later drops the
        // socket echo of the same line.
        liveViewModel.message.observe(this) { msg ->
            val localMsg = ChatEntity()
            localMsg.userId = userId
            localMsg.realname = userName
            localMsg.role = "st"
            localMsg.message = msg
            localMsg.groupName = groupId
            localMsg.stamp = ServerTime.getCalibratedTimeMillis().toString()
            appendMessage(localMsg)
        }
        // Any "live" bus event other than "liveFinish" is ignored; on finish the input hides and
        // nothing restores it here.
        LiveEventBus.get<Any>("live").observe(this) { any: Any ->
            if (any == "liveFinish") {
                //直播结束
                binding?.chatInputGroup?.visibility = View.GONE
            }
        }
    }

    /**
     * 追加新消息到列表
     */
    private fun appendMessage(chatEntity: ChatEntity) {
        // Every message goes to the full list. The filtered list gets non-"st" messages and only
        // this user's own "st" messages, the same rule the history path uses.
        adapter?.addData(chatEntity)
        if (chatEntity.role == "st") {
            if (userId == chatEntity.userId) {
                filteredAdapter?.addData(chatEntity)
            }
        } else {
            filteredAdapter?.addData(chatEntity)
        }
        // This user's own messages always scroll the visible list to the end. For other users'
        // messages, the list scrolls only if it is already at the bottom; otherwise the reminder
        // decides.
        if (userId == chatEntity.userId) {
            if (filterMine) {
                scrollToBottom(filteredAdapter!!)
            } else {
                scrollToBottom(adapter!!)
            }
        } else {
            val canScroll = binding?.chatList?.canScrollVertically(1)
            if (canScroll != null && !canScroll) {
                //recyclerView已经处于底部，直接滚动
                binding?.newMsgReminder?.visibility = View.GONE
                if (filterMine) {
                    scrollToBottom(filteredAdapter!!)
                } else {
                    scrollToBottom(adapter!!)
                }
            } else {
                // In filtered mode the reminder shows only when the message appears in the
                // filtered list. Example: another student's "st" line arriving while scrolled up
                // leaves the reminder hidden.
                if (filterMine) {
                    if (chatEntity.role != "st" || userId == chatEntity.userId) {
                        binding?.newMsgReminder?.visibility = View.VISIBLE
                    } else {
                        binding?.newMsgReminder?.visibility = View.GONE
                    }
                } else {
                    binding?.newMsgReminder?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initListeners() {
        // Tapping the input opens AgoraMessageSendFragment as a child dialog instead of typing
        // inline.
        binding?.chatInput?.setOnClickListener {
            AgoraMessageSendFragment.newInstance().show(
                childFragmentManager, AgoraMessageSendFragment::class.java.simpleName)
        }
        binding?.chatSend?.setClickDelay { sendMessage() }
        // Switching swaps the attached adapter, jumps to its end and redraws it, so the lists
        // never need to be rebuilt.
        binding?.switchUserCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            filterMine = isChecked
            if (isChecked) {
                binding?.chatList?.adapter = filteredAdapter
                filteredAdapter?.setEmptyView(R.layout.agora_layout_chat_empty)
                scrollToBottom(filteredAdapter!!)
                filteredAdapter?.notifyDataSetChanged()
            } else {
                binding?.chatList?.adapter = adapter
                scrollToBottom(adapter!!)
                adapter?.notifyDataSetChanged()
            }
        }
        // Jumps to the end of whichever list is attached; the scroll listener then hides the
        // reminder once scrolling settles at the bottom.
        binding?.newMsgReminder?.setClickDelay {
            if (filterMine) {
                scrollToBottom(filteredAdapter!!)
            } else {
                scrollToBottom(adapter!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AgoraChatCleaner.release()
    }

    /**
     * Scrolls to the last position of the given adapter, so callers must pass the one that is
     * attached for the scroll to match what is shown.
     */
    private fun scrollToBottom(adapter: ChatAdapter) {
        // With an empty adapter the target is -1; the empty layout set through setEmptyView may count as one
        // item, which keeps the target at 0.
        binding?.chatList?.smoothScrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Keeps every non-"st" entry from any group, and "st" entries only when groupName equals
     * groupId. Example with groupId 2: an "st" entry from group 3 is dropped, while a non-"st"
     * entry from group 3 is kept. Null or empty input gives an empty list.
     */
    private fun filterMessages(chatHistory: List<ChatEntity>?): List<ChatEntity> {
        val chatList: MutableList<ChatEntity> = ArrayList()
        if (!chatHistory.isNullOrEmpty()) {
            for (chat in chatHistory) {
                if (chat.groupName != groupId && chat.role == "st") {
                    continue
                }
                chatList.add(chat)
            }
        }
        return chatList
    }

    private fun sendMessage() {
        // Trimming means whitespace-only input counts as empty and is not sent.
        val message = binding?.chatInput?.text?.trim().toString()
        if (TextUtils.isEmpty(message)) {
            return
        }
        socketViewModel.sendMessage(message)
        // Clearing message3 also clears the input box through its observer after each send.
        socketViewModel.message3.value = ""
    }

    private val inputWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // The send button is enabled for any non-empty raw text, including spaces; sendMessage
            // then rejects whitespace-only text after trimming.
            binding?.chatSend?.isEnabled = !TextUtils.isEmpty(s)
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * These keys connect newInstance, which writes the arguments, with initData, which reads them.
     */
    companion object {
        const val ARG_USER_ID = "userId"
        const val ARG_ROOM_ID = "roomId"
        const val ARG_USER_NAME = "userName"
        const val ARG_GROUP_ID = "groupId"

        fun newInstance(
            userId: String,
            roomId: String,
            userName: String,
            groupId: Int
        ): AgoraChatFragment {
            // Passing values through arguments keeps them in the fragment's saved state, so
            // initData can read them again after the fragment is recreated.
            val args = Bundle()
            args.putString(ARG_USER_ID, userId)
            args.putString(ARG_ROOM_ID, roomId)
            args.putString(ARG_USER_NAME, userName)
            args.putInt(ARG_GROUP_ID, groupId)
            val fragment = AgoraChatFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
