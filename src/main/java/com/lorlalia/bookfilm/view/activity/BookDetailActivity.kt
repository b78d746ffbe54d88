/*
 * Shows the book held in GlobalParams.currBookDetail and lets the user save it as wanted, finished
 * or in progress through BookDetailVM, which is given the dao for each save. initView sets up the
 * binding, the dao and the slider range from the book's page count. initListener wires the buttons
 * and the slider to the view model. The activity finishes when no book is set, and again when the
 * view model's saveOver turns true. A progress panel over a shadow view is toggled by
 * showProgressView, and the back key closes that panel before it leaves the screen.
 */
package com.lorlalia.bookfilm.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.databinding.ActivityBookDetailBinding
import com.lorlalia.bookfilm.utils.Utils
import com.lorlalia.bookfilm.view.viewmodel.BookDetailVM

class BookDetailActivity: BaseVMActivity<ActivityBookDetailBinding, BookDetailVM>() {
    /**
     * Assigned in initView after the null check, so the button handlers that pass it depend on
     * initView having run first.
     */
    private lateinit var dao: Dao
    /**
     * Suffix for every progress label. It starts as percent and initView may switch it to pages.
     */
    private var progressUnit = "%"

    override fun setBinding(): ActivityBookDetailBinding {
        return ActivityBookDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // With no current book there is nothing to show, so the screen closes before the view
        // model is bound or the database is opened.
        if(GlobalParams.currBookDetail == null){
            finish()
            return
        }
        binding.vm = viewModel
        binding.lifecycleOwner = this@BookDetailActivity
        dao = AppDatabase.getDatabase(this).dao()
        viewModel.initData()

        // Books with a known page count track progress in pages, otherwise in percent
        val currBookDetail = GlobalParams.currBookDetail
        if(currBookDetail != null){
            // A 320-page book gives a slider from 0 to 320 with labels from 0页 to 320页. A page
            // count of 0 or less falls back to 0 to 100 percent.
            if(currBookDetail.pages > 0){
                progressUnit = "页"
                binding.progressSlider.valueTo = currBookDetail.pages.toFloat()
                binding.progressSlider.value = 0f
                binding.progressMin.text = "0页"
                binding.progressMax.text = "${currBookDetail.pages}页"
            }else{
                progressUnit = "%"
                binding.progressSlider.valueTo = 100f
                binding.progressSlider.value = 0f
                binding.progressMin.text = "0%"
                binding.progressMax.text = "100%"
            }
        }
        // Matches the label to the slider value, which both branches reset to 0.
        binding.progressText.text = "0${progressUnit}"

        // The cover request sends the cover host's headers. A null or empty URL shows the fallback
        // drawable, and a failed load shows the error drawable.
        Glide.with(binding.root.context)
            .load(Utils.bookCoverUrl(GlobalParams.currBookDetail?.coverUrl))
            .placeholder(R.drawable.icon_img_loading)
            .error(R.drawable.icon_img_error)
            .fallback(R.drawable.icon_no_img)
            .into(binding.coverImg)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.saveOver.observe(this@BookDetailActivity){
            if (it){
                // Resetting to false before finishing means the true value does not finish the
                // screen a second time if it is delivered again.
                viewModel.saveOver.value = false
                finish()
            }
        }
    }

    override fun initListener() {
        binding.shadowView.setOnClickListener {
            showProgressView()
        }
        // An empty listener makes the panel clickable, so taps on it are consumed and do not reach
        // shadowView behind it, which would close the panel.
        binding.progressSettingView.setOnClickListener {  }
        // toInt truncates, so 42.7 shows as 42 and is stored in viewModel.progress as 42.
        binding.progressSlider.addOnChangeListener { slider, value, fromUser ->
            binding.progressText.text = "${value.toInt()}${progressUnit}"
            viewModel.progress = value.toInt()
        }

        binding.backBtn.setOnClickListener { finish() }
        // This button only opens the panel; the in-progress save is made by finishBtn inside it,
        // which calls watching.
        binding.watchingBtn.setOnClickListener{ showProgressView() }
        binding.wantBtn.setOnClickListener { viewModel.want(dao) }
        binding.finishedBtn.setOnClickListener { viewModel.finished(dao) }
        binding.finishBtn.setOnClickListener { viewModel.watching(dao) }
    }

    fun showProgressView(){
        // The panel's current visibility picks the direction: a visible panel leaves with its
        // shadow, and a hidden one enters with it.
        if(binding.progressSettingView.visibility == View.VISIBLE){
            binding.shadowView.fadeOut()
            binding.progressSettingView.slideOut()
        }else{
            binding.shadowView.fadeIn()
            binding.progressSettingView.slideIn()
        }
    }

    override fun onBackPressed() {
        // While the panel is open, the first back press only closes it, and a second press leaves
        // the screen.
        if(binding.progressSettingView.visibility == View.VISIBLE){
            showProgressView()
        }else{
            super.onBackPressed()
        }
    }

    override fun getViewModelClass(): Class<BookDetailVM> {
        return BookDetailVM::class.java
    }

    companion object{
        /**
         * No extras are sent, because the screen reads its book from GlobalParams, so
         * currBookDetail must be set before this is called.
         */
        fun jump(context: Context){
            context.startActivity(Intent(context, BookDetailActivity::class.java))
        }
    }

}
