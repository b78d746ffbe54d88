/*
 * Groups a token, a userId and an androidId for a token login, and none of them can be null.
 */
package com.lorlalia.bookfilm.loginbean

data class TokenLoginBean(
    val token: String,
    val userId: String,
    val androidId: String
)
