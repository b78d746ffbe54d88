/*
 * Saves one manually entered record, with its book or film details, through the dao on a
 * coroutine. The record, book and film all share one random id. saveRecord stamps the time,
 * inserts the record, then inserts the book or film that matches the record's type. It adds a
 * first history entry when progress is above zero and updates the shared lists in GlobalParams.
 * saveOver is posted true whether or not the insert succeeded.
 */
package com.lorlalia.bookfilm.view.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.bean.ProgressHistory

import java.util.UUID

class InputInfoVM : BaseViewModel() {

    /**
     * One id is both the record id and the book or film id, so the rows stay linked.
     */
    val bookFilmId = UUID.randomUUID().toString()
    /**
     * The type starts as book; callers may change it before saving, which picks the detail row to
     * insert.
     */
    val newRecord = MyRecord(recordId = bookFilmId, type = Constants.TYPE_BOOK, bookFilmId = bookFilmId, isManualInput = true)
    val localBook = LocalBook(bookId = bookFilmId, isManualInput = true)
    val localFilm = LocalFilm(filmId = bookFilmId, isManualInput = true)

    val saveOver = MutableLiveData<Boolean>()

    fun saveRecord(dao: Dao) {
        launch {
            newRecord.updateTime = System.currentTimeMillis()
            // A book's page count is its progress total, as for a searched book (BookDetailVM).
            if (newRecord.type == Constants.TYPE_BOOK) newRecord.totalProgress = localBook.pages
            val result = dao.insertRecord(newRecord)
            // Only a result above zero counts as success; otherwise nothing else is written or
            // added to the shared lists.
            if (result > 0) {
                when (newRecord.type) {
                    Constants.TYPE_BOOK -> dao.insertBook(localBook)
                    // Any other type inserts no detail row.
                    Constants.TYPE_FILM -> dao.insertFilm(localFilm)
                }
                // Record the starting progress as the first history entry
                if (newRecord.progress > 0) {
                    dao.insertHistory(
                        ProgressHistory(
                            recordId = newRecord.recordId,
                            type = newRecord.type,
                            date = System.currentTimeMillis(),
                            progress = newRecord.progress,
                            delta = newRecord.progress
                        )
                    )
                }
                GlobalParams.myAllRecords.add(newRecord)
                GlobalParams.needUpdate = true
                // The visible list gets the record only if its status is the selected one and the
                // selected type is all or matches.
                if (GlobalParams.currSelectStatus == newRecord.status) {
                    if (GlobalParams.currSelectType == Constants.TYPE_ALL || GlobalParams.currSelectType == newRecord.type) {
                        GlobalParams.currShowRecords.add(newRecord)
                    }
                }
                // Posted on both paths, so observers see the save end even after a failed insert.
                saveOver.postValue(true)
                return@launch
            }
            saveOver.postValue(true)
        }
    }

}
