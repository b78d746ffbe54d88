/*
 * Runs the launch screen: it gates on a stored privacy agreement (asked through a protocol
 * dialog), starts analytics, reads the device's ANDROID_ID into GlobalParams, and then decides
 * whether to show a splash ad before the main screen. Control flows from initView, through either
 * the dialog's confirm or the stored agreement, into fetchSplashAD. That method either continues
 * at once, waits 2.5 s on the main-thread handler, or calls requestCSJAd, whose failure and close
 * callbacks end in next. next is the normal exit: it opens MainActivity and finishes this screen.
 */
package com.lorlalia.bookfilm.view.activity

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.base.BaseVMActivity
import com.lorlalia.bookfilm.callback.DialogCallback
import com.lorlalia.bookfilm.databinding.ActivitySplashBinding
import com.lorlalia.bookfilm.utils.AdUtil
import com.lorlalia.bookfilm.utils.DeviceUtils
import com.lorlalia.bookfilm.utils.FirstLaunchTimeUtil
import com.lorlalia.bookfilm.utils.SpUtil
import com.lorlalia.bookfilm.utils.Utils
import com.lorlalia.bookfilm.view.custom.ProtocolDialog
import com.lorlalia.bookfilm.view.viewmodel.SplashVm
import com.umeng.commonsdk.UMConfigure

/**
 * 启动介绍页面
 */
class SplashActivity : BaseVMActivity<ActivitySplashBinding, SplashVm>() {

    /**
     * Assigned only when no agreement is stored; dialogCallback reads it only from callbacks of
     * that same dialog.
     */
    private lateinit var protocolDialog: ProtocolDialog

    /**
     * Replaced with a fresh instance from the ad SDK's manager on each requestCSJAd call.
     */
    private var mTTAdNative: TTAdNative? = null

    /**
     * Bound to the main looper so the delayed next from delayNext runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Answers the protocol dialog: confirming records agreement and runs first-time startup, while
     * cancelling ends the process.
     */
    private val dialogCallback: DialogCallback = object : DialogCallback {

        override fun onConfirm() {
            protocolDialog.dismiss()
            // Saved before any SDK setup, so later launches take the stored-agreement branch in
            // initView.
            SpUtil.saveIsAgree(this@SplashActivity, true)
            //友盟预初始化
            GlobalParams.PKG_CHANNEL = DeviceUtils.getDeviceBrand()

            // Only this first-agreement path calls preInit; PKG_CHANNEL was just set to the device
            // brand, so both analytics calls receive that value.
            UMConfigure.preInit(
                this@SplashActivity,
                GlobalParams.UMSDK_KEY,
                GlobalParams.PKG_CHANNEL
            )
            //友盟初始化
            UMConfigure.init(
                this@SplashActivity,
                GlobalParams.UMSDK_KEY,
                GlobalParams.PKG_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            GlobalParams.androidId = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // Same continuation as the stored-agreement branch, so both paths reach the ad
            // decision with analytics started.
            fetchSplashAD()
        }

        override fun onCancel() {
            // finish closes the screen, then the process is killed and a VM exit requested, so the
            // app does not keep running after the user declines.
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0)
        }
    }

    override fun setBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun initView() {

        // A false value shows the dialog and defers all SDK setup to the dialog callback.
        val isAgree = SpUtil.getIsAgree(this)
        if (!isAgree) {
            protocolDialog = ProtocolDialog(this, dialogCallback)
            protocolDialog.show()
        } else {
            GlobalParams.androidId = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )

            // This branch does not assign PKG_CHANNEL, so analytics gets whatever value
            // GlobalParams holds at this point.
            UMConfigure.init(
                this@SplashActivity,
                GlobalParams.UMSDK_KEY,
                GlobalParams.PKG_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            fetchSplashAD()
        }
    }


