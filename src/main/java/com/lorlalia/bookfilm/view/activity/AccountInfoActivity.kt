/*
 * Shows the signed-in user's id and nickname from GlobalParams.userInfo and lets the user log out,
 * cancel the account, copy the id or edit the nickname. Buttons call AccountManagerVM methods, and
 * results come back through its LiveData fields, observed in initObserver. The center tip overlay
 * is driven by three of those fields: visibility, text and type. The screen closes when logout or
 * cancellation reports 1.
 */
package com.lorlalia.bookfilm.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorlalia.bookfilm.Constants
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.callback.DialogCallback
import com.lorlalia.bookfilm.databinding.ActivityAccountInfoBinding
import com.lorlalia.bookfilm.utils.Utils
import com.lorlalia.bookfilm.view.custom.CustomDialog
import com.lorlalia.bookfilm.view.viewmodel.AccountManagerVM

/**
 * 用户信息界面
 */
class AccountInfoActivity: BaseVMActivity<ActivityAccountInfoBinding, AccountManagerVM>() {

    override fun getViewModelClass(): Class<AccountManagerVM> {
        return AccountManagerVM::class.java
    }

    companion object {
        /**
         * Passes no extras; the screen reads everything it shows from GlobalParams.
         */
        fun jump(activity: Activity){
            val intent = Intent(activity,AccountInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun setBinding(): ActivityAccountInfoBinding {
        return ActivityAccountInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // If no user is stored, both fields keep their layout defaults.
        GlobalParams.userInfo?.let { userInfo->
            binding.userId.text = userInfo.userId
            binding.nickName.setText(userInfo.nickName)
        }
    }

    override fun initListener() {
        binding.logoutBtn.setOnClickListener {
            // Logout runs only from the dialog's confirm callback. onCancel is empty, so
            // cancelling just leaves the screen as it was.
            val dialog = CustomDialog(this, object : DialogCallback{
                override fun onConfirm() {
                    viewModel.logout()
                }

                override fun onCancel() {
                }
            })
            dialog.setConfirmDismiss(true)
            dialog.setDialogText("确定要退出登录吗？","提示")
            dialog.setBtnText("立即退出","取消")
            dialog.show()
        }
        binding.cancelAccountBtn.setOnClickListener {
            // Same confirm-only pattern as logout, but calling cancelUser.
            val dialog = CustomDialog(this, object : DialogCallback{
                override fun onConfirm() {
                    viewModel.cancelUser()
                }

                override fun onCancel() {
                }
            })
            dialog.setConfirmDismiss(true)
            dialog.setDialogText("账户注销后，账户数据将被清空!","注销账户")
            dialog.setBtnText("立即注销","取消")
            dialog.show()
        }
        binding.copyUserIdBtn.setOnClickListener {
            GlobalParams.userInfo?.let { userInfo ->
                Utils.copyToClipboard(this,userInfo.userId)
            }
        }
        binding.modifyNameBtn.setOnClickListener {
            // The button toggles between two states. While the field is disabled, a tap unlocks it
            // and relabels the button. While enabled, a tap submits the text. The field locks
            // again only when modifyNameResult is true, so a failed save leaves editing open.
            if (binding.nickName.isEnabled){
                viewModel.modifyName(binding.nickName.text.toString())
            }else{
                binding.nickName.isEnabled = true
                binding.nickName.requestFocus()
                binding.nickName.performClick()
                binding.modifyNameBtn.text = "修改完成"
            }
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    /**
     * 0-显示进度条  1-显示图标  2-都隐藏
     */
    fun setTipType(tipType:Int){
        // Any value other than the three constants leaves both views unchanged.
        when(tipType){
            Constants.TIP_TYPE_LOADING->{
                binding.centerTipView.centerIcon.visibility = View.GONE
                binding.centerTipView.centerProgress.visibility = View.VISIBLE
            }
            Constants.TIP_TYPE_ERROR->{
                binding.centerTipView.centerIcon.visibility = View.VISIBLE
                binding.centerTipView.centerProgress.visibility = View.GONE
            }
            Constants.TIP_TYPE_NO_ICON->{
                binding.centerTipView.centerIcon.visibility = View.GONE
                binding.centerTipView.centerProgress.visibility = View.GONE
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.logoutResult.observe(this) {
            // Only 1 counts as success. A valid tencent session is also logged out before
            // finishing, and any other value keeps the screen open.
            if (it==1) {
                val tencent = GlobalParams.tencent
                if (tencent!=null&&tencent.isSessionValid){
                    tencent.logout(this)
                }
                finish()
            }
        }
        viewModel.centerTipVisible.observe(this){
            runOnUiThread {
                binding.centerTipView.root.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        viewModel.centerTipText.observe(this){
            runOnUiThread {
                binding.centerTipView.tipContent.text = it
            }
        }
        viewModel.centerTipType.observe(this){
            runOnUiThread {
                setTipType(it)
            }
        }
        viewModel.cancelResult.observe(this){
            // Cancellation also finishes on 1, but it does not touch the tencent session.
            if (it==1){
               finish()
            }
        }
        viewModel.modifyNameResult.observe(this){
            if (it){
                binding.modifyNameBtn.text = "修改"
                binding.nickName.isEnabled = false
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the base class; this screen handles no results itself.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
