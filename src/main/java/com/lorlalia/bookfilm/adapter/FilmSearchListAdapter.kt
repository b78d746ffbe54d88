/*
 * Lists film search results, filling each row with title, release date, language and a poster that
 * Glide fetches from the TMDB image host. onBindViewHolder binds the row, then attaches a click
 * listener that reports the bound position. It also attaches a touch listener that shrinks the row
 * on press and restores it on release.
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
import com.lorlalia.bookfilm.bean.Film
import com.lorlalia.bookfilm.callback.OnItemCallback
import com.lorlalia.bookfilm.databinding.ItemFilmSearchResultBinding

/**
 * Shows film search results. Clicks report the row position through OnItemCallback with
 * isBook = false.
 */
class FilmSearchListAdapter(val data: List<Film>, val callback: OnItemCallback) :
    RecyclerView.Adapter<FilmSearchListAdapter.MyViewHolder>(){

    inner class MyViewHolder(val binding: ItemFilmSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: Film) {
            binding.titleTv.text = bean.title
            binding.releaseDateTv.text = bean.release_date
            binding.languageTv.text = bean.original_language
            // The poster URL is the w300 size path with poster_path appended. The placeholder
            // shows while loading, and the error drawable shows if the request fails.
            Glide.with(binding.root.context)
                .load("https://image.tmdb.org/t/p/w300/${bean.poster_path}")
                .placeholder(R.drawable.icon_img_loading)
                .error(R.drawable.icon_img_error)
                .fallback(R.drawable.icon_no_img)
                .into(binding.coverImg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmSearchListAdapter.MyViewHolder {
        return MyViewHolder(ItemFilmSearchResultBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: FilmSearchListAdapter.MyViewHolder, position: Int) {
        holder.bind(data[position])
        // The callback gets the index into data that this row was bound at, and the caller uses it
        // to find the Film.
        holder.binding.root.setOnClickListener {
            callback.onItemClick(isBook = false, position = position)
        }
        holder.binding.root.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press shrinks the row to 90% on both axes over 100 ms; the two animators
                    // run side by side.
                    ObjectAnimator.ofFloat(view, "scaleX", 0.9f).setDuration(100).start()
                    ObjectAnimator.ofFloat(view, "scaleY", 0.9f).setDuration(100).start()
                }
                // Cancel is handled as well, because a touch taken over by scrolling ends with
                // ACTION_CANCEL instead of ACTION_UP.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                    Log.e("BookFilm", "MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL")
                    ObjectAnimator.ofFloat(view, "scaleX", 1f).setDuration(100).start()
                    ObjectAnimator.ofFloat(view, "scaleY", 1f).setDuration(100).start()
                }
            }
            // Returning false leaves the event unconsumed, so the view still handles the tap and
            // the click listener above fires.
            false
        }
    }


}
