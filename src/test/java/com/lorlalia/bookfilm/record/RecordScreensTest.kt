/*
 * Runs the book and film record screens end to end. Records are seeded through the DAO and opened
 * by tapping the first Home row. After editing, the tests check the database, the Home list and
 * the Statistics tab. The helpers capture the intent Home starts, build the record activity from
 * it and bring Home back by pausing and resuming MainActivity. One test drives BookRecordInfoVM
 * directly against GlobalParams to pin down when progress history is written and how start and
 * finish dates are set.
 */
package com.lorlalia.bookfilm.record

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.StubServerRule
import com.lorlalia.bookfilm.TestApp
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.bean.ProgressHistory
import com.lorlalia.bookfilm.utils.CheckinHelper
import com.lorlalia.bookfilm.view.activity.BookRecordInfoActivity
import com.lorlalia.bookfilm.view.activity.FilmRecordInfoActivity
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.fragment.ChartFragment
import com.lorlalia.bookfilm.view.fragment.HomeFragment
import com.lorlalia.bookfilm.view.viewmodel.BookRecordInfoVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RecordScreensTest {
    /**
     * Milliseconds in one day, used to place history rows on earlier days.
     */
    private val day = 24 * 3600_000L
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao()

    /**
     * The ISBN doubles as the book id and the record's bookFilmId. A total of -1 makes progress
     * percent-based, as the check-in test shows with its 100% maximum.
     */
    private fun book(pages: Int) = LocalBook("9787000000001", "9787000000001", "三体", "刘慈欣", "https://img.example/c.jpg", pages = pages, publisher = "重庆出版社")
    private fun bookRecord(progress: Int, total: Int) =
        MyRecord("r1", 1, "三体", "刘慈欣", "9787000000001", progress, 0, total, "https://img.example/c.jpg")

    /** Home shows the stored records; tapping the first one opens its record screen. */
    private fun openFromHome(): Pair<ActivityController<MainActivity>, Intent> {
        // The first row exists only after Home has loaded and laid out its list, so the tap waits
        // for its view holder; the started intent is then polled until Home has issued it.
        StubServerRule.ensureStarted()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.get().supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        TestApp.waitUntil { home.binding.recordList.findViewHolderForAdapterPosition(0) != null }
        home.binding.recordList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next: Intent? = null
        TestApp.waitUntil { next = shadowOf(main.get()).nextStartedActivity; next != null }
        return main to next!!
    }

    /** Back on Home once the record screen has closed: Home resumes and redraws its list. */
    private fun backToHome(main: ActivityController<MainActivity>): RecyclerView {
        // Pausing and resuming makes Home reload its list; waiting until no layout is pending
        // means the rows show the reloaded data.
        main.pause().resume()
        val list = (main.get().supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding.recordList
        TestApp.waitUntil { !list.isLayoutRequested }
        return list
    }

    /** Opens the Statistics tab and waits until the summary figure shows the text. */
    private fun waitForStatistics(main: ActivityController<MainActivity>, id: Int, text: String) {
        main.get().binding.radioChart.performClick()
        TestApp.waitUntil {
            // firstOrNull is used because the fragment may not be attached yet on the first polls.
            val chart = main.get().supportFragmentManager.fragments.firstOrNull { it is ChartFragment }
            chart?.view?.findViewById<TextView>(id)?.text?.toString() == text
        }
    }

    @Test
    fun bookRecordEditedFromHomeIsSavedAndShownOnHomeAndStatistics() {
        TestApp.reset()
        runBlocking { dao.insertBook(book(320)); dao.insertRecord(bookRecord(40, 320)) }
        val (main, intent) = openFromHome()
        assertEquals(BookRecordInfoActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(BookRecordInfoActivity::class.java, intent).setup().get()
        val b = screen.binding
        assertEquals("三体", b.titleTv.text.toString())
        assertEquals("320页", b.progressMax.text.toString())
        assertEquals("40页", b.progressText.text.toString())

        // The slider moves progress from 40 to 55. The comment is typed with spaces around it and
        // must be stored trimmed.
        b.progressSlider.value = 55f
        b.ratingBar.rating = 4f
        b.commentBtn.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<EditText>(R.id.dialog_comment_edit)!!.setText(" 好看 ")
        sheet.findViewById<View>(R.id.dialog_comment_done)!!.performClick()
        b.startDateTv.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month index 10 is shown and stored as month 11.
        picker.updateDate(2026, 10, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitUntil { b.startDateTv.text.toString() == "开始日期：2026-11-02" }
        b.saveBtn.performClick()
        TestApp.waitUntil { screen.isFinishing }

        val saved = runBlocking { dao.getAllRecord() }.single()
        assertEquals(listOf(55, 4f, "好看", "2026-11-02"), listOf(saved.progress, saved.rating, saved.comment,
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(saved.startDate)))
        // The history row holds the new progress 55 and the delta 55 − 40 = 15. The same 15
        // becomes today's check-in figure on Home and the page total on Statistics.
        val history = runBlocking { dao.getHistoryByRecord("r1") }.single()
        assertEquals(listOf(55, 15), listOf(history.progress, history.delta))

        val row = backToHome(main).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("55/320", row.findViewById<TextView>(R.id.progress_tv).text.toString())
        TestApp.waitUntil { main.get().findViewById<TextView>(R.id.today_checkin_tv).text.toString() == "今日已读 15 页" }
        waitForStatistics(main, R.id.stat_pages_tv, "15")
    }

    @Test
    fun checkinLineCountsTodayStreakAndDaysAndTheSheetListsEachDay() {
        TestApp.reset()
        val today = CheckinHelper.todayStart()
        runBlocking {
            // A total of -1 makes this book percent-based. Its history is +20 three days ago, +10
            // twice yesterday and +5 today; the row for another record today must not count.
            dao.insertBook(book(-1)); dao.insertRecord(bookRecord(45, -1))
            dao.insertHistory(ProgressHistory("r1", 1, today - 3 * day + 1000, 20, 20))
            dao.insertHistory(ProgressHistory("r1", 1, today - day + 1000, 30, 10))
            dao.insertHistory(ProgressHistory("r1", 1, today - day + 2000, 40, 10))
            dao.insertHistory(ProgressHistory("r1", 1, today + 1000, 45, 5))
            dao.insertHistory(ProgressHistory("other", 1, today + 1000, 10, 10))
        }
        val (_, intent) = openFromHome()
        val screen = Robolectric.buildActivity(BookRecordInfoActivity::class.java, intent).setup().get()
        TestApp.waitUntil { screen.binding.checkinTv.text.startsWith("打卡 · 今日") }
        // Today shows +5. The streak is today and yesterday, so 2, because the empty day before
        // stops it. The total is 3 distinct days.
        assertEquals("打卡 · 今日 +5% · 连续 2 天 · 累计 3 天", screen.binding.checkinTv.text.toString())
        assertEquals("100%", screen.binding.progressMax.text.toString())

        screen.binding.checkinTv.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val rv = sheet.findViewById<RecyclerView>(R.id.history_rv)!!
        // The sheet has one row per day, newest first. Each row sums that day's deltas and shows
        // the last progress reached, so yesterday reads +20 to 40.
        TestApp.waitUntil { rv.findViewHolderForAdapterPosition(2) != null }
        val rows = (0..2).map { i ->
            val v = rv.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.day_tv, R.id.delta_tv, R.id.progress_tv).joinToString(" ") { v.findViewById<TextView>(it).text }
        }
        val md = SimpleDateFormat("MM/dd", Locale.CHINA)
        assertEquals(listOf("${md.format(today)} +5% 至 45%", "${md.format(today - day)} +20% 至 40%",
            "${md.format(today - 3 * day)} +20% 至 20%"), rows)
    }

    @Test
    fun deleteRemovesTheRecordAndItsHistoryAndHomeNoLongerShowsIt() {
        TestApp.reset()
        runBlocking {
            dao.insertBook(book(320)); dao.insertRecord(bookRecord(40, 320))
            dao.insertHistory(ProgressHistory("r1", 1, CheckinHelper.todayStart(), 40, 40))
        }
        val (main, intent) = openFromHome()
        val screen = Robolectric.buildActivity(BookRecordInfoActivity::class.java, intent).setup().get()
        screen.binding.removeBtn.performClick()
        // Removal goes through a confirmation dialog; after confirming, both the record and its
        // history row are gone and Home shows its empty view.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        TestApp.waitUntil { screen.isFinishing }
        assertEquals(0, runBlocking { dao.getAllRecord().size + dao.getAllHistory().size })
        assertEquals(0, backToHome(main).adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun saveLogsOnlyForwardProgressWhileReadingAndStampsFinishDateOnFinishing() {
        TestApp.reset()
        // The VM edits the record found in GlobalParams.myAllRecords at currRecordPosition, so the
        // assertions below read this same object.
        val record = bookRecord(50, 320)
        runBlocking { dao.insertRecord(record) }
        GlobalParams.myAllRecords.add(record)
        GlobalParams.currRecordPosition = 0
        GlobalParams.currRecordBookDetail = book(320)
        // Each save uses a fresh VM initialised from GlobalParams and waits for saveOver before
        // the next step.
        fun save(status: Int, progress: Int) {
            val vm = BookRecordInfoVM()
            vm.initData()
            vm.setStatus = status
            vm.setProgress = progress
            vm.saveRecord(dao)
            TestApp.waitUntil { vm.saveOver.value == true }
        }
        // Moving back from 50 to 30 while reading logs no history but sets startDate.
        save(0, 30)
        assertEquals(0, runBlocking { dao.getAllHistory() }.size)
        assertTrue(record.startDate > 0L && record.finishDate == 0L)
        // Finishing at 60 logs no history either and sets finishDate.
        save(1, 60)
        assertEquals(0, runBlocking { dao.getAllHistory() }.size)
        assertTrue(record.finishDate > 0L)
        // Reading again from 60 to 70 clears finishDate and logs the forward delta of 10.
        save(0, 70)
        assertEquals(0L, record.finishDate)
        assertEquals(listOf(10), runBlocking { dao.getAllHistory() }.map { it.delta })
        // The in-memory record matches the stored row after all three saves.
        assertEquals(record, runBlocking { dao.getAllRecord() }.single())
    }

    @Test
    fun filmRecordShowsLanguageAndPercentAndFinishingMovesItOffTheWatchingList() {
        TestApp.reset()
        runBlocking {
            // The language code stored here is shown translated on the screen, and with no total
            // the progress reads in percent.
            dao.insertFilm(LocalFilm("603", "黑客帝国", "1999-03-30", "en", "A hacker learns the truth."))
            dao.insertRecord(MyRecord("f1", 2, "黑客帝国", "The Matrix", "603", 30, 0, -1, "/m.jpg"))
            // todayStart() − 1 is the last millisecond of yesterday. Today therefore shows no
            // progress, while both the streak and the total are 1 day.
            dao.insertHistory(ProgressHistory("f1", 2, CheckinHelper.todayStart() - 1, 30, 30))
        }
        val (main, intent) = openFromHome()
        assertEquals(FilmRecordInfoActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(FilmRecordInfoActivity::class.java, intent).setup().get()
        val b = screen.binding
        assertEquals("英语", b.isbnTv.text.toString())
        assertEquals("100%", b.progressMax.text.toString())
        assertEquals("30%", b.progressText.text.toString())
        TestApp.waitUntil { b.checkinTv.text.startsWith("打卡 · 今日") }
        assertEquals("打卡 · 今日未推进 · 连续 1 天 · 累计 1 天", b.checkinTv.text.toString())

        // Finishing hides the progress controls. The film is saved as status 1 with finishDate
        // set, so it leaves the Home list, and Statistics counts one finished film.
        b.radioFinish.performClick()
        assertEquals(View.GONE, b.progressView.visibility)
        b.saveBtn.performClick()
        TestApp.waitUntil { screen.isFinishing }
        val saved = runBlocking { dao.getAllRecord() }.single()
        assertTrue(saved.status == 1 && saved.finishDate > 0L)
        assertEquals(0, backToHome(main).adapter!!.itemCount)
        waitForStatistics(main, R.id.stat_film_tv, "1")
    }
}
