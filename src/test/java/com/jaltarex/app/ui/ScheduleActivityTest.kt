/*
 * Checks that ScheduleActivity filters its feed rows by the optional "mode" extra and that it adds
 * a row by name. open builds the intent, adds the mode only when one is given, and waits for the
 * list adapter, because rows load asynchronously. rows reads each adapter item's toString as the
 * text the list shows, and feed items are inserted straight through the DAO in a background call.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.lastToast
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.FeedItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    private fun open(mode: String?): ScheduleActivity {
        val i = Intent(TestSupport.app, ScheduleActivity::class.java)
        if (mode != null) i.putExtra("mode", mode)
        val a = Robolectric.buildActivity(ScheduleActivity::class.java, i).setup().get()
        waitUntil { a.findViewById<ListView>(R.id.list_view).adapter != null }
        return a
    }

    private fun ScheduleActivity.rows(): List<String> {
        val ad = findViewById<ListView>(R.id.list_view).adapter
        return (0 until ad.count).map { ad.getItem(it).toString() }
    }

    @Test fun rowsFollowTheMode() {
        // Fixed timestamps one hour apart (3,600,000 ms), formatted with the same fmtTime the
        // screen uses, so the expected text matches exactly.
        val t1 = 1_900_000_000_000L
        val t2 = t1 + 3_600_000L
        bg {
            it.feedDao().insert(FeedItem(text = "账号帖", publishAt = t1))
            // The first item relies on FeedItem defaults; the second sets a group, a mode, a
            // status and an empty source. The expected rows show that the defaults render as 定时,
            // 未发布 and a default source label, while an empty source renders as 不显示.
            it.feedDao().insert(FeedItem(text = "分组帖", groupId = 3, mode = "直发", status = "成功", publishAt = t2, source = ""))
        }
        val byAccount = "定时 · ${fmtTime(t1)} · 未发布 · 来源 艺方小院•JaltaRex"
        val byGroup = "直发 · ${fmtTime(t2)} · 成功 · 来源 不显示"

        // "account" lists only the item without a group, "group" lists only the item with groupId
        // 3, and no mode lists both, in insertion order.
        val acc = open("account")
        assertEquals("定时列表（按账号查看）", acc.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf(byAccount), acc.rows())
        assertEquals(listOf(byGroup), open("group").rows())
        assertEquals(listOf(byAccount, byGroup), open(null).rows())
    }

    @Test fun addsRowByName() {
        val a = open("all")
        val et = a.findViewById<EditText>(R.id.et_name)
        val add = a.findViewById<Button>(R.id.btn_add)
        et.setText("  ")
        // A blank name is rejected with a toast before anything is written to the database.
        add.performClick()
        assertEquals("请输入名称", lastToast())

        et.setText("早间帖")
        add.performClick()
        // The insert runs off the main thread, so the test waits for the list to reload before
        // checking the toast and the cleared field.
        waitUntil { a.rows().size == 1 }
        assertEquals("已保存", lastToast())
        assertEquals("", et.text.toString())
        val f = bg { it.feedDao().getAll() }.single()
        // A row added by name takes the defaults 定时 and 未发布 for mode and status.
        assertEquals(listOf("早间帖", "定时", "未发布"), listOf(f.text, f.mode, f.status))
    }
}
