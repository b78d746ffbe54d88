package com.lorlalia.bookfilm.bean

/**
 * 影视搜索结果
 */
data class FilmResponse(val results: List<Film>?)
