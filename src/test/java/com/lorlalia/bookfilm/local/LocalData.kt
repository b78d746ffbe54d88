package com.lorlalia.bookfilm.local

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.Dao
import com.lorlalia.bookfilm.R
import com.lorlalia.bookfilm.TestApp
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.bean.ProgressHistory
import com.lorlalia.bookfilm.view.activity.MainActivity
import com.lorlalia.bookfilm.view.fragment.HomeFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Records written straight to the app's Room database, and what the Home list shows of them. */
object LocalData {
    val dao: Dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao()

    fun record(
        id: String, type: Int, title: String, status: Int, updateTime: Long = 0L,
        secondTitle: String = "", progress: Int = 0, totalProgress: Int = -1,
        rating: Float = 0f, finishDate: Long = 0L
    ) = MyRecord(
        recordId = id, type = type, title = title, secondTitle = secondTitle, bookFilmId = id,
        progress = progress, status = status, totalProgress = totalProgress, defaultCover = 0,
        isManualInput = true, rating = rating, finishDate = finishDate, updateTime = updateTime
    )

    fun save(vararg records: MyRecord) = runBlocking { records.forEach { dao.insertRecord(it) } }

    fun checkin(recordId: String, type: Int, date: Long, delta: Int) =
        runBlocking { dao.insertHistory(ProgressHistory(recordId, type, date, delta, delta)) }

    /** Runs the main looper and its frames (layout, animations) for a while. */
    fun frames(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The Home tab, once its records have loaded from the database (when there are any). */
    fun home(main: MainActivity, hasRecords: Boolean = true): HomeFragment {
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        if (hasRecords) TestApp.waitUntil { home.viewModel.initDataOver.value == false }
        return home
    }

    /** Today's check-in line once HomeVM has computed it. */
    fun checkinLine(home: HomeFragment): String {
        TestApp.waitUntil { home.viewModel.todayCheckinText.value != null }
        frames()
        return home.binding.todayCheckinTv.text.toString()
    }

    /** Titles and progress texts of the rows the Home list shows, in order. */
    fun rows(list: RecyclerView): List<String> {
        frames()
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            frames(50)
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            val progress = row.findViewById<TextView>(R.id.progress_tv)
            row.findViewById<TextView>(R.id.title_tv).text.toString() +
                    if (progress.visibility == android.view.View.VISIBLE) " " + progress.text else ""
        }
    }
}
