package com.lorlalia.bookfilm.bean

/**
 * 在线搜索到的图书
 */
data class Book(
    val isbn: String,
    val title: String,
    val author: String,
    val publisher: String,
    val coverUrl: String,
    val douBanUrl: String,
    val pages: Int,
    val rating: Float,
    val tag: String
)
