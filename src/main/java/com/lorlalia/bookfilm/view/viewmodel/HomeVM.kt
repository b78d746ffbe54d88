/*
 * Holds the home screen's state: loads every record into GlobalParams, builds today's check-in
 * summary, and picks the visible list by the selected status. When a book or film record is
 * tapped, it finds that record's details in the local database. If they are missing there, it
 * fetches them from the server and stores them in the database. It then leaves the details and the
 * record's index in GlobalParams and posts the target type, and the screen opens the detail page
 * from that. Clicks depend on initData having filled myAllRecords and on currShowRecords matching
 * the adapter positions.
 */
package com.lorlalia.bookfilm.view.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.bean.Book
import com.lorlalia.bookfilm.bean.GetBook
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.network.BaseData
import com.lorlalia.bookfilm.network.RetrofitClient
import com.lorlalia.bookfilm.utils.CheckinHelper
import com.lorlalia.bookfilm.utils.RecordDataHelper
import com.lorlalia.bookfilm.utils.Utils
import unnamed.AesEncryptUtil

class HomeVM : BaseViewModel() {
    //jumpRecordInfo: 1跳转书籍信息,2跳转电影信息
    val initDataOver = MutableLiveData<Boolean>()
    val jumpRecordInfo = MutableLiveData<Int>()
    val emptyViewVisible = MutableLiveData<Boolean>()
    val todayCheckinText = MutableLiveData<String?>()

    fun initData(dao: Dao) {
        launch {
            RecordDataHelper.getAllRecord(dao)
            // After the records load: the check-in line tells page books from the rest by them.
            loadTodayCheckin(dao)
            // With no records, only the empty view is signalled: getList is skipped and
            // initDataOver is never posted.
            if (GlobalParams.myAllRecords.isEmpty()) {
                emptyViewVisible.postValue(true)
                return@launch
            }
            getList()
            initDataOver.postValue(true)
        }
    }

    /**
     * 今日打卡摘要（读库）：统计当天的进度记录，生成"今日已读 X 页"等文本。
     */
    fun loadTodayCheckin(dao: Dao) {
        launch {
            // Rows from todayStart onward are today's progress entries, each carrying a recordId
            // and a page delta.
            val history = dao.getHistoryAfter(CheckinHelper.todayStart())
            if (history.isEmpty()) {
                todayCheckinText.postValue(null)
                return@launch
            }
            // The map lets each history row find its record in one lookup, so myAllRecords must
            // already be loaded.
            val recordById = GlobalParams.myAllRecords.associateBy { it.recordId }
            var pages = 0
            var nonPage = 0
            history.forEach {
                val r = recordById[it.recordId]
                // A row adds pages only when its record is a book with totalProgress above 0. Rows
                // for films, books without a page total, or records not found all count as
                // non-page. Example: book rows with delta 10 and 5 plus one film row give pages 15
                // and nonPage 1.
                if (r?.type == Constants.TYPE_BOOK && r.totalProgress > 0) pages += it.delta else nonPage++
            }
            val text = when {
                // The check-in count is history.size, so it includes the book rows; the example
                // gives "今日已读 15 页 · 打卡 3 次".
                pages > 0 && nonPage > 0 -> "今日已读 ${pages} 页 · 打卡 ${history.size} 次"
                pages > 0 -> "今日已读 ${pages} 页"
                else -> "今日打卡 ${history.size} 次"
            }
            todayCheckinText.postValue(text)
        }
    }

    //按当前选中的状态查询列表
    fun getList() {
        // No branch runs for a status outside these four.
        when (GlobalParams.currSelectStatus) {
            Constants.STATUS_WATCHING -> RecordDataHelper.getAllWatchingList()
            Constants.STATUS_FINISHED -> RecordDataHelper.getAllFinishedList()
            Constants.STATUS_WANT -> RecordDataHelper.getAllWantList()
            Constants.STATUS_GIVE_UP -> RecordDataHelper.getAllGiveUpList()
        }
    }

