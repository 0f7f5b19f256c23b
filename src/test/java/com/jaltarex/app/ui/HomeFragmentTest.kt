/*
 * Robolectric tests for the home page inside MainActivity: the greeting line, the count cards
 * filled from database rows, and the cards that open other screens or switch pages. Each test
 * starts logged in, builds MainActivity with start(), and reads views through the text() helper.
 * Counts load off the main thread, so the first test waits on one of them before checking the
 * rest, and fragment switches need the main looper idled before the fragment manager shows the new
 * page.
 */
package com.jaltarex.app.ui

import android.view.View
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.data.ContentItem
import com.jaltarex.app.data.FeedItem
import com.jaltarex.app.data.MessageItem
import com.jaltarex.app.data.StewardTask
import com.jaltarex.app.data.WeiboAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Every test begins logged in, and tearDown clears the database afterwards.
     */
    @Before fun setUp() = TestSupport.loggedIn()
    @After fun tearDown() = TestSupport.resetDb()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads a TextView's text as a plain String, for comparing with expected strings.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun greetingAndCountsComeFromTheDatabase() {
        // Seeds 2 accounts, 3 tasks and 4 contents, plus 2 queued feeds and 1 published feed, and
        // 3 unread messages and 1 read message. The expected pending count of 2 shows that the
        // published feed is left out, and the unread count of 3 shows that the read message is
        // left out.
        bg { db ->
            repeat(2) { db.accountDao().insert(WeiboAccount(nickname = "号$it")) }
            repeat(3) { db.taskDao().insert(StewardTask(name = "任务$it")) }
            repeat(4) { db.contentDao().insert(ContentItem(text = "内容$it")) }
            repeat(2) { db.feedDao().insert(FeedItem(text = "排队$it")) }
            db.feedDao().insert(FeedItem(text = "已发", status = "已发布"))
            repeat(3) { db.messageDao().insert(MessageItem(title = "未读$it")) }
            db.messageDao().insert(MessageItem(title = "已读", isRead = true))
        }
        val a = start()
        // The unread count serves as the sign that the counts have loaded; the other four are
        // asserted right after without waiting.
        TestSupport.waitUntil { a.text(R.id.tv_unread_num) == "3" }
        assertEquals(listOf("2", "3", "4", "2"), listOf(R.id.stat_accounts_num, R.id.stat_tasks_num,
            R.id.stat_contents_num, R.id.stat_pending_num).map { a.text(it) })
        // Formats today as month, day and full weekday in the Chinese locale, matching the first
        // half of tv_date.
        val date = SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(Date())
        // tv_date holds the date and a greeting joined by " · ". The greeting depends on the hour,
        // so any of the six greetings is accepted.
        val (d, greet) = a.text(R.id.tv_date).split(" · ")
        assertEquals(date, d)
        assertTrue(greet in listOf("夜深了", "早上好", "上午好", "中午好", "下午好", "晚上好"))
    }

    @Test fun cardsOpenTheirScreens() {
        val a = start()
        val cards = listOf(
            R.id.card_account to AccountActivity::class.java, R.id.card_task to TaskActivity::class.java,
            R.id.card_content to ContentActivity::class.java, R.id.card_schedule to ScheduleActivity::class.java,
            R.id.row_unread to MessageActivity::class.java, R.id.card_more_compose to ContentActivity::class.java,
            R.id.card_more_topic to TopicSettingsActivity::class.java, R.id.card_more_message to MessageActivity::class.java,
            R.id.card_more_profile to ProfileActivity::class.java, R.id.card_more_order to OrderActivity::class.java,
            R.id.card_more_category to CategoryActivity::class.java, R.id.card_more_group to GroupActivity::class.java,
            R.id.card_more_supertopic to SuperTopicActivity::class.java,
            R.id.card_more_cooperation to CooperationActivity::class.java, R.id.card_more_tutorial to InfoActivity::class.java,
        )
        // nextStartedActivity takes the oldest started intent off the queue, so each iteration
        // sees only the intent its own click started.
        for ((id, cls) in cards) {
            a.findViewById<View>(id).performClick()
            val next = shadowOf(a).nextStartedActivity
            assertEquals(cls.name, next.component!!.className)
            // The tutorial card opens InfoActivity on its "manual" page through the "page" extra.
            if (id == R.id.card_more_tutorial) assertEquals("manual", next.getStringExtra("page"))
        }
    }

    @Test fun serviceCardShowsQrAndCollectCardSwitchesPage() {
        val a = start()
        // The service card shows an alert dialog that holds the QR image view.
        a.findViewById<View>(R.id.card_more_service).performClick()
        val dlg = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dlg.isShowing)
        assertTrue(dlg.findViewById<View>(R.id.iv_service_qr) != null)
        dlg.dismiss()
        a.findViewById<View>(R.id.card_collect).performClick()
        // Idling the main looper lets the pending fragment transaction commit, so the container
        // holds CollectFragment after this.
        ShadowLooper.idleMainLooper()
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.fragment_container) is CollectFragment)
        // The collect page hides the top bar.
        assertEquals(View.GONE, a.findViewById<View>(R.id.top_bar).visibility)
    }
}
