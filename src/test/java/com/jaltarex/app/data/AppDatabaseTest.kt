/*
 * Robolectric tests of AppDatabase against real SQLite files. They cover a fresh file with all
 * tables and its seeded settings row, and insert, update, delete and read order for every DAO.
 * They also migrate a hand-written version-1 file to version 4, and rebuild a version-1 file that
 * fails the schema check. Every database call runs through bg, because Room refuses the main
 * thread. tearDown drops the singleton so each test opens its own file.
 */
package com.jaltarex.app.data

import android.database.sqlite.SQLiteDatabase
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.app
import com.jaltarex.app.TestSupport.bg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Closes the database and clears the singleton after each test, so the next test's
     * AppDatabase.get opens the file of its own application.
     */
    @After fun tearDown() = TestSupport.resetDb()

    /**
     * Compared as a whole set, so one missing or extra app table fails the check.
     */
    private val eleven = setOf("weibo_accounts", "content_items", "steward_tasks", "account_groups", "messages",
        "categories", "topic_settings", "super_topics", "cooperations", "orders", "feed_items")

    /** The app's tables in the file, without SQLite's, Android's and Room's own. */
    private fun tables(db: AppDatabase): Set<String> =
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        } - setOf("room_master_table", "sqlite_sequence", "android_metadata")

    /** The row SeedCallback writes into a new file. */
    private val seeded = TopicSettings(copyText = "\u0AEE \u30FB\uFECC\u30FB\u09BE", source = "艺方小院•ArtGlade")

    /** Inserts [rows] in turn and gives them back with the ids the DAO returned. */
    private fun <T> store(insert: (T) -> Long, vararg rows: T, withId: T.(Long) -> T) = rows.map { it.withId(insert(it)) }

    /**
     * Checks that a new file is created at version 4 with the seeded settings, that ensureSeeded
     * leaves an existing row alone, and that a row survives closing and reopening.
     */
    @Test fun newFileHasAllTablesAndSeededSettingsAndKeepsRowsOnReopen() {
        bg { db ->
            assertEquals(eleven, tables(db))
            assertEquals(4, db.openHelper.readableDatabase.version)
            assertEquals(seeded, db.topicSettingsDao().get())
            AppDatabase.ensureSeeded(app) // a row already there is kept as it is
            assertEquals(seeded, db.topicSettingsDao().get())
            db.categoryDao().insert(Category(name = "风景"))
        }
        // The singleton is dropped but the file stays, so the next bg reopens it from disk.
        TestSupport.resetDb()
        bg { db -> assertEquals(listOf("风景"), db.categoryDao().getAll().map { it.name }) }
    }

    @Test fun eachDaoStoresChangesFindsAndDeletesInItsOrder() { bg { db ->
        // Every field differs between rows and numbers differ within a row, so a wrong bind index
        // or column shows up as an unequal row.
        val ad = db.accountDao()
        // createdAt is t while postCount is t + 10, so a swapped pair of integer columns would not
        // compare equal.
        fun acc(t: Long) = WeiboAccount(nickname = "号$t", version = "版$t", authExpiresAt = "期$t", postCount = t.toInt() + 10,
            status = "态$t", skipHours = "$t", watermark = "印$t", createdAt = t)
        // Inserted with createdAt 1, 3, 2, so insert order and time order differ.
        val a = store(ad::insert, acc(1), acc(3), acc(2)) { copy(id = it) }
        // Newest createdAt first gives 3, 2, 1, that is a[1], a[2], a[0].
        assertEquals(listOf(a[1], a[2], a[0]), ad.getAll())
        // The update gives the first row createdAt 4, which moves it to the front.
        val au = acc(4).copy(id = a[0].id); ad.update(au)
        assertEquals(listOf(au, a[1], a[2]), ad.getAll()); assertEquals(a[2], ad.getById(a[2].id))
        ad.delete(au); assertNull(ad.getById(au.id)); assertEquals(listOf(a[1], a[2]), ad.getAll())

        val cd = db.contentDao()
        fun con(t: Long) = ContentItem(text = "文$t", originalText = "原$t", categoryId = t, mediaType = "媒$t", imageUrls = "图$t",
            videoUrl = "视$t", source = "源$t", author = "作$t", topics = "#$t#", createdAt = t + 10)
        // createdAt runs 11, 12, 13 in insert order.
        val c = store(cd::insert, con(1), con(2), con(3)) { copy(id = it) }
        assertEquals(c.reversed(), cd.getAll()); assertEquals(c[1], cd.getByText("文2"))
        val cu = con(4).copy(id = c[0].id); cd.update(cu)
        // cu has createdAt 14, the largest, yet stays last. Content order therefore follows id
        // descending, not createdAt.
        assertEquals(cu, cd.getById(cu.id)); assertEquals(listOf(c[2], c[1], cu), cd.getAll())
        cd.delete(cu); assertNull(cd.getById(cu.id)); assertNull(cd.getByText("文4"))

        val td = db.taskDao()
        fun task(t: Long) = StewardTask(name = "任$t", categoryId = t, groupId = t + 10, startDate = "始$t", endDate = "终$t",
            postsPerDay = t.toInt() + 20, intervalSeconds = t.toInt() + 30, collectComments = t % 2 == 0L,
            commentIntervalSeconds = t.toInt() + 40, commentCount = t.toInt() + 50, status = "态$t", previewDays = t.toInt() + 60,
            targetType = "型$t", accountIds = "号$t", mainCategoryIds = "主$t", secondaryCategoryIds = "次$t", mediaTypes = "媒$t",
            skipHours = "时$t", topicPosition = "位$t", topicText = "题$t", autoComment = "评$t", createdAt = t + 70)
        val st = store(td::insert, task(1), task(2)) { copy(id = it) }
        // Tasks come back in insert order.
        assertEquals(st, td.getAll())
        val tu = task(4).copy(id = st[0].id); td.update(tu)
        // tu keeps its place first even with createdAt 74, so task order follows id ascending.
        assertEquals(listOf(tu, st[1]), td.getAll()); assertEquals(st[1], td.getById(st[1].id))
        td.delete(tu); assertNull(td.getById(tu.id))

        val gd = db.groupDao()
        fun grp(t: Long) = AccountGroup(name = "组$t", intervalMinutes = t.toInt(), accountIds = "$t,9", status = "态$t")
        val g = store(gd::insert, grp(1), grp(2)) { copy(id = it) }
        assertEquals(g, gd.getAll())
        val gu = grp(4).copy(id = g[0].id); gd.update(gu)
        // gu's name sorts after g[1]'s but stays first, so group order follows id, not name.
        assertEquals(listOf(gu, g[1]), gd.getAll()); assertEquals(g[1], gd.getById(g[1].id))
        gd.delete(gu); assertNull(gd.getById(gu.id))

        val md = db.messageDao()
        fun msg(t: Long) = MessageItem(title = "题$t", type = "类$t", body = "文$t", createdAt = t, isRead = t % 2 == 0L)
        val m = store(md::insert, msg(1), msg(3), msg(2)) { copy(id = it) }
        // Messages, like accounts, come newest createdAt first: 3, 2, 1.
        assertEquals(listOf(m[1], m[2], m[0]), md.getAll())
        val mu = msg(4).copy(id = m[0].id); md.update(mu)
        assertEquals(listOf(mu, m[1], m[2]), md.getAll())

        val kd = db.categoryDao()
        val k = store(kd::insert, Category(name = "乙", sort = 2, status = "停用"), Category(name = "甲", sort = 1),
            Category(name = "丙", sort = 2)) { copy(id = it) }
        // Sort 1 comes first, then the two sort-2 rows in insert order. After the update, ku's
        // sort of 0 puts it at the front.
        assertEquals(listOf(k[1], k[0], k[2]), kd.getAll()); assertEquals(k[2], kd.getByName("丙"))
        val ku = Category(id = k[0].id, name = "丁", sort = 0)
        kd.update(ku); assertEquals(listOf(ku, k[1], k[2]), kd.getAll())
        kd.delete(ku); assertNull(kd.getByName("丁"))

        val sd = db.topicSettingsDao()
        val s = TopicSettings(filterTopics = true, autoCopy = false, copyText = "c", topicsText = "#t#", position = "最前", source = "s")
        sd.update(s); assertEquals(s, sd.get())
        // Inserting a second settings row does not fail. get returns the defaults, so the insert
        // replaced the existing row.
        sd.insert(TopicSettings()); assertEquals(TopicSettings(), sd.get())

        val pd = db.superTopicDao()
        val p = store(pd::insert, SuperTopic(name = "甲", status = "停用"), SuperTopic(name = "乙")) { copy(id = it) }
        // Super topics keep insert order, and pu stays first after its update.
        assertEquals(p, pd.getAll())
        val pu = SuperTopic(id = p[0].id, name = "丙", status = "审核")
        pd.update(pu); assertEquals(listOf(pu, p[1]), pd.getAll())
        pd.delete(pu); assertEquals(listOf(p[1]), pd.getAll())

        val od = db.cooperationDao()
        fun coop(t: Long) = Cooperation(name = "合$t", status = "态$t", createdAt = t)
        val o = store(od::insert, coop(1), coop(3), coop(2)) { copy(id = it) }
        // Cooperations come newest createdAt first: 3, 2, 1.
        assertEquals(listOf(o[1], o[2], o[0]), od.getAll())
        od.delete(o[1]); assertEquals(listOf(o[2], o[0]), od.getAll())

        val rd = db.orderDao()
        // Prices and amounts end in .5 and .25, so a REAL column bound or read as an integer would
        // lose the fraction and fail.
        fun ord(t: Long) = OrderItem(orderNo = "单$t", accountNickname = "号$t", product = "品$t", unitPrice = t + 0.5,
            months = t.toInt() + 10, amount = t + 0.25, payStatus = "付$t", createdAt = t)
        val r = store(rd::insert, ord(1), ord(3), ord(2)) { copy(id = it) }
        // Matches OrderDao_Impl's ORDER BY createdAt DESC: 3, 2, 1.
        assertEquals(listOf(r[1], r[2], r[0]), rd.getAll())
        val ru = ord(4).copy(id = r[0].id); rd.update(ru)
        assertEquals(listOf(ru, r[1], r[2]), rd.getAll())
        rd.delete(ru); assertEquals(listOf(r[1], r[2]), rd.getAll())

        val fd = db.feedDao()
        fun feed(t: Long, status: String = "未发布") = FeedItem(accountId = t, groupId = t + 10, contentId = t + 20, text = "文$t",
            mode = "式$t", publishAt = t + 30, publishedAt = t + 40, status = status, source = "源$t")
        // publishAt is 33, 31 and 32, and only the third row is marked published.
        val f = store(fd::insert, feed(3), feed(1), feed(2, "已发布")) { copy(id = it) }
        // getAll orders by publishAt ascending (31, 32, 33). getPending keeps the two unpublished
        // rows in the same order.
        assertEquals(listOf(f[1], f[2], f[0]), fd.getAll()); assertEquals(listOf(f[1], f[0]), fd.getPending())
        // fu's publishAt of 30 moves it to the front, and its published status drops it from
        // pending.
        val fu = feed(0, "已发布").copy(id = f[0].id); fd.update(fu)
        assertEquals(listOf(fu, f[1], f[2]), fd.getAll()); assertEquals(listOf(f[1]), fd.getPending())
        fd.delete(fu); assertEquals(listOf(f[1], f[2]), fd.getAll())
    } }

    /** A version-1 file as the app's first release left it; [change] alters it before it is closed. */
    private fun writeV1(change: (SQLiteDatabase) -> Unit = {}) {
        // The file is written with plain SQLite, not Room, at the database name the app opens.
        val f = app.getDatabasePath("jaltarex.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(f, null).apply {
            // Every table except topic_settings gets an autoincrement id.
            val id = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
            execSQL("CREATE TABLE `weibo_accounts` ($id, `nickname` TEXT NOT NULL, `version` TEXT NOT NULL, `authExpiresAt` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `status` TEXT NOT NULL, `skipHours` TEXT NOT NULL, `watermark` TEXT NOT NULL)")
            execSQL("CREATE TABLE `content_items` ($id, `text` TEXT NOT NULL, `originalText` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `imageUrls` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `source` TEXT NOT NULL, `author` TEXT NOT NULL, `topics` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `steward_tasks` ($id, `name` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `postsPerDay` INTEGER NOT NULL, `intervalSeconds` INTEGER NOT NULL, `collectComments` INTEGER NOT NULL, `commentIntervalSeconds` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `status` TEXT NOT NULL)")
            execSQL("CREATE TABLE `account_groups` ($id, `name` TEXT NOT NULL, `intervalMinutes` INTEGER NOT NULL, `accountIds` TEXT NOT NULL, `status` TEXT NOT NULL)")
            execSQL("CREATE TABLE `messages` ($id, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `body` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `categories` ($id, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `status` TEXT NOT NULL)")
            // No settings row is written, so this file starts without one.
            execSQL("CREATE TABLE `topic_settings` (`id` INTEGER NOT NULL, `filterTopics` INTEGER NOT NULL, `autoCopy` INTEGER NOT NULL, `copyText` TEXT NOT NULL, `topicsText` TEXT NOT NULL, `position` TEXT NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`id`))")
            execSQL("CREATE TABLE `orders` ($id, `orderNo` TEXT NOT NULL, `accountNickname` TEXT NOT NULL, `product` TEXT NOT NULL, `unitPrice` REAL NOT NULL, `months` INTEGER NOT NULL, `amount` REAL NOT NULL, `payStatus` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `feed_items` ($id, `accountId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `text` TEXT NOT NULL, `mode` TEXT NOT NULL, `publishAt` INTEGER NOT NULL, `publishedAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `source` TEXT NOT NULL)")
            // Room's bookkeeping table is present as in a Room-written file, but it holds an
            // identity value that is not the current schema's.
            execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            execSQL("INSERT INTO room_master_table VALUES (42, 'schema-1')")
            // Both seeded accounts get WeiboAccount's default skipHours, so they can equal
            // default-built objects after migration.
            val hours = WeiboAccount(nickname = "").skipHours
            execSQL("INSERT INTO weibo_accounts (nickname, version, authExpiresAt, postCount, status, skipHours, watermark) VALUES " +
                "('其他', '基础版', 'x', 7, '正常', ?, '底部居右'), ('示例账号', '基础版', '', 5, '正常', ?, '底部居右')", arrayOf(hours, hours))
            execSQL("INSERT INTO steward_tasks (name, categoryId, groupId, startDate, endDate, postsPerDay, intervalSeconds, collectComments, commentIntervalSeconds, commentCount, status) VALUES " +
                "('摄影', 1, 1, '', '', 4, 300, 0, 0, 0, '正常'), ('别的', 1, 1, '', '', 4, 300, 0, 0, 0, '正常')")
            // Runs before the version is set and the file closed, so a test can alter the schema
            // first.
            change(this)
            // Setting the version to 1 makes Room open the file as version 1 and run the
            // migrations up to 4.
            version = 1
            close()
        }
    }

    /**
     * Migrates the version-1 file written above and checks the rows and tables that the migrations
     * add or fill.
     */
    @Test fun versionOneFileMigratesToFourWithBackfilledRowsAndGetsSettingsFromEnsureSeeded() {
        writeV1()
        bg { db ->
            assertEquals(4, db.openHelper.readableDatabase.version)
            // Only 示例账号 gets a filled expiry and createdAt. Its larger createdAt puts it first
            // even though its id is 2. 其他 keeps its own values and defaults.
            assertEquals(listOf(
                WeiboAccount(id = 2, nickname = "示例账号", authExpiresAt = "2026-12-19 03:00:00", createdAt = 1762391906000),
                WeiboAccount(id = 1, nickname = "其他", authExpiresAt = "x", postCount = 7)), db.accountDao().getAll())
            // Only the task named 摄影 gets its new columns filled; 别的 keeps the defaults.
            assertEquals(listOf(
                StewardTask(id = 1, name = "摄影", categoryId = 1, groupId = 1, targetType = "group", accountIds = "1",
                    mainCategoryIds = "1", secondaryCategoryIds = "1", mediaTypes = "图片",
                    skipHours = "6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21", createdAt = 1795171459000),
                StewardTask(id = 2, name = "别的", categoryId = 1, groupId = 1)), db.taskDao().getAll())
            // The migration creates super_topics, absent from version 1, with three rows in this
            // order.
            assertEquals(listOf("校园", "电影", "时尚"), db.superTopicDao().getAll().map { it.name })
            // cooperations is also absent from version 1. The insert shows the migration created
            // it.
            db.cooperationDao().insert(Cooperation(name = "合作"))
            assertEquals(listOf("合作"), db.cooperationDao().getAll().map { it.name })
            // onCreate never ran for this file, so only ensureSeeded gives it a settings row.
            assertNull(db.topicSettingsDao().get())
            AppDatabase.ensureSeeded(app)
            // ensureSeeded writes the default TopicSettings, not the row a fresh file gets.
            assertEquals(TopicSettings(), db.topicSettingsDao().get())
        }
    }

    /**
     * A version-1 file missing the orders table fails validation after migration, and the test
     * expects the file to be deleted and rebuilt.
     */
    @Test fun fileFailingTheSchemaCheckIsDeletedAndRebuiltSeeded() {
        writeV1 { it.execSQL("DROP TABLE orders") }
        bg { db ->
            assertEquals(eleven, tables(db))
            // No accounts remain, so the file was rebuilt from empty rather than repaired.
            assertEquals(emptyList<WeiboAccount>(), db.accountDao().getAll())
            // The seeded settings row shows the new file went through creation.
            assertEquals(seeded, db.topicSettingsDao().get())
            // The rebuilt orders table accepts and returns rows again.
            db.orderDao().insert(OrderItem(orderNo = "1", accountNickname = "号"))
            assertEquals(listOf("1"), db.orderDao().getAll().map { it.orderNo })
        }
    }
}
