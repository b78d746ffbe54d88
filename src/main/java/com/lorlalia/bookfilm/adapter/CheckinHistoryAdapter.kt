/*
 * Binds a read-only list of check-in days to timeline rows. Each row shows its day label, change
 * text and progress text, plus a dot joined by a line to the next row.
 */
package com.lorlalia.bookfilm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlalia.bookfilm.bean.CheckinDayInfo
import com.lorlalia.bookfilm.databinding.ItemCheckinHistoryBinding

class CheckinHistoryAdapter(private val data: List<CheckinDayInfo>) :
    RecyclerView.Adapter<CheckinHistoryAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemCheckinHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: CheckinDayInfo, isLast: Boolean) {
            binding.dayTv.text = bean.dayLabel
            binding.deltaTv.text = bean.deltaText
            binding.progressTv.text = bean.progressText
            // The last row hides its connecting line so the timeline stops at the final dot.
            // Visibility is set on every bind because holders are reused: a row that was last
            // before may now sit in the middle.
            binding.timelineLine.visibility = if (isLast) View.GONE else View.VISIBLE
            binding.timelineDot.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemCheckinHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // isLast is true only for the final index, e.g. position 4 of a 5-item list.
        holder.bind(data[position], position == data.size - 1)
    }
}
