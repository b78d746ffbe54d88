/*
 * launch runs a suspend block in viewModelScope, which is cancelled when the ViewModel is cleared.
 * tokenExpired wipes the stored user and posts 3 to AutoLogin.autoLoginResult, which postValue
 * allows from any thread.
 */
package com.lorlalia.bookfilm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlalia.bookfilm.utils.AutoLogin
import com.lorlalia.bookfilm.utils.UserInfoUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }

    /**
     * 登录过期：清除本地用户，通知登录状态有变
     */
    fun tokenExpired() {
        UserInfoUtil.clearUserInfo()
        AutoLogin.autoLoginResult.postValue(3)
    }
}
