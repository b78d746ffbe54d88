/*
 * Follows the launch path from SplashActivity: the consent dialog on first run, its two links,
 * accept and decline, and the ad step, which GlobalParams.targetDate and the APK channel decide.
 * Each test sets static state first (GlobalParams, SpUtil's consent flag, package meta-data or the
 * FIRST_LAUNCH preferences) and only then builds the splash screen. The main looper is idled so
 * posted steps run, and idleFor moves the clock when a step waits longer. The outcome is read from
 * which activity the splash started, the GlobalParams flags and whether the splash is finishing.
 */
package com.lorlalia.bookfilm

import android.content.Context
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lorlalia.bookfilm.utils.SpUtil
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.activity.SplashActivity
import com.lorlalia.bookfilm.view.activity.WebViewActivity
import com.lorlalia.bookfilm.view.custom.ProtocolDialog
import com.lorlalia.bookfilm.view.fragment.HomeFragment
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    /**
     * The Application that Robolectric creates for this test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * idle() runs only the tasks due now; delayed steps wait until a test moves the clock with
     * idleFor.
     */
    private fun launch(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    /**
     * Null while the splash has started nothing; reading removes the intent.
     */
    private fun startedNext(splash: SplashActivity) = shadowOf(splash).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchAsksConsentThenOpensHomeAndLaterLaunchSkipsTheDialog() {
        TestApp.reset()
        StubServerRule.ensureStarted()
        // the device's id (Robolectric's device has none)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // After reset no consent is saved, so building the splash shows the protocol dialog.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ProtocolDialog && dialog.isShowing)

        // the two links in the dialog text open the privacy policy and the user agreement
        val text = dialog.findViewById<TextView>(R.id.dialog_content).text as Spanned
        // zip pairs the spans in the order getSpans returns them, so the privacy link must come
        // before the user agreement link.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        for ((link, page) in links.zip(listOf(GlobalParams.PRIVACY_URL to "隐私政策", GlobalParams.USER_PROTO_URL to "用户协议"))) {
            assertTrue(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).contains("《${page.second}》"))
            // A link does not close the dialog; it starts WebViewActivity with loadUrl and title
            // extras, read here from the application's shadow.
            link.onClick(dialog.findViewById(R.id.dialog_content))
            val web = shadowOf(app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component?.className)
            assertEquals(page.first, web.getStringExtra("loadUrl"))
            assertEquals(page.second, web.getStringExtra("title"))
        }

        // Umeng keeps its "initialised" flag in static state that outlives a test
        UMConfigure.isInit = false
        // Confirm saves consent, initialises Umeng and copies ANDROID_ID into GlobalParams; idle
        // then runs the steps it queued.
        dialog.findViewById<View>(R.id.dialog_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(SpUtil.getIsAgree(app))
        assertTrue(UMConfigure.isInit)
        assertEquals("0123456789abcdef", GlobalParams.androidId)
        // before GlobalParams.targetDate the ad step is skipped: no SDK, straight on
        assertFalse(GlobalParams.isInitADSdk)
        // With reset's future targetDate there is no ad step, so the splash opens MainActivity at
        // once and finishes.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A first open shows the home tab checked and page 0.
        assertTrue(main.binding.radioHome.isChecked)
        assertEquals(0, main.binding.viewpage.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })

        // Consent is stored now, so this launch adds no dialog: the shown count stays at the one
        // from the first launch.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    /**
     * Carries the exit status out of the security manager so the test can check it was 0.
     */
    private class ExitCalled(val status: Int) : SecurityException()

    /**
     * Decline ends the process with System.exit(0); a security manager turns that exit into an
     * exception so the test JVM lives on (Java 17 allows setting one).
     */
    @Suppress("DEPRECATION")
    @Test
    fun declineEndsTheApp() {
        TestApp.reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        /**
         * Kept so the JVM's previous manager comes back in finally, whether or not the click
         * exits.
         */
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Both permission checks allow everything, so only exit is intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            // Throwing here stops System.exit before the JVM halts, and the exception leaves
            // performClick for assertThrows.
            override fun checkExit(status: Int) = throw ExitCalled(status)
        })
        val exit = try {
            assertThrows(ExitCalled::class.java) { dialog.findViewById<View>(R.id.dialog_cancel).performClick() }
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(0, exit.status)
        /**
         * Decline also kills its own process, which ShadowProcess records instead of doing.
         */
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(splash.isFinishing)
        /**
         * Declining saves no consent and opens no screen.
         */
        assertFalse(SpUtil.getIsAgree(app))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun afterTargetDateTheFirstLaunchStartsTheAdSdkAndALaterOneAsksForAnAdThatNeverComes() {
        TestApp.reset()
        // A date in the past turns the ad step on.
        GlobalParams.targetDate = "2020-01-01"
        // Consent is already saved, so no dialog appears and the launch goes straight to the SDK
        // step.
        SpUtil.saveIsAgree(app, true)

        val first = launch()
        assertFalse(GlobalParams.isXiaoMi)
        assertTrue(GlobalParams.isInitADSdk)
        // The main screen is not started yet; 2500 ms of looper time lets the delayed start run.
        assertNull(startedNext(first))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(MainActivity::class.java.name, startedNext(first))

        // the SDK is up: the splash ad is requested, the stand-in fills none, the main screen follows
        val second = launch()
        assertTrue(GlobalParams.isInitADSdk)
        assertEquals(MainActivity::class.java.name, startedNext(second))
        assertTrue(second.isFinishing)
    }

    @Test
    fun onTheXiaomiChannelTheSdkWaitsAndAnAdIsAskedForOnlyTenMinutesAfterTheFirstLaunch() {
        TestApp.reset()
        GlobalParams.targetDate = "2020-01-01"
        SpUtil.saveIsAgree(app, true)
        // The APK_CHANNEL meta-data is set before launch, so the splash reads the xiaomi channel.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("APK_CHANNEL", "xiaomi")

        val first = launch()
        assertTrue(GlobalParams.isXiaoMi)
        // On this channel the first launch does not start the SDK.
        assertFalse(GlobalParams.isInitADSdk)
        assertNull(startedNext(first))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(MainActivity::class.java.name, startedNext(first))

        // SDK started on this channel: within ten minutes of the first launch no ad, and the flag
        // goes back so the next launch checks the channel again
        GlobalParams.isInitADSdk = true
        val early = launch()
        assertEquals(MainActivity::class.java.name, startedNext(early))
        // Within ten minutes the launch skips the ad and sets the flag back to false.
        assertFalse(GlobalParams.isInitADSdk)

        GlobalParams.isInitADSdk = true
        // Moves the first-launch time back 11 minutes (660000 ms), past the ten-minute window, so
        // this launch keeps the flag.
        app.getSharedPreferences("FIRST_LAUNCH", Context.MODE_PRIVATE).edit()
            .putLong("FIRST_LAUNCH_TIME", System.currentTimeMillis() - 11 * 60 * 1000L).commit()
        val late = launch()
        assertTrue(GlobalParams.isInitADSdk)
        assertEquals(MainActivity::class.java.name, startedNext(late))
    }
}
