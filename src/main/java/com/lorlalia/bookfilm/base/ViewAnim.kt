/*
 * View extensions sharing one 300 ms duration. Fade-in resets alpha to 0 only for a hidden view,
 * and slide-out drops the view by its current height. Both outward animations set GONE when they
 * end.
 */
package com.lorlalia.bookfilm.base

import android.view.View

private const val ANIM_DURATION = 300L

/**
 * 淡入：显示并把透明度渐变到 1
 */
fun View.animFadeIn() {
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(ANIM_DURATION)
}

/**
 * 淡出：透明度渐变到 0 后隐藏
 */
fun View.animFadeOut() {
    animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction { visibility = View.GONE }
}

/**
 * 从下方滑入：显示并把 translationY 移回 0
 */
fun View.animSlideIn() {
    visibility = View.VISIBLE
    animate().translationY(0f).setDuration(ANIM_DURATION)
}

/**
 * 向下滑出自身高度后隐藏
 */
fun View.animSlideOut() {
    animate().translationY(height.toFloat()).setDuration(ANIM_DURATION)
        .withEndAction { visibility = View.GONE }
}
