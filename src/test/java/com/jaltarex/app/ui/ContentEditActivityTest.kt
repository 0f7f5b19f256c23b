/*
 * Robolectric tests for the content editor, which loads one stored content row by the "content_id"
 * extra and from there saves, publishes at once, schedules or deletes it. Each test inserts rows
 * through TestSupport.bg, opens the activity, drives its views by id, and then reads content and
 * feed rows back to check what the screen wrote. The screen loads and writes on a worker thread,
 * so tests wait on visible text, a shown dialog or isFinishing before they assert. open() stores
 * the new row's id in contentId for later checks, and tearDown resets the database after every
 * test.
 */
package com.jaltarex.app.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.lastToast
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.Category
import com.jaltarex.app.data.ContentItem
import com.jaltarex.app.data.WeiboAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContentEditActivityTest {
    /**
     * Clears the database after each test, so no test sees rows from another; the scheduling test
     * relies on this when it expects that no accounts exist.
     */
    @After fun tearDown() = TestSupport.resetDb()

    /**
     * Set by open(); it stays 0 in any test that never calls open().
     */
    private var contentId = 0L

    /** Stores one content row and opens its editor, waiting until the row has loaded. */
    private fun open(): ContentEditActivity {
        // The insert returns the new row id, which becomes the "content_id" extra and is later
        // used to read the row back.
        contentId = bg { it.contentDao().insert(ContentItem(text = "旧文案", originalText = "原文", topics = "#旧#")) }
        val a = Robolectric.buildActivity(ContentEditActivity::class.java,
            Intent(TestSupport.app, ContentEditActivity::class.java).putExtra("content_id", contentId)).setup().get()
        // The form holds the stored text only once the background load has finished, so editing or
        // asserting before this point would act on a form that is not yet filled.
        waitUntil { a.findViewById<EditText>(R.id.et_text).text.toString() == "旧文案" }
        return a
    }

    /**
     * Tests call single() on this list, which throws unless exactly one feed row was written.
     */
    private fun feeds() = bg { it.feedDao().getAll() }

    /** Opens the schedule dialog and waits for it (the accounts load on a worker thread). */
    private fun scheduleDialog(a: ContentEditActivity): AlertDialog {
        a.findViewById<Button>(R.id.btn_schedule).performClick()
        // Until the activity shows the dialog, getLatestDialog returns null, so the cast on the
        // next line would fail.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Surrounding spaces in the text are trimmed before saving. With one category inserted,
     * spinner position 1 resolves to that category's id, so position 0 holds something other than
     * it.
     */
    @Test fun editsAndPublishesNow() {
        val cat = bg { it.categoryDao().insert(Category(name = "美食")) }
        val a = open()
        a.findViewById<EditText>(R.id.et_text).setText(" 新文案 ")
        a.findViewById<EditText>(R.id.et_topics).setText("#新#")
        a.findViewById<Spinner>(R.id.sp_category).setSelection(1)
        a.findViewById<Button>(R.id.btn_publish_now).performClick()
        waitUntil { a.isFinishing }

        val c = bg { it.contentDao().getById(contentId) }!!
        assertEquals(Triple("新文案", "#新#", cat), Triple(c.text, c.topics, c.categoryId))
        val f = feeds().single()
        // Publishing now writes one feed row whose account id is 1 even though no account was
        // inserted.
        assertEquals(listOf("新文案", "直发", "成功", contentId, 1L), listOf(f.text, f.mode, f.status, f.contentId, f.accountId))
        assertEquals("艺方小院•ArtGlade", f.source) // the seeded topic settings row
        assertTrue(lastToast()!!.startsWith("已加入本地发布队列"))
    }

    /**
     * Text made only of spaces counts as empty. The toast is checked right after the click without
     * waiting, so this check runs on the main thread before any background work, and neither a
     * feed row nor a change to the stored text follows.
     */
    @Test fun emptyTextIsRefused() {
        val a = open()
        a.findViewById<EditText>(R.id.et_text).setText("  ")
        a.findViewById<Button>(R.id.btn_publish_now).performClick()
        assertEquals("文案不能为空", lastToast())
        assertTrue(feeds().isEmpty())
        assertEquals("旧文案", bg { it.contentDao().getById(contentId) }!!.text)
    }

    /**
     * With no extra, the activity finishes during setup itself. With an unknown id, it finishes
     * only after the background lookup, which is why the second case waits.
     */
    @Test fun missingOrDeletedContentCloses() {
        val none = Robolectric.buildActivity(ContentEditActivity::class.java).setup().get()
        assertTrue(none.isFinishing)
        val gone = Robolectric.buildActivity(ContentEditActivity::class.java,
            Intent(TestSupport.app, ContentEditActivity::class.java).putExtra("content_id", 99L)).setup().get()
        waitUntil { gone.isFinishing }
        assertEquals("这条内容不存在", lastToast())
    }

    /**
     * Delete first shows a confirmation dialog, and only its positive button removes the row and
     * closes the screen.
     */
    @Test fun deletesAfterConfirm() {
        val a = open()
        a.findViewById<Button>(R.id.btn_delete).performClick()
        val dlg = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确认删除", shadowOf(dlg).title)
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { a.isFinishing }
        assertNull(bg { it.contentDao().getById(contentId) })
        assertEquals("已删除", lastToast())
    }

    /**
     * The spinner lists accounts newest first: the account created at 2000 comes before the one at
     * 1000, so position 1 picks the older account. An interval of 15 minutes is 15 × 60,000 =
     * 900,000 ms.
     */
    @Test fun schedulesForChosenAccountAfterInterval() {
        val first = bg { it.accountDao().insert(WeiboAccount(nickname = "甲", createdAt = 1000)) }
        bg { it.accountDao().insert(WeiboAccount(nickname = "乙", createdAt = 2000)) }
        val a = open()
        val dlg = scheduleDialog(a)
        dlg.findViewById<Spinner>(R.id.sp_account).setSelection(1) // newest first: 乙, 甲
        // The clock is read before and after setText because the publish time is taken from the
        // clock when the interval text changes, and this range allows for the time that passes in
        // between.
        val before = System.currentTimeMillis()
        dlg.findViewById<EditText>(R.id.et_interval).setText("15")
        val after = System.currentTimeMillis()
        dlg.findViewById<Button>(R.id.btn_dialog_schedule).performClick()
        waitUntil { a.isFinishing }

        val f = feeds().single()
        assertEquals(listOf("定时", "未发布", first, "旧文案"), listOf(f.mode, f.status, f.accountId, f.text))
        assertTrue(f.publishAt in before + 900_000..after + 900_000)
        // After a schedule is saved, the screen opens ScheduleActivity.
        assertEquals(ScheduleActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /**
     * Once a time has been picked explicitly, later edits to the interval no longer move the shown
     * time or the saved time.
     */
    @Test fun pickedTimeWinsOverLaterIntervalEdits() {
        val a = open()
        val dlg = scheduleDialog(a)
        dlg.findViewById<TextView>(R.id.btn_edit_time).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The month argument is zero-based, as in java.util.Calendar, so 4 here is shown as
            // month 05.
            updateDate(2030, 4, 6); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The time picker only appears after the date is confirmed, so this waits until it is the
        // latest dialog.
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(7, 8); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val shown = dlg.findViewById<TextView>(R.id.tv_datetime)
        waitUntil { shown.text.toString() == "2030-05-06 07:08" }
        dlg.findViewById<EditText>(R.id.et_interval).setText("5")
        assertEquals("2030-05-06 07:08", shown.text.toString())
        dlg.findViewById<Button>(R.id.btn_dialog_schedule).performClick()
        waitUntil { a.isFinishing }

        val f = feeds().single()
        // fmtTime turns publishAt into the same text the dialog shows, so this proves the picked
        // moment was saved unchanged.
        assertEquals("2030-05-06 07:08", fmtTime(f.publishAt))
        assertEquals(1L, f.accountId) // no accounts: the placeholder row stands for account 1
        assertEquals("已加入定时列表：2030-05-06 07:08", lastToast())
    }
}
