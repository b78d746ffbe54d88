package com.lorlalia.bookfilm.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.adapter.CheckinHistoryAdapter
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.callback.DialogCallback
import com.lorlalia.bookfilm.databinding.ActivityBookRecordBinding
import com.lorlalia.bookfilm.databinding.DialogCheckinHistoryBinding
import com.lorlalia.bookfilm.view.custom.CustomDialog
import com.lorlalia.bookfilm.view.viewmodel.BookRecordInfoVM
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Record screen for GlobalParams.currRecordBookDetail and the record at
 * GlobalParams.currRecordPosition in GlobalParams.myAllRecords.
 */
class BookRecordInfoActivity : BaseVMActivity<ActivityBookRecordBinding, BookRecordInfoVM>() {
    private lateinit var dao: Dao
    private var progressUnit = "%"
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun setBinding(): ActivityBookRecordBinding {
        return ActivityBookRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.vm = viewModel
        binding.lifecycleOwner = this@BookRecordInfoActivity
        dao = AppDatabase.getDatabase(this).dao()
        if (GlobalParams.currRecordBookDetail == null) {
            finish()
            return
        }
        viewModel.initData()
        val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]

        // 状态
        binding.statusGroup.check(
            when (viewModel.setStatus) {
                1 -> R.id.radio_finish
                2 -> R.id.radio_want
                3 -> R.id.radio_give_up
                else -> R.id.radio_watching
            }
        )
        binding.progressView.visibility = if (viewModel.setStatus == 0) View.VISIBLE else View.GONE

        // 进度：有总页数按页，否则按百分比
        val total = if (record.totalProgress > 0) record.totalProgress else 100
        progressUnit = if (record.totalProgress > 0) "页" else "%"
        binding.progressSlider.valueTo = total.toFloat()
        // Kept inside the slider's range (a finished book may hold 100 with fewer pages).
        binding.progressSlider.value = viewModel.setProgress.coerceIn(0, total).toFloat()
        binding.progressMin.text = "0${progressUnit}"
        binding.progressMax.text = "${total}${progressUnit}"
        binding.progressText.text = "${viewModel.setProgress}${progressUnit}"

        // 评分
        binding.ratingBar.rating = viewModel.setRating

        // 起止日期
        if (record.startDate > 0L) binding.startDateTv.text = "开始日期：${dateFormat.format(Date(record.startDate))}"
        if (record.finishDate > 0L) binding.finishDateTv.text = "完成日期：${dateFormat.format(Date(record.finishDate))}"

        // 封面
        if (record.isManualInput) {
            if (record.defaultCover >= 0) {
                Glide.with(binding.root.context)
                    .load(Constants.defaultImgIdList[record.defaultCover])
                    .placeholder(R.drawable.icon_img_loading)
                    .error(R.drawable.icon_img_error)
                    .fallback(R.drawable.icon_no_img)
                    .into(binding.coverImg)
            } else {
                Glide.with(binding.root.context)
                    .load(File("${GlobalParams.localCoverDir}/${record.recordId}.jpg"))
                    .placeholder(R.drawable.icon_img_loading)
                    .error(R.drawable.icon_img_error)
                    .fallback(R.drawable.icon_no_img)
                    .into(binding.coverImg)
            }
        } else {
            Glide.with(binding.root.context)
                .load(GlideUrl(
                    record.coverUrl,
                    LazyHeaders.Builder()
                        .addHeader("Referer","https://book.douban.com/")
                        .addHeader("User-Agent","Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36")
                        .addHeader("Accept","image/webp,image/*,*/*;q=0.8")
                        .build()
                ))
                .placeholder(R.drawable.icon_img_loading)
                .error(R.drawable.icon_img_error)
                .fallback(R.drawable.icon_no_img)
                .into(binding.coverImg)
        }

        viewModel.loadCheckin(dao)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.checkinText.observe(this@BookRecordInfoActivity) {
            binding.checkinTv.text = it
        }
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
        binding.backBtn.setOnClickListener { finish() }

        binding.statusGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_watching -> viewModel.setStatus = 0
                R.id.radio_finish -> viewModel.setStatus = 1
                R.id.radio_want -> viewModel.setStatus = 2
                R.id.radio_give_up -> viewModel.setStatus = 3
            }
            binding.progressView.visibility = if (viewModel.setStatus == 0) View.VISIBLE else View.GONE
        }

        binding.progressSlider.addOnChangeListener { slider, value, fromUser ->
            binding.progressText.text = "${value.toInt()}${progressUnit}"
            viewModel.setProgress = value.toInt()
        }

        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setRating = rating
        }

        binding.startDateTv.setOnClickListener {
            val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            val current = if (viewModel.setStartDate >= 0L) viewModel.setStartDate else record.startDate
            pickDate(current, binding.startDateTv, "开始日期：") { viewModel.setStartDate = it }
        }

        binding.finishDateTv.setOnClickListener {
            val record = GlobalParams.myAllRecords[GlobalParams.currRecordPosition]
            val current = if (viewModel.setFinishDate >= 0L) viewModel.setFinishDate else record.finishDate
            pickDate(current, binding.finishDateTv, "完成日期：") { viewModel.setFinishDate = it }
        }

        binding.commentBtn.setOnClickListener { showCommentDialog() }

        binding.checkinTv.setOnClickListener { showHistoryDialog() }

        binding.saveBtn.setOnClickListener { viewModel.saveRecord(dao) }

        binding.removeBtn.setOnClickListener {
            val dialog = CustomDialog(this, object : DialogCallback {
                override fun onConfirm() {
                    viewModel.removeRecord(dao)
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

    /**
     * Opens at the given date (today when unset); the picked day is shown and handed on in ms.
     */
    private fun pickDate(current: Long, target: TextView, label: String, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance()
        if (current > 0L) calendar.timeInMillis = current
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            target.text = label + dateFormat.format(calendar.time)
            onPicked(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showCommentDialog() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_comment_edit, null)
        val editText = view.findViewById<EditText>(R.id.dialog_comment_edit)
        editText.setText(viewModel.setComment)
        view.findViewById<View>(R.id.dialog_comment_done).setOnClickListener {
            viewModel.setComment = editText.text.toString()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    private fun showHistoryDialog() {
        val dialog = BottomSheetDialog(this)
        val sheetBinding = DialogCheckinHistoryBinding.inflate(layoutInflater)
        sheetBinding.historyRv.layoutManager = LinearLayoutManager(this)
        sheetBinding.historyRv.adapter = CheckinHistoryAdapter(viewModel.historyRows.value ?: emptyList())
        sheetBinding.historyCloseBtn.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheetBinding.root)
        dialog.show()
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
