/*
 * Lists book search results with title, author, publisher and a cover loaded by Glide.
 * onBindViewHolder fills the row from data. It then attaches a click listener that hands the row's
 * position to OnItemCallback and a touch listener that animates the press.
 */
package com.lorlalia.bookfilm.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.bean.Book
import com.lorlalia.bookfilm.callback.OnItemCallback
import com.lorlalia.bookfilm.databinding.ItemSearchResultBinding
import com.lorlalia.bookfilm.utils.Utils

/**
 * Shows book search results. Clicks report the row position through OnItemCallback with
 * isBook = true.
 */
class SearchListAdapter(val data: List<Book>, val callback: OnItemCallback) :
    RecyclerView.Adapter<SearchListAdapter.MyViewHolder>(){

    inner class MyViewHolder(val binding: ItemSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: Book) {
            binding.titleTv.text = bean.title
            binding.authorTv.text = bean.author
            binding.publisherTv.text = bean.publisher
            // The request carries the cover host's headers; MyRecordListAdapter loads type 1
            // records the same way.
            val glideUrl = Utils.bookCoverUrl(bean.coverUrl)
            // The placeholder shows while loading and the error drawable on a failed request. The
            // fallback drawable is used when the model passed to load is null.
            Glide.with(binding.root.context)
                .load(glideUrl)
                .placeholder(R.drawable.icon_img_loading)
                .error(R.drawable.icon_img_error)
                .fallback(R.drawable.icon_no_img)
                .into(binding.coverImg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(data[position])
        holder.binding.root.setOnClickListener {
            // position is the index this row was bound at; the caller uses it to look up the Book
            // in data.
            callback.onItemClick(isBook = true, position = position)
        }
        // The row scales to 90% on ACTION_DOWN and back to full size on ACTION_UP or
        // ACTION_CANCEL, each over 100 ms. Cancel matters because a touch that turns into a scroll
        // ends with it instead of UP.
        holder.binding.root.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    ObjectAnimator.ofFloat(view, "scaleX", 0.9f).setDuration(100).start()
                    ObjectAnimator.ofFloat(view, "scaleY", 0.9f).setDuration(100).start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                    Log.e("BookFilm", "MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL")
                    ObjectAnimator.ofFloat(view, "scaleX", 1f).setDuration(100).start()
                    ObjectAnimator.ofFloat(view, "scaleY", 1f).setDuration(100).start()
                }
            }
            // false keeps the touch unconsumed, so the view's own click handling still runs and
            // the click listener fires.
            false
        }
    }


}
