/*
 * Holds a language's English name, code and name, all non-null.
 */
package com.lorlalia.bookfilm.bean

data class SpokenLanguage(val english_name: String, val iso_639_1: String, val name: String)
