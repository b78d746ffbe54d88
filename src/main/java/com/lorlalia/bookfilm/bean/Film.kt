package com.lorlalia.bookfilm.bean

/**
 * 在线搜索到的影视
 */
data class Film(
    val id: Int,
    val title: String,
    val overview: String?,
    val release_date: String?,
    val original_language: String,
    val poster_path: String?
)
