/*
 * Holds one production company; only logo_path may be null.
 */
package com.lorlalia.bookfilm.bean

data class ProductionCompany(
    val id: Int,
    val logo_path: String?,
    val name: String,
    val origin_country: String
)
