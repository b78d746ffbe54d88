/*
 * Builds the statistics behind the charts from the user's records and progress history. These are
 * per-status counts for books and films, items finished in each of the last six months, rating
 * buckets, pages read per month and in total, and the number of distinct check-in days. initData
 * resets every field, fills them from GlobalParams.myAllRecords and dao.getAllHistory() inside
 * launch, then posts true to initOver. Observers should read the public fields only after that
 * signal.
 */
package com.lorlalia.bookfilm.view.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.bean.ProgressHistory
import com.lorlalia.bookfilm.utils.CheckinHelper
import kotlin.math.roundToInt

class ChartVM : BaseViewModel() {

    // —— 状态分布原始计数 ——
    var watchingBook = 0f   // status=0, type=1
    var wantBook = 0f       // status=2, type=1
    var finishBook = 0f     // status=1, type=1
    var giveUpBook = 0f     // status=3, type=1
    var watchingFilm = 0f   // status=0, type=2
    var wantFilm = 0f       // status=2, type=2
    var finishFilm = 0f     // status=1, type=2
    var giveUpFilm = 0f     // status=3, type=2

    // —— 最近 6 个自然月（索引 0 = 最旧，索引 5 = 本月）——
    //    按记录 finishDate 落桶
    val monthlyBookFinish = FloatArray(6)   // 每月读完的书本数
    val monthlyFilmFinish = FloatArray(6)   // 每月看完的影视条数
    val monthlyPages = FloatArray(6)        // 每月累计翻页数（按进度历史落桶）
    var monthLabels: List<String> = emptyList()

    // —— 评分分布：1~5 星各桶数量 ——
    //    索引 0 = 1 星，索引 4 = 5 星
    val ratingBuckets = FloatArray(5)

    // —— 领域知识型指标 ——
    var totalCheckinDays = 0   // 累计打卡天数（至少更新过一次进度的日期）
    var totalPages = 0         // 累计翻页数

    /**
     * Receives true once, after all counters and arrays are filled; postValue lets the coroutine
     * publish it.
     */
    val initOver = MutableLiveData<Boolean>()

    fun initData(dao: Dao) {
        launch {
            GlobalParams.needUpdate = false

            // 清零
            watchingBook = 0f; wantBook = 0f; finishBook = 0f; giveUpBook = 0f
            watchingFilm = 0f; wantFilm = 0f; finishFilm = 0f; giveUpFilm = 0f
            monthlyBookFinish.fill(0f); monthlyFilmFinish.fill(0f); monthlyPages.fill(0f)
            ratingBuckets.fill(0f)
            totalCheckinDays = 0; totalPages = 0
            monthLabels = CheckinHelper.recentMonthLabels(6)

            val records = GlobalParams.myAllRecords

            // 状态分布 + 完成时间落桶 + 评分分布
            for (r in records) {
                when (r.status) {
                    Constants.STATUS_WATCHING -> if (r.type == Constants.TYPE_BOOK) watchingBook++ else if (r.type == Constants.TYPE_FILM) watchingFilm++
                    Constants.STATUS_WANT -> if (r.type == Constants.TYPE_BOOK) wantBook++ else if (r.type == Constants.TYPE_FILM) wantFilm++
                    Constants.STATUS_FINISHED -> {
                        if (r.type == Constants.TYPE_BOOK) finishBook++ else if (r.type == Constants.TYPE_FILM) finishFilm++
                        if (r.finishDate > 0) {
                            val monthsAgo = CheckinHelper.monthsAgo(r.finishDate)
                            if (monthsAgo in 0..5) {
                                // This month (monthsAgo 0) maps to index 5. A date two months back
                                // gives idx 3. Dates more than five months old or with a negative
                                // result are dropped.
                                val idx = 5 - monthsAgo
                                // Any type that is not a book lands in the film array here,
                                // whereas the status counts check TYPE_FILM explicitly.
                                if (r.type == Constants.TYPE_BOOK) monthlyBookFinish[idx]++ else monthlyFilmFinish[idx]++
                            }
                        }
                    }
                    Constants.STATUS_GIVE_UP -> if (r.type == Constants.TYPE_BOOK) giveUpBook++ else if (r.type == Constants.TYPE_FILM) giveUpFilm++
                }
                // 评分分布：四舍五入到 1~5
                if (r.rating > 0f) {
                    // A rating of 3.5 rounds to 4 and goes to bucket 3, and 0.4 rounds to 0 and is
                    // lifted to 1. Ratings of zero or below never reach this line.
                    val star = r.rating.roundToInt().coerceIn(1, 5)
                    ratingBuckets[star - 1]++
                }
            }

            // 翻页数：按进度历史日期落桶 + 累计打卡天数
            val allHistory: List<ProgressHistory> = dao.getAllHistory()
            // Lookup by recordId for the history loop. If ids repeat, the last record wins.
            val recMap = GlobalParams.myAllRecords.associateBy { it.recordId }

            // Counts distinct day keys across history of every type, so several updates on one day
            // count once.
            totalCheckinDays = allHistory.map { CheckinHelper.dayKey(it.date) }.toSet().size

            for (h in allHistory) {
                // History whose record is no longer present is skipped.
                val rec = recMap[h.recordId] ?: continue
                // 只统计有页码设置的书本记录
                if (rec.type == Constants.TYPE_BOOK && rec.totalProgress > 0) {
                    // Deltas are summed with their sign, so a negative delta lowers both totals.
                    totalPages += h.delta
                    val monthsAgo = CheckinHelper.monthsAgo(h.date)
                    if (monthsAgo in 0..5) monthlyPages[5 - monthsAgo] += h.delta
                }
            }

            initOver.postValue(true)
        }
    }
}
