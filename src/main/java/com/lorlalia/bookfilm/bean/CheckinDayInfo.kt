package com.lorlalia.bookfilm.bean

/**
 * 打卡历史中的一天
 */
data class CheckinDayInfo(
    val dayLabel: String,
    val deltaText: String,
    val progressText: String
)
