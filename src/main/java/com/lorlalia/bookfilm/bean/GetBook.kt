package com.lorlalia.bookfilm.bean

/**
 * 按 ISBN 查询图书
 */
data class GetBook(val isbn: String)
