/*
 * Shows the film held in GlobalParams.currFilmDetail with its poster and lets the user save it as
 * wanted, finished or in progress through FilmDetailVM, which is given the dao for each save.
 * Progress is always a percentage from a slider in a panel, and showProgressView toggles that
 * panel. The screen finishes when no film is set or when the view model reports saveOver as true.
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
import com.lorlalia.bookfilm.databinding.ActivityFilmDetailBinding
import com.lorlalia.bookfilm.view.viewmodel.FilmDetailVM

class FilmDetailActivity: BaseVMActivity<ActivityFilmDetailBinding,FilmDetailVM>() {
    private lateinit var dao: Dao
    private var progressUnit = "%"

    override fun setBinding(): ActivityFilmDetailBinding {
        return ActivityFilmDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.vm = viewModel
        binding.lifecycleOwner = this@FilmDetailActivity
        dao = AppDatabase.getDatabase(this).dao()

        // This check runs after the binding and the dao are set up, and it ends the screen before
        // any progress or cover setup.
        if(GlobalParams.currFilmDetail == null){
            finish()
            return
        }
        // Films have no page count here, so the slider always runs from 0 to 100 percent.
        progressUnit = "%"
        binding.progressSlider.valueTo = 100f
        binding.progressSlider.value = 0f
        binding.progressMin.text = "0%"
        binding.progressMax.text = "100%"
        binding.progressText.text = "0${progressUnit}"

        val filmInfo = GlobalParams.currFilmDetail
        if(filmInfo != null){
            // The poster path is appended to a fixed image address. The placeholder shows while it
            // loads, and the error drawable shows if the load fails.
            Glide.with(binding.root.context)
                .load("https://image.tmdb.org/t/p/w300/${filmInfo.poster_path}")
                .placeholder(R.drawable.icon_img_loading)
                .error(R.drawable.icon_img_error)
                .fallback(R.drawable.icon_no_img)
                .into(binding.coverImg)
            // Data is loaded only when a film is present, after the poster request has been
            // started.
            viewModel.initData()
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.saveOver.observe(this@FilmDetailActivity){
            if (it){
                // Clearing the flag first keeps a repeated true value from finishing the screen
                // again.
                viewModel.saveOver.value = false
                finish()
            }
        }
    }

    override fun initListener() {
        binding.shadowView.setOnClickListener {
            showProgressView()
        }
        // The empty listener consumes taps on the panel so they do not fall through to shadowView,
        // which would close it.
        binding.progressSettingView.setOnClickListener {  }
        binding.progressSlider.addOnChangeListener { slider, value, fromUser ->
            binding.progressText.text = "${value.toInt()}${progressUnit}"
            // The value is truncated to a whole percent, so 99.9 shows and is stored as 99.
            viewModel.progress = value.toInt()
        }

        binding.backBtn.setOnClickListener { finish() }
        binding.watchingBtn.setOnClickListener{ showProgressView() }
        binding.wantBtn.setOnClickListener { viewModel.want(dao) }
        binding.finishedBtn.setOnClickListener { viewModel.finished(dao) }
        // This button sits in the progress panel and saves with watching, using the progress set
        // by the slider.
        binding.finishBtn.setOnClickListener { viewModel.watching(dao) }
    }

    fun showProgressView(){
        // The panel's visibility decides whether it and its shadow animate out or in.
        if(binding.progressSettingView.visibility == View.VISIBLE){
            binding.shadowView.fadeOut()
            binding.progressSettingView.slideOut()
        }else{
            binding.shadowView.fadeIn()
            binding.progressSettingView.slideIn()
        }
    }

    override fun onBackPressed() {
        // Back closes an open panel first, and only leaves the screen when the panel is hidden.
        if(binding.progressSettingView.visibility == View.VISIBLE){
            showProgressView()
        }else{
            super.onBackPressed()
        }
    }


    override fun getViewModelClass(): Class<FilmDetailVM> {
        return FilmDetailVM::class.java
    }

    companion object{
        /**
         * Callers must set currFilmDetail before calling, because the intent carries no film.
         */
        fun jump(context: Context){
            context.startActivity(Intent(context, FilmDetailActivity::class.java))
        }
    }

}
