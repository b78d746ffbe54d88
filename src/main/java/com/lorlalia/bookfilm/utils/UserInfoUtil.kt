/*
 * Keeps the current user in GlobalParams.userInfo as a memory cache backed by SpUtil: saveUser
 * writes to both, getUser reads memory first and falls back to preferences, and clearUserInfo
 * empties both.
 */
package com.lorlalia.bookfilm.utils

import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.loginbean.UserInfo

object UserInfoUtil {

    /**
     * 保存UserInfo
     */
    fun saveUser(userInfo: UserInfo, loginChannel: Int) {
        userInfo.apply {
            // The passed object is changed in place, and GlobalParams.userInfo then refers to that
            // same instance.
            userInfo.loginChannel = loginChannel
            GlobalParams.userInfo = userInfo
            SpUtil.saveUserInfo(this)
        }
    }

    /**
     * 获取UserInfo
     */
    fun getUser(): UserInfo? {
        //如果内存中有直接返回
        if (GlobalParams.userInfo != null) {
            return GlobalParams.userInfo
        } else {
            // The value read here is not stored back into GlobalParams.userInfo, so each call
            // while memory is empty decodes the JSON again.
            val userInfo = SpUtil.getUserInfo()
            //内存中没有则从SP中读取
            if (userInfo != null) {
                return userInfo
            }
            return null
        }
    }

    /**
     *清空
     */
    fun clearUserInfo() {
        GlobalParams.userInfo = null
        SpUtil.clearUserInfo()
    }

}
