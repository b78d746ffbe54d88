/*
 * Inflates the layout through data binding with the view lifecycle as owner, so LiveData-driven
 * bindings stop with the view rather than the fragment. onViewCreated then gets a fragment-scoped
 * ViewModel and calls initView, initListener and initObserve in that order. binding and viewModel
 * are lateinit, so reading them before onCreateView or onViewCreated respectively throws.
 */
package com.lorlalia.bookfilm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    abstract fun getLayoutResId(): Int

    abstract fun getViewModelClass(): Class<VM>

    abstract fun initView()

    abstract fun initListener()

    open fun initObserve() {}

    /**
     * 返回键交给 Fragment 处理，返回 true 表示已处理
     */
    open fun onBackPress(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        initView()
        initListener()
        initObserve()
    }
}
