package com.lorlalia.bookfilm.bean

/**
 * 本地电影收藏
 */
data class LocalFilm(var filmId: String,
                     var title: String = "",
                     var releaseDate: String = "",
                     var language: String = "",
                     var overView: String = "",
                     var isManualInput: Boolean = false,//是否为手动输入
                     var version: Int = 1) {
    /**
     * Outside the constructor: equality ignores id, and copy() resets it to null.
     */
    var id: Long? = null
}
