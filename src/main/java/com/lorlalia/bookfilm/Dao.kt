/*
 * Declares the Room queries for the four tables. Every call is a suspend function, so it must run
 * inside a coroutine, and Room generates the implementation.
 */
package com.lorlalia.bookfilm

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.bean.ProgressHistory

@androidx.room.Dao
interface Dao {
    /**
     * REPLACE deletes any row with the same primary key before inserting, and the returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilm(film: LocalFilm):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(book: LocalBook):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(record: MyRecord):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecords(records: List<MyRecord>): List<Long>

    /**
     * When the id is left to the autoincrement key, each call adds a new history row instead of
     * replacing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: ProgressHistory): Long

    @Query("DELETE FROM ProgressHistory WHERE recordId = :recordId")
    suspend fun deleteHistoryByRecord(recordId: String):Int

    /**
     * Ascending id follows insertion order under the autoincrement key, so this lists a record's
     * history with the oldest entry first.
     */
    @Query("SELECT * FROM ProgressHistory WHERE recordId = :recordId ORDER BY id ASC")
    suspend fun getHistoryByRecord(recordId: String): List<ProgressHistory>

    /**
     * The bound is inclusive: a row whose date equals the argument is returned.
     */
    @Query("SELECT * FROM ProgressHistory WHERE date >= :date ORDER BY date ASC")
    suspend fun getHistoryAfter(date: Long): List<ProgressHistory>

    @Query("SELECT * FROM ProgressHistory ORDER BY date ASC")
    suspend fun getAllHistory(): List<ProgressHistory>

    @Query("DELETE FROM LocalFilm WHERE id = :filmId")
    suspend fun deleteFilmById(filmId: String):Int

    @Query("DELETE FROM LocalBook WHERE id = :bookId")
    suspend fun deleteBookById(bookId: String):Int

    @Query("DELETE FROM MyRecord WHERE id = :recordId")
    suspend fun deleteRecordById(recordId: String):Int

    @Query("SELECT * FROM MyRecord")
    suspend fun getAllRecord(): List<MyRecord>

    /**
     * Returns a list that is empty when no film has that id, rather than null.
     */
    @Query("SELECT * FROM LocalFilm WHERE id = :filmId")
    suspend fun getFilmInfo(filmId: String): List<LocalFilm>

    @Query("SELECT * FROM LocalBook WHERE id = :bookId")
    suspend fun getBookInfo(bookId: String): List<LocalBook>

    /**
     * Matches by primary key, so a record that is not yet stored changes no row.
     */
    @Update
    suspend fun updateRecord(record: MyRecord)
}