    fun onFilmRecordClick(dao: Dao, position: Int) {
        launch {
            // Clearing the shared detail and position first means an early return leaves no stale
            // data from a previous tap.
            GlobalParams.currRecordFilmDetail = null
            GlobalParams.currRecordPosition = -1
            // The adapter position maps into currShowRecords, and indexOf (by equals) translates
            // it back into an index in myAllRecords. If no match is found, the result is -1 and
            // nothing happens.
            val recordIndex = GlobalParams.myAllRecords.indexOf(GlobalParams.currShowRecords[position])
            if (recordIndex < 0) return@launch
            val myRecord = GlobalParams.myAllRecords[recordIndex]
            val films = dao.getFilmInfo(myRecord.bookFilmId)
            if (films.isNotEmpty()) {
                GlobalParams.currRecordFilmDetail = films[0]
                GlobalParams.currRecordPosition = recordIndex
                jumpRecordInfo.postValue(Constants.TYPE_FILM)
                return@launch
            } else {
                // A manually entered record has no server copy, so without a local row the tap
                // does nothing.
                if (myRecord.isManualInput) return@launch
                val filmDetail = try {
                    RetrofitClient.reqApi.getFilmDetail(
                        AesEncryptUtil.encryptSimple(
                            myRecord.bookFilmId,
                            "your-aes-key-32bytes"
                        )
                    ).await()
                } catch (e: Exception) {
                    // An unreachable server or an unknown film: no jump.
                    Log.e("HomeVM", "失败,找不到影视: $e")
                    return@launch
                }
                val localFilm = LocalFilm(
                    filmDetail.id.toString(),
                    filmDetail.title,
                    filmDetail.release_date,
                    filmDetail.original_language,
                    filmDetail.overview,
                    false,
                    GlobalParams.filmVersion
                )
                // Caching the fetched film means the next tap takes the local branch above and
                // makes no request.
                dao.insertFilm(localFilm)
                GlobalParams.currRecordFilmDetail = localFilm
                GlobalParams.currRecordPosition = recordIndex
                jumpRecordInfo.postValue(Constants.TYPE_FILM)
            }
        }
    }

    fun onBookRecordClick(dao: Dao, position: Int) {
        launch {
            GlobalParams.currRecordBookDetail = null
            GlobalParams.currRecordPosition = -1
            val recordIndex = GlobalParams.myAllRecords.indexOf(GlobalParams.currShowRecords[position])
            if (recordIndex < 0) return@launch
            val myRecord = GlobalParams.myAllRecords[recordIndex]
            val books = dao.getBookInfo(myRecord.bookFilmId)
            if (books.isNotEmpty()) {
                GlobalParams.currRecordBookDetail = books[0]
                GlobalParams.currRecordPosition = recordIndex
                jumpRecordInfo.postValue(Constants.TYPE_BOOK)
                return@launch
            } else {
                if (myRecord.isManualInput) return@launch
                val baseBook = try {
                    RetrofitClient.reqApi.getBookByIsbn(
                        Utils.toSecretParam(GetBook(myRecord.bookFilmId))
                    ).await()
                } catch (e: Exception) {
                    // A failed request is turned into a BaseData with code 0, so the check below
                    // rejects it and logs the exception text as the message.
                    BaseData(0, "$e", "")
                }
                if (baseBook.code != 200) {
                    Log.e("HomeVM", "失败,找不到书: ${baseBook.message}")
                    return@launch
                }
                baseBook.data?.let {
                    // A payload that fails to decode ends the coroutine without a jump.
                    val book = Utils.decodeSecretParam(it, Book::class.java) ?: return@launch
                    val localBook = LocalBook(
                        book.isbn,
                        book.isbn,
                        book.title,
                        book.author,
                        book.coverUrl,
                        book.douBanUrl,
                        book.pages,
                        book.publisher,
                        book.rating,
                        book.tag,
                        false,
                        GlobalParams.bookVersion
                    )
                    // Stored so that later taps are served by getBookInfo without a request.
                    dao.insertBook(localBook)
                    GlobalParams.currRecordBookDetail = localBook
                }
                // This runs even when data was null, so the jump is posted with
                // currRecordBookDetail still null.
                GlobalParams.currRecordPosition = recordIndex
                jumpRecordInfo.postValue(Constants.TYPE_BOOK)
            }
        }
    }
}
