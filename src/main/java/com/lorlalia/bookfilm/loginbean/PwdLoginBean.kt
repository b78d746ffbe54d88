/*
 * Groups the account, password and androidId for a password login, and all three are required
 * Strings.
 */
package com.lorlalia.bookfilm.loginbean

data class PwdLoginBean(
    val account: String,
    val pwd: String,
    val androidId: String
)
