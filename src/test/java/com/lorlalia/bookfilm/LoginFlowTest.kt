/*
 * Robolectric tests of sign-in against the stub server. Each test starts from TestApp.reset with
 * the shared server running and the auto-login result cleared. It drives real screens by clicking
 * their views, then uses TestApp.waitUntil to wait for the tip text, finishing flag or stored user
 * that the asynchronous request leaves behind. Several tests point the app at another server by
 * swapping the bookfilm.server system property and restore it in finally, so later tests reach the
 * shared server again. The user is checked in two places: GlobalParams.userInfo in memory and
 * SpUtil's saved copy.
 */
package com.lorlalia.bookfilm

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import com.lorlalia.bookfilm.loginbean.PwdLoginBean
import com.lorlalia.bookfilm.loginbean.UserInfo
import com.lorlalia.bookfilm.network.RetrofitClient
import com.lorlalia.bookfilm.utils.AutoLogin
import com.lorlalia.bookfilm.utils.SpUtil
import com.lorlalia.bookfilm.utils.UserInfoUtil
import com.lorlalia.bookfilm.utils.Utils
import com.lorlalia.bookfilm.view.activity.AccountInfoActivity
import com.lorlalia.bookfilm.view.activity.LoginActivity
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.activity.SearchActivity
import com.lorlalia.bookfilm.view.fragment.HomeFragment
import com.lorlalia.bookfilm.view.fragment.MineFragment
import com.lorlalia.bookfilm.wxapi.WXEntryActivity
import com.sun.net.httpserver.HttpServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/** Sign-in jobs against the stubs/ server: auto-login, channel config, password and WeChat login, account screen. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    @Before
    fun setUp() {
        TestApp.reset()
        StubServerRule.ensureStarted()
        // Tests wait for this value to reach 2 or 3, so a value left over from an earlier test
        // would end those waits too early.
        AutoLogin.autoLoginResult.value = null
    }

    /** Registers or signs in on the server through the app's own request and stores the user as a login does. */
    private fun signIn(account: String): UserInfo {
        // runBlocking holds the test thread until the call answers. The body goes through
        // Utils.toSecretParam and the answer's data through decodeSecretParam, as in the app.
        val res = runBlocking {
            RetrofitClient.reqApi.loginWithPassword(Utils.toSecretParam(PwdLoginBean(account, "pw", ""))).await()
        }
        // The !! fails the test at once if the data does not decode into a UserInfo. Channel 1
        // matches what a password login stores, as
        // passwordLoginChecksItsInputThenLogsInAndReturnsToMain asserts.
        return Utils.decodeSecretParam(res.data, UserInfo::class.java)!!.also { UserInfoUtil.saveUser(it, 1) }
    }

    /**
     * Tips are compared as plain strings because a TextView's text may be a spanned CharSequence.
     */
    private fun tip(text: CharSequence) = text.toString()

    /** Opens the login screen, agrees and sends the password form. */
    private fun passwordLogin(account: String, password: String) =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().also {
            // The agreement box is ticked first; without it the form stops at the agreement tip,
            // as the input-check test shows.
            it.binding.checkBox.performClick()
            it.binding.accountEditText.setText(account)
            it.binding.pwdCodeEditText.setText(password)
            it.binding.pwdConfirmLogin.performClick()
        }

    @Test
    fun autoLoginAtStartRefreshesTheStoredUserAndTheMineTabShowingShowsIt() {
        // An own server, so the test can hold its answer (StubServer answers under its own lock).
        val server = StubServer.start(0)
        // The shared origin is kept so the finally block can point later tests back at it.
        val shared = System.getProperty("bookfilm.server")
        System.setProperty("bookfilm.server", server.origin())
        try {
            val user = signIn("auto")
            GlobalParams.userInfo = null // a later launch: only the stored copy is left
            lateinit var mine: MineFragment
            // While the lock is held, the auto-login answer cannot arrive, so the Mine tab must
            // first show the logged-out name and then update.
            synchronized(server) {
                val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                main.binding.radioMine.performClick()
                // The pager tags pages f0, f1 and f2 by position, so f2 is the Mine tab; the wait
                // covers the pager creating and resuming it after the click.
                TestApp.waitUntil {
                    (main.supportFragmentManager.findFragmentByTag("f2") as MineFragment?)?.isResumed == true
                }
                mine = main.supportFragmentManager.findFragmentByTag("f2") as MineFragment
                assertEquals("点击登录", mine.binding.userName.text.toString())
            }
            // Once the lock is released, the auto-login answer arrives; 2 is the value reached
            // after a successful refresh.
            TestApp.waitUntil { AutoLogin.autoLoginResult.value == 2 }
            assertEquals(user.token, GlobalParams.userInfo?.token)
            // The name changes on the fragment that was already resumed, so the tab reacts to the
            // login result without another onResume.
            assertEquals("auto", mine.binding.userName.text.toString())
        } finally {
            System.setProperty("bookfilm.server", shared)
            server.stop()
        }
    }

    @Test
    fun autoLoginWithARejectedTokenClearsTheStoredUser() {
        // The server is expected to reject this token, so auto-login ends in 3 and both stored
        // copies are cleared.
        UserInfoUtil.saveUser(UserInfo("1", "unknown-token", 0, "old", "", "", 0, 0), 1)
        GlobalParams.userInfo = null
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestApp.waitUntil { AutoLogin.autoLoginResult.value == 3 }
        assertNull(SpUtil.getUserInfo())
        assertNull(GlobalParams.userInfo)
    }

    @Test
    fun channelConfigAtStartShowsHomeSearchIconAndFabMenu() {
        TestApp.deviceOnline()
        // The screen's start sends the channel request; the wait ends once its answer sets
        // isShowSearch.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil { GlobalParams.isShowSearch.value == true }
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        assertEquals(View.VISIBLE, home.binding.searchIconView.visibility)
        // The fab opens a menu whose search button starts SearchActivity, the entry that
        // isShowSearch reveals.
        home.binding.fab.performClick()
        home.toSearchBtn.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun passwordLoginChecksItsInputThenLogsInAndReturnsToMain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding
        b.pwdLoginBtn.performClick()
        // Each step fills one more field and expects the tip for the next missing one, in the
        // order the screen checks them: account, password, then agreement. The screen must stay
        // open each time.
        for ((fill, expected) in listOf<Pair<() -> Unit, String>>(
            {} to "请输入账号",
            { b.accountEditText.setText("reader") } to "请输入密码",
            { b.pwdCodeEditText.setText("pw") } to "必须勾选并同意 用户协议 和 隐私政策",
        )) {
            fill()
            b.pwdConfirmLogin.performClick()
            TestApp.waitUntil { tip(b.centerTipView.tipContent.text) == expected }
            assertFalse(login.isFinishing)
        }
        // With the box ticked, every check passes and the server registers the new account
        // "reader", so the screen finishes and starts MainActivity.
        b.checkBox.performClick()
        b.pwdConfirmLogin.performClick()
        TestApp.waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals("reader", GlobalParams.userInfo?.nickName)
        // Channel 1 marks a password login; the WeChat test expects 2.
        assertEquals(1, SpUtil.getUserInfo()?.loginChannel)
    }

    @Test
    fun weChatAuthReachesTheOpenLoginScreenAndACancelledAuthShowsTheFailureTip() {
        // singleTask: WXEntryActivity's start is delivered to the login screen already open (onNewIntent).
        val app = RuntimeEnvironment.getApplication()
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
            app.packageManager.getActivityInfo(ComponentName(app, LoginActivity::class.java), 0).launchMode)
        // The controller is kept so newIntent can hand the WeChat answers to this same instance,
        // as singleTask delivery does.
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        login.binding.checkBox.performClick()
        login.binding.wxBtn.performClick()

        // Builds the WeChat callback screen, gives it an auth response and returns the intent it
        // starts. A null code is sent as a user cancel, and the callback screen must finish itself
        // after forwarding.
        fun weChatAnswers(code: String?): Intent {
            val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            wx.onResp(SendAuth.Resp().apply {
                this.code = code; state = "lgh"
                if (code == null) errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            })
            assertTrue(wx.isFinishing)
            return shadowOf(wx).nextStartedActivity
        }
        // A cancelled auth leaves no user and shows 授权失败, and the login screen stays open for the
        // next try.
        controller.newIntent(weChatAnswers(null))
        TestApp.waitUntil { tip(login.binding.centerTipView.tipContent.text) == "授权失败" }
        assertNull(GlobalParams.userInfo)

        // With a code, the login screen signs in, finishes and opens MainActivity with channel 2
        // stored.
        controller.newIntent(weChatAnswers("wx-code-1"))
        TestApp.waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals(2, GlobalParams.userInfo?.loginChannel)
    }

    @Test
    fun accountScreenRenamesRefusesAnEmptyNameAndLogsOut() {
        val user = signIn("renamer")
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        val b = account.binding
        assertEquals(user.userId, b.userId.text.toString())
        b.modifyNameBtn.performClick() // unlocks the name field
        b.nickName.setText("")
        // An empty name is refused with a tip and the user is left unchanged.
        b.modifyNameBtn.performClick()
        TestApp.waitUntil { tip(b.centerTipView.tipContent.text) == "昵称不能为空" }
        b.nickName.setText("新昵称")
        b.modifyNameBtn.performClick()
        // The name field locks again once the rename succeeds, so its disabled state marks the end
        // of the request.
        TestApp.waitUntil { !b.nickName.isEnabled }
        assertEquals("新昵称", GlobalParams.userInfo?.nickName)

        // Logout asks for confirmation first; the dialog's confirm button has the dialog_confirm
        // id.
        b.logoutBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        TestApp.waitUntil { account.isFinishing }
        assertNull(GlobalParams.userInfo)
        assertNull(SpUtil.getUserInfo())
    }

    @Test
    fun accountScreenDeletesTheAccount() {
        signIn("leaver")
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        account.binding.cancelAccountBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        TestApp.waitUntil { account.isFinishing }
        assertNull(SpUtil.getUserInfo())
        // Deleting the account leaves autoLoginResult at 3, the same value that a rejected token
        // gives.
        assertEquals(3, AutoLogin.autoLoginResult.value)
    }

    @Test
    fun anExpiredTokenOnTheAccountScreenEndsTheLogin() {
        // The server treats this token as expired, and the rename request then reports 登录已过期.
        UserInfoUtil.saveUser(UserInfo("1", "expired-token", 0, "old", "", "", 0, 0), 1)
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        val b = account.binding
        b.modifyNameBtn.performClick()
        b.nickName.setText("x")
        b.modifyNameBtn.performClick()
        TestApp.waitUntil { tip(b.centerTipView.tipContent.text) == "登录已过期，请重新登录" }
        // Two seconds of main-looper time let delayed work after the tip run before the checks.
        // Unlike after a success, the name field is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(b.nickName.isEnabled)
        assertNull(GlobalParams.userInfo)
        assertNull(SpUtil.getUserInfo())
        assertEquals(3, AutoLogin.autoLoginResult.value)
    }

    @Test
    fun loginAnswersWithAnErrorCodeOrNoUserShowTheirTipAndKeepTheScreen() {
        // Registers "taken" with password pw, then forgets it locally so the login screen starts
        // logged out.
        signIn("taken")
        UserInfoUtil.clearUserInfo()
        // A wrong password for an existing account gives 账号或密码错误, and the screen stays open.
        val login = passwordLogin("taken", "wrong")
        val b = login.binding
        TestApp.waitUntil { tip(b.centerTipView.tipContent.text) == "账号或密码错误" }

        // A server whose 200 answer carries no decodable user.
        val empty = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        empty.createContext("/") { ex ->
            val body = """{"code":200,"message":"success","data":""}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        empty.start()
        val server = System.getProperty("bookfilm.server")
        // Requests sent after this point are expected to reach the empty server.
        System.setProperty("bookfilm.server", "http://127.0.0.1:${empty.address.port}")
        try {
            b.pwdConfirmLogin.performClick()
            TestApp.waitUntil { tip(b.centerTipView.tipContent.text) == "登录错误（empty），请联系客服" }
        } finally {
            System.setProperty("bookfilm.server", server)
            // stop(0) closes the server without waiting for open exchanges.
            empty.stop(0)
        }
        assertFalse(login.isFinishing)
        assertNull(GlobalParams.userInfo)
    }

    @Test
    fun anUnreachableServerEndsStartLoginAndRenameWithTheirFailureAndKeepsTheStoredUser() {
        val user = signIn("offline")
        GlobalParams.userInfo = null
        TestApp.deviceOnline()
        val server = System.getProperty("bookfilm.server")
        // A stub started on a free port and stopped at once gives an origin where nothing listens,
        // so every request fails with the network-error message.
        System.setProperty("bookfilm.server", StubServer.start(0).apply { stop() }.origin())
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Both start requests must fail: auto-login ends at 3, and MainActivity logs the
            // channel error with the network-error text.
            TestApp.waitUntil {
                AutoLogin.autoLoginResult.value == 3 &&
                    ShadowLog.getLogsForTag("MainActivity").any { it.msg == "getChannelInfo: 网络错误，请检查网络是否正常" }
            }
            // A network failure keeps the saved user, unlike the rejected token in
            // autoLoginWithARejectedTokenClearsTheStoredUser.
            assertEquals(user.token, SpUtil.getUserInfo()?.token)

            val login = passwordLogin("offline", "pw")
            TestApp.waitUntil { tip(login.binding.centerTipView.tipContent.text) == "网络错误，请检查网络是否正常" }

            // Stored again so the account screen opens with a user; the failed rename must leave
            // the old nickname in memory.
            UserInfoUtil.saveUser(user, 1)
            val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
            account.binding.modifyNameBtn.performClick()
            account.binding.nickName.setText("新昵称")
            account.binding.modifyNameBtn.performClick()
            TestApp.waitUntil { tip(account.binding.centerTipView.tipContent.text) == "网络错误，请检查网络是否正常" }
            assertEquals("offline", GlobalParams.userInfo?.nickName)
        } finally {
            System.setProperty("bookfilm.server", server)
        }
    }
}
