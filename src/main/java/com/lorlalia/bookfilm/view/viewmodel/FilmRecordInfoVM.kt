/*
 * View model behind a film record detail screen. It copies the selected film detail into LiveData
 * and the current record's values into editable fields, then writes edits back, logs progress
 * gains as history, builds a check-in summary, or deletes the record. Every method finds the
 * record through GlobalParams.currRecordPosition in GlobalParams.myAllRecords, so that index must
 * stay on the shown record. initData should run before saveRecord, or the default edit values
 * overwrite the stored ones.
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

class FilmRecordInfoVM : BaseViewModel() {
    val title = MutableLiveData<String>()
    val overview = MutableLiveData<String>()
    val releaseDate = MutableLiveData<String>()
    val language = MutableLiveData<String>()
    val saveOver = MutableLiveData<Boolean>()
    val removeOver = MutableLiveData<Boolean>()
    val checkinText = MutableLiveData<String>()
    val historyRows = MutableLiveData<List<CheckinDayInfo>>()

    /**
     * Edit buffer filled by initData and then by the UI; saveRecord copies it onto the record.
     */
    var setComment: String = ""
    var setProgress = 0
    var setRating = 0f
    var setStatus = 0
    var setStartDate: Long = -1  // -1 = 未修改
    var setFinishDate: Long = -1 // -1 = 未修改

    fun initData() {
        // 在主线程初始化数据
        GlobalParams.currRecordFilmDetail?.let {
            title.value = it.title
            overview.value = it.overView
            releaseDate.value = it.releaseDate
            // Null when the language code has no entry in languageMap.
            language.value = Constants.languageMap[it.language]
        }
        // Indexed directly, so an out-of-range position throws here; loadCheckin uses getOrNull
        // instead.
        val myRecord = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
        setProgress = myRecord.progress
        setStatus = myRecord.status
        setRating = myRecord.rating
        setComment = myRecord.comment
    }

    fun saveRecord(dao: Dao) {
        launch {
            val myRecord = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            // Old values are captured before the record is mutated; the finish-date rules and the
            // progress delta below depend on them.
            val oldStatus = myRecord.status
            val oldProgress = myRecord.progress

            myRecord.status = setStatus
            myRecord.progress = setProgress
            myRecord.rating = setRating
            myRecord.comment = setComment.trim()
            myRecord.updateTime = System.currentTimeMillis()

            // 处理开始日期
            if (setStartDate >= 0) {
                myRecord.startDate = setStartDate   // manually set
            } else if (setStatus == Constants.STATUS_WATCHING && myRecord.startDate == 0L) {
                myRecord.startDate = System.currentTimeMillis()
            }

            // 处理完成日期
            if (setFinishDate >= 0) {
                myRecord.finishDate = setFinishDate
            } else if (setStatus == Constants.STATUS_FINISHED) {
                // Stamped when the record newly becomes finished or has no finish date; re-saving
                // an already finished record keeps its date.
                if (myRecord.finishDate == 0L || oldStatus != Constants.STATUS_FINISHED) {
                    myRecord.finishDate = System.currentTimeMillis()
                }
            } else {
                // Leaving finished clears the finish date back to 0.
                if (oldStatus == Constants.STATUS_FINISHED) {
                    myRecord.finishDate = 0L
                }
            }

            dao.updateRecord(myRecord)

            // progress delta
            val delta = setProgress - oldProgress
            // Example: progress 10 to 14 while watching logs delta 4; decreases, or gains in other
            // statuses, log nothing.
            if (delta > 0 && setStatus == Constants.STATUS_WATCHING) {
                dao.insertHistory(
                    ProgressHistory(
                        recordId = myRecord.recordId,
                        type = myRecord.type,
                        date = System.currentTimeMillis(),
                        progress = setProgress,
                        delta = delta
                    )
                )
            }

            // Reloads the cached list for the selected status tab after the database write.
            getList()
            GlobalParams.needUpdate = true
            saveOver.postValue(true)
        }
    }

    fun loadCheckin(dao: Dao) {
        launch {
            val record = GlobalParams.myAllRecords.getOrNull(GlobalParams.currRecordPosition) ?: return@launch
            val history = dao.getHistoryByRecord(record.recordId)
            val unit = CheckinHelper.progressUnit(record)
            val todayStart = CheckinHelper.todayStart()
            // Example: entries of +2 and +3 dated after todayStart give todayCount 5.
            val todayCount = history.filter { it.date >= todayStart }.sumOf { it.delta }
            val dayKeys = history.map { CheckinHelper.dayKey(it.date) }.toSet()
            // The streak and the total day count both come from distinct day keys, so several
            // entries on one day count once.
            val currentStreak = CheckinHelper.calcStreak(dayKeys)
            val header = when {
                history.isEmpty() -> "打卡 · 还没有记录"
                todayCount > 0 -> "打卡 · 今日 +$todayCount$unit · 连续 $currentStreak 天 · 累计 ${dayKeys.size} 天"
                else -> "打卡 · 今日未推进 · 连续 $currentStreak 天 · 累计 ${dayKeys.size} 天"
            }
            checkinText.postValue(header)

            val sdf = SimpleDateFormat("MM/dd", Locale.CHINA)
            // Sorting newest-first before groupBy, which keeps encounter order, makes the rows run
            // from the latest day down and makes first() each day's latest entry.
            val grouped = history.sortedByDescending { it.date }.groupBy { CheckinHelper.dayKey(it.date) }
            historyRows.postValue(grouped.values.map { dayRecords ->
                val total = dayRecords.sumOf { it.delta }
                val last = dayRecords.maxByOrNull { it.date }
                CheckinDayInfo(
                    dayLabel = sdf.format(Date(dayRecords.first().date)),
                    deltaText = "+$total$unit",
                    progressText = "至 ${last?.progress ?: 0}$unit"
                )
            })
        }
    }

    private suspend fun getList() {
        // Used as a statement; any other status value refreshes nothing.
        when (GlobalParams.currSelectStatus) {
            Constants.STATUS_WATCHING -> RecordDataHelper.getAllWatchingList()
            Constants.STATUS_FINISHED -> RecordDataHelper.getAllFinishedList()
            Constants.STATUS_WANT -> RecordDataHelper.getAllWantList()
            Constants.STATUS_GIVE_UP -> RecordDataHelper.getAllGiveUpList()
        }
    }

    fun removeRecord(dao: Dao) {
        launch {
            val myRecord = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            val currId = myRecord.recordId
            // History is deleted along with the record so no orphan check-in entries remain.
            dao.deleteRecordById(currId)
            dao.deleteHistoryByRecord(currId)
            // After removal the position points at the next record, or past the end if the last
            // one was removed.
            GlobalParams.myAllRecords.removeAt(GlobalParams.currRecordPosition)
            getList()
            GlobalParams.needUpdate = true
            removeOver.postValue(true)
        }
    }
}
