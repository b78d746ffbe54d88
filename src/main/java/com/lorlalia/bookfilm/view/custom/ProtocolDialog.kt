/*
 * Presets CustomDialog as a consent prompt whose body holds two clickable links that open a
 * privacy policy and a user agreement in WebViewActivity. init() runs the base setup first, then
 * relabels the buttons and builds the spanned body. The link ranges are fixed character offsets
 * into the assembled text, so changing any appended string means recomputing them. Confirm and
 * exit results still go to the DialogCallback passed to the base class.
 */
package com.lorlalia.bookfilm.view.custom

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.callback.DialogCallback
import com.lorlalia.bookfilm.view.activity.WebViewActivity

class ProtocolDialog(context: Context, callback: DialogCallback) : CustomDialog(context, callback) {

    override fun init() {
        super.init()
        setBtnText("同意并继续", "退出")
        // Both spans use the same styling: no underline, a fixed blue text colour and a
        // transparent background.
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.jump(context, GlobalParams.PRIVACY_URL, "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Settings applied after super replace the default link underline and link colour.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#0084f2")
                ds.bgColor = Color.TRANSPARENT
                ds.linkColor = Color.parseColor("#0084f2")
            }
        }
        val userProtocolSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.jump(context, GlobalParams.USER_PROTO_URL, "用户协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#0084f2")
                ds.bgColor = Color.TRANSPARENT
                ds.linkColor = Color.parseColor("#0084f2")
            }
        }

        SpannableStringBuilder().apply {
            append("在使用本产品和服务前，请务必阅读协议政策，在充分理解并同意后再开始使用。")
            append("\n")
            append("\n")
            append("《隐私政策》    《用户协议》")
            // The first sentence is 36 characters, and the two newlines bring the offset to 38. So
            // 38..44 covers the six characters of 《隐私政策》 including the brackets. Four spaces
            // follow, which puts 《用户协议》 at 48..54.
            setSpan(privacySpan, 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(userProtocolSpan, 48, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            // Wrapping the builder in a SpannableString selects the overload that turns on link
            // handling, and the spans are kept.
            setDialogText(SpannableString(it), "欢迎使用书影小角落")
        }

        setCanceledOnTouchOutside(false)
    }

}
