/*
 * Seeds records and progress history straight into the database, opens the Statistics tab of
 * MainActivity and reads back the summary numbers and the MPAndroidChart data behind each pie and
 * bar chart. All dates are built relative to now, so month buckets and day counts hold on any run.
 * The first test also saves a new record through InputInfoVM, then checks that pausing and
 * resuming Main reloads the charts once GlobalParams.needUpdate is raised and that the reload
 * lowers the flag. The second test covers an empty database.
 */
package com.lorlalia.bookfilm.local

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.lorlalia.bookfilm.GlobalParams
import com.lorlalia.bookfilm.StubServerRule
import com.lorlalia.bookfilm.TestApp
import com.lorlalia.bookfilm.local.LocalData.checkin
import com.lorlalia.bookfilm.local.LocalData.frames
import com.lorlalia.bookfilm.local.LocalData.record
import com.lorlalia.bookfilm.local.LocalData.save
import com.lorlalia.bookfilm.utils.CheckinHelper
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.fragment.ChartFragment
import com.lorlalia.bookfilm.view.viewmodel.InputInfoVM
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    /**
     * Gives day 10 of the month that lies `months` back, and a negative count gives a later month.
     * Pinning the day before shifting keeps the result inside that month whatever today's date is.
     */
    private fun monthsAgo(months: Int): Long = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 10)
        add(Calendar.MONTH, -months)
    }.timeInMillis

    /**
     * Home is awaited first, then the chart radio opens ChartFragment. Its initOver flag turning
     * false marks the data as loaded, and frames() lets the charts draw.
     */
    private fun openStatistics(main: MainActivity, hasRecords: Boolean = true): ChartFragment {
        LocalData.home(main, hasRecords)
        main.binding.radioChart.performClick()
        frames()
        val chart = main.supportFragmentManager.fragments.first { it is ChartFragment } as ChartFragment
        TestApp.waitUntil { chart.viewModel.initOver.value == false }
        frames()
        return chart
    }

    /**
     * Describes each pie slice as its label, its integer count and its RGB colour; colours repeat
     * by index and the alpha byte is masked off.
     */
    private fun pie(chart: PieChart): List<String> = chart.data.getDataSetByIndex(0).run {
        values.mapIndexed { i, e -> "${e.label} ${e.value.toInt()} #%06x".format(colors[i % colors.size] and 0xffffff) }
    }

    private fun bars(chart: BarChart, set: Int = 0): List<Int> = chart.data.getDataSetByIndex(set).values.map { it.y.toInt() }

    @Test
    fun statisticsShowTotalsPiesAndMonthlyChartsAndRefreshAfterARecordChanges() {
        TestApp.reset()
        StubServerRule.ensureStarted()
        val now = System.currentTimeMillis()
        save(
            record("b1", 1, "B1", 1, finishDate = now, rating = 4.5f, totalProgress = 300),
            record("b2", 1, "B2", 1, finishDate = monthsAgo(5), rating = 2.5f),
            record("b3", 1, "B3", 2), record("b4", 1, "B4", 3, rating = 0.3f),
            record("f1", 2, "F1", 0, rating = 3f),
            record("f2", 2, "F2", 1, finishDate = monthsAgo(6)),
            record("f3", 2, "F3", 1, finishDate = now),
            record("f4", 2, "F4", 1, finishDate = monthsAgo(-1))
        )
        val today = CheckinHelper.todayStart()
        checkin("b1", 1, today + 1, 40)
        checkin("b1", 1, monthsAgo(2), 60)
        checkin("f1", 2, today + 2, 10)
        checkin("b2", 1, today - 3_600_000, 20)
        checkin("gone", 1, today - 3 * 86_400_000L, 7)

        val mainCtl = Robolectric.buildActivity(MainActivity::class.java).setup()
        val chart = openStatistics(mainCtl.get())
        val b = chart.binding
        // Books 2 and films 3 count the status 1 records, including f2 six months back and f4 a
        // month ahead. The 4 days are today, yesterday (today minus an hour), three days ago and
        // two months ago, which includes the row for the absent record "gone". The 100 pages are
        // b1's 40 + 60, while b2's 20 and gone's 7 are not added.
        assertEquals(listOf("2", "3", "4", "100"), listOf(b.statBookTv, b.statFilmTv, b.statDaysTv, b.statPagesTv).map { it.text.toString() })
        // Book statuses 2, 1 and 3 give the want, read and dropped slices; a status with no
        // records, here book status 0, gets no slice.
        assertEquals(listOf("想读 1 #2563eb", "已读 2 #16a34a", "弃读 1 #9ca3af"), pie(b.bookStatusPieChart))
        assertEquals(listOf("在看 1 #f97316", "已看 3 #16a34a"), pie(b.filmStatusPieChart))
        // The six bars run from five months ago to this month. For books, b2 fills the first bar
        // and b1 the last. For films, only f3 falls inside, since f2 is six months back and f4 is
        // next month.
        assertEquals(listOf(1, 0, 0, 0, 0, 1), bars(b.monthlyFinishChart, 0))
        assertEquals(listOf(0, 0, 0, 0, 0, 1), bars(b.monthlyFinishChart, 1))
        assertEquals(CheckinHelper.recentMonthLabels(6), chart.viewModel.monthLabels)
        assertEquals("${Calendar.getInstance().get(Calendar.MONTH) + 1}月", chart.viewModel.monthLabels.last())
        // The non-zero ratings 0.3, 2.5, 3 and 4.5 fill the first, third, third and fifth of five
        // bars, and zero ratings are not counted.
        assertEquals(listOf(1, 0, 2, 0, 1), bars(b.ratingDistChart))
        // b1's 60 pages from two months ago land in the fourth bar and its 40 from today in the
        // last.
        assertEquals(listOf(0, 0, 0, 60, 0, 40), bars(b.monthlyPagesChart))

        // Saving a reading book at 30 of 200 pages raises needUpdate. Main's pause and resume then
        // rebuild the chart data, which shows up as a new data object, and lower the flag. The
        // reading slice now comes first, and pages become 100 + 30.
        InputInfoVM().apply {
            newRecord.title = "B5"
            newRecord.status = 0
            newRecord.progress = 30
            localBook.pages = 200
        }.saveRecord(LocalData.dao)
        TestApp.waitUntil { GlobalParams.needUpdate }
        val shown = b.bookStatusPieChart.data
        mainCtl.pause().resume()
        TestApp.waitUntil { b.bookStatusPieChart.data !== shown }
        assertFalse(GlobalParams.needUpdate)
        assertEquals(listOf("在读 1 #f97316", "想读 1 #2563eb", "已读 2 #16a34a", "弃读 1 #9ca3af"), pie(b.bookStatusPieChart))
        assertEquals("130", b.statPagesTv.text.toString())
    }

    @Test
    fun statisticsWithoutRecordsShowZerosAndEmptyCharts() {
        TestApp.reset()
        // With nothing stored, hasRecords = false skips the Home load wait; every figure reads 0,
        // no chart gets data, and needUpdate stays false.
        val chart = openStatistics(Robolectric.buildActivity(MainActivity::class.java).setup().get(), hasRecords = false)
        val b = chart.binding
        assertEquals(listOf("0", "0", "0", "0"), listOf(b.statBookTv, b.statFilmTv, b.statDaysTv, b.statPagesTv).map { it.text.toString() })
        listOf(b.bookStatusPieChart, b.filmStatusPieChart, b.monthlyFinishChart, b.ratingDistChart, b.monthlyPagesChart).forEach { assertNull(it.data) }
        assertFalse(GlobalParams.needUpdate)
    }
}
