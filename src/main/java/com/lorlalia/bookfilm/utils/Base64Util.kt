/*
 * Converts between UTF-8 text and standard Base64 without line breaks.
 */
package com.lorlalia.bookfilm.utils

import java.util.Base64

/**
 * 标准 Base64（不换行），文本按 UTF-8 处理
 */
object Base64Util {

    /**
     * Null input is encoded as empty text, which gives an empty result.
     */
    fun encode(content: String?): String {
        return Base64.getEncoder().encodeToString((content ?: "").toByteArray(Charsets.UTF_8))
    }

    /**
     * Input that is not valid Base64 makes the decoder throw IllegalArgumentException.
     */
    fun decode(content: String): String {
        return String(Base64.getDecoder().decode(content), Charsets.UTF_8)
    }
}
