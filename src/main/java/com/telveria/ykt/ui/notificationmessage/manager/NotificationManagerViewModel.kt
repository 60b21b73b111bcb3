/*
 * Holds the message list and load errors for the notification screen, fetching once when messages
 * is first read.
 */
package com.telveria.ykt.ui.notificationmessage.manager

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch
import com.telveria.ykt.network.entity.MsgListEntity

class NotificationManagerViewModel : BaseViewModel() {

    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    // First access starts loading the message list
    val messages: MutableLiveData<List<MsgListEntity>> by lazy {
        loadMessages()
        MutableLiveData<List<MsgListEntity>>()
    }

    /**
     * On success it posts the response's data cast to a list, or null if there is none. On failure
     * it posts the exception's message instead, which the screen toasts when non-empty.
     */
    private fun loadMessages() = launch(
        block = {
            val msgEntity = MessageRepository.fetchMessages()
            messages.postValue(msgEntity?.data as List<MsgListEntity>?)
        },
        error = { e ->
            errorMessage.postValue(e.message)
        }
    )
}
