/*
 * Covers the home record list: status radios, type tabs and keyword filter, the sort menu and its
 * saved choice, the add button with its popup, and the today check-in line. Tests seed records and
 * history through LocalData's helpers, build MainActivity with start(), and compare the row texts
 * that rows() returns. Records opened here have manual-entry detail cached, so the record screens
 * start without a server reply. The last test calls HomeVM directly, without a screen.
 */
package com.lorlalia.bookfilm.local

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.StubServerRule
import com.lorlalia.bookfilm.TestApp
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.local.LocalData.checkin
import com.lorlalia.bookfilm.local.LocalData.frames
import com.lorlalia.bookfilm.local.LocalData.record
import com.lorlalia.bookfilm.local.LocalData.rows
import com.lorlalia.bookfilm.local.LocalData.save
import com.lorlalia.bookfilm.utils.CheckinHelper
import com.lorlalia.bookfilm.view.activity.BookRecordInfoActivity
import com.lorlalia.bookfilm.view.activity.FilmRecordInfoActivity
import com.lorlalia.bookfilm.view.activity.InputInfoActivity
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.activity.SearchActivity
import com.lorlalia.bookfilm.view.viewmodel.HomeVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    /**
     * Starts the shared server, builds MainActivity and calls frames() so the first layout has run
     * before rows are read.
     */
    private fun start(): MainActivity {
        StubServerRule.ensureStarted()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        frames()
        return main
    }

    /**
     * Waits, because opening a record may finish in the background; reading the intent removes it,
     * so the next call sees only the following start.
     */
    private fun startedClass(main: MainActivity): String? {
        TestApp.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity.component?.className
    }

    @Test
    fun homeListFiltersByStatusTypeAndKeywordAndOpensARecord() {
        TestApp.reset()
        // a, b and g have status 0 and fill the default tab; d (status 2) and e (status 1) show
        // only under their own radios.
        save(
            record("a", 1, "Alpha", 0, 3000, "Ann", progress = 120, totalProgress = 300),
            record("b", 1, "Beta", 0, 1000, "Yan", progress = 50),
            record("g", 2, "Gamma", 0, 2000, "Gus", progress = 30),
            record("d", 1, "Delta", 2), record("e", 2, "Epsilon", 1)
        )
        // Cached manual-entry detail for a and g lets both rows open without the server.
        runBlocking {
            LocalData.dao.insertBook(LocalBook("a", title = "Alpha", isManualInput = true))
            LocalData.dao.insertFilm(LocalFilm("g", title = "Gamma", isManualInput = true))
        }
        val today = CheckinHelper.todayStart()
        // Only a's 15 pages count: g is a film and b's check-in is 1000 ms before today starts, so
        // the line reads 15 pages from 2 check-ins.
        checkin("a", 1, today + 1000, 15)
        checkin("g", 2, today + 2000, 10)
        checkin("b", 1, today - 1000, 5)

        val main = start()
        val home = LocalData.home(main)
        val b = home.binding
        // The order follows the fifth record argument, largest first (3000, 2000, 1000); a book
        // with a page total shows progress/total, the others a percent.
        assertEquals(listOf("Alpha 120/300", "Gamma 30%", "Beta 50%"), rows(b.recordList))
        assertEquals("今日已读 15 页 · 打卡 2 次", LocalData.checkinLine(home))
        assertEquals(View.VISIBLE, b.todayCheckinTv.visibility)

        // Tab 2 keeps only films, here Gamma; tab 0 brings all types back.
        b.tabLayout.getTabAt(2)!!.select()
        assertEquals(listOf("Gamma 30%"), rows(b.recordList))
        b.tabLayout.getTabAt(0)!!.select()

        // The keyword ignores case: yan matches Beta's Yan.
        b.searchEdit.setText("yan")
        assertEquals(listOf("Beta 50%"), rows(b.recordList))
        assertEquals(View.VISIBLE, b.searchClearBtn.visibility)
        // Clearing empties the field, hides the button and brings all three rows back.
        b.searchClearBtn.performClick()
        assertEquals("", b.searchEdit.text.toString())
        assertEquals(View.GONE, b.searchClearBtn.visibility)
        assertEquals(3, rows(b.recordList).size)

        b.radioWant.performClick()
        assertEquals(listOf("Delta"), rows(b.recordList))
        b.radioGiveUp.performClick()
        assertEquals(emptyList<String>(), rows(b.recordList))
        // An empty status shows the empty view.
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        b.radioFinish.performClick()
        assertEquals(listOf("Epsilon"), rows(b.recordList))
        assertEquals(View.GONE, b.emptyView.visibility)

        b.radioWatching.performClick()
        // Called so the rows are bound before the clicks below.
        rows(b.recordList)
        // Row 0 is Alpha, a book, and row 1 is Gamma, a film, as in the order checked above.
        b.recordList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(BookRecordInfoActivity::class.java.name, startedClass(main))
        assertEquals("a", GlobalParams.currRecordBookDetail?.bookId)
        b.recordList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(FilmRecordInfoActivity::class.java.name, startedClass(main))
        assertEquals("g", GlobalParams.currRecordFilmDetail?.filmId)
    }

    @Test
    fun sortMenuOrdersTheListAndItsChoiceIsKeptAcrossLaunches() {
        TestApp.reset()
        save(
            record("a", 1, "Alpha", 0, 3000, rating = 4f, finishDate = 100),
            record("b", 1, "Beta", 0, 1000, rating = 5f, finishDate = 300),
            record("g", 2, "Gamma", 0, 2000, rating = 4.5f, finishDate = 100)
        )
        val home = LocalData.home(start()).binding
        // The default label reads 最新 before any choice.
        assertEquals("最新", home.sortBtn.text.toString())
        // Opens the sort popup, finds its ListView inside the popup content, clicks the item at
        // that position and returns titles only.
        fun choose(item: Int): List<String> {
            home.sortBtn.performClick()
            frames()
            val menu = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)
            menu.performItemClick(null, item, item.toLong())
            return rows(home.recordList).map { it.substringBefore(' ') }
        }
        // Item 1 puts Beta, whose finish date is 300, first; Alpha and Gamma tie at 100.
        assertEquals(listOf("Beta", "Alpha", "Gamma"), choose(1))
        assertEquals("完成", home.sortBtn.text.toString())
        // Item 2 orders by rating, highest first: 5, 4.5, 4.
        assertEquals(listOf("Beta", "Gamma", "Alpha"), choose(2))
        // Item 3 orders by title, A to Z.
        assertEquals(listOf("Alpha", "Beta", "Gamma"), choose(3))
        assertEquals("标题", home.sortBtn.text.toString())

        // reset drops the database instance and GlobalParams but not the saved sort choice, so the
        // next home shows 标题 and sorts by title.
        TestApp.reset()
        val again = LocalData.home(start()).binding
        assertEquals("标题", again.sortBtn.text.toString())
        assertEquals(listOf("Alpha 0%", "Beta 0%", "Gamma 0%"), rows(again.recordList))
    }

    /**
     * Depth-first search for the first ListView; a leaf view fails the ViewGroup cast, runCatching
     * turns that into null and the search goes on, and firstNotNullOf throws if no ListView is
     * found.
     */
    private fun findList(view: View): ListView =
        view as? ListView ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { findList(view.getChildAt(it)) }.getOrNull()
        }

    @Test
    fun fabOpensManualEntryOrWithSearchShownItsMenu() {
        TestApp.reset()
        val main = start()
        val home = LocalData.home(main, hasRecords = false)
        assertEquals(View.VISIBLE, home.binding.emptyView.visibility)

        // With search hidden, the fab goes straight to manual entry.
        GlobalParams.isShowSearch.value = false
        assertEquals(View.GONE, home.binding.searchIconView.visibility)
        home.binding.fab.performClick()
        assertEquals(InputInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // With search shown, the fab opens a popup instead of a screen.
        GlobalParams.isShowSearch.value = true
        assertEquals(View.VISIBLE, home.binding.searchIconView.visibility)
        home.binding.fab.performClick()
        assertTrue(home.popupWindow.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
        home.toSearchBtn.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Picking an entry also closes the popup.
        assertTrue(!home.popupWindow.isShowing)
        home.binding.fab.performClick()
        home.toManuBtn.performClick()
        assertEquals(InputInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun todayCheckinCountsPagesOnlyForBooksWithAPageTotal() {
        TestApp.reset()
        val vm = HomeVM()
        GlobalParams.myAllRecords.addAll(listOf(
            record("a", 1, "Alpha", 0, totalProgress = 300), record("b", 1, "Beta", 0), record("g", 2, "Gamma", 0)
        ))
        // Sets a marker first, so the wait ends only after loadTodayCheckin writes a new value,
        // which may be null.
        fun text(): String? {
            vm.todayCheckinText.value = "?"
            vm.loadTodayCheckin(LocalData.dao)
            TestApp.waitUntil { vm.todayCheckinText.value != "?" }
            return vm.todayCheckinText.value
        }
        val today = CheckinHelper.todayStart()
        // A check-in 1 ms before today's start does not count, so the text is null.
        checkin("a", 1, today - 1, 40)
        assertNull(text())
        checkin("b", 1, today, 5)
        checkin("g", 2, today + 10, 20)
        // Two check-ins today, but b has no page total and g is a film, so no page count is shown.
        assertEquals("今日打卡 2 次", text())
        // Removes b's and g's history so only a's check-ins count next.
        runBlocking { LocalData.dao.deleteHistoryByRecord("b"); LocalData.dao.deleteHistoryByRecord("g") }
        checkin("a", 1, today + 20, 12)
        checkin("a", 1, today + 30, 8)
        // 12 + 8 = 20 pages for a, which has a 300-page total; this text has no check-in count
        // part.
        assertEquals("今日已读 20 页", text())
    }
}
