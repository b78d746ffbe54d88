/*
 * Reports a clicked item's position, with a flag telling whether it is a book.
 */
package com.lorlalia.bookfilm.callback

interface OnItemCallback {
    fun onItemClick(isBook: Boolean, position: Int)
}
