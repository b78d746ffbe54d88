package com.lorlalia.bookfilm.bean

/**
 * 渠道配置请求参数
 */
data class InitConfig(
    val channel: String,
    val versionCode: Int,
    val md5: String,
    val androidId: String
)
