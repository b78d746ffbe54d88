package com.lorlalia.bookfilm.bean

/**
 * 影视详情
 */
data class FilmDetail(
    val id: Int,
    val title: String,
    val release_date: String,
    val original_language: String,
    val overview: String,
    val production_companies: List<ProductionCompany>,
    val production_countries: List<ProductionCountry>,
    val spoken_languages: List<SpokenLanguage>
)
