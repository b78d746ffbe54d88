/*
 * Checks that BookFilm.db files laid out as schema versions 3, 4 and 5 open through AppDatabase at
 * version 6. Their book, film and record rows must survive, and the ProgressHistory table must be
 * usable. Each pass resets the app, deletes the file and writes the old tables with plain SQL
 * before Room first opens it, so Room has to upgrade an existing file rather than create a new
 * one.
 */
package com.lorlalia.bookfilm.record

import android.content.Context
import com.lorlalia.bookfilm.AppDatabase
import com.lorlalia.bookfilm.TestApp
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.bean.ProgressHistory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseUpgradeTest {

    /**
     * Builds BookFilm.db as that version left it (MyRecord gained rating, comment, startDate and
     * finishDate at 4 and updateTime at 5; ProgressHistory came at 6), with an older Room identity.
     */
    private fun createOldDatabase(context: Context, version: Int) {
        // Each optional column group ends in ", " so it slots in just before PRIMARY KEY; version
        // 3 adds no columns at all.
        val added = (if (version >= 4) "`rating` REAL NOT NULL, `comment` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `finishDate` INTEGER NOT NULL, " else "") +
            (if (version >= 5) "`updateTime` INTEGER NOT NULL, " else "")
        // use closes the raw handle before Room opens the same file.
        context.openOrCreateDatabase("BookFilm.db", Context.MODE_PRIVATE, null).use { db ->
            db.execSQL("CREATE TABLE `LocalFilm` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `language` TEXT NOT NULL, `overView` TEXT NOT NULL, `isManualInput` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `LocalBook` (`id` TEXT NOT NULL, `isbn` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `douBanUrl` TEXT NOT NULL, `pages` INTEGER NOT NULL, `publisher` TEXT NOT NULL, `rating` REAL NOT NULL, `tag` TEXT NOT NULL, `isManualInput` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `MyRecord` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `secondTitle` TEXT NOT NULL, `bookFilmId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `status` INTEGER NOT NULL, `totalProgress` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `defaultCover` INTEGER NOT NULL, `isManualInput` INTEGER NOT NULL, $added PRIMARY KEY(`id`))")
            // Room keeps its schema identity hash in room_master_table, and this row gives the
            // file an identity from the older version.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES(42, ?)", arrayOf("old-identity-v$version"))
            db.execSQL("INSERT INTO LocalBook VALUES('9787000000001', '9787000000001', '三体', '刘慈欣', 'c.jpg', '', 320, '重庆出版社', 8.8, '科幻', 0, 1)")
            db.execSQL("INSERT INTO LocalFilm VALUES('603', '黑客帝国', '1999-03-30', 'en', 'A hacker.', 0, 1)")
            // Values for the version 4 and version 5 columns are appended only when the file has
            // those columns, in the same order as the columns.
            fun insertRecord(values: String, since4: String, since5: String) = db.execSQL("INSERT INTO MyRecord VALUES($values" +
                (if (version >= 4) ", $since4" else "") + (if (version >= 5) ", $since5" else "") + ")")
            insertRecord("'r1', 1, '三体', '刘慈欣', '9787000000001', 40, 0, 320, 'c.jpg', -1, 0", "4.5, '好看', 1000, 0", "2000")
            insertRecord("'f1', 2, '黑客帝国', 'The Matrix', '603', 100, 1, -1, '/m.jpg', -1, 0", "0, '', 0, 0", "0")
            // Setting the SQLite user version is what Room reads as the schema version to migrate
            // from.
            db.version = version
        }
    }

    @Test
    fun databasesFromVersions3To5OpenAtVersion6AndKeepTheirRecords() {
        val context = RuntimeEnvironment.getApplication()
        for (version in 3..5) {
            TestApp.reset()
            context.deleteDatabase("BookFilm.db")
            createOldDatabase(context, version)

            val dao = AppDatabase.getDatabase(context).dao()
            // Fields added at versions 4 or 5 get the seeded values only for files that had those
            // columns. Otherwise the expected records keep their constructor defaults, so migrated
            // columns must come back equal to those defaults.
            val book = MyRecord("r1", 1, "三体", "刘慈欣", "9787000000001", 40, 0, 320, "c.jpg")
            if (version >= 4) book.apply { rating = 4.5f; comment = "好看"; startDate = 1000L }
            if (version >= 5) book.updateTime = 2000L
            val film = MyRecord("f1", 2, "黑客帝国", "The Matrix", "603", 100, 1, -1, "/m.jpg")
            runBlocking {
                // Sorting by recordId puts f1 before r1, so the order in which rows come back does
                // not matter.
                assertEquals("from $version", listOf(film, book), dao.getAllRecord().sortedBy { it.recordId })
                assertEquals(LocalBook("9787000000001", "9787000000001", "三体", "刘慈欣", "c.jpg", "", 320, "重庆出版社", 8.8f, "科幻"),
                    dao.getBookInfo("9787000000001").single())
                assertEquals(LocalFilm("603", "黑客帝国", "1999-03-30", "en", "A hacker."), dao.getFilmInfo("603").single())
                // Writing and reading a history row shows the ProgressHistory table exists after
                // the upgrade.
                dao.insertHistory(ProgressHistory("r1", 1, 3000L, 50, 10))
                assertEquals(listOf(ProgressHistory("r1", 1, 3000L, 50, 10)), dao.getHistoryByRecord("r1"))
            }
            assertEquals(6, AppDatabase.getDatabase(context).openHelper.readableDatabase.version)
        }
    }
}
