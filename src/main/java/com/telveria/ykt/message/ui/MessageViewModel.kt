/*
 * Exposes message-list, paged-record, deletion and status-update results to the UI through
 * LiveData fields. Each method runs one repository call inside launch and routes the outcome. A
 * success response posts its data. A non-success response only shows its msg as a toast. The
 * second block receives a failure and posts its message to an error field. Each field is created
 * lazily on first access, so observers and posts share one instance per field.
 */
package com.telveria.ykt.message.ui

import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.message.data.MessageRepositoryImpl
import com.telveria.ykt.message.data.bean.MessageInfo
import com.telveria.ykt.message.data.bean.MsgListEntity

class MessageViewModel(private val repository: MessageRepositoryImpl) : BaseViewModel() {

    /**
     * postValue may be called from any thread; if several values are posted before the main thread
     * dispatches, observers see only the last.
     */
    val msgList: MutableLiveData<List<MsgListEntity>> by lazy { MutableLiveData<List<MsgListEntity>>() }

    val loadError: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val detail: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val actionError: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val records: MutableLiveData<List<MessageInfo>> by lazy { MutableLiveData<List<MessageInfo>>() }

    val pageError: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val total: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val data: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * 加载数据方法
     */
    fun loadMsgList() {
        launch({
            val allMessageByPage = repository.getMsgList()
            if (allMessageByPage.isSuccess()) {
                // Element types are not checked here, so a wrong element type fails only where an
                // item is read.
                msgList.postValue(allMessageByPage.data)
            } else {
                ToastUtils.show(allMessageByPage.msg)
            }
        }, {
            // Only failures reach loadError; non-success responses are toasted and never posted
            // here.
            loadError.postValue(it.message)
        })
    }

    /**
     * 这里是删除消息内容
     */
    fun loadDetail(msgId: String?) {
        launch({
            // A null msgId is turned into an empty string, so the delete request is still sent.
            val allMessageByPage = repository.deleteMessage(msgId.orEmpty())
            if (allMessageByPage.isSuccess()) {
                detail.postValue(allMessageByPage.data)
            } else {
                ToastUtils.show(allMessageByPage.msg)
            }
        }, {
            actionError.postValue(it.message)
        })
    }

    /**
     * 请求分页列表
     */
    fun loadPage(current: Int, size: Int, isRead: String, type: String) {
        launch({
            val allMessageByPage = repository.getMessageList(current, size, isRead, type)
            // The safe calls mean a null response or null data posts null to both records and
            // total rather than throwing.
            val result = allMessageByPage?.data
            records.postValue(result?.records)
            // Records and total are posted separately, so an observer of one may run before the
            // other updates.
            total.postValue(result?.total)
        }, {
            pageError.postValue(it.message)
        })
    }

    /**
     * 标记未读消息数量
     */
    fun loadCount() {
        launch({
            val updateMessageStatus = repository.updateMessageStatus()!!
            if (updateMessageStatus.isSuccess()) {
                data.postValue(updateMessageStatus.data)
            } else {
                ToastUtils.show(updateMessageStatus.msg)
            }
        }, {
            pageError.postValue(it.message)
        })
    }

}
