/*
 * Shows the "mine" tab: the signed-in user's nickname or a login prompt, the app version, links to
 * the update log, privacy policy and user agreement, and a contact panel that slides in and out.
 * The name label is refreshed from GlobalParams.userInfo on every resume and whenever AutoLogin
 * publishes a result. The contact panel starts hidden below its own height, and a root tap, its
 * close button or Back can dismiss it.
 */
package com.lorlalia.bookfilm.view.fragment

import android.content.Intent
import android.view.View
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.base.BaseFragment
import com.lorlalia.bookfilm.databinding.FragmentMineBinding
import com.lorlalia.bookfilm.utils.AutoLogin
import com.lorlalia.bookfilm.utils.Utils
import com.lorlalia.bookfilm.view.activity.AccountInfoActivity
import com.lorlalia.bookfilm.view.activity.LoginActivity
import com.lorlalia.bookfilm.view.activity.UpdateLogActivity
import com.lorlalia.bookfilm.view.activity.WebViewActivity
import com.lorlalia.bookfilm.view.viewmodel.MineVM

class MineFragment : BaseFragment<FragmentMineBinding, MineVM>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        // 初始时把联系方式面板移到自身高度以下并隐藏
        binding.connectTypeView.post {
            binding.connectTypeView.translationY = binding.connectTypeView.height.toFloat()
            binding.connectTypeView.visibility = View.GONE
        }
        // The "\n" puts the fixed text on a second line under the version, e.g. "V1.0" then that
        // text.
        binding.versionText.text = "V" + GlobalParams.versionName + "\n粤ICP备2024176646号-8A"
    }

    /**
     * Reads GlobalParams.userInfo on each call, so both resume and the auto-login observer show
     * whatever state is current at that moment.
     */
    private fun setLoginInfo() {
        if (GlobalParams.userInfo == null) {
            setNoLoginInfo()
            return
        }
        GlobalParams.userInfo?.apply {
            binding.userName.text = nickName
        }
    }

    private fun setNoLoginInfo() {
        binding.userName.text = "点击登录"
    }

    override fun initObserve() {
        // The auto-login at start may answer while this tab already shows.
        AutoLogin.autoLoginResult.observe(viewLifecycleOwner) { setLoginInfo() }
    }

    override fun onResume() {
        super.onResume()
        // Re-run here so the label updates after returning from the login or account screens.
        setLoginInfo()
    }

    override fun initListener() {
        // A tap anywhere on the root closes the contact panel, but only while it is visible.
        binding.rootContainer.setOnClickListener {
            if(binding.connectTypeView.visibility == View.VISIBLE) {
                binding.connectTypeView.slideOut()
            }
        }

        // 跳转登录
        binding.userAvatar.setOnClickListener {
            if(GlobalParams.userInfo == null) {
                LoginActivity.jump(requireActivity())
                // Only the avatar path turns off the transition animation; the name path keeps the
                // default.
                requireActivity().overridePendingTransition(0, 0)
            } else {
                AccountInfoActivity.jump(requireActivity())
            }
        }
        binding.userName.setOnClickListener {
            if(GlobalParams.userInfo == null) {
                LoginActivity.jump(requireActivity())
            } else {
                AccountInfoActivity.jump(requireActivity())
            }
        }

        binding.toUpdateBtn.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), UpdateLogActivity::class.java))
        }

        binding.privacyBtn.setOnClickListener {
            WebViewActivity.jump(requireActivity(), GlobalParams.PRIVACY_URL, "隐私政策")
        }

        binding.userProtocol.setOnClickListener {
            WebViewActivity.jump(requireActivity(), GlobalParams.USER_PROTO_URL, "用户协议")
        }

        binding.contactEmail.setOnClickListener {
            binding.connectTypeView.slideIn()
        }

        // 关闭联系方式弹窗
        binding.closeConnectBtn.setOnClickListener {
            binding.connectTypeView.slideOut()
        }

        binding.emailFunBtn.setOnClickListener {
            Utils.sendEmail(requireActivity())
        }
        binding.qqGroupBtn.setOnClickListener {
            Utils.openQqChat(requireActivity())
        }

        binding.redBookBtn.setOnClickListener {
            Utils.openXiaoHongShuProfile(requireActivity())
        }
    }

    /**
     * While the panel is visible, Back hides it at once without sliding and is consumed by
     * returning true; otherwise the base class decides.
     */
    override fun onBackPress(): Boolean {
        if(binding.connectTypeView.visibility == View.VISIBLE) {
            binding.connectTypeView.visibility = View.GONE
            return true
        }
        return super.onBackPress()
    }

    override fun getViewModelClass() = MineVM::class.java
}
