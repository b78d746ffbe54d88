/*
 * Opens one shared Room database file that holds film, book, record and progress-history tables at
 * schema version 6, and upgrades older files through a chain of migrations. Callers get the
 * instance from getDatabase and reach every query through its dao.
 */
package com.lorlalia.bookfilm

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorlalia.bookfilm.bean.LocalBook
import com.lorlalia.bookfilm.bean.LocalFilm
import com.lorlalia.bookfilm.bean.MyRecord
import com.lorlalia.bookfilm.bean.ProgressHistory

@Database(entities = [LocalFilm::class, LocalBook::class, MyRecord::class, ProgressHistory::class], version = 6)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): Dao

    companion object {
        private var instance: AppDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            // The first call builds the database and later calls return the cached one. The
            // application context keeps the cached instance from holding an activity, and
            // @Synchronized stops two threads from each building one. A version 3 file runs all
            // three migrations in order.
            return instance ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "BookFilm.db"
            ).addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6).build().also { instance = it }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite accepts NOT NULL on an added column only when a default is given, so
                // existing rows get 0 or an empty string.
                db.execSQL("ALTER TABLE MyRecord ADD COLUMN rating REAL NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE MyRecord ADD COLUMN comment TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE MyRecord ADD COLUMN startDate INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE MyRecord ADD COLUMN finishDate INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE MyRecord ADD COLUMN updateTime INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Room checks this table against the ProgressHistory entity after migrating, so
                // the column types and nullability here must match it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressHistory` (`recordId` TEXT NOT NULL, `type` INTEGER NOT NULL, `date` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `delta` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            }
        }
    }
}
