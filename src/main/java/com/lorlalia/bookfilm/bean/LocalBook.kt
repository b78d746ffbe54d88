package com.lorlalia.bookfilm.bean

/**
 * 本地图书收藏
 */
data class LocalBook(var bookId: String,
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
     * Declared in the body, so equals, hashCode, toString and copy ignore id, and a copy's id
     * starts null.
     */
    var id: Long? = null
}
