/*
 * Short View aliases in this package that forward to the base package's fade and slide animations.
 */
package com.lorlalia.bookfilm.view.activity

import android.view.View
import com.lorlalia.bookfilm.base.animFadeIn
import com.lorlalia.bookfilm.base.animFadeOut
import com.lorlalia.bookfilm.base.animSlideIn
import com.lorlalia.bookfilm.base.animSlideOut

fun View.fadeIn() = animFadeIn()

fun View.fadeOut() = animFadeOut()

fun View.slideIn() = animSlideIn()

fun View.slideOut() = animSlideOut()
