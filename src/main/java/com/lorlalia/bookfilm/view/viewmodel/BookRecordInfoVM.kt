/*
 * A view model edits one reading record, the one at GlobalParams.currRecordPosition in
 * GlobalParams.myAllRecords, alongside its book detail. initData fills the LiveData fields and the
 * set* working fields, the UI changes the set* fields, and saveRecord writes them back to the
 * record and the database. loadCheckin reads the record's progress history and posts a check-in
 * summary and per-day rows. Both saveRecord and removeRecord then reload the list for
 * GlobalParams.currSelectStatus, set GlobalParams.needUpdate and post a completion flag.
 */
package com.lorlalia.bookfilm.view.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.bean.CheckinDayInfo
import com.lorlalia.bookfilm.bean.ProgressHistory
import com.lorlalia.bookfilm.utils.CheckinHelper
import com.lorlalia.bookfilm.utils.RecordDataHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BookRecordInfoVM : BaseViewModel() {
    val pageCount = MutableLiveData<String>()
    val isbn = MutableLiveData<String>()
    val publisherName = MutableLiveData<String>()

    val flagText = MutableLiveData<String>()

    val title = MutableLiveData<String>()
    val author = MutableLiveData<String>()

    val saveOver = MutableLiveData<Boolean>()
    val removeOver = MutableLiveData<Boolean>()

    /**
     * These working copies hold no record values until initData runs, so call it before
     * saveRecord.
     */
    var setProgress: Int = 0
    var setStatus: Int = 0
    var setRating: Float = 0f
    var setComment: String = ""

    /** 打卡仪表盘与历史表，由 loadCheckin 刷新 */
    val checkinText = MutableLiveData<String>()
    val historyRows = MutableLiveData<List<CheckinDayInfo>>()

    /** 自定义起止日期，-1 表示按状态自动记录 */
    var setStartDate: Long = -1L
    var setFinishDate: Long = -1L

    fun initData() {
        GlobalParams.currRecordBookDetail?.let {
            title.value = it.title
            isbn.value = it.isbn
            flagText.value = it.tag
            pageCount.value = "页数：${it.pages}"
            author.value = it.author
            publisherName.value = it.publisher
        }
        // setStartDate and setFinishDate are not loaded here, so they stay -1 (automatic dates)
        // unless the UI sets them.
        val rd = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
        setProgress = rd.progress
        setStatus = rd.status
        setRating = rd.rating
        setComment = rd.comment
    }

    fun saveRecord(dao: Dao) {
        launch {
            val rd = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            // The old status and progress are kept before being overwritten, because the
            // finish-date choice and the history delta both depend on them.
            val oldStatus = rd.status
            val oldProgress = rd.progress
            rd.status = setStatus
            rd.progress = setProgress
            rd.rating = setRating
            rd.comment = setComment.trim()
            rd.updateTime = System.currentTimeMillis()
            // 起止日期：用户选择优先，否则按状态自动记录
            when {
                setStartDate >= 0L -> rd.startDate = setStartDate
                // A start date is filled in automatically only when the status is watching and
                // none exists yet, so an earlier start is kept.
                setStatus == Constants.STATUS_WATCHING && rd.startDate == 0L ->
                    rd.startDate = System.currentTimeMillis()
            }
            when {
                setFinishDate >= 0L -> rd.finishDate = setFinishDate
                setStatus == Constants.STATUS_FINISHED -> {
                    // The current time is stamped when there is no finish date or the record has
                    // just become finished, so re-saving an already finished record keeps its
                    // date.
                    if (rd.finishDate == 0L || oldStatus != Constants.STATUS_FINISHED)
                        rd.finishDate = System.currentTimeMillis()
                }
                // Leaving finished status without a user-chosen date clears the finish date back
                // to 0.
                oldStatus == Constants.STATUS_FINISHED -> rd.finishDate = 0L
            }
            dao.updateRecord(rd)
            // 进度增加时把增量计入历史进度表，供打卡使用
            val delta = setProgress - oldProgress
            if (delta > 0 && setStatus == Constants.STATUS_WATCHING) {
                dao.insertHistory(
                    ProgressHistory(rd.recordId, rd.type, System.currentTimeMillis(), setProgress, delta)
                )
            }
            getList()
            GlobalParams.needUpdate = true
            saveOver.postValue(true)
        }
    }

    /** 刷新本记录的打卡仪表盘与历史表 */
    fun loadCheckin(dao: Dao) {
        launch {
            val rd = GlobalParams.myAllRecords.getOrNull(GlobalParams.currRecordPosition) ?: return@launch
            val history = dao.getHistoryByRecord(rd.recordId)
            val unit = CheckinHelper.progressUnit(rd)
            val todayStart = CheckinHelper.todayStart()
            // Only entries at or after the start of today count toward today's advance.
            val todayDelta = history.filter { it.date >= todayStart }.sumOf { it.delta }
            // Day keys are made distinct so that several entries on one day count once toward the
            // streak and the total days.
            val distinctDays = history.map { CheckinHelper.dayKey(it.date) }.toSet()
            val streak = CheckinHelper.calcStreak(distinctDays)
            val summary = when {
                history.isEmpty() -> "打卡 · 还没有记录"
                todayDelta > 0 ->
                    "打卡 · 今日 +$todayDelta$unit · 连续 $streak 天 · 累计 ${distinctDays.size} 天"
                else -> "打卡 · 今日未推进 · 连续 $streak 天 · 累计 ${distinctDays.size} 天"
            }
            checkinText.postValue(summary)
            val fmt = SimpleDateFormat("MM/dd", Locale.CHINA)
            // Sorting newest first makes the groups come out newest day first and makes
            // group.first() the latest entry of its day for the date label.
            historyRows.postValue(
                history.sortedByDescending { it.date }
                    .groupBy { CheckinHelper.dayKey(it.date) }
                    .map { (_, group) ->
                        val newest = group.maxByOrNull { it.date }
                        CheckinDayInfo(
                            fmt.format(Date(group.first().date)),
                            "+${group.sumOf { it.delta }}$unit",
                            "至 ${newest?.progress ?: 0}$unit"
                        )
                    }
            )
        }
    }

    private suspend fun getList() {
        // A selected status outside these four reloads nothing.
        when (GlobalParams.currSelectStatus) {
            Constants.STATUS_WATCHING -> RecordDataHelper.getAllWatchingList()
            Constants.STATUS_FINISHED -> RecordDataHelper.getAllFinishedList()
            Constants.STATUS_WANT -> RecordDataHelper.getAllWantList()
            Constants.STATUS_GIVE_UP -> RecordDataHelper.getAllGiveUpList()
        }
    }

    /** 删除记录时，把它的打卡历史一并清理 */
    fun removeRecord(dao: Dao) {
        launch {
            val rd = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            dao.deleteRecordById(rd.recordId)
            dao.deleteHistoryByRecord(rd.recordId)
            // The in-memory entry is removed only after both database deletes, and afterwards
            // currRecordPosition no longer refers to the deleted record.
            GlobalParams.myAllRecords.removeAt(GlobalParams.currRecordPosition)
            getList()
            GlobalParams.needUpdate = true
            removeOver.postValue(true)
        }
    }
}
