/*
 * Persists app settings and the logged-in user in one private SharedPreferences file. init must
 * run before any other method, because sharedPreferences and gson are lateinit and reading them
 * earlier throws. Writes use apply(), which updates the in-memory values at once and saves to disk
 * in the background, so a getter called right after a setter sees the new value. The user is
 * stored as a Gson JSON string.
 */
package com.lorlalia.bookfilm.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.loginbean.UserInfo

object SpUtil {
    private const val BOOK_FILM = "BOOK_FILM"
    private const val IS_AGREE = "IS_AGREE"
    private const val IS_SHOW_AD = "IS_SHOW_AD"
    private const val SAVE_USER = "SAVE_USER"
    private const val SORT_TYPE = "SORT_TYPE"
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var gson: Gson

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(BOOK_FILM, Context.MODE_PRIVATE)
        gson = Gson()
    }

    fun saveIsAgree(context: Context, value: Boolean) {
        sharedPreferences.edit().putBoolean(IS_AGREE, value).apply()
    }

    fun getIsAgree(context: Context): Boolean {
        return sharedPreferences.getBoolean(IS_AGREE, false)
    }

    fun saveIsShowAD(context: Context, value: Int) {
        sharedPreferences.edit().putInt(IS_SHOW_AD, value).apply()
    }

    fun getIsShowAD(context: Context): Int {
        return sharedPreferences.getInt(IS_SHOW_AD, 0)
    }

    fun saveSortType(context: Context, value: Int) {
        sharedPreferences.edit().putInt(SORT_TYPE, value).apply()
    }

    fun getSortType(context: Context): Int {
        // Returns SORT_RECENT when no sort type has been saved yet.
        return sharedPreferences.getInt(SORT_TYPE, Constants.SORT_RECENT)
    }

    /**
     * 保存UserInfo
     */
    fun saveUserInfo(userInfo: UserInfo) {
        val json = gson.toJson(userInfo)
        sharedPreferences.edit().putString(SAVE_USER, json).apply()
    }

    /**
     * 清除UserInfo
     */
    fun clearUserInfo() {
        // Writes an empty string instead of removing the key; getUserInfo treats this the same as
        // a missing entry and returns null.
        sharedPreferences.edit().putString(SAVE_USER, "").apply()
    }

    /**
     * 获取UserInfo
     */
    fun getUserInfo(): UserInfo? {
        val json = sharedPreferences.getString(SAVE_USER, "")
        if (!json.isNullOrEmpty()) {
            return gson.fromJson(json, UserInfo::class.java)
        }
        return null
    }

}
