/*
 * Holds the film detail screen's state and saves the film in GlobalParams.currFilmDetail as a film
 * record with a chosen status. initData copies that film's fields into LiveData for display.
 * watching, want and finished each launch a coroutine that runs saveRecord and then posts true to
 * saveOver. saveRecord inserts the record, stores the film locally once, logs progress history
 * when progress is positive, and updates the shared record lists in GlobalParams.
 */
package com.lorlalia.bookfilm.view.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseViewModel
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.bean.ProgressHistory

import java.util.UUID

class FilmDetailVM : BaseViewModel() {
    val title = MutableLiveData<String>()
    val overview = MutableLiveData<String>()
    val releaseDate = MutableLiveData<String>()
    val language = MutableLiveData<String>()
    /**
     * Only watching reads this value; want always saves 0 and finished always saves 100.
     */
    var progress = 0
    val saveOver = MutableLiveData<Boolean>()

    fun initData() {
        GlobalParams.currFilmDetail?.also {
            title.value = it.title
            overview.value = it.overview
            releaseDate.value = it.release_date
            // The original language code is looked up in languageMap, so a code with no entry
            // gives null.
            language.value = Constants.languageMap[it.original_language]
        }
    }

    fun watching(dao: Dao) {
        launch {
            saveRecord(dao, Constants.STATUS_WATCHING, progress)
            saveOver.postValue(true)
        }
    }

    fun want(dao: Dao) {
        launch {
            saveRecord(dao, Constants.STATUS_WANT, 0)
            saveOver.postValue(true)
        }
    }

    fun finished(dao: Dao) {
        launch {
            saveRecord(dao, Constants.STATUS_FINISHED, 100)
            saveOver.postValue(true)
        }
    }

    suspend fun saveRecord(dao: Dao, status: Int, progress: Int) {
        // With no current film, nothing is saved.
        val film = GlobalParams.currFilmDetail ?: return
        val record = MyRecord(
            UUID.randomUUID().toString(), Constants.TYPE_FILM, film.title, "", film.id.toString(), progress,
            status, -1, film.poster_path.toString()
        )
        record.updateTime = System.currentTimeMillis()
        val result = dao.insertRecord(record)
        // A non-positive insert result stops the save before the local film, the history or the
        // shared lists change.
        if (result <= 0)
            return

        saveFilmToLocal(dao)
        // With progress 0, as from want, no history is written; finished writes one entry with
        // both progress values set to 100.
        if (progress > 0) {
            val history = ProgressHistory(
                record.recordId, record.type,
                System.currentTimeMillis(), progress, progress
            )
            dao.insertHistory(history)
        }

        GlobalParams.myAllRecords.add(record)
        GlobalParams.needUpdate = true
        // The new record joins the shown list only if its status matches the selected tab and the
        // type filter is all or film; this record's type is always film.
        if (GlobalParams.currSelectStatus == status) {
            if (GlobalParams.currSelectType == Constants.TYPE_ALL || GlobalParams.currSelectType == Constants.TYPE_FILM) {
                GlobalParams.currShowRecords.add(record)
            }
        }
    }

    suspend fun saveFilmToLocal(dao: Dao){
        val film = GlobalParams.currFilmDetail ?: return
        val filmInfo = dao.getFilmInfo(film.id.toString())
        // A film already stored under this id is not inserted again, so each film id gets one
        // local row.
        if (filmInfo.isNotEmpty())
            return

        val newFilm = LocalFilm(
            film.id.toString(), film.title, film.release_date.toString(),
            film.original_language, film.overview.toString(), false,
            GlobalParams.filmVersion
        )
        dao.insertFilm(newFilm)
    }
}
