/*
 * Shows and edits one film record with the same flow as the book screen. Views are filled from the
 * view model and from the record at currRecordPosition, and edits go back into the view model's
 * set fields. Save and a confirmed remove hand dao to the view model. Observers close the screen
 * when saveOver or removeOver turns true, after setting it back to false. Progress here is always
 * on a 0 to 100 percent scale, and remote covers come from a fixed image path with record.coverUrl
 * appended.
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
import com.lorlalia.bookfilm.databinding.ActivityFilmRecordBinding
import com.lorlalia.bookfilm.view.viewmodel.FilmRecordInfoVM

/**
 * Record screen for GlobalParams.currRecordFilmDetail and the record at
 * GlobalParams.currRecordPosition in GlobalParams.myAllRecords; progress is always in percent.
 */
class FilmRecordInfoActivity : BaseVMActivity<ActivityFilmRecordBinding, FilmRecordInfoVM>() {
    /**
     * Assigned before the early finish and handed to loadCheckin, saveRecord and removeRecord.
     */
    private lateinit var dao: Dao
    /**
     * Holds % on this screen; the slider listener appends it to each value.
     */
    private var progressUnit = "%"

    override fun setBinding(): ActivityFilmRecordBinding {
        return ActivityFilmRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.vm = viewModel
        binding.lifecycleOwner = this@FilmRecordInfoActivity
        dao = AppDatabase.getDatabase(this).dao()
        // Without a film detail the screen closes before initData runs or the list is accessed.
        if (GlobalParams.currRecordFilmDetail == null) {
            finish()
            return
        }
        viewModel.initData()
        // Throws if currRecordPosition is outside myAllRecords.
        val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]

        // 状态
        binding.statusGroup.check(RecordInfoHelper.statusRadioId(viewModel.setStatus))
        binding.progressView.visibility = if (viewModel.setStatus == Constants.STATUS_WATCHING) View.VISIBLE else View.GONE

        // 进度：影视始终按百分比 0–100%
        progressUnit = "%"
        binding.progressSlider.valueTo = 100f
        // Clamped to the slider range: a stored 120 shows as 100, and -5 shows as 0.
        binding.progressSlider.value = viewModel.setProgress.coerceIn(0, 100).toFloat()
        binding.progressMin.text = "0%"
        binding.progressMax.text = "100%"
        binding.progressText.text = "${viewModel.setProgress}${progressUnit}"

        // 评分
        binding.ratingBar.rating = viewModel.setRating

        // 起止日期
        RecordInfoHelper.showDates(record, binding.startDateTv, binding.finishDateTv)

        // 封面
        if (record.isManualInput) {
            // Manual records use RecordInfoHelper. Others load from a fixed w300 image path with
            // record.coverUrl appended, using the loading, error and no-image drawables.
            RecordInfoHelper.loadManualCover(record, binding.coverImg)
        } else {
            Glide.with(binding.root.context)
                .load("https://image.tmdb.org/t/p/w300/${record.coverUrl}")
                .placeholder(R.drawable.icon_img_loading)
                .error(R.drawable.icon_img_error)
                .fallback(R.drawable.icon_no_img)
                .into(binding.coverImg)
        }

        // Runs after dao is assigned; checkinTv itself is filled by the checkinText observer.
        viewModel.loadCheckin(dao)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.checkinText.observe(this@FilmRecordInfoActivity) {
            binding.checkinTv.text = it
        }
        viewModel.saveOver.observe(this@FilmRecordInfoActivity) {
            // The flag is set back to false before finishing, so the stored true is not acted on
            // twice.
            if (it) {
                viewModel.saveOver.value = false
                finish()
            }
        }
        viewModel.removeOver.observe(this@FilmRecordInfoActivity) {
            if (it) {
                viewModel.removeOver.value = false
                finish()
            }
        }
    }

    override fun initListener() {
        // Leaves without calling saveRecord; unsaved edits go with the screen.
        binding.backBtn.setOnClickListener { finish() }

        // The status is resolved through radioStatus with the current status passed along, and the
        // progress row shows only while watching.
        binding.statusGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setStatus = RecordInfoHelper.radioStatus(checkedId, viewModel.setStatus)
            binding.progressView.visibility = if (viewModel.setStatus == Constants.STATUS_WATCHING) View.VISIBLE else View.GONE
        }

        // Truncates the float to Int for both the label and setProgress, whether or not the user
        // moved the slider.
        binding.progressSlider.addOnChangeListener { slider, value, fromUser ->
            binding.progressText.text = "${value.toInt()}${progressUnit}"
            viewModel.setProgress = value.toInt()
        }

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setRating = rating
        }

        // Looks the record up again at click time and lets pickDate update startDateTv; the pick
        // is kept in setStartDate.
        binding.startDateTv.setOnClickListener {
            val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            RecordInfoHelper.pickDate(this, viewModel.setStartDate, record.startDate, binding.startDateTv, "开始日期：") {
                viewModel.setStartDate = it
            }
        }

        // Same flow for the finish date, which is kept in setFinishDate.
        binding.finishDateTv.setOnClickListener {
            val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            RecordInfoHelper.pickDate(this, viewModel.setFinishDate, record.finishDate, binding.finishDateTv, "完成日期：") {
                viewModel.setFinishDate = it
            }
        }

        // The comment dialog starts from setComment and writes its result back there.
        binding.commentBtn.setOnClickListener {
            RecordInfoHelper.showCommentDialog(this, viewModel.setComment) { viewModel.setComment = it }
        }

        // Uses an empty list while historyRows is unset.
        binding.checkinTv.setOnClickListener {
            RecordInfoHelper.showHistoryDialog(this, viewModel.historyRows.value ?: emptyList())
        }

        // Closing happens in the saveOver observer.
        binding.saveBtn.setOnClickListener { viewModel.saveRecord(dao) }

        // removeRecord runs only after the user confirms.
        binding.removeBtn.setOnClickListener { RecordInfoHelper.confirmRemove(this) { viewModel.removeRecord(dao) } }
    }

    override fun getViewModelClass(): Class<FilmRecordInfoVM> {
        return FilmRecordInfoVM::class.java
    }

    companion object {
        /**
         * No extras are passed: set GlobalParams.currRecordFilmDetail and currRecordPosition first.
         */
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, FilmRecordInfoActivity::class.java))
        }
    }
}
