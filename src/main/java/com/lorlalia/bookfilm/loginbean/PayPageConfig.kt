/*
 * Holds three prices as Floats for one month, six months and a year, plus Int settings and a
 * contact string.
 */
package com.lorlalia.bookfilm.loginbean

data class PayPageConfig(
    val oneMonthMoney: Float,
    val sixMonthMoney: Float,
    val yearMoney: Float,
    val canPay: Int,
    val payChannel: Int,
    val qqContact: String
)
