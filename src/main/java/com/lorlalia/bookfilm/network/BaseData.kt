package com.lorlalia.bookfilm.network

/**
 * 服务器返回的通用结构
 */
data class BaseData<T>(
    val code: Int,
    val message: String?,
    val data: T
)
