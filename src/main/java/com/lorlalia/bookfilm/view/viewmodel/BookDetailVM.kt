/*
 * Loads the book detail held in GlobalParams into observable fields for a detail screen and saves
 * the user's reading status for that book. Each status action launches a coroutine that runs
 * saveRecord and then posts true to saveOver, including when saveRecord returned early. saveRecord
 * inserts the record, adds the book to the local book table if absent, logs progress history, and
 * updates the shared record lists. Every method reads GlobalParams.currBookDetail, so it must be
 * set first.
 */
package com.lorlalia.bookfilm.view.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.bean.ProgressHistory
import java.util.UUID

class BookDetailVM : BaseViewModel() {
    val pageCount = MutableLiveData<String>()
    val isbn = MutableLiveData<String>()
    val publisherName = MutableLiveData<String>()
    val flagText = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val author = MutableLiveData<String>()

    val saveOver = MutableLiveData<Boolean>()

    /**
     * Only watching passes this to saveRecord; left at 0, no progress history entry is written.
     */
    var progress = 0

    fun initData() {
        // With no current detail the fields keep whatever values they held before.
        val bookDetail = GlobalParams.currBookDetail ?: return
        title.value = bookDetail.title
        isbn.value = bookDetail.isbn
        flagText.value = bookDetail.tag
        pageCount.value = "页数：" + bookDetail.pages
        author.value = bookDetail.author
        publisherName.value = bookDetail.publisher
    }

    /**
     * 记录在看状态
     */
    fun watching(dao: Dao) {
        launch {
            saveRecord(dao, Constants.STATUS_WATCHING, progress)
            saveOver.postValue(true)
        }
    }

    /**
     * 记录 想看的状态
     */
    fun want(dao: Dao) {
        launch {
            saveRecord(dao, Constants.STATUS_WANT, 0)
            saveOver.postValue(true)
        }
    }

    /**
     * 记录完成状态
     */
    fun finished(dao: Dao) {
        launch {
            // Finishing stores the page count as progress, e.g. 320 pages gives 320; a null detail
            // or pages of 0 or less gives 100.
            saveRecord(dao, Constants.STATUS_FINISHED, GlobalParams.currBookDetail?.pages?.takeIf { it > 0 } ?: 100)
            saveOver.postValue(true)
        }
    }

    /**
     * 保存记录到本地
     * @param status 记录状态
     * @param progress 作品进度
     */
    suspend fun saveRecord(dao: Dao, status: Int, progress: Int) {
        val currBookDetail = GlobalParams.currBookDetail ?: return
        // An empty isbn stops the save, since isbn is the lookup key for the local book table.
        if (currBookDetail.isbn.isEmpty()) return
        // A page count of 0 is stored as a total of -1.
        val totalProgress = if (currBookDetail.pages == 0) -1 else currBookDetail.pages
        val record = MyRecord(
            UUID.randomUUID().toString(),
            Constants.TYPE_BOOK,
            currBookDetail.title,
            currBookDetail.author,
            currBookDetail.isbn,
            progress,
            status,
            totalProgress,
            currBookDetail.coverUrl
        )
        record.updateTime = System.currentTimeMillis()
        val result = dao.insertRecord(record)
        // A non-positive insert result ends here, so no book row, history entry or list change
        // follows a failed insert.
        if (result <= 0) {
            // 保存失败
            return
        }
        saveBookToLocal(dao)
        // want passes 0 and never gets here; the history entry repeats progress as both of its
        // progress values.
        if (progress > 0) {
            val progressHistory = ProgressHistory(
                record.recordId,
                record.type,
                System.currentTimeMillis(),
                progress,
                progress
            )
            dao.insertHistory(progressHistory)
        }

        // 添加到记录List
        GlobalParams.myAllRecords.add(record)
        // Marks the shared record data as changed for any code that checks this flag.
        GlobalParams.needUpdate = true

        // The record joins the visible list only when its status matches the selected filter and
        // the selected type is all or book.
        if (GlobalParams.currSelectStatus == status
            && (GlobalParams.currSelectType == Constants.TYPE_ALL
                    || GlobalParams.currSelectType == Constants.TYPE_BOOK)
        ) {
            GlobalParams.currShowRecords.add(record)
        }
    }

    /**
     * 保存作品详情到本地书籍表
     */
    suspend fun saveBookToLocal(dao: Dao) {
        val currBookDetail = GlobalParams.currBookDetail ?: return
        val book = dao.getBookInfo(currBookDetail.isbn)
        // A book row is inserted only when none exists for this isbn, so an existing row is never
        // overwritten; the isbn fills both of the first two fields.
        if (book.isEmpty()) {
            val localBook = LocalBook(
                currBookDetail.isbn,
                currBookDetail.isbn,
                currBookDetail.title,
                currBookDetail.author,
                currBookDetail.coverUrl,
                currBookDetail.douBanUrl,
                currBookDetail.pages,
                currBookDetail.publisher,
                currBookDetail.rating,
                currBookDetail.tag,
                false,
                GlobalParams.bookVersion
            )
            dao.insertBook(localBook)
        }
    }
}
