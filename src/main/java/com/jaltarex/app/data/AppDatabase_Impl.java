/*
 * Sets up the app's SQLite file for schema version 4, with eleven tables, and plugs it into Room's
 * open cycle. createOpenHelper gives the framework an open helper whose delegate reacts to each
 * stage. A new file gets createAllTables and then the onCreate callbacks. A version step gets
 * onPreMigrate, the migrations, onValidateSchema and onPostMigrate, and a missing migration path
 * can end in dropAllTables. Every open sets mDatabase and the invalidation tracker before the
 * onOpen callbacks run. The identity hash written to room_master_table must equal the one given to
 * the delegate for the file to open, and the tracker, clearAllTables and the DAO getters all cover
 * the same eleven tables.
 */
package com.jaltarex.app.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, written by hand: creates the version 4 schema, runs the
 * callbacks and migrations given to the builder, checks the schema after a migration and hands
 * out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // One cached DAO per field. volatile lets each getter read its field without a lock and still
  // see a fully built object once another thread has stored it.
  private volatile WeiboAccountDao _weiboAccountDao;

  private volatile ContentDao _contentDao;

  private volatile StewardTaskDao _stewardTaskDao;

  private volatile AccountGroupDao _accountGroupDao;

  private volatile MessageDao _messageDao;

  private volatile CategoryDao _categoryDao;

  private volatile TopicSettingsDao _topicSettingsDao;

  private volatile SuperTopicDao _superTopicDao;

  private volatile CooperationDao _cooperationDao;

  private volatile OrderDao _orderDao;

  private volatile FeedDao _feedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 4 is the schema version that the open helper compares with the version stored in the file to
    // choose between create, upgrade and plain open. The two strings passed after the delegate are
    // the identity hash and the legacy hash that RoomOpenHelper accepts from room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs when the file is created, and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS keeps it from failing on a table that is already there. Each
      // table's column names, types, NOT NULL flags and primary keys must match the lists in
      // onValidateSchema, or a migrated file built to the same shape would be rejected.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // super_topics and cooperations are created exactly as MIGRATION_3_4 creates them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `weibo_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT NOT NULL, `version` TEXT NOT NULL, `authExpiresAt` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `status` TEXT NOT NULL, `skipHours` TEXT NOT NULL, `watermark` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `originalText` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `imageUrls` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `source` TEXT NOT NULL, `author` TEXT NOT NULL, `topics` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `steward_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `postsPerDay` INTEGER NOT NULL, `intervalSeconds` INTEGER NOT NULL, `collectComments` INTEGER NOT NULL, `commentIntervalSeconds` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `status` TEXT NOT NULL, `previewDays` INTEGER NOT NULL, `targetType` TEXT NOT NULL, `accountIds` TEXT NOT NULL, `mainCategoryIds` TEXT NOT NULL, `secondaryCategoryIds` TEXT NOT NULL, `mediaTypes` TEXT NOT NULL, `skipHours` TEXT NOT NULL, `topicPosition` TEXT NOT NULL, `topicText` TEXT NOT NULL, `autoComment` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `intervalMinutes` INTEGER NOT NULL, `accountIds` TEXT NOT NULL, `status` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `body` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `status` TEXT NOT NULL)");
        // Unlike the other tables, id here has no AUTOINCREMENT and is declared through a
        // table-level PRIMARY KEY clause, so new ids are not tracked in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `topic_settings` (`id` INTEGER NOT NULL, `filterTopics` INTEGER NOT NULL, `autoCopy` INTEGER NOT NULL, `copyText` TEXT NOT NULL, `topicsText` TEXT NOT NULL, `position` TEXT NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `super_topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cooperations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // unitPrice and amount are REAL, so they hold floating-point values, and the expected
        // columns for orders list them as REAL too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT NOT NULL, `accountNickname` TEXT NOT NULL, `product` TEXT NOT NULL, `unitPrice` REAL NOT NULL, `months` INTEGER NOT NULL, `amount` REAL NOT NULL, `payStatus` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `text` TEXT NOT NULL, `mode` TEXT NOT NULL, `publishAt` INTEGER NOT NULL, `publishedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `source` TEXT NOT NULL)");
        // The identity hash lives in row 42, the row RoomOpenHelper reads on each open. INSERT OR
        // REPLACE overwrites that row instead of failing when it already exists, so rerunning this
        // after a destructive migration is harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'jaltarex-schema-4')");
      }

      // Used when no migration covers the version step and destructive fallback is allowed. It
      // drops all eleven app tables with their data but leaves room_master_table, and Room then
      // calls createAllTables, which rewrites the hash row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `weibo_accounts`");
        db.execSQL("DROP TABLE IF EXISTS `content_items`");
        db.execSQL("DROP TABLE IF EXISTS `steward_tasks`");
        db.execSQL("DROP TABLE IF EXISTS `account_groups`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `topic_settings`");
        db.execSQL("DROP TABLE IF EXISTS `super_topics`");
        db.execSQL("DROP TABLE IF EXISTS `cooperations`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `feed_items`");
        // mCallbacks is read once into a local, so the loop walks one list. When the field is
        // null, no callback runs.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see the tables already in place and
      // empty.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker initialized before any callback runs. A
      // callback that queries through this RoomDatabase or writes rows therefore already has an
      // open database and change tracking in place.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before the migrations. It removes triggers that carry Room's FTS sync naming, and
      // none of the tables in createAllTables is an FTS table.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty, so after a migration passes validation nothing extra runs before Room stores
      // the new identity hash.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Expected columns carry no default value, so the DEFAULTs the migrations add compare equal
      // (TableInfo.Column checks a default only when the entity side declares one).
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each of the eleven blocks builds the expected TableInfo, reads the live one with
        // TableInfo.read and returns at the first table that differs, so a report names only one
        // table even when several are wrong. The Column arguments are name, type, not-null flag,
        // primary-key position (1 for id, 0 otherwise), default and origin. For example, if a
        // migration left postCount as TEXT or added a column not listed here, weibo_accounts fails
        // and the message dumps Expected and Found for that table. A false result makes Room abort
        // the open with an exception.
        final HashMap<String, TableInfo.Column> _columnsWeiboAccounts = new HashMap<String, TableInfo.Column>(9);
        _columnsWeiboAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeiboAccounts.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeiboAccounts.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeiboAccounts.put("authExpiresAt", new TableInfo.Column("authExpiresAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeiboAccounts.put("postCount", new TableInfo.Column("postCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeiboAccounts.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeiboAccounts.put("skipHours", new TableInfo.Column("skipHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeiboAccounts.put("watermark", new TableInfo.Column("watermark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeiboAccounts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because none of the CREATE TABLE statements declares a foreign key
        // or an index.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeiboAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeiboAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeiboAccounts = new TableInfo("weibo_accounts", _columnsWeiboAccounts, _foreignKeysWeiboAccounts, _indicesWeiboAccounts);
        final TableInfo _existingWeiboAccounts = TableInfo.read(db, "weibo_accounts");
        if (!_infoWeiboAccounts.equals(_existingWeiboAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "weibo_accounts(com.jaltarex.app.data.WeiboAccount).\n"
                  + " Expected:\n" + _infoWeiboAccounts + "\n"
                  + " Found:\n" + _existingWeiboAccounts);
        }
        // Eleven columns are expected. Adding a field to content_items means changing
        // createAllTables, this list and a migration together, or the check fails on upgraded
        // files.
        final HashMap<String, TableInfo.Column> _columnsContentItems = new HashMap<String, TableInfo.Column>(11);
        _columnsContentItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("originalText", new TableInfo.Column("originalText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("imageUrls", new TableInfo.Column("imageUrls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("topics", new TableInfo.Column("topics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentItems.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentItems = new TableInfo("content_items", _columnsContentItems, _foreignKeysContentItems, _indicesContentItems);
        final TableInfo _existingContentItems = TableInfo.read(db, "content_items");
        if (!_infoContentItems.equals(_existingContentItems)) {
          return new RoomOpenHelper.ValidationResult(false, "content_items(com.jaltarex.app.data.ContentItem).\n"
                  + " Expected:\n" + _infoContentItems + "\n"
                  + " Found:\n" + _existingContentItems);
        }
        // steward_tasks is the widest table, with 23 columns. The list-like columns such as
        // accountIds, mainCategoryIds and mediaTypes are single TEXT columns, so no child tables
        // or foreign keys are expected.
        final HashMap<String, TableInfo.Column> _columnsStewardTasks = new HashMap<String, TableInfo.Column>(23);
        _columnsStewardTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("postsPerDay", new TableInfo.Column("postsPerDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("intervalSeconds", new TableInfo.Column("intervalSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("collectComments", new TableInfo.Column("collectComments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("commentIntervalSeconds", new TableInfo.Column("commentIntervalSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("previewDays", new TableInfo.Column("previewDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("accountIds", new TableInfo.Column("accountIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("mainCategoryIds", new TableInfo.Column("mainCategoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("secondaryCategoryIds", new TableInfo.Column("secondaryCategoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("mediaTypes", new TableInfo.Column("mediaTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("skipHours", new TableInfo.Column("skipHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("topicPosition", new TableInfo.Column("topicPosition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("topicText", new TableInfo.Column("topicText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("autoComment", new TableInfo.Column("autoComment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStewardTasks.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStewardTasks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStewardTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStewardTasks = new TableInfo("steward_tasks", _columnsStewardTasks, _foreignKeysStewardTasks, _indicesStewardTasks);
        final TableInfo _existingStewardTasks = TableInfo.read(db, "steward_tasks");
        if (!_infoStewardTasks.equals(_existingStewardTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "steward_tasks(com.jaltarex.app.data.StewardTask).\n"
                  + " Expected:\n" + _infoStewardTasks + "\n"
                  + " Found:\n" + _existingStewardTasks);
        }
        // These five columns match the ones AccountGroupDao_Impl binds and reads, so a column
        // renamed here without changing that DAO would make its getColumnIndexOrThrow calls throw.
        final HashMap<String, TableInfo.Column> _columnsAccountGroups = new HashMap<String, TableInfo.Column>(5);
        _columnsAccountGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroups.put("intervalMinutes", new TableInfo.Column("intervalMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroups.put("accountIds", new TableInfo.Column("accountIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroups.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountGroups = new TableInfo("account_groups", _columnsAccountGroups, _foreignKeysAccountGroups, _indicesAccountGroups);
        final TableInfo _existingAccountGroups = TableInfo.read(db, "account_groups");
        if (!_infoAccountGroups.equals(_existingAccountGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "account_groups(com.jaltarex.app.data.AccountGroup).\n"
                  + " Expected:\n" + _infoAccountGroups + "\n"
                  + " Found:\n" + _existingAccountGroups);
        }
        // isRead is stored as INTEGER, and only the INTEGER affinity is compared here, not the
        // values stored in it.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(6);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.jaltarex.app.data.MessageItem).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // categories keeps sort as an INTEGER column, and the check does not look at its values.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.jaltarex.app.data.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsTopicSettings = new HashMap<String, TableInfo.Column>(7);
        _columnsTopicSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicSettings.put("filterTopics", new TableInfo.Column("filterTopics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicSettings.put("autoCopy", new TableInfo.Column("autoCopy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicSettings.put("copyText", new TableInfo.Column("copyText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicSettings.put("topicsText", new TableInfo.Column("topicsText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicSettings.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicSettings.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicSettings = new TableInfo("topic_settings", _columnsTopicSettings, _foreignKeysTopicSettings, _indicesTopicSettings);
        final TableInfo _existingTopicSettings = TableInfo.read(db, "topic_settings");
        if (!_infoTopicSettings.equals(_existingTopicSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "topic_settings(com.jaltarex.app.data.TopicSettings).\n"
                  + " Expected:\n" + _infoTopicSettings + "\n"
                  + " Found:\n" + _existingTopicSettings);
        }
        // super_topics and cooperations get the same checks as every other table, whether they
        // came from createAllTables or from a migration.
        final HashMap<String, TableInfo.Column> _columnsSuperTopics = new HashMap<String, TableInfo.Column>(3);
        _columnsSuperTopics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperTopics.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuperTopics.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuperTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuperTopics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuperTopics = new TableInfo("super_topics", _columnsSuperTopics, _foreignKeysSuperTopics, _indicesSuperTopics);
        final TableInfo _existingSuperTopics = TableInfo.read(db, "super_topics");
        if (!_infoSuperTopics.equals(_existingSuperTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "super_topics(com.jaltarex.app.data.SuperTopic).\n"
                  + " Expected:\n" + _infoSuperTopics + "\n"
                  + " Found:\n" + _existingSuperTopics);
        }
        final HashMap<String, TableInfo.Column> _columnsCooperations = new HashMap<String, TableInfo.Column>(4);
        _columnsCooperations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooperations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooperations.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCooperations.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCooperations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCooperations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCooperations = new TableInfo("cooperations", _columnsCooperations, _foreignKeysCooperations, _indicesCooperations);
        final TableInfo _existingCooperations = TableInfo.read(db, "cooperations");
        if (!_infoCooperations.equals(_existingCooperations)) {
          return new RoomOpenHelper.ValidationResult(false, "cooperations(com.jaltarex.app.data.Cooperation).\n"
                  + " Expected:\n" + _infoCooperations + "\n"
                  + " Found:\n" + _existingCooperations);
        }
        // TableInfo compares type affinity, so a migration that creates unitPrice as DOUBLE or
        // FLOAT still matches REAL, while INTEGER or TEXT does not.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(9);
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("accountNickname", new TableInfo.Column("accountNickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("unitPrice", new TableInfo.Column("unitPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("months", new TableInfo.Column("months", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("payStatus", new TableInfo.Column("payStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(com.jaltarex.app.data.OrderItem).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // feed_items is the last table checked, so a mismatch here is reported only if the ten
        // earlier tables all matched.
        final HashMap<String, TableInfo.Column> _columnsFeedItems = new HashMap<String, TableInfo.Column>(10);
        _columnsFeedItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("publishAt", new TableInfo.Column("publishAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedItems = new TableInfo("feed_items", _columnsFeedItems, _foreignKeysFeedItems, _indicesFeedItems);
        final TableInfo _existingFeedItems = TableInfo.read(db, "feed_items");
        if (!_infoFeedItems.equals(_existingFeedItems)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_items(com.jaltarex.app.data.FeedItem).\n"
                  + " Expected:\n" + _infoFeedItems + "\n"
                  + " Found:\n" + _existingFeedItems);
        }
        // Reached only when all eleven tables matched, and then Room goes on to onPostMigrate.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "jaltarex-schema-4", "jaltarex-schema-4");
    // config.name is the file name from the builder. The helper does not open the file here; the
    // delegate's callbacks run when a database is first requested from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Only these eleven names can be observed, and observing a table outside this list is rejected
  // by the tracker. The two maps are empty because the schema has no FTS shadow tables and no
  // views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weibo_accounts", "content_items", "steward_tasks", "account_groups", "messages", "categories", "topic_settings", "super_topics", "cooperations", "orders", "feed_items");
  }

  // Empties every table inside one transaction but keeps the schema and room_master_table. DELETE
  // does not reset the AUTOINCREMENT counters in sqlite_sequence, so if account_groups had reached
  // id 8, the next insert after clearing gets 9. assertNotMainThread throws when called from the
  // main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `weibo_accounts`");
      _db.execSQL("DELETE FROM `content_items`");
      _db.execSQL("DELETE FROM `steward_tasks`");
      _db.execSQL("DELETE FROM `account_groups`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `topic_settings`");
      _db.execSQL("DELETE FROM `super_topics`");
      _db.execSQL("DELETE FROM `cooperations`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `feed_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even if a DELETE threw. A FULL checkpoint copies WAL
      // contents into the main file, and VACUUM then shrinks it. SQLite cannot VACUUM inside a
      // transaction, so that step is skipped when the caller holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Keys each DAO interface to the converter classes its implementation lists. Room checks these
  // against the converters supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeiboAccountDao.class, WeiboAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StewardTaskDao.class, StewardTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountGroupDao.class, AccountGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopicSettingsDao.class, TopicSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuperTopicDao.class, SuperTopicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CooperationDao.class, CooperationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedDao.class, FeedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The empty set means no AutoMigrationSpec class has to be provided to the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so each version step up to 4 must come from a Migration
  // registered on the builder, or else end in dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. After the first call, the unlocked read returns the cached DAO. Only a
  // first call takes the lock on this database, and the second null check inside stops two racing
  // threads from each building one, so all callers share a single WeiboAccountDao_Impl.
  @Override
  public WeiboAccountDao accountDao() {
    if (_weiboAccountDao != null) {
      return _weiboAccountDao;
    } else {
      synchronized(this) {
        if(_weiboAccountDao == null) {
          _weiboAccountDao = new WeiboAccountDao_Impl(this);
        }
        return _weiboAccountDao;
      }
    }
  }

  // The lazy pattern is the same as accountDao. Every getter locks on this, so first calls to
  // different DAOs briefly wait on each other.
  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  // The cached instance lives as long as this database object, and a new AppDatabase_Impl builds
  // its own DAOs.
  @Override
  public StewardTaskDao taskDao() {
    if (_stewardTaskDao != null) {
      return _stewardTaskDao;
    } else {
      synchronized(this) {
        if(_stewardTaskDao == null) {
          _stewardTaskDao = new StewardTaskDao_Impl(this);
        }
        return _stewardTaskDao;
      }
    }
  }

  // AccountGroupDao_Impl prepares its three statement adapters in its constructor, so caching the
  // DAO means those adapters are built once per database.
  @Override
  public AccountGroupDao groupDao() {
    if (_accountGroupDao != null) {
      return _accountGroupDao;
    } else {
      synchronized(this) {
        if(_accountGroupDao == null) {
          _accountGroupDao = new AccountGroupDao_Impl(this);
        }
        return _accountGroupDao;
      }
    }
  }

  // Returning from inside the synchronized block lets the creating thread hand back the object it
  // just stored.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Nothing is built until a caller first asks for categoryDao.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public TopicSettingsDao topicSettingsDao() {
    if (_topicSettingsDao != null) {
      return _topicSettingsDao;
    } else {
      synchronized(this) {
        if(_topicSettingsDao == null) {
          _topicSettingsDao = new TopicSettingsDao_Impl(this);
        }
        return _topicSettingsDao;
      }
    }
  }

  // The same object is returned on every call once the field is set.
  @Override
  public SuperTopicDao superTopicDao() {
    if (_superTopicDao != null) {
      return _superTopicDao;
    } else {
      synchronized(this) {
        if(_superTopicDao == null) {
          _superTopicDao = new SuperTopicDao_Impl(this);
        }
        return _superTopicDao;
      }
    }
  }

  // As with the other getters, the DAO receives this database as its only constructor argument.
  @Override
  public CooperationDao cooperationDao() {
    if (_cooperationDao != null) {
      return _cooperationDao;
    } else {
      synchronized(this) {
        if(_cooperationDao == null) {
          _cooperationDao = new CooperationDao_Impl(this);
        }
        return _cooperationDao;
      }
    }
  }

  // Creation happens at most once even when many threads call orderDao at the same moment.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // feedDao returns the same object on every call once it is set, because no code in this class
  // ever clears the field.
  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }
}
