/*
 * Bundles the inputs for getting an order into one immutable value, with proType kept as an Int.
 */
package com.lorlalia.bookfilm.loginbean

data class GetOrderParam(
    val androidId: String,
    val sigMd5: String,
    val pkgChannel: String,
    val proType: Int
)
