/*
 * Drives the search screen, the book and film detail screens and the home record list under
 * Robolectric against the local stub server, then checks what reached the Room tables and
 * GlobalParams. setUp clears the database singleton and GlobalParams and makes sure the server is
 * up before each test. Two small extensions carry most of the interaction: search types a keyword
 * and fires the editor's search action, and clickRow waits for a recycler row to be bound before
 * clicking it. Room and network work finish off the main thread, so every check that depends on
 * them goes through TestApp.waitUntil. Robolectric records started activities without launching
 * them, so each test takes the next started intent from the shadow and builds that screen itself.
 */
package com.lorlalia.bookfilm

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.view.activity.BookDetailActivity
import com.lorlalia.bookfilm.view.activity.BookRecordInfoActivity
import com.lorlalia.bookfilm.view.activity.FilmDetailActivity
import com.lorlalia.bookfilm.view.activity.FilmRecordInfoActivity
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.activity.SearchActivity
import com.lorlalia.bookfilm.view.fragment.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** Online search, saving a result, and opening a record whose detail is fetched, against the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
class OnlineSearchTest {

    @Before
    fun setUp() {
        // reset must run first: it closes and clears the database instance left from the previous
        // test, so leftover rows cannot change the single() and size checks below.
        TestApp.reset()
        // Starts a server only when the bookfilm.server property is unset, so every test in this
        // JVM shares one server and its origin.
        StubServerRule.ensureStarted()
    }

    /**
     * A getter, not a stored value, so each use asks getDatabase again and gets the instance
     * created after reset dropped the old one.
     */
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao()

    /**
     * Sets the text before firing IME_ACTION_SEARCH, as the keyboard's search key would; an empty
     * keyword goes through the same path.
     */
    private fun SearchActivity.search(keyword: String) {
        binding.editText.setText(keyword)
        binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Rows get holders only after the adapter has data and a layout pass has run, so the wait
     * keeps the !! below from failing; a position that never binds fails the wait after its
     * timeout.
     */
    private fun RecyclerView.clickRow(position: Int) {
        TestApp.waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun bookSearchListsResultsAndTheOpenedBookIsSavedAsFinished() {
        // setup() runs create, start and resume, so the screen is live before the keyword is
        // entered.
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.search("小说")
        // Waiting on the adapter's count means the view model list read below has already reached
        // the screen.
        TestApp.waitUntil { search.binding.bookSearchResultList.adapter!!.itemCount == 3 }
        assertEquals(listOf("活着", "围城", "平凡的世界"), search.viewModel.bookSearchResult.map { it.title })
        assertEquals(View.GONE, search.binding.emptyView.visibility)

        search.binding.bookSearchResultList.clickRow(0)
        // nextStartedActivity removes the recorded intent, so reading it again without a new click
        // gives null.
        val next = shadowOf(search).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, next.component?.className)
        // The intent from the row click is passed in, so the detail screen reads exactly the
        // extras that click put there.
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java, next).setup().get()
        assertEquals("活着", detail.binding.titleTv.text.toString())
        detail.binding.finishedBtn.performClick()
        // The save finishes the screen once it is done, so waiting on isFinishing lets the table
        // reads below see the new rows.
        TestApp.waitUntil { detail.isFinishing }
        val record = runBlocking { dao.getAllRecord() }.single()
        // Type 1 with status 1 is a finished book, and a finished save sets progress to the page
        // total: 191 of 191.
        assertEquals(listOf(1, 1, 191, 191), listOf(record.type, record.status, record.progress, record.totalProgress))
        assertEquals("9787506327541", record.bookFilmId)
        // The save also writes one history row whose delta is the full 191 pages.
        assertEquals(191, runBlocking { dao.getHistoryByRecord(record.recordId) }.single().delta)
        assertEquals("活着", runBlocking { dao.getBookInfo("9787506327541") }.single().title)
        // The in-memory list must equal the table after the save: one record, equal to the stored
        // one.
        assertEquals(listOf(record), GlobalParams.myAllRecords)

        // An empty keyword empties the list (count 0) and brings back the empty view.
        search.search("")
        TestApp.waitUntil { search.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, search.binding.bookSearchResultList.adapter!!.itemCount)
    }

