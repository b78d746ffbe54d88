/*
 * Generic result hook: success passes data that may be null, and failure passes a message that may
 * be null.
 */
package com.lorlalia.bookfilm.callback

interface RequestCallback<T> {
    fun onSuccess(data: T?)
    fun onError(message: String?)
}
