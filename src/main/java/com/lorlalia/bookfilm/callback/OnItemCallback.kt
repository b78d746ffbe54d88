package com.lorlalia.bookfilm.callback

interface OnItemCallback {
    /**
     * Read position together with isSearchBook; the flag is always passed alongside it.
     */
    fun onItemClick(isSearchBook: Boolean, position: Int)
}
