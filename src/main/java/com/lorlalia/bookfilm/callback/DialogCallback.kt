/*
 * Declares the two button hooks that a dialog's owner implements, one for cancel and one for
 * confirm.
 */
package com.lorlalia.bookfilm.callback

interface DialogCallback {
    // 取消按钮回调
    fun onCancel()

    // 确定按钮回调
    fun onConfirm()
}
