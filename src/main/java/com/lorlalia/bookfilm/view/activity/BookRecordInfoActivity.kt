/*
 * Shows and edits one book record. initView copies the view model's working values and the record
 * from GlobalParams.myAllRecords into the views, and each listener writes a user edit back into
 * those view model fields. Save and a confirmed remove hand dao to the view model. When the view
 * model reports saveOver or removeOver as true, the observer clears the flag and closes the
 * screen. Progress is shown in pages when the record has a page total and in percent otherwise.
 */
package com.lorlalia.bookfilm.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.databinding.ActivityBookRecordBinding
import com.lorlalia.bookfilm.utils.Utils
import com.lorlalia.bookfilm.view.viewmodel.BookRecordInfoVM

/**
 * Record screen for GlobalParams.currRecordBookDetail and the record at
 * GlobalParams.currRecordPosition in GlobalParams.myAllRecords.
 */
class BookRecordInfoActivity : BaseVMActivity<ActivityBookRecordBinding, BookRecordInfoVM>() {
    /**
     * Assigned at the top of initView, before the early finish, and passed to loadCheckin,
     * saveRecord and removeRecord.
     */
    private lateinit var dao: Dao
    /**
     * Set in initView from the record and read by the slider listener, so the live label uses the
     * same unit as the min and max labels.
     */
    private var progressUnit = "%"

    override fun setBinding(): ActivityBookRecordBinding {
        return ActivityBookRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.vm = viewModel
        binding.lifecycleOwner = this@BookRecordInfoActivity
        dao = AppDatabase.getDatabase(this).dao()
        // Without a book detail the screen closes before initData runs and before myAllRecords is
        // indexed.
        if (GlobalParams.currRecordBookDetail == null) {
            finish()
            return
        }
        viewModel.initData()
        // currRecordPosition must be a valid index into myAllRecords; an out-of-range index throws
        // here.
        val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]

        // 状态
        binding.statusGroup.check(RecordInfoHelper.statusRadioId(viewModel.setStatus))
        // Progress controls apply only while the status is watching; the status listener repeats
        // this rule.
        binding.progressView.visibility = if (viewModel.setStatus == Constants.STATUS_WATCHING) View.VISIBLE else View.GONE

        // 进度：有总页数按页，否则按百分比
        val total = if (record.totalProgress > 0) record.totalProgress else 100
        progressUnit = if (record.totalProgress > 0) "页" else "%"
        // valueTo is set before value, so the assigned value lies inside the range already in
        // place.
        binding.progressSlider.valueTo = total.toFloat()
        // Kept inside the slider's range (a finished book may hold 100 with fewer pages).
        binding.progressSlider.value = viewModel.setProgress.coerceIn(0, total).toFloat()
        binding.progressMin.text = "0${progressUnit}"
        binding.progressMax.text = "${total}${progressUnit}"
        binding.progressText.text = "${viewModel.setProgress}${progressUnit}"

        // 评分
        binding.ratingBar.rating = viewModel.setRating

        // 起止日期
        RecordInfoHelper.showDates(record, binding.startDateTv, binding.finishDateTv)

        // 封面
        if (record.isManualInput) {
            // Manual records load their cover through RecordInfoHelper. Others load through Glide
            // from Utils.bookCoverUrl, showing the loading image meanwhile, the error image on
            // failure, and the no-image drawable when the model is null.
            RecordInfoHelper.loadManualCover(record, binding.coverImg)
        } else {
            Glide.with(binding.root.context)
                .load(Utils.bookCoverUrl(record.coverUrl))
                .placeholder(R.drawable.icon_img_loading)
                .error(R.drawable.icon_img_error)
                .fallback(R.drawable.icon_no_img)
                .into(binding.coverImg)
        }

        // Called after dao is set; checkinTv itself is filled by the checkinText observer.
        viewModel.loadCheckin(dao)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.checkinText.observe(this@BookRecordInfoActivity) {
            binding.checkinTv.text = it
        }
        // The flag is reset to false before finish, so a later delivery of the stored value does
        // not act on it again.
        viewModel.saveOver.observe(this@BookRecordInfoActivity) {
            if (it) {
                viewModel.saveOver.value = false
                finish()
            }
        }
        viewModel.removeOver.observe(this@BookRecordInfoActivity) {
            if (it) {
                viewModel.removeOver.value = false
                finish()
            }
        }
    }

    override fun initListener() {
        // Closes without calling saveRecord, so edits held in the view model's set fields are not
        // saved.
        binding.backBtn.setOnClickListener { finish() }

        // radioStatus also receives the current status. Progress visibility then follows the same
        // watching rule as in initView.
        binding.statusGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setStatus = RecordInfoHelper.radioStatus(checkedId, viewModel.setStatus)
            binding.progressView.visibility = if (viewModel.setStatus == Constants.STATUS_WATCHING) View.VISIBLE else View.GONE
        }

        // The value is truncated to Int for both the label and setProgress; fromUser is not
        // checked, so every change updates both.
        binding.progressSlider.addOnChangeListener { slider, value, fromUser ->
            binding.progressText.text = "${value.toInt()}${progressUnit}"
            viewModel.setProgress = value.toInt()
        }

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setRating = rating
        }

        // The record is fetched at click time. pickDate receives the chosen date, the stored date
        // and the view to update, and its callback keeps the pick in setStartDate.
        binding.startDateTv.setOnClickListener {
            val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            RecordInfoHelper.pickDate(this, viewModel.setStartDate, record.startDate, binding.startDateTv, "开始日期：") {
                viewModel.setStartDate = it
            }
        }

        // Same flow for the finish date, which is stored in setFinishDate.
        binding.finishDateTv.setOnClickListener {
            val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            RecordInfoHelper.pickDate(this, viewModel.setFinishDate, record.finishDate, binding.finishDateTv, "完成日期：") {
                viewModel.setFinishDate = it
            }
        }

        // The dialog opens with the current comment, and its result replaces setComment.
        binding.commentBtn.setOnClickListener {
            RecordInfoHelper.showCommentDialog(this, viewModel.setComment) { viewModel.setComment = it }
        }

        binding.checkinTv.setOnClickListener {
            // Falls back to an empty list while historyRows holds no value.
            RecordInfoHelper.showHistoryDialog(this, viewModel.historyRows.value ?: emptyList())
        }

        // The screen closes from the saveOver observer, not here.
        binding.saveBtn.setOnClickListener { viewModel.saveRecord(dao) }

        // removeRecord runs only from the confirm callback.
        binding.removeBtn.setOnClickListener { RecordInfoHelper.confirmRemove(this) { viewModel.removeRecord(dao) } }
    }

    override fun getViewModelClass(): Class<BookRecordInfoVM> {
        return BookRecordInfoVM::class.java
    }

    companion object {
        /**
         * No extras are passed: set GlobalParams.currRecordBookDetail and currRecordPosition first.
         */
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, BookRecordInfoActivity::class.java))
        }
    }
}
