/*
 * Checks ContentActivity's list: items newest first, each row a title over a meta line, and a tap
 * opening ContentEditActivity with the item's id. The meta line holds the category or "未分类", the
 * media type, the image count, and the topics when there are any. Last, after a return from the
 * editor, the adapter's count must stay equal to the ListView's until the reload lands on the UI
 * thread.
 */
package com.jaltarex.app.ui

import android.os.Looper
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.Category
import com.jaltarex.app.data.ContentItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    @Test fun listsNewestFirstWithMetaAndOpensEditor() {
        val older = bg { db ->
            val cat = db.categoryDao().insert(Category(name = "风景"))
            // Images are separated by an empty line with a trailing newline, and count as 2. With
            // no media type given, this item shows as "图片" and its meta line has no topics part.
            db.contentDao().insert(ContentItem(text = "旧的一条", categoryId = cat, imageUrls = "http://a/1.jpg\n\nhttp://a/2.jpg\n"))
        }
        // Inserted second, so it is newest and listed first. With no category and no images, it
        // shows "未分类" and 0 images.
        bg { it.contentDao().insert(ContentItem(text = "新的一条", mediaType = "视频", topics = "#春#")) }

        val c = Robolectric.buildActivity(ContentActivity::class.java).setup()
        val a = c.get()
        val lv = a.findViewById<ListView>(R.id.list_view)
        waitUntil { lv.adapter.count == 2 }
        val rows = (0 until 2).map { p ->
            val row = lv.adapter.getView(p, null, lv) as LinearLayout
            (row.getChildAt(0) as TextView).text.toString() to (row.getChildAt(1) as TextView).text.toString()
        }
        assertEquals(listOf(
            "新的一条" to "未分类 · 视频 · 图片0张 · #春#",
            "旧的一条" to "风景 · 图片 · 图片2张",
        ), rows)

        // After newest-first ordering, position 1 is the older item, whose id is the value insert
        // returned.
        lv.performItemClick(null, 1, lv.adapter.getItemId(1))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ContentEditActivity::class.java.name, next.component!!.className)
        assertEquals(older, next.getLongExtra("content_id", 0L))

        // Back from the editor with a row added: until the reload reaches the UI thread, the list
        // the adapter reads stays the one the ListView was told of.
        bg { it.contentDao().insert(ContentItem(text = "第三条")) }
        c.pause().resume()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5_000
        // Waits up to 5 s for the reload's result to be queued on the main looper. While it is
        // still queued, the two counts are compared.
        while (looper.isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        // lv.count is the count the ListView was last told of, and the adapter must not report the
        // new list before it is delivered.
        assertEquals(lv.count, lv.adapter.count)
        // Once the queued reload runs, the third row appears.
        waitUntil { lv.adapter.count == 3 }
    }
}
