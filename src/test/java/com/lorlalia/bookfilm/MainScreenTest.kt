/*
 * Robolectric tests of MainActivity's tabs and pager, its Back handling and Utils.exitApp. Each
 * test starts fresh through launchMain. shown() finds the page on screen as the single resumed
 * fragment, because ViewPager2 keeps the other created pages below the resumed state.
 */
package com.lorlalia.bookfilm

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.lorlalia.bookfilm.utils.Utils
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.activity.WebViewActivity
import com.lorlalia.bookfilm.view.fragment.ChartFragment
import com.lorlalia.bookfilm.view.fragment.HomeFragment
import com.lorlalia.bookfilm.view.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun launchMain(): MainActivity {
        TestApp.reset()
        StubServerRule.ensureStarted()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper lets the pager create and resume the first page before a test
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.fragments.single { it.isResumed }

    @Test
    fun theThreeTabsSwitchBetweenHomeChartAndMine() {
        val main = launchMain()
        assertTrue(shown(main) is HomeFragment)
        // The tabs are clicked in the cycle chart, mine, home, so each click moves away from the
        // page shown.
        for ((tab, page) in listOf(main.binding.radioChart to ChartFragment::class.java,
                main.binding.radioMine to MineFragment::class.java, main.binding.radioHome to HomeFragment::class.java)) {
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(tab.isChecked)
            assertEquals(page, shown(main).javaClass)
        }
        // a page reached without the tabs (as by a swipe) checks its tab
        main.binding.viewpage.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.binding.radioChart.isChecked)
    }

    @Test
    fun backGoesToTheShownPageFirstThenLeaves() {
        val main = launchMain()
        main.binding.radioMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = shown(main) as MineFragment
        // Opening the contact panel gives Mine something to close on Back; one second of looper
        // time lets its slide-in finish.
        mine.binding.contactEmail.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, mine.binding.connectTypeView.visibility)

        // Mine takes the first Back and hides the panel, so the activity stays open.
        TestApp.pressBack(main)
        assertEquals(View.GONE, mine.binding.connectTypeView.visibility)
        assertFalse(main.isFinishing)

        TestApp.pressBack(main)
        assertTrue(main.isFinishing)
    }

    @Test
    fun exitAppFinishesEveryLiveActivity() {
        val main = launchMain()
        val web = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        // Called from the web screen, exitApp still finishes MainActivity, so it reaches every
        // live activity and not only its caller.
        Utils.exitApp(web)
        assertTrue(main.isFinishing)
        assertTrue(web.isFinishing)
    }
}
