package com.lorlalia.bookfilm.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorlalia.bookfilm.Constants

/**
 * Equality ignores id, so stored and unsaved entries with equal values match.
 */
@Entity
data class ProgressHistory(
    var recordId: String,
    var type: Int = Constants.TYPE_BOOK,
    var date: Long = 0L,
    var progress: Int = 0,
    var delta: Int = 0
) {
    // Kept outside the constructor so it takes no part in equals/hashCode/toString/copy
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
