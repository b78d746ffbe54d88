/*
 * Restores a stored login at startup. initLogin reads the saved user on a coroutine, and if there
 * is one, loginWithToken sends its token, user id and the device's androidId as an encrypted
 * request. The outcome goes to AutoLogin.autoLoginResult as 1 (no stored user), 2 (success) or 3
 * (failure). On success the server's fresh UserInfo replaces the stored one and checkFirstLogin is
 * posted.
 */
package com.lorlalia.bookfilm.view.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.loginbean.TokenLoginBean
import com.lorlalia.bookfilm.loginbean.UserInfo
import com.lorlalia.bookfilm.network.RetrofitClient
import com.lorlalia.bookfilm.utils.AutoLogin
import com.lorlalia.bookfilm.utils.UserInfoUtil
import com.lorlalia.bookfilm.utils.Utils

class MainVM : BaseViewModel() {

    /**
     * Observers learn of a successful token login here; the shown code only ever posts true.
     */
    val checkFirstLogin = MutableLiveData<Boolean>()

    fun initLogin() {
        launch {
            val userInfo = UserInfoUtil.getUser()
            if (userInfo == null) {
                Log.e(TAG, "userInfo is null")
                // 1: no stored user
                AutoLogin.autoLoginResult.postValue(1)
            } else {
                loginWithToken(userInfo)
            }
        }
    }


    /**
     * Suspends until the request settles, and every path ends with exactly one post to
     * autoLoginResult.
     */
    suspend fun loginWithToken(userInfo: UserInfo) {
        Log.e(TAG, "loginWithToken")
        val baseData = try {
            RetrofitClient.reqApi.loginWithToken(
                Utils.toSecretParam(
                    TokenLoginBean(
                        userInfo.token, userInfo.userId, GlobalParams.androidId
                    )
                )
            ).await()
        } catch (e: Exception) {
            // An unreachable server keeps the stored user for the next start.
            Log.e(TAG, "登录请求失败: $e")
            AutoLogin.autoLoginResult.postValue(3)
            return
        }
        val data = baseData.data
        // Both a 200 code and non-null data are needed; a 200 with null data falls to the else
        // branch and clears the user.
        if (baseData.code == 200 && data != null) {
            val userInfoNew = Utils.decodeSecretParam(data, UserInfo::class.java)
            // Result 2 and checkFirstLogin are posted only when the response data decodes to a
            // non-null UserInfo; otherwise 3 is, and the stored user is kept.
            if (userInfoNew != null) {
                // The refreshed record keeps the loginChannel of the previously stored user.
                UserInfoUtil.saveUser(userInfoNew, userInfo.loginChannel)
                // 2: token login succeeded
                AutoLogin.autoLoginResult.postValue(2)
                checkFirstLogin.postValue(true)
            } else {
                AutoLogin.autoLoginResult.postValue(3)
            }
        } else {
            // A response the server answers but rejects erases the stored user, unlike a thrown
            // exception, which keeps it.
            UserInfoUtil.clearUserInfo()
            Log.e(TAG, "登录请求失败:${baseData.code} , ${baseData.message}, ${baseData.data}")
            // 3: token login request failed
            AutoLogin.autoLoginResult.postValue(3)
        }

    }

    companion object {
        const val TAG = "BaseViewModel"
    }
}
