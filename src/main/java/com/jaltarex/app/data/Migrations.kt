/*
 * Defines the Room schema migrations for versions 1 through 4. Each one adds columns or tables
 * with raw SQL and then writes values into specific existing rows. Room picks each migration by
 * its start and end versions, so the order of declaration here does not matter. Every column added
 * as NOT NULL carries a DEFAULT, which SQLite requires for such a column.
 */
package com.jaltarex.app.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Existing rows get createdAt 0 from the default; only the row with this nickname gets fixed
 * values.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given.
        db.execSQL("ALTER TABLE weibo_accounts ADD COLUMN createdAt INTEGER NOT NULL DEFAULT 0")
        // Must run after the ALTER, because it writes the new createdAt column; a WHERE that
        // matches no row leaves the table unchanged.
        db.execSQL(
            "UPDATE weibo_accounts SET authExpiresAt='2026-12-19 03:00:00'," +
            " postCount=0, createdAt=1762391906000" +
            " WHERE nickname='示例账号'"
        )
    }
}

/**
 * These columns must match the entities, since Room checks the schema after migrating; a mismatch
 * fails the open and triggers the rebuild in buildDb.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps this step from failing when the table is already present.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `super_topics` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `cooperations` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, " +
            "`status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)"
        )
        // Seeds three rows and leaves id to AUTOINCREMENT, so on a freshly created table they get
        // ids 1, 2 and 3.
        db.execSQL(
            "INSERT INTO super_topics (name, status) VALUES " +
            "('校园', '正常'), ('电影', '正常'), ('时尚', '正常')"
        )
    }
}

/**
 * Registered with the other migrations in buildDb; Room chains 1→2, 2→3 and 3→4 to reach version
 * 4.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // 新增 steward_tasks 字段，带默认值
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN previewDays INTEGER NOT NULL DEFAULT 1")
        // Each added column has a default, so existing rows get a value: 1 for previewDays, the
        // literal 'account' for targetType, 0 for createdAt and an empty string for the rest.
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN targetType TEXT NOT NULL DEFAULT 'account'")
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN accountIds TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN mainCategoryIds TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN secondaryCategoryIds TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN mediaTypes TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN skipHours TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN topicPosition TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN topicText TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN autoComment TEXT NOT NULL DEFAULT ''")
        // Must run before the UPDATE below, which sets this and the other new columns and would
        // fail on a column that does not exist yet. That backfill stores id lists and skipHours as
        // comma-separated text, with skipHours holding the sixteen hour values 6 through 21.
        db.execSQL("ALTER TABLE steward_tasks ADD COLUMN createdAt INTEGER NOT NULL DEFAULT 0")
        // 回填旧的"摄影"任务（若不存在不影响）
        db.execSQL(
            "UPDATE steward_tasks SET targetType='group', accountIds='1'," +
            " mainCategoryIds='1', secondaryCategoryIds='1', mediaTypes='图片'," +
            " skipHours='6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21'," +
            " createdAt=1795171459000" +
            " WHERE name='摄影'"
        )
    }
}
