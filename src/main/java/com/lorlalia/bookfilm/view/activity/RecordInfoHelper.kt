/*
 * Shared helpers for the book and film record screens: they map a record's status to and from its
 * radio buttons, show and pick start and finish dates as yyyy-MM-dd, load a manually entered
 * cover, and open the comment, check-in history and delete dialogs. The object keeps no state
 * except one date formatter. Each dialog method returns the user's choice only through the
 * callback it is given, so saving stays with the caller.
 */
package com.lorlalia.bookfilm.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.adapter.CheckinHistoryAdapter
import com.lorlalia.bookfilm.bean.CheckinDayInfo
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.callback.DialogCallback
import com.lorlalia.bookfilm.databinding.DialogCheckinHistoryBinding
import com.lorlalia.bookfilm.view.custom.CustomDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 书籍与影视记录页共用的部分：状态单选、起止日期、手动封面、评价框、打卡历史、删除确认
 */
object RecordInfoHelper {
    /**
     * Formats in the device's default time zone, so a stored millisecond value shows as the local
     * calendar day.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** 状态 0 在读/在看，1 读完/看完，2 想读/想看，3 弃读/弃看 */
    fun statusRadioId(status: Int): Int = when (status) {
        // Any status not listed here, including STATUS_WATCHING and unknown values, falls to
        // radio_watching, so one radio is always chosen.
        Constants.STATUS_FINISHED -> R.id.radio_finish
        Constants.STATUS_WANT -> R.id.radio_want
        Constants.STATUS_GIVE_UP -> R.id.radio_give_up
        else -> R.id.radio_watching
    }

    /** The status of a checked radio, or the current one for any other id. */
    fun radioStatus(checkedId: Int, current: Int): Int = when (checkedId) {
        // This is the inverse of statusRadioId for the four radios. For example, checkedId
        // radio_want with current STATUS_FINISHED gives STATUS_WANT, while an id of -1, as
        // RadioGroup reports when cleared, keeps STATUS_FINISHED.
        R.id.radio_watching -> Constants.STATUS_WATCHING
        R.id.radio_finish -> Constants.STATUS_FINISHED
        R.id.radio_want -> Constants.STATUS_WANT
        R.id.radio_give_up -> Constants.STATUS_GIVE_UP
        else -> current
    }

    /** Stored dates are shown; an unset one (0) keeps the layout's "未设置". */
    fun showDates(record: MyRecord, startTv: TextView, finishTv: TextView) {
        // A value of 0 or below leaves the TextView untouched, so the caller must start from the
        // layout's default text.
        if (record.startDate > 0L) startTv.text = "开始日期：${dateFormat.format(Date(record.startDate))}"
        if (record.finishDate > 0L) finishTv.text = "完成日期：${dateFormat.format(Date(record.finishDate))}"
    }

    /** 手动录入的封面：默认封面下标，否则本地拍照/相册文件 */
    fun loadManualCover(record: MyRecord, into: ImageView) {
        // A non-negative defaultCover must be a valid index into defaultImgIdList. A negative one
        // means the cover was saved as <recordId>.jpg under localCoverDir.
        val source: Any = if (record.defaultCover >= 0) Constants.defaultImgIdList[record.defaultCover]
        else File("${GlobalParams.localCoverDir}/${record.recordId}.jpg")
        // Glide shows the loading image while decoding, the error image if the file is missing or
        // unreadable, and the fallback image if the source is null.
        Glide.with(into.context)
            .load(source)
            .placeholder(R.drawable.icon_img_loading)
            .error(R.drawable.icon_img_error)
            .fallback(R.drawable.icon_no_img)
            .into(into)
    }

    /**
     * Opens at the chosen date, else the stored one, else today (a chosen date is ≥ 0, an unset
     * stored one is 0); the picked day is shown and handed on in ms.
     */
    fun pickDate(activity: Activity, chosen: Long, stored: Long, target: TextView, label: String, onPicked: (Long) -> Unit) {
        // A negative chosen value means nothing was picked yet. For example, chosen -1 with stored
        // 0 opens on today. Chosen 0 also opens on today, even when a stored date exists.
        val current = if (chosen >= 0L) chosen else stored
        val calendar = Calendar.getInstance()
        if (current > 0L) calendar.timeInMillis = current
        // Month is zero-based in both Calendar and DatePickerDialog, so it passes through
        // unchanged. The calendar keeps the time of day it was opened with, so the milliseconds
        // handed on are not midnight.
        DatePickerDialog(activity, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            target.text = label + dateFormat.format(calendar.time)
            onPicked(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** 评价框：打开时填入当前评价，点"完成"交回输入 */
    fun showCommentDialog(activity: Activity, comment: String, onDone: (String) -> Unit) {
        val dialog = BottomSheetDialog(activity)
        // Inflated with a null parent because the bottom sheet supplies its own container.
        val view = activity.layoutInflater.inflate(R.layout.dialog_comment_edit, null)
        val editText = view.findViewById<EditText>(R.id.dialog_comment_edit)
        editText.setText(comment)
        // Only the done button hands the text back; closing the sheet any other way drops the
        // edit.
        view.findViewById<View>(R.id.dialog_comment_done).setOnClickListener {
            onDone(editText.text.toString())
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /** 打卡历史：每天一行，最新在前 */
    fun showHistoryDialog(activity: Activity, rows: List<CheckinDayInfo>) {
        val dialog = BottomSheetDialog(activity)
        val sheetBinding = DialogCheckinHistoryBinding.inflate(activity.layoutInflater)
        // Rows appear in the list's own order, because this method does no sorting.
        sheetBinding.historyRv.layoutManager = LinearLayoutManager(activity)
        sheetBinding.historyRv.adapter = CheckinHistoryAdapter(rows)
        sheetBinding.historyCloseBtn.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    /**
     * Asks before deleting: onRemove runs only on confirm, and cancel does nothing.
     */
    fun confirmRemove(activity: Activity, onRemove: () -> Unit) {
        val dialog = CustomDialog(activity, object : DialogCallback {
            override fun onConfirm() {
                onRemove()
            }

            override fun onCancel() {
            }
        })
        dialog.setConfirmDismiss(true)
        dialog.setDialogText("确定要删除这条记录吗？", "提示")
        dialog.setBtnText("删除", "取消")
        dialog.show()
    }
}
