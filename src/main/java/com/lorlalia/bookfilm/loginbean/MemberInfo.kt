/*
 * Holds a member status code and its expiry time, which stays a String rather than a parsed date.
 */
package com.lorlalia.bookfilm.loginbean

data class MemberInfo(
    val memberStatus: Int,
    val memberExpiredTime: String
)
