/*
 * Shows a static page whose text comes entirely from the layout; init sets nothing up, and the
 * back button only finishes the activity.
 */
package com.lorlalia.bookfilm.view.activity

import com.lorlalia.bookfilm.base.BaseActivity
import com.lorlalia.bookfilm.databinding.ActivityUpdateLogBinding

/**
 * 更新日志页面：日志正文（R.string.update_log）由布局直接显示
 */
class UpdateLogActivity : BaseActivity<ActivityUpdateLogBinding>() {

    override fun setBinding(): ActivityUpdateLogBinding = ActivityUpdateLogBinding.inflate(layoutInflater)

    override fun init() {
    }

    override fun initListener() {
        binding.backBtn.setOnClickListener {
            finish()
        }
    }
}
