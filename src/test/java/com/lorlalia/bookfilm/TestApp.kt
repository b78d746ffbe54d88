package com.lorlalia.bookfilm

import android.app.Activity
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Robolectric gives each test a new Application but keeps static state within a sandbox: the
 * database singleton (bound to the previous test's files) and GlobalParams. Tests call reset()
 * first.
 */
object TestApp {
    fun reset() {
        val field = AppDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        GlobalParams.apply {
            targetDate = "2027-12-31"
            androidId = ""
            isInitADSdk = false
            isXiaoMi = false
            needCheckWXPay = false
            needUpdate = false
            isShowSearch.value = false
            userInfo = null
            currBookDetail = null
            currFilmDetail = null
            currRecordBookDetail = null
            currRecordFilmDetail = null
            currRecordPosition = -1
            currSelectStatus = 0
            currSelectType = 0
            currSortType = 0
            searchKeyword = ""
            myAllRecords.clear()
            currShowRecords.clear()
        }
    }

    /** Runs the main looper until the condition holds: Room and Retrofit work on their own threads. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("condition not reached in $timeoutMs ms", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Presses the Back key on the activity (down and up, as the device sends it). */
    fun pressBack(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What a device has and Robolectric lacks: an ANDROID_ID, a signed package and a validated internet connection. */
    fun deviceOnline() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5d1e0c2a9b7f3e41")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("30820122300d06092a864886f70d01010105"))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }
}
