/*
 * Checks the web page screen's title, URL and Back handling, and how WXPayEntryActivity handles
 * responses from WeChat. weChatAnswers turns a response into a bundle, sends it through the
 * OpenSDK's own message sender to the entry activity, and builds that activity from the intent it
 * started; pay wraps it for PayResp. The outcome of a payment is read from
 * GlobalParams.needCheckWXPay, whether the screen is finishing, and the latest toast.
 */
package com.lorlalia.bookfilm

import android.app.Activity
import android.os.Bundle
import com.lorlalia.bookfilm.view.activity.WebViewActivity
import com.lorlalia.bookfilm.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebAndPayTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun webPageLoadsTheGivenUrlWithItsTitleAndBackWalksTheHistoryBeforeClosing() {
        TestApp.reset()
        // A plain Activity is the caller only so jump has a context to start from.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // jump puts the URL and title into the intent that the next line reads back.
        WebViewActivity.jump(from, GlobalParams.USER_PROTO_URL, "用户协议")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertEquals("用户协议", web.binding.webViewTitle.text.toString())
        val page = shadowOf(web.binding.webview)
        assertEquals(GlobalParams.USER_PROTO_URL, page.lastLoadedUrl)

        // the user follows a link on the page (a Robolectric WebView loads nothing itself)
        page.pushEntryToHistory(GlobalParams.USER_PROTO_URL)
        // With two history entries, one Back returns to the agreement page and leaves the screen
        // open.
        page.pushEntryToHistory("https://api.example:8881/more.html")
        TestApp.pressBack(web)
        assertEquals(GlobalParams.USER_PROTO_URL, web.binding.webview.url)
        assertFalse(web.isFinishing)

        // With no history left to go back to, Back closes the screen.
        TestApp.pressBack(web)
        assertTrue(web.isFinishing)
    }

    /** WeChat's answer reaches the app as the OpenSDK sends it: an intent to the entry activity. */
    private fun weChatAnswers(resp: BaseResp): Activity {
        val extras = Bundle().also { resp.toBundle(it) }
        // The token entry marks the bundle as a WeChat message, as the OpenSDK expects.
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            bundle = extras
        })
        // The response intent is started from the application, so it is read from the
        // application's shadow.
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * errStr stays null unless a message is given.
     */
    private fun pay(code: Int, message: String? = null) =
        weChatAnswers(PayResp().apply { errCode = code; errStr = message })

    @Test
    fun aPayResultRecordsTheOutcomeAndCloses() {
        TestApp.reset()
        val paid = pay(BaseResp.ErrCode.ERR_OK)
        // A successful payment sets needCheckWXPay and closes.
        assertTrue(GlobalParams.needCheckWXPay)
        assertTrue(paid.isFinishing)

        for (code in listOf(BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM)) {
            // Set to true first, so the check shows that each failure code clears it.
            GlobalParams.needCheckWXPay = true
            assertTrue(pay(code, "x").isFinishing)
            assertFalse(GlobalParams.needCheckWXPay)
        }
        // Cancel and communication errors close quietly, with no toast.
        assertNull(ShadowToast.getTextOfLatestToast())

        GlobalParams.needCheckWXPay = true
        // An unsupported response clears the flag and shows its errStr as the toast.
        assertTrue(pay(BaseResp.ErrCode.ERR_UNSUPPORT, "微信版本过低").isFinishing)
        assertFalse(GlobalParams.needCheckWXPay)
        assertEquals("微信版本过低", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherResponsesLeaveThePayPageOpen() {
        TestApp.reset()
        GlobalParams.needCheckWXPay = true
        // An auth response, not a pay one: the screen stays open and the flag keeps its value.
        val page = weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c" })
        assertFalse(page.isFinishing)
        assertTrue(GlobalParams.needCheckWXPay)
    }
}
