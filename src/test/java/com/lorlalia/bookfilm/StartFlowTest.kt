package com.lorlalia.bookfilm

import android.os.Looper
import android.view.View
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.activity.SplashActivity
import com.lorlalia.bookfilm.view.custom.ProtocolDialog
import com.lorlalia.bookfilm.view.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @Test
    fun firstLaunchAsksConsentThenOpensHomeAndLaterLaunchSkipsTheDialog() {
        TestApp.reset()
        StubServerRule.ensureStarted()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ProtocolDialog && dialog.isShowing)

        dialog.findViewById<View>(R.id.dialog_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.binding.radioHome.isChecked)
        assertEquals(0, main.binding.viewpage.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }
}
