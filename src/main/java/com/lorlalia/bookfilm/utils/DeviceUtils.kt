/*
 * Reads the device brand from Build and maps it to an app store package name.
 */
package com.lorlalia.bookfilm.utils

import android.os.Build

object DeviceUtils {

    /**
     * 设备品牌，如 "Xiaomi"、"HUAWEI"
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 当前品牌对应的应用市场包名，未知品牌返回 null
     */
    fun getMarketName(): String? {
        // The brand is lowercased first, so any letter case matches. Several brands share one
        // store package, and any brand not listed gives null.
        return when (getDeviceBrand().lowercase()) {
            "huawei" -> "com.huawei.appmarket"
            "honor" -> "com.hihonor.appmarket"
            "xiaomi", "redmi" -> "com.xiaomi.market"
            "oppo", "realme", "oneplus" -> "com.heytap.market"
            "vivo", "iqoo" -> "com.bbk.appstore"
            "meizu" -> "com.meizu.mstore"
            "samsung" -> "com.sec.android.app.samsungapps"
            else -> null
        }
    }
}
