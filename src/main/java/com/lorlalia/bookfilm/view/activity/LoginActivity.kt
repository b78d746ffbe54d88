/*
 * Runs the login screen: it either signs in at once with a WeChat code passed in the Intent, or
 * slides up a login dialog that offers WeChat login and, before GlobalParams.targetDate, an
 * account and password form. Button clicks and text edits are written into LoginVM (account,
 * password, isAgree), and LoginVM drives the centre tip view and the jump to the home screen
 * through LiveData observed in initObserver. A WeChat code can arrive on first launch (initView)
 * or later through onNewIntent, and both paths end in viewModel.loginByWeChat. Every exit goes
 * through finish(), which turns off the transition animation.
 */
package com.lorlalia.bookfilm.view.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.databinding.LoginActivityBinding
import com.lorlalia.bookfilm.utils.Utils
import com.lorlalia.bookfilm.view.viewmodel.LoginVM

class LoginActivity : BaseVMActivity<LoginActivityBinding, LoginVM>() {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.pwdLoginView.visibility == View.VISIBLE) {
            binding.pwdLoginView.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // 取消默认的 Activity 切换动画
        overridePendingTransition(0, 0)
    }

    override fun setBinding(): LoginActivityBinding {
        // A transparent window background lets the screen underneath show through the area around
        // the dialog.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        return LoginActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val wxCode = intent?.getStringExtra("wxCode")
        // Any non-empty code goes straight to WeChat login and skips the dialog animation,
        // including the "error" value that jumpWithWXCode puts in for an empty code.
        if (!wxCode.isNullOrEmpty()) {
            viewModel.loginByWeChat(wxCode)
        } else {
            // 没有微信回调码时，以弹窗形式滑入登录框
            binding.loginDialog.post {
                // 动态高度适配
                binding.loginDialog.translationY = binding.loginDialog.height.toFloat()
                // The code runs inside post because height is only known after layout; the dialog
                // is first moved down by its own height and hidden so that slideIn starts from off
                // screen.
                binding.loginDialog.visibility = View.GONE
                binding.loginDialog.slideIn()
            }
        }

        // 检查是否已登录，如果已登录就注销掉
        GlobalParams.tencent?.apply {
            // An existing valid Tencent session is logged out before a new login starts.
            if (isSessionValid) {
                logout(this@LoginActivity)
            }
        }

        // The password login button stays hidden unless the current date is before
        // GlobalParams.targetDate.
        if (Utils.isCurrentDateBefore(GlobalParams.targetDate)) {
            binding.pwdLoginBtn.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // 点击透明区域关闭弹窗
        binding.rootContainer.setOnClickListener {
            // A tap outside the dialog slides it down by its full height over 200 ms, and finish
            // runs only after the animation ends.
            binding.loginDialog.animate()
                .translationY(binding.loginDialog.height.toFloat())
                .setDuration(200)
                .withEndAction { finish() }
                .setListener(null)   // 清理动画监听
        }

        // 阻止点击事件穿透到底部背景
        binding.loginDialog.setOnClickListener { }

        // 微信登录按钮点击事件
        binding.wxBtn.setOnClickListener {
            // 如果账号密码登录页面是显示的，就不响应点击
            if (binding.pwdLoginView.visibility == View.VISIBLE) {
                // While the password form is open, the WeChat button underneath it ignores taps.
                return@setOnClickListener
            }
            GlobalParams.wxApi?.apply { viewModel.invokeWXLoginPage(this) }
        }

        // 账号密码登录按钮点击事件
        binding.pwdLoginBtn.setOnClickListener {
            binding.pwdLoginView.fadeIn()
        }

        // 账号密码登录页面确定按钮点击事件
        binding.pwdConfirmLogin.setOnClickListener {
            viewModel.loginByPwd()
        }

        // 同意隐私协议和用户协议复选框点击事件
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isAgree = isChecked
        }

        // 跳转隐私协议
        binding.toPrivacy.setOnClickListener {
            WebViewActivity.jump(this, GlobalParams.PRIVACY_URL, "隐私政策")
        }

        // 跳转用户协议
        binding.toUserProtocol.setOnClickListener {
            WebViewActivity.jump(this, GlobalParams.USER_PROTO_URL, "用户协议")
        }

        // 用户名输入框内容改变监听
        binding.accountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // viewModel.account is updated on every keystroke, so loginByPwd always reads the
                // current text.
                viewModel.account = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // 密码输入框内容改变监听
        binding.pwdCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.password = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.centerTipVisible.observe(this) { visible ->
            runOnUiThread {
                // LiveData delivers to observers on the main thread, so these runOnUiThread
                // wrappers run their blocks right away.
                binding.centerTipView.root.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        viewModel.jumpToHome.observe(this) {
            if (it) {
                // Only a true value moves on to MainActivity and closes this screen; false does
                // nothing.
                MainActivity.jumpWithLoginSuccess(this)
                finish()
            }
        }

        viewModel.centerTipText.observe(this) {
            runOnUiThread {
                binding.centerTipView.tipContent.text = it
            }
        }

        viewModel.centerTipType.observe(this) {
            runOnUiThread { setTipType(it) }
        }
    }

    /**
     * This handles a WeChat code delivered to an instance that is already running; null or empty
     * codes are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // 如果是微信返回的 Intent，则处理
        intent?.getStringExtra("wxCode")?.apply {
            if (isNotEmpty()) {
                viewModel.loginByWeChat(this)
            }
        }
    }

    /**
     * Tip types other than these three constants leave the icon and progress views as they are.
     */
    fun setTipType(tipType: Int) {
        when (tipType) {
            // 显示进度条
            Constants.TIP_TYPE_LOADING -> {
                binding.centerTipView.centerIcon.visibility = View.GONE
                binding.centerTipView.centerProgress.visibility = View.VISIBLE
            }

            // 显示图标
            Constants.TIP_TYPE_ERROR -> {
                binding.centerTipView.centerIcon.visibility = View.VISIBLE
                binding.centerTipView.centerProgress.visibility = View.GONE
            }

            // 仅显示文字
            Constants.TIP_TYPE_NO_ICON -> {
                binding.centerTipView.centerIcon.visibility = View.GONE
                binding.centerTipView.centerProgress.visibility = View.GONE
            }
        }
    }

    companion object {
        fun jumpWithWXCode(activity: Activity, wxCode:String) {
            val intent = Intent(activity, LoginActivity::class.java)
            // An empty code is stored as "error" so that the extra is never empty and the
            // receiving screen still attempts WeChat login rather than showing the dialog.
            if (wxCode.isEmpty()){
                intent.putExtra("wxCode", "error")
            }else{
                intent.putExtra("wxCode", wxCode)
            }
            activity.startActivity(intent)
        }

        fun jump(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<LoginVM> {
        return LoginVM::class.java
    }
}
