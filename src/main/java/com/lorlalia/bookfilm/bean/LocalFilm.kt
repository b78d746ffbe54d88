/*
 * Defines a Room table of locally saved films, keyed by filmId under the column name id, laid out
 * like LocalBook.
 */
package com.lorlalia.bookfilm.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 本地电影收藏
 */
@Entity
data class LocalFilm(@PrimaryKey @ColumnInfo(name = "id") var filmId: String,
                     var title: String = "",
                     var releaseDate: String = "",
                     var language: String = "",
                     var overView: String = "",
                     var isManualInput: Boolean = false,//是否为手动输入
                     var version: Int = 1) {
    /**
     * Held only in memory: Room skips it, and data class equality and copy ignore it.
     */
    @Ignore
    var id: Long? = null
}
