/*
 * Holds the two LiveData fields the notification screen observes and runs the message request
 * through the launch helper.
 */
package com.telveria.ykt.ui.notificationmessage.notification

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch

class NotificationMessageViewModel : BaseViewModel() {

    var messages = MutableLiveData<String>()

    var errors = MutableLiveData<String>()

    /**
     * Calls getMessages with null and posts only the response's data. A null response posts null,
     * which still notifies observers of messages.
     */
    fun loadMessages() {
        launch({
            val data = MessageRepository.getMessages(null)
            messages.postValue(data?.data)
        }, {
            errors.postValue(it.message)
        })
    }


}
