/*
 * Holds a single mutable keyword string for a search.
 */
package com.lorlalia.bookfilm.bean

data class SearchBean(
    var keyWord: String)