    /**
     * Picks one of three outcomes: continue immediately, wait without an ad, or request an ad;
     * GlobalParams.isInitADSdk marks whether an ad may be requested on this launch.
     */
    private fun fetchSplashAD() {

        // While the current date is before GlobalParams.targetDate, no ad logic runs at all.
        if (Utils.isCurrentDateBefore(GlobalParams.targetDate)) {
            next()
        } else {
            // 检查广告SDK是否初始化
            if (!GlobalParams.isInitADSdk) {
                // Reads the channel from manifest meta-data and initializes the ad SDK unless it
                // is the special channel; if the meta-data is absent, isXiaoMi keeps its prior
                // value and no init happens.
                val metaData =
                    Utils.getMetaData(applicationContext, "APK_CHANNEL")
                // 读取到渠道
                if (metaData != null) {
                    // 保存MI渠道
                    GlobalParams.isXiaoMi = metaData == "xiaomi"
                    if (!GlobalParams.isXiaoMi) {
                        // 非MI渠道 正常初始化SDK
                        AdUtil.initCSJSDK(applicationContext)
                    }
                }
                // No ad is requested on this path, even right after init; the screen just waits
                // 2500 ms and continues.
                delayNext()
            } else {
                // An ad may be requested here, but the special channel must also pass the
                // first-launch time check.
                if (GlobalParams.isXiaoMi) {
                    // MI渠道 需要特别控制广告是否显示
                    if (FirstLaunchTimeUtil.hasExceededTenMinutes(this)) {
                        requestCSJAd()
                    } else {
                        // Clearing the flag sends the next launch back through the meta-data read
                        // and SDK init branch.
                        GlobalParams.isInitADSdk = false
                        next()
                    }
                } else {
                    requestCSJAd()
                }
            }
        }
    }

    private fun delayNext() {
        handler.postDelayed({
            next()
        }, 2500)
    }

    /**
     * Sizes the slot from the screen: the express size uses the width in dp and 7/8 of the height
     * in dp, and the image size uses the width in px and 7/8 of the height in px, e.g. a 2400 px
     * tall screen gives an image height of 2100. The trailing 3000 is passed to the SDK as the
     * load time limit.
     */
    fun requestCSJAd() {

        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
        var width = Utils.getScreenWidthDp(this)
        var expressWidth = Utils.getScreenWidthInPx(this)
        var screenHeightPx = Utils.getScreenHeight(this)
        var screenHeightDp = Utils.px2dip(this, screenHeightPx)
        var height = screenHeightDp * 7 / 8f
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val adSlot = AdSlot.Builder()
            .setCodeId("894760066")
            .setExpressViewAcceptedSize(width, height)
            .setImageAcceptedSize(expressWidth, (screenHeightPx * 7 / 8f).toInt())
            .build()
        if (mTTAdNative == null) {
            return
        }
        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {

                // A successful render does not navigate; the screen stays until the ad closes.
                Log.e("AppLog", "CSJActivity-onSplashRenderSuccess")
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                Log.e(
                    "AppLog", "CSJActivity-onSplashRenderFail, errorCode: " + csjAdError.code
                            + ", errorMsg: " + csjAdError.msg
                )
                // Render failure, like load failure below, moves straight to the main screen.
                next()
            }

            override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                Log.e("AppLog", "CSJActivity-onSplashLoadSuccess")
                // Set before the ad is shown, so that closing the ad leads to next.
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {

                    }

                    override fun onSplashAdClose(csjSplashAd: CSJSplashAd, i: Int) {
                        next()
                    }

                    override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {

                    }

                })

                // 显示半屏广告
                binding.splashHalfSizeLayout.visibility = View.VISIBLE
                // The half-size layout replaces the default splash view while the ad shows in
                // adContainer.
                binding.splashContainer.visibility = View.GONE
                ad.showSplashView(binding.adContainer)
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                Log.e(
                    "AppLog", "CSJActivity-onSplashLoadFail, errorCode: " + error.code
                            + ", errorMsg: " + error.msg
                )

                next()
            }
        }, 3000)
    }

    /**
     * Finishing after the jump keeps back from returning to the splash screen.
     */
    fun next() {
        MainActivity.jump(this)
        finish()
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // A screen left during the delay opens no main screen; a recreated one runs initView again.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Supplies the ViewModel class to BaseVMActivity.
     */
    override fun getViewModelClass(): Class<SplashVm> = SplashVm::class.java

}
