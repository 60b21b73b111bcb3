/*
 * Holds lazily created LiveData for string, boolean and dialog updates, while the separate
 * dialogBean field notifies no observer.
 */
package com.telveria.ykt.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.web.bean.WebDialogBean

class WebViewModel : ViewModel() {
    val stringLiveData by lazy { MutableLiveData<String>() }

    val booleanLiveData by lazy { MutableLiveData<Boolean>() }

    val dialogLiveData by lazy { MutableLiveData<WebDialogBean>() }
    var dialogBean: WebDialogBean? = null
}
