/*
 * Defines a Room table of locally saved books with one row per bookId, which is stored under the
 * column name id. Any field not passed to the constructor takes the default shown, such as pages
 * -1 or version 1.
 */
package com.lorlalia.bookfilm.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 本地图书收藏
 */
@Entity
data class LocalBook(@PrimaryKey @ColumnInfo(name = "id") var bookId: String,
                     var isbn: String = "",
                     var title: String = "",
                     var author: String = "",
                     var coverUrl: String = "",
                     var douBanUrl: String = "",
                     var pages: Int = -1,
                     var publisher: String = "",
                     var rating: Float = 0f,
                     var tag: String = "",
                     var isManualInput: Boolean = false,//是否为手动输入
                     var version: Int = 1) {
    /**
     * Room does not store this field, and because it is declared in the class body, equals,
     * hashCode and copy ignore it. It is separate from the id column that holds bookId.
     */
    @Ignore
    var id: Long? = null
}
