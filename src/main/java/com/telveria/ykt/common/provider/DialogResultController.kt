/*
 * Lets a caller show a dialog through a FragmentManager and observe its result as a LiveData pair
 * of strings.
 */
package com.telveria.ykt.common.provider

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

interface DialogResultController {
    fun getResultLiveData(): MutableLiveData<Pair<String, String>>
    fun showDialog(fragmentManager: FragmentManager)
}
