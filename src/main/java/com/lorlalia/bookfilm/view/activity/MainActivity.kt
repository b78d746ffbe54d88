package com.lorlalia.bookfilm.view.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.base.BaseFragment
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.bean.InitConfigResult
import com.lorlalia.bookfilm.callback.RequestCallback
import com.lorlalia.bookfilm.databinding.ActivityMainBinding
import com.lorlalia.bookfilm.network.NetRequest
import com.lorlalia.bookfilm.view.fragment.ChartFragment
import com.lorlalia.bookfilm.view.fragment.HomeFragment
import com.lorlalia.bookfilm.view.fragment.MineFragment
import com.lorlalia.bookfilm.view.viewmodel.MainVM

/**
 * 主页面：首页 / 统计 / 我的
 */
class MainActivity : BaseVMActivity<ActivityMainBinding, MainVM>() {

    override fun setBinding(): ActivityMainBinding =
        ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        binding.viewpage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomeFragment()
                    1 -> ChartFragment()
                    else -> MineFragment()
                }
            }
        }

        // 自动登录
        viewModel.initLogin()

        // 渠道配置：决定首页是否显示在线搜索入口
        NetRequest.getChannelInfo(this, object : RequestCallback<InitConfigResult> {
            override fun onSuccess(data: InitConfigResult?) {
                GlobalParams.isShowSearch.value = data?.isShowSearch == 1
            }

            override fun onError(message: String?) {
                Log.e(TAG, "getChannelInfo: $message")
            }
        })
    }

    override fun initListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_home -> binding.viewpage.setCurrentItem(0, false)
                R.id.radio_chart -> binding.viewpage.setCurrentItem(1, false)
                R.id.radio_mine -> binding.viewpage.setCurrentItem(2, false)
            }
        }
        // Keeps the tab buttons in step with the page, also when the page is swiped.
        binding.viewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.radioHome.isChecked = true
                    1 -> binding.radioChart.isChecked = true
                    2 -> binding.radioMine.isChecked = true
                }
            }
        })
    }

    /**
     * The page shown gets Back first (e.g. Mine closes its contact panel); otherwise default
     * handling closes the screen.
     */
    override fun onBackPressed() {
        // FragmentStateAdapter tags each page's fragment "f" + its item id (the position here).
        val fragment = supportFragmentManager.findFragmentByTag("f${binding.viewpage.currentItem}")
        if (fragment is BaseFragment<*, *> && fragment.onBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun getViewModelClass(): Class<MainVM> = MainVM::class.java

    companion object {
        fun jump(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Returns to the main screen already in the task (the login screen above it is cleared)
         * instead of opening a second one; the Mine tab shows the new user on its onResume.
         */
        fun jumpWithLoginSuccess(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }
}
