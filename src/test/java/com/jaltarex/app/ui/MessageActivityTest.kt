/*
 * Robolectric test for the message list, which shows stored messages newest first as "[type] title
 * · date" and adds a message from the typed title. Messages are seeded with fixed creation times
 * and formatted with the same date pattern the screen uses. The test waits on the adapter's row
 * count after the first load and after each add, because both run off the main thread.
 */
package com.jaltarex.app.ui

import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.data.MessageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    /**
     * Returns an empty list until the adapter is set, so the waits simply do not match yet.
     */
    private fun rows(a: MessageActivity): List<String> {
        val ad = a.findViewById<ListView>(R.id.list_view).adapter ?: return emptyList()
        return (0 until ad.count).map { ad.getItem(it).toString() }
    }

    @Test fun listsNewestFirstAndAddsByTitle() {
        // The two messages are exactly one day apart: 86,400,000 ms = 24 × 3600 × 1000.
        val old = 1_700_000_000_000L; val new = old + 86_400_000L
        bg { db ->
            db.messageDao().insert(MessageItem(title = "旧公告", type = "公告", createdAt = old))
            db.messageDao().insert(MessageItem(title = "新通知", createdAt = new))
        }
        // Both this formatter and the screen use the default time zone, so the expected date
        // matches the shown one.
        val day = { t: Long -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(t)) }
        val a = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        TestSupport.waitUntil { rows(a).size == 2 }
        // The message inserted without a type is shown as 通知, so that is the default type, while
        // the one with a type keeps 公告.
        assertEquals(listOf("[通知] 新通知 · ${day(new)}", "[公告] 旧公告 · ${day(old)}"), rows(a))

        val et = a.findViewById<EditText>(R.id.et_name)
        // A title made only of spaces is refused with a toast, and no row is added.
        et.setText("  ")
        a.findViewById<Button>(R.id.btn_add).performClick()
        assertEquals("请输入名称", TestSupport.lastToast())

        // The title is trimmed, the input is cleared after saving, and the new message takes
        // today's date and the first row. The DAO also returns messages newest first.
        et.setText(" 系统维护 ")
        a.findViewById<Button>(R.id.btn_add).performClick()
        TestSupport.waitUntil { rows(a).size == 3 }
        assertEquals("已保存", TestSupport.lastToast())
        assertEquals("", et.text.toString())
        assertEquals("[通知] 系统维护 · ${day(System.currentTimeMillis())}", rows(a)[0])
        assertEquals(listOf("系统维护", "新通知", "旧公告"), bg { it.messageDao().getAll().map { m -> m.title } })
    }
}
