/*
 * A single shared LiveData carries the auto-login result code; it holds no value until some code
 * sets one.
 */
package com.lorlalia.bookfilm.utils

import androidx.lifecycle.MutableLiveData

object AutoLogin {
    /**
     * 自动登录结果：1-本地无用户，2-token登录成功，3-token登录失败或账号已注销/过期
     */
    val autoLoginResult = MutableLiveData<Int>()
}
