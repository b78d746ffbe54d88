/*
 * Stores the first launch time in private shared preferences and reports whether ten minutes have
 * passed since then.
 */
package com.lorlalia.bookfilm.utils

import android.content.Context

/**
 * 首次启动时间：MyApplication 首次运行时记录
 */
object FirstLaunchTimeUtil {
    private const val SP_NAME = "FIRST_LAUNCH"
    private const val FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME"
    /**
     * 10 * 60 * 1000 = 600000 ms.
     */
    private const val TEN_MINUTES = 10 * 60 * 1000L

    /**
     * 只在第一次调用时保存当前时间
     */
    fun saveFirstLaunchTime(context: Context) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // The presence check, not a default value, decides whether to write, so later calls keep
        // the first stored time.
        if (!sp.contains(FIRST_LAUNCH_TIME)) {
            sp.edit().putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis()).apply()
        }
    }

    /**
     * 距首次启动是否已超过 10 分钟
     */
    fun hasExceededTenMinutes(context: Context): Boolean {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // With nothing saved, the default is the current time, so the difference is about zero and
        // the result is false. Exactly 600000 ms also gives false, because the comparison is
        // strict.
        val firstTime = sp.getLong(FIRST_LAUNCH_TIME, System.currentTimeMillis())
        return System.currentTimeMillis() - firstTime > TEN_MINUTES
    }
}
