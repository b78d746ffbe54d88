/*
 * Pairs an md5 string with a channel string, and data class equality compares both fields.
 */
package com.lorlalia.bookfilm.loginbean

data class Md5WithChannel(
    val md5: String,
    val channel: String
)
