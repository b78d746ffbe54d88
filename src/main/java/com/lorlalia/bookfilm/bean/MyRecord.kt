/*
 * Defines a Room entity whose string recordId is the primary key, stored in a column named "id".
 * Every other constructor parameter has a default, so a row needs only recordId.
 */
package com.lorlalia.bookfilm.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.lorlalia.bookfilm.Constants

@Entity
data class MyRecord(
    @PrimaryKey @ColumnInfo(name = "id") var recordId: String,
    var type: Int = Constants.TYPE_BOOK,
    var title: String = "",
    var secondTitle: String = "",
    var bookFilmId: String = "",
    var progress: Int = 0,
    var status: Int = Constants.STATUS_WATCHING,
    var totalProgress: Int = -1,
    var coverUrl: String = "",
    var defaultCover: Int = -1,
    var isManualInput: Boolean = false,
    var rating: Float = 0f,
    var comment: String = "",
    var startDate: Long = 0L,
    var finishDate: Long = 0L,
    var updateTime: Long = 0L
) {
    // Kept outside the constructor so it takes no part in equals/hashCode/toString/copy
    @Ignore
    var id: Long? = null
}
