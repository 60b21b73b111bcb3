/*
 * Callback contract for an action's lifecycle: start, finish, cancellation, or an error message.
 */
package com.telveria.ykt.common.provider

interface ActionCallback {
    
    fun onStart()
    
    fun onFinish()
    
    fun onCancel()
    
    fun onError(errorMessage: String)
}
