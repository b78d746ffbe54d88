/*
 * Provides date helpers in the device's default time zone and locale for check-ins and statistics.
 * dayKey turns a timestamp into a day string, and calcStreak tests such strings against the given
 * set, so that set must hold keys in dayKey's format. The remaining functions compute local
 * midnight, month distances and month labels, plus the progress unit for a record.
 */
package com.lorlalia.bookfilm.utils

import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.bean.MyRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 打卡与统计用的日期工具（本地时区）
 */
object CheckinHelper {

    /**
     * 今天 0 点的时间戳（毫秒）
     */
    fun todayStart(): Long {
        // Calendar.getInstance starts at the current time in the default zone; clearing the four
        // fields below the day leaves local midnight.
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * 按天分组的键，如 "2025-03-08"
     */
    fun dayKey(time: Long): String {
        // A new formatter is built on each call, so no formatter is shared between threads.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
    }

    /**
     * 连续打卡天数：从今天往前数（今天还没打卡则从昨天开始数）
     */
    fun calcStreak(days: Set<String>): Int {
        val cal = Calendar.getInstance()
        // Example: keys for yesterday and the day before, but none for today. The start moves to
        // yesterday and the loop counts 2. An empty set gives 0.
        if (!days.contains(dayKey(cal.timeInMillis))) {
            cal.add(Calendar.DAY_OF_YEAR, -1)
        }
        var streak = 0
        while (days.contains(dayKey(cal.timeInMillis))) {
            streak++
            cal.add(Calendar.DAY_OF_YEAR, -1)
        }
        return streak
    }

    /**
     * 进度单位：有页数的书按页，其余按百分比
     */
    fun progressUnit(record: MyRecord): String {
        // Pages need both the book type and a positive page total; a book with totalProgress 0
        // falls back to %.
        return if (record.type == Constants.TYPE_BOOK && record.totalProgress > 0) "页" else "%"
    }

    /**
     * 距今几个月：本月为 0，上月为 1，未来月份为负数
     */
    fun monthsAgo(time: Long): Int {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.timeInMillis = time
        // Months become one running count, year*12+month, so year boundaries need no special case.
        // With now in January of year Y and time in November of Y-1: 12Y+0 minus (12(Y-1)+10) = 2.
        return (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) -
                (then.get(Calendar.YEAR) * 12 + then.get(Calendar.MONTH))
    }

    /**
     * 最近 n 个月的标签，从最早到本月，如 "3月"
     */
    fun recentMonthLabels(n: Int): List<String> {
        val labels = ArrayList<String>()
        // Counts i down from n-1, so labels run oldest first. n=3 yields two months ago, last
        // month, then this month; n of 0 or less yields an empty list.
        for (i in n - 1 downTo 0) {
            val cal = Calendar.getInstance()
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.add(Calendar.MONTH, -i)
            // Calendar.MONTH is 0-based, hence the +1.
            labels.add("${cal.get(Calendar.MONTH) + 1}月")
        }
        return labels
    }
}
