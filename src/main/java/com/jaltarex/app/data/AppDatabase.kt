/*
 * Builds the one shared Room database that holds every entity and DAO listed below. get creates it
 * lazily under a lock. buildDb forces the first open so that a failure surfaces at once and leads
 * to a single delete-and-rebuild. SeedCallback writes the default topic_settings row when the file
 * is newly created, and ensureSeeded can be called later to add that row if it is missing.
 */
package com.jaltarex.app.data

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 总数据库：把所有 Entity / Dao 注册在这里。
 * 单例获取，持久化为本地 SQLite。
 *
 * 第一次打开失败时，删除 jaltarex.db 并重建一次。
 */
@Database(
    entities = [
        WeiboAccount::class,
        ContentItem::class,
        StewardTask::class,
        AccountGroup::class,
        MessageItem::class,
        Category::class,
        TopicSettings::class,
        SuperTopic::class,
        Cooperation::class,
        OrderItem::class,
        FeedItem::class
    ],
    version = 4,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun accountDao(): WeiboAccountDao
    abstract fun contentDao(): ContentDao
    abstract fun taskDao(): StewardTaskDao
    abstract fun groupDao(): AccountGroupDao
    abstract fun messageDao(): MessageDao
    abstract fun categoryDao(): CategoryDao
    abstract fun topicSettingsDao(): TopicSettingsDao
    abstract fun superTopicDao(): SuperTopicDao
    abstract fun cooperationDao(): CooperationDao
    abstract fun orderDao(): OrderDao
    abstract fun feedDao(): FeedDao

    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        fun get(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases; only the application context is kept by the singleton.
                INSTANCE ?: buildDb(context.applicationContext).also { INSTANCE = it }
            }

        private fun buildDb(ctx: Context): AppDatabase {
            // The builder is kept so the rebuild uses the same file name, callback and migrations.
            val builder = Room.databaseBuilder(ctx.applicationContext, AppDatabase::class.java, "jaltarex.db")
                .addCallback(SeedCallback())
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
            val first = builder.build()
            return try {
                // Room opens lazily; asking for the writable database here forces creation,
                // migration and onCreate now, so their failures land in this catch instead of on a
                // later DAO call.
                first.also { it.openHelper.writableDatabase }
            } catch (e: Exception) {
                Log.w(TAG, "open failed, delete jaltarex.db and rebuild once", e)
                // The failed instance is closed before its file is deleted.
                first.close()
                // A failed delete is ignored and the rebuild is attempted anyway.
                try { ctx.deleteDatabase("jaltarex.db") } catch (_: Exception) {}
                // There is only one retry: if this open also throws, the exception leaves buildDb
                // and get, INSTANCE stays null, and the next get call tries again.
                builder.build().also { it.openHelper.writableDatabase }
            }
        }

        /** 兜底：确保 topic_settings 一行存在 */
        fun ensureSeeded(context: Context) {
            // The outer try covers get throwing after its retry; the inner try covers DAO
            // failures. Either way the error is only logged.
            try {
                val db = get(context.applicationContext)
                try {
                    // This runs on the calling thread; the insert only happens when no row is
                    // found, so an existing row is left unchanged.
                    if (db.topicSettingsDao().get() == null) {
                        db.topicSettingsDao().insert(TopicSettings())
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "seed topic settings failed", e)
                }
            } catch (e: Exception) {
                Log.w(TAG, "ensureSeeded failed", e)
            }
        }

        private const val TAG = "AppDatabase"

        private class SeedCallback : RoomDatabase.Callback() {
            /**
             * Each seed statement runs in its own try, so a failing statement is logged and
             * skipped without aborting database creation.
             */
            private fun safeExec(db: SupportSQLiteDatabase, sql: String, args: Array<Any>? = null) {
                try {
                    if (args == null) db.execSQL(sql) else db.execSQL(sql, args)
                } catch (e: Exception) {
                    Log.w(TAG, "seed failed: $sql", e)
                }
            }

            /**
             * Room calls this only when it creates the file, which includes the rebuild in
             * buildDb, but not when an existing file is opened or migrated; ensureSeeded covers
             * those cases.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // 话题设置有一行初始默认
                safeExec(db, "INSERT INTO topic_settings (id, filterTopics, autoCopy, copyText, topicsText, position, source) VALUES (1, 0, 1, '\u0AEE \u30FB\uFECC\u30FB\u09BE', '#\u6444\u5F71#', '前后', '\u827A\u65B9\u5C0F\u9662\u2022ArtGlade')")
            }
        }
    }
}
