/*
 * Wraps a single new name so it can be passed around as one object.
 */
package com.lorlalia.bookfilm.loginbean

data class ModifyName(
    val newName: String
)
