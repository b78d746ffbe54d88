/*
 * Holds the wxCode and androidId together as one immutable value, and both must be non-null.
 */
package com.lorlalia.bookfilm.loginbean

data class WXLoginBean(
    val wxCode: String,
    val androidId: String
)
