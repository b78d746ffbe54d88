/*
 * Shows the user's saved book and film records, each with a cover, a type badge, an optional
 * rating and, while in progress, a progress bar. bind picks the cover source from the record.
 * Manually entered records use either a built-in image or a local file. Other records use a remote
 * URL chosen by type. The badge, rating and progress views have their visibility set on every bind
 * because holders are reused. onBindViewHolder then adds the same click and press-scaling
 * listeners as the search adapters.
 */
package com.lorlalia.bookfilm.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.callback.OnItemCallback
import com.lorlalia.bookfilm.databinding.ItemMyRecordLayoutBinding
import com.lorlalia.bookfilm.utils.Utils
import java.io.File

class MyRecordListAdapter(val data: List<MyRecord>, val callback: OnItemCallback) :
    RecyclerView.Adapter<MyRecordListAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemMyRecordLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: MyRecord) {
            binding.titleTv.text = bean.title
            binding.secondTitleTv.text = bean.secondTitle
            if (bean.isManualInput){
                // For manual records, a defaultCover of zero or more indexes
                // Constants.defaultImgIdList. A negative value means the cover is a file named
                // after the record's id.
                if (bean.defaultCover >= 0){
                    Glide.with(binding.root.context)
                        .load(Constants.defaultImgIdList[bean.defaultCover])
                        .placeholder(R.drawable.icon_img_loading)
                        .error(R.drawable.icon_img_error)
                        .fallback(R.drawable.icon_no_img)
                        .into(binding.coverImg)
                }else{
                    // For example, recordId 42 loads localCoverDir/42.jpg.
                    val localCoverUrl = "${GlobalParams.localCoverDir}/${bean.recordId}.jpg"
                    val localCover = File(localCoverUrl)
                    Glide.with(binding.root.context)
                        .load(localCover)
                        .placeholder(R.drawable.icon_img_loading)
                        .error(R.drawable.icon_img_error)
                        .fallback(R.drawable.icon_no_img)
                        .into(binding.coverImg)
                }
            }else{
                // For records not entered by hand, the type decides how the stored coverUrl
                // becomes a request. Book covers go through Utils.bookCoverUrl; film covers are
                // appended to the TMDB w300 path.
                when(bean.type){
                    //映射类型 1 图书 2影视
                    Constants.TYPE_BOOK -> {
                        // Book covers are fetched with the same headers as in SearchListAdapter.
                        val glideUrl = Utils.bookCoverUrl(bean.coverUrl)
                        Glide.with(binding.root.context)
                            .load(glideUrl)
                            .placeholder(R.drawable.icon_img_loading)
                            .error(R.drawable.icon_img_error)
                            .fallback(R.drawable.icon_no_img)
                            .into(binding.coverImg)
                    }
                    Constants.TYPE_FILM -> {
                        Glide.with(binding.root.context)
                            .load("https://image.tmdb.org/t/p/w300/${bean.coverUrl}")
                            .placeholder(R.drawable.icon_img_loading)
                            .error(R.drawable.icon_img_error)
                            .fallback(R.drawable.icon_no_img)
                            .into(binding.coverImg)
                    }
                }

            }
            // The badge icon depends only on type, whichever way the cover was chosen.
            when(bean.type){
                //映射类型 1 图书 2影视
                Constants.TYPE_BOOK -> {binding.recordTypeImg.setImageResource(R.drawable.icon_book)}
                Constants.TYPE_FILM -> {binding.recordTypeImg.setImageResource(R.drawable.icon_film)}
            }

            // The type badge shows only while GlobalParams.currSelectType is TYPE_ALL. It is read at bind
            // time, so a change appears only after rows are rebound.
            binding.typeContainer.visibility = if (GlobalParams.currSelectType == Constants.TYPE_ALL ) View.VISIBLE else View.GONE
            //评分确认是否隐藏
            if (bean.rating > 0f) {
                // 处理 bean.rating 不为0的情况
                binding.ratingTv.visibility = View.VISIBLE
                // Whole ratings drop the decimal: 4.0 shows the symbol followed by 4, while 4.5
                // keeps 4.5.
                binding.ratingTv.text =
                    if (bean.rating == bean.rating.toInt().toFloat())
                        "\u2605 ${bean.rating.toInt()}"
                    else
                        "\u2605 ${bean.rating}"
            } else {
                // A rating of zero or below counts as unrated and hides the label.
                binding.ratingTv.visibility = View.GONE
            }
            //状态确认是否隐藏进度条
            if (bean.status == Constants.STATUS_WATCHING){
                binding.progressBar.visibility = View.VISIBLE
                binding.progressTv.visibility = View.VISIBLE
                // With a known total, the bar counts units: progress 120 with totalProgress 300
                // shows 120/300. Otherwise progress is read as a percentage out of 100, so 45
                // shows 45%.
                if (bean.totalProgress > 0){
                    binding.progressBar.max = bean.totalProgress
                    binding.progressTv.text = "${bean.progress}/${bean.totalProgress}"
                }else{
                    binding.progressBar.max = 100
                    binding.progressTv.text = "${bean.progress}%"
                }
                // Progress is set after max so it is measured against the new maximum, because
                // ProgressBar clamps a value above the current max.
                binding.progressBar.progress = bean.progress
            }else{
                // Any status other than STATUS_WATCHING hides both the bar and its text.
                binding.progressBar.visibility = View.GONE
                binding.progressTv.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRecordListAdapter.MyViewHolder {
        return MyViewHolder(ItemMyRecordLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(data[position])
        // The click passes the bound position, and the caller looks up the record in data by that
        // index.
        holder.binding.root.setOnClickListener {
            callback.onItemClick(isBook = true, position = position)
        }
        holder.binding.root.setOnTouchListener { view, event ->
            when (event.action) {
                // A press shrinks the row to 90% over 100 ms; release or cancel restores full
                // size.
                MotionEvent.ACTION_DOWN -> {
                    ObjectAnimator.ofFloat(view, "scaleX", 0.9f).setDuration(100).start()
                    ObjectAnimator.ofFloat(view, "scaleY", 0.9f).setDuration(100).start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                    ObjectAnimator.ofFloat(view, "scaleX", 1f).setDuration(100).start()
                    ObjectAnimator.ofFloat(view, "scaleY", 1f).setDuration(100).start()
                }
            }
            // Returning false lets the click listener still receive the tap after the press
            // animation.
            false
        }

    }
}
