/*
 * Runs once per process before any activity. It tracks live activities through lifecycle
 * callbacks, initializes preferences and the first-launch time, and creates the cover directory.
 * It also copies version and channel info into GlobalParams and creates the WeChat and QQ handles.
 * removeAllActivity finishes every tracked activity.
 */
package com.lorlalia.bookfilm

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import com.lorlalia.bookfilm.utils.FirstLaunchTimeUtil
import com.lorlalia.bookfilm.utils.SpUtil
import com.lorlalia.bookfilm.utils.Utils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import java.io.File

class MyApplication : Application() {

    companion object {
        // 占位的微信、QQ 应用 ID
        private const val WX_APP_ID = "wx0000000000000000"
        private const val QQ_APP_ID = "100000000"
    }

    // 当前存活的 Activity，用于退出应用
    private val activityList = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        // Adds each activity on creation and drops it on destruction; the other five callbacks are
        // empty.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })

        SpUtil.init(this)
        FirstLaunchTimeUtil.saveFirstLaunchTime(this)

        // 本地封面目录
        GlobalParams.localCoverDir = "${filesDir}/covers"
        // mkdirs creates missing parents and just returns false, without throwing, when the
        // directory already exists.
        File(GlobalParams.localCoverDir).mkdirs()

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // getLongVersionCode keeps versionCodeMajor in the high 32 bits, so toInt keeps only the
        // low versionCode part.
        GlobalParams.versionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
        GlobalParams.versionName = packageInfo.versionName ?: ""

        // 打包渠道
        GlobalParams.PKG_CHANNEL = Utils.getMetaData(this, "APK_CHANNEL") ?: ""

        GlobalParams.wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true).apply {
            registerApp(WX_APP_ID)
        }
        GlobalParams.tencent = Tencent.createInstance(QQ_APP_ID, this)
    }

    /**
     * 关闭所有 Activity
     */
    fun removeAllActivity() {
        // Loops over a copy because finish can lead to onActivityDestroyed removing from
        // activityList mid-loop; clear then empties the list at once.
        ArrayList(activityList).forEach { it.finish() }
        activityList.clear()
    }
}