    @Test
    fun filmSearchRunsOnTypeSwitchDropsBlockedFilmsAndTheOpenedFilmIsSaved() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.search("人生")
        // The book search for this keyword returns nothing, which is the state the type switch
        // starts from.
        TestApp.waitUntil { search.binding.emptyView.visibility == View.VISIBLE } // no book matches
        // Switching to films searches again with the same keyword, without a second editor action.
        search.binding.radioFilm.performClick()
        // 夜色之下 matches too, but its overview holds a blocked word.
        TestApp.waitUntil { search.binding.filmSearchResultList.adapter!!.itemCount == 2 }
        // Index 1 is the film titled 活着, which the checks below find cached under id 1004.
        assertEquals(listOf("霸王别姬", "活着"), search.viewModel.filmSearchResult.map { it.title })
        assertEquals(View.GONE, search.binding.emptyView.visibility)
        // Only the film list stays visible while films are selected.
        assertEquals(View.GONE, search.binding.bookSearchResultList.visibility)

        search.binding.filmSearchResultList.clickRow(1)
        val next = shadowOf(search).nextStartedActivity
        assertEquals(FilmDetailActivity::class.java.name, next.component?.className)
        val detail = Robolectric.buildActivity(FilmDetailActivity::class.java, next).setup().get()
        // The want button saves the film with status 2 and progress 0, as checked below.
        detail.binding.wantBtn.performClick()
        TestApp.waitUntil { detail.isFinishing }
        val record = runBlocking { dao.getAllRecord() }.single()
        assertEquals(listOf(2, 2, 0), listOf(record.type, record.status, record.progress))
        // The film's detail is cached next to the record, keyed by its id.
        assertEquals("活着", runBlocking { dao.getFilmInfo("1004") }.single().title)
    }

    /**
     * createdFromResId matches only when the drawable came from the fallback resource, not from a
     * downloaded cover.
     */
    private fun ImageView.showsFallback() = assertEquals(R.drawable.icon_no_img, shadowOf(drawable).createdFromResId)

    @Test
    fun aBookWithoutACoverShowsTheFallbackFromSearchToItsRecord() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // No wait on the result count is needed here: clickRow already waits until row 0 is bound.
        search.search("散文")
        search.binding.bookSearchResultList.clickRow(0)
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        detail.binding.coverImg.showsFallback()
        detail.binding.finishedBtn.performClick()
        TestApp.waitUntil { detail.isFinishing }

        // Must be set before MainActivity is built, so the home list loads with status 1 and shows
        // the record just saved.
        GlobalParams.currSelectStatus = 1 // Home's finished list
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil { GlobalParams.currShowRecords.size == 1 }
        // The home page is looked up by the fragment tag f0.
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        home.binding.recordList.clickRow(0)
        // The row click may fetch detail first, so the test waits for the intent; peek leaves it
        // in place for the read on the next line.
        TestApp.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val record = Robolectric.buildActivity(BookRecordInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        record.binding.coverImg.showsFallback()
    }

    /**
     * Inserts the rows straight into the table, then waits until the home list shows that many, so
     * openRecord looks up indexes in a filled list.
     */
    private fun startHomeWith(vararg records: MyRecord): Pair<MainActivity, HomeFragment> {
        runBlocking { records.forEach { dao.insertRecord(it) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil { GlobalParams.currShowRecords.size == records.size }
        return main to main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
    }

    /**
     * Finds the row by recordId in currShowRecords, so it relies on the recycler following that
     * list's order; an unknown id gives -1 and the click wait times out.
     */
    private fun HomeFragment.openRecord(id: String) =
        binding.recordList.clickRow(GlobalParams.currShowRecords.indexOfFirst { it.recordId == id })

    @Test
    fun openingARecordWithoutCachedDetailFetchesAndCachesItThenOpensTheRecordScreen() {
        // Neither record has cached detail, so opening each one must go to the server first.
        val (main, home) = startHomeWith(
            MyRecord("b1", 1, "三体", "刘慈欣", "9787536609389", 30, 0, 302, "https://img.example/b1.jpg"),
            MyRecord("f1", 2, "千与千寻", "", "1002", 40, 0, -1, "stub-1002.jpg"),
        )
        home.openRecord("b1")
        TestApp.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Reading consumes this intent, so the peek wait for the film sees only the second click's
        // intent.
        assertEquals(BookRecordInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("三体", GlobalParams.currRecordBookDetail?.title)
        // Exactly one cached row shows that the fetch stored the book once.
        assertEquals(1, runBlocking { dao.getBookInfo("9787536609389") }.size)

        home.openRecord("f1")
        TestApp.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(FilmRecordInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("千与千寻", GlobalParams.currRecordFilmDetail?.title)
        assertEquals(1, runBlocking { dao.getFilmInfo("1002") }.size)
    }

    @Test
    fun aRecordWhoseIsbnTheServerDoesNotKnowOpensNothing() {
        // The stub server has no book with this ISBN.
        val (main, home) = startHomeWith(MyRecord("b2", 1, "无名之书", "", "9780000000000", 0, 0, -1, "https://img.example/b2.jpg"))
        home.openRecord("b2")
        // The failure only shows up in the HomeVM log, so the test waits for that message instead
        // of a screen.
        TestApp.waitUntil { ShadowLog.getLogsForTag("HomeVM").any { it.msg.contains("找不到该书") } }
        // Nothing is started, no record detail is set and nothing is cached for the unknown ISBN.
        assertNull(shadowOf(main).peekNextStartedActivity())
        assertNull(GlobalParams.currRecordBookDetail)
        assertTrue(runBlocking { dao.getBookInfo("9780000000000") }.isEmpty())
    }

    @Test
    fun anUnreachableServerEndsSearchesAndRecordOpeningsWithNothing() {
        val (main, home) = startHomeWith(
            MyRecord("b3", 1, "三体", "刘慈欣", "9787536609389", 30, 0, 302, "https://img.example/b3.jpg"),
            MyRecord("f3", 2, "千与千寻", "", "1002", 40, 0, -1, "stub-1002.jpg"),
        )
        // Keeps the shared origin so the finally block can restore it; without that, later tests
        // in this JVM would call a server that is gone.
        val server = System.getProperty("bookfilm.server")
        // A server is started and then stopped at once, leaving an origin where nothing answers.
        System.setProperty("bookfilm.server", StubServer.start(0).apply { stop() }.origin())
        try {
            val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
            search.search("小说")
            // searchLoading returning to false marks the failed book search as ended.
            TestApp.waitUntil { search.viewModel.searchLoading.value == false }
            // Cleared to null so the next wait cannot pass on the false left by the book search.
            search.viewModel.searchLoading.value = null
            search.binding.radioFilm.performClick()
            TestApp.waitUntil { search.viewModel.searchLoading.value == false }
            assertTrue(search.viewModel.bookSearchResult.isEmpty() && search.viewModel.filmSearchResult.isEmpty())

            // Both opens are issued before a single wait, because each failure logs under HomeVM
            // with its own prefix.
            home.openRecord("b3")
            home.openRecord("f3")
            TestApp.waitUntil {
                listOf("失败,找不到书", "失败,找不到影视").all { m -> ShadowLog.getLogsForTag("HomeVM").any { it.msg.startsWith(m) } }
            }
            // A failed fetch opens no screen for either record.
            assertNull(shadowOf(main).peekNextStartedActivity())
        } finally {
            // Restores the shared origin, even when an assertion above failed.
            System.setProperty("bookfilm.server", server)
        }
    }
}
