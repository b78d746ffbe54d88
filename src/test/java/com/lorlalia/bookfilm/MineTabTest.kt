/*
 * Robolectric tests of the Mine tab. Each test opens MainActivity through openMine, switches to
 * the third tab and works on the resumed MineFragment. Clicks are checked through the intent that
 * the activity starts next, read by opened(); nextStartedActivity removes each intent it returns,
 * so every check sees only the latest start. The contact tests fake installed apps through the
 * shadow package manager and count toasts, to show that an app that is found shows no toast.
 */
package com.lorlalia.bookfilm

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlalia.bookfilm.loginbean.UserInfo
import com.lorlalia.bookfilm.utils.UserInfoUtil
import com.lorlalia.bookfilm.view.activity.AccountInfoActivity
import com.lorlalia.bookfilm.view.activity.LoginActivity
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.activity.UpdateLogActivity
import com.lorlalia.bookfilm.view.activity.WebViewActivity
import com.lorlalia.bookfilm.view.fragment.MineFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /**
     * The Robolectric application, used for string resources and for the shadow package manager.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so a test can stop and resume the screen, as returning from another activity does.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    private fun openMine(): MineFragment {
        TestApp.reset()
        StubServerRule.ensureStarted()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        main.binding.radioMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The single resumed fragment is the page on screen; after the Mine radio is clicked, that
        // is MineFragment.
        return main.supportFragmentManager.fragments.single { it.isResumed } as MineFragment
    }

    private fun opened(): Intent = shadowOf(main).nextStartedActivity

    private fun openedClass() = opened().component?.className

    @Test
    fun versionLineAndAccountEntryFollowTheLogin() {
        val mine = openMine()
        // Only the first line of the version text is compared.
        assertEquals("V1.0", mine.binding.versionText.text.lines().first())

        assertEquals("点击登录", mine.binding.userName.text.toString())
        mine.binding.userAvatar.performClick()
        assertEquals(LoginActivity::class.java.name, openedClass())
        mine.binding.userName.performClick()
        assertEquals(LoginActivity::class.java.name, openedClass())

        // logged in on the login screen, back on the main screen
        controller.pause().stop()
        // The user is saved while the screen is stopped, so only the resume below can bring the
        // new name to the tab.
        UserInfoUtil.saveUser(UserInfo("10001", "token-1", 0, "读书人", "", "", 0, 0), 1)
        // restart, start and resume run the lifecycle as when returning to the screen, and Mine
        // reads the stored user again.
        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("读书人", mine.binding.userName.text.toString())
        mine.binding.userAvatar.performClick()
        assertEquals(AccountInfoActivity::class.java.name, openedClass())
        mine.binding.userName.performClick()
        assertEquals(AccountInfoActivity::class.java.name, openedClass())
    }

    /**
     * Collects every TextView under a view, depth first, so the log text can be found without
     * knowing its id.
     */
    private fun textsOf(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun updateLogPrivacyAndTermsOpenTheirPages() {
        val mine = openMine()
        mine.binding.toUpdateBtn.performClick()
        // The log screen is built from the intent the click started, as Android would build it.
        val log = Robolectric.buildActivity(UpdateLogActivity::class.java, opened()).setup().get()
        assertEquals("更新日志", log.binding.textView19.text.toString())
        // isShown also requires every parent to be visible, so the log text must really be on
        // screen.
        assertTrue(textsOf(log.binding.root).any { it.isShown && it.text.toString() == app.getString(R.string.update_log) })
        log.binding.backBtn.performClick()
        assertTrue(log.isFinishing)

        // Each row must open WebViewActivity with its own loadUrl and title extras.
        for ((row, page) in listOf(mine.binding.privacyBtn to (GlobalParams.PRIVACY_URL to "隐私政策"),
                mine.binding.userProtocol to (GlobalParams.USER_PROTO_URL to "用户协议"))) {
            row.performClick()
            val web = opened()
            assertEquals(WebViewActivity::class.java.name, web.component?.className)
            assertEquals(page.first, web.getStringExtra("loadUrl"))
            assertEquals(page.second, web.getStringExtra("title"))
        }
    }

    @Test
    fun contactPanelSlidesInAndOut() {
        val mine = openMine()
        val panel = mine.binding.connectTypeView
        assertEquals(View.GONE, panel.visibility)
        // While hidden, the panel sits pushed down by its own height, so it needs a laid-out
        // height above zero.
        assertTrue(panel.height > 0 && panel.translationY == panel.height.toFloat())

        mine.binding.contactEmail.performClick()
        // One second of looper time lets the slide animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(0f, panel.translationY)

        mine.binding.closeConnectBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, panel.visibility)
        assertEquals(panel.height.toFloat(), panel.translationY)

        // a tap elsewhere on the page closes it too
        mine.binding.contactEmail.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A tap on the root container closes the open panel too.
        mine.binding.rootContainer.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, panel.visibility)
    }

    /**
     * Registers a fake activity for pkg that handles ACTION_VIEW with the given scheme, so intent
     * resolution finds an app for it.
     */
    private fun install(pkg: String, scheme: String) {
        val activity = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(activity)
        shadowOf(app.packageManager).addIntentFilterForActivity(activity,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }

    @Test
    fun contactRowsSendTheirIntentsOrSayTheAppIsMissing() {
        val mine = openMine()
        mine.binding.emailFunBtn.performClick()
        // Email goes through a chooser that wraps an ACTION_SEND carrying the address in
        // EXTRA_EMAIL.
        val chooser = opened()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(GlobalParams.myEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // neither QQ nor Xiaohongshu is installed
        shadowOf(app).checkActivities(true)
        // The count is taken first so that the last check proves the two found apps added no
        // further toast.
        val toasts = ShadowToast.shownToastCount()
        mine.binding.qqGroupBtn.performClick()
        assertEquals("未安装QQ或版本过低", ShadowToast.getTextOfLatestToast())
        mine.binding.redBookBtn.performClick()
        assertEquals("请先安装小红书应用", ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 2, ShadowToast.shownToastCount())

        // Once each scheme has a handler, the rows start their deep links instead.
        install("com.tencent.mobileqq", "mqqwpa")
        install("com.xingin.xhs", "xhsdiscover")
        mine.binding.qqGroupBtn.performClick()
        assertEquals("mqqwpa", opened().data?.scheme)
        mine.binding.redBookBtn.performClick()
        assertEquals("xhsdiscover", opened().data?.scheme)
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
    }
}
