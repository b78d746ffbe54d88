/*
 * Gives every item spacePx / 2 on both sides; integer division drops an odd pixel, so spacePx 9
 * puts 4 on each side and 8 between items.
 */
package com.lorlalia.bookfilm.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项左右各留一半间距，相邻两列之间合计 spacePx
 */
class HorizontalSpacingDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacePx / 2
        outRect.right = spacePx / 2
    }
}
