/*
 * Pairs a country code with its name, both non-null.
 */
package com.lorlalia.bookfilm.bean

data class ProductionCountry(val iso_3166_1: String, val name: String)
