/*
 * Holds an order id, an order string and a generation time, all stored as plain Strings.
 */
package com.lorlalia.bookfilm.loginbean

data class PayOrder(
    val orderId: String,
    val orderStr: String,
    val genTime: String
)
