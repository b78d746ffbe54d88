/*
 * Slide-only View aliases for fragments, forwarding to the base package animations.
 */
package com.lorlalia.bookfilm.view.fragment

import android.view.View
import com.lorlalia.bookfilm.base.animSlideIn
import com.lorlalia.bookfilm.base.animSlideOut

fun View.slideIn() = animSlideIn()

fun View.slideOut() = animSlideOut()
