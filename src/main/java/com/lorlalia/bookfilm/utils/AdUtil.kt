/*
 * Starts the TTAdSdk ad SDK with a fixed app ID and the app's name, and records success in
 * GlobalParams.isInitADSdk.
 */
package com.lorlalia.bookfilm.utils

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R

object AdUtil {
    // 占位的穿山甲应用 ID
    private const val CSJ_APP_ID = "5000000"

    /**
     * 初始化穿山甲广告 SDK，成功后 GlobalParams.isInitADSdk = true
     */
    fun initCSJSDK(context: Context) {
        val config = TTAdConfig.Builder()
            .appId(CSJ_APP_ID)
            .appName(context.getString(R.string.app_name))
            .build()
        // Init reports through the callback. isInitADSdk changes only on success; a failure only
        // logs the code and message and leaves the flag as it was.
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            override fun success() {
                GlobalParams.isInitADSdk = true
            }

            override fun fail(code: Int, msg: String?) {
                Log.e("AdUtil", "CSJ init fail: $code, $msg")
            }
        })
    }
}
