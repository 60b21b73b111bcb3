/*
 * Contract for a view model that loads content and exposes its loading flag, title and content as
 * LiveData. It also handles refresh, load-more, clearing and messages, and load may throw
 * IOException.
 */
package com.telveria.ykt.common.provider

import androidx.lifecycle.MutableLiveData
import java.io.IOException

interface LoadingViewModel {
    
    @Throws(IOException::class)
    fun load()
    fun getLoadingLiveData():MutableLiveData<Boolean>
    
    fun getTitleLiveData(): MutableLiveData<String>
    
    fun getContentLiveData():MutableLiveData<String>
    
    fun onRefresh()
    fun onLoadMore()
    fun clear()
    fun onMessage(message: String)
}
