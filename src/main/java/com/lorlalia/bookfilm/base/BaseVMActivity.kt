/*
 * Adds a ViewModel to BaseActivity: init creates it scoped to the activity, then calls initView
 * and initObserver in that order. The four animation helpers forward to ViewAnim's View
 * extensions.
 */
package com.lorlalia.bookfilm.base

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    lateinit var viewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    abstract fun initView()

    open fun initObserver() {}

    override fun init() {
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        initView()
        initObserver()
    }

    fun fadeIn(view: View) = view.animFadeIn()

    fun fadeOut(view: View) = view.animFadeOut()

    fun slideIn(view: View) = view.animSlideIn()

    fun slideOut(view: View) = view.animSlideOut()
}
