/*
 * A modal dialog with a title, either a text body or an edit field, and confirm/cancel buttons
 * that report to a DialogCallback. The layout binding is created lazily, so the setters can be
 * called before show(). onCreate then attaches that same inflated root and calls the overridable
 * init(), which wires the buttons and turns off outside-touch and back-key cancelling. Confirm
 * closes the dialog only after setConfirmDismiss(true); cancel always closes it.
 */
package com.lorlalia.bookfilm.view.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.lorlalia.bookfilm.callback.DialogCallback
import com.lorlalia.bookfilm.databinding.CustomDialogLayoutBinding

open class CustomDialog(context: Context, val callback: DialogCallback) : Dialog(context) {
    /**
     * Inflated on first access, so setters called before show() fill the same views that onCreate
     * later sets as content.
     */
    private val mBinding: CustomDialogLayoutBinding by lazy { CustomDialogLayoutBinding.inflate(layoutInflater) }

    /**
     * False by default, so confirm leaves the dialog open, for example to let the caller check
     * input first.
     */
    private var isConfirmDismiss = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        init()
    }

    /**
     * Runs from onCreate after the content view is set; overrides must call super to keep the
     * button wiring.
     */
    open fun init() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //禁止滑动取消和返回键取消
        setCanceledOnTouchOutside(false)

        // With back-key cancelling off, the dialog closes only through the buttons or a dismiss()
        // call.
        setCancelable(false)
        mBinding.dialogConfirm.setOnClickListener {
            callback.onConfirm()
            if (isConfirmDismiss) dismiss()
        }
        mBinding.dialogCancel.setOnClickListener {
            callback.onCancel()
            // Cancel dismisses after notifying, whatever isConfirmDismiss holds.
            dismiss()
        }
    }

    /**
     * Hides the text body and shows the edit field; read the input with getEditText, for example
     * inside onConfirm.
     */
    fun setEditDialog(title: String, hint: String) {
        mBinding.dialogTitle.text = title
        mBinding.dialogContent.visibility = View.GONE
        mBinding.workNameEdit.visibility = View.VISIBLE
        mBinding.workNameEdit.hint = hint
    }

    fun getEditText(): String {
        return mBinding.workNameEdit.text.toString()
    }

    fun setConfirmDismiss(isDismiss: Boolean) {
        isConfirmDismiss = isDismiss
    }

    fun setBtnText(agreeText: String, disagreeText: String) {
        mBinding.dialogConfirm.text = agreeText
        mBinding.dialogCancel.text = disagreeText
    }

    fun setDialogText(content: String, title: String) {
        mBinding.dialogTitle.text = title
        mBinding.dialogContent.text = content
    }

    fun setDialogText(content: SpannableString, title: String) {
        mBinding.dialogContent.run {
            // LinkMovementMethod lets ClickableSpans in the content receive taps, and the
            // transparent highlight hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = content
        }
        mBinding.dialogTitle.text = title
    }

    fun setDialogText(content: String) {
        mBinding.dialogContent.text = content
    }

    fun hideCancelBtn() {
        mBinding.dialogCancel.visibility = View.GONE
    }
}
