/*
 * Drives CollectEditActivity as opened from a collected post: the preview built from the topic
 * settings, deleting an image, saving, scheduling and publishing. Opening the page stores the
 * post. open() waits until the preview equals ComposeUtil.compose under those settings, and until
 * exactly one content row has the post link as its source. Scheduling and publishing add feed rows
 * that point at that stored content.
 */
package com.jaltarex.app.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.ComposeUtil
import com.jaltarex.app.data.TopicSettings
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
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CollectEditActivityTest {
    /**
     * The post link doubles as the source of the stored row, which is how rows() finds it.
     */
    private val link = "https://m.weibo.cn/status/7"
    private val original = "今天的花 #随拍# 开了"
    // Image hosts that refuse at once: the grid shows the failure label, nothing leaves this machine.
    private val images = arrayListOf("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg")

    /**
     * filterTopics true strips #随拍# from the original, and position "最后" puts the original first.
     * The source name is the first choice in the account picker and appears in the publish toast.
     */
    @Before fun settings() = bg { d ->
        d.topicSettingsDao().insert(TopicSettings(filterTopics = true, copyText = "好物分享", topicsText = "#春日#", position = "最后", source = "测试工作室"))
    }
    @After fun tearDown() = TestSupport.resetDb()

    private fun open(): CollectEditActivity {
        val i = Intent(TestSupport.app, CollectEditActivity::class.java)
            .putExtra("original_text", original).putExtra("author", "花友").putExtra("post_link", link)
            .putExtra("video_url", "").putStringArrayListExtra("image_urls", images)
        val a = Robolectric.buildActivity(CollectEditActivity::class.java, i).setup().get()
        val preview = a.findViewById<EditText>(R.id.et_preview)
        // The expected preview is built from the same settings with both flags on, so a change in
        // ComposeUtil does not break this wait.
        waitUntil { preview.text.toString() == ComposeUtil.compose(original, "好物分享", "#春日#", "最后", true, true) }
        waitUntil { rows().size == 1 }
        return a
    }

    private fun rows() = bg { d -> d.contentDao().getAll().filter { it.source == link } }

    @Test fun previewFollowsSettingsImageDeletesAndSaveStoresOneRow() {
        val a = open()
        // Traced: "今天的花 #随拍# 开了" loses its tag to give "今天的花 开了". The copy and then the topics
        // follow.
        assertEquals("今天的花 开了 好物分享 #春日#", a.findViewById<EditText>(R.id.et_preview).text.toString())
        val grid = a.findViewById<RecyclerView>(R.id.rv_images)
        waitUntil { grid.childCount == 2 }
        // Deleting the first image leaves one, and the title count follows at once.
        grid.getChildAt(0).findViewById<TextView>(R.id.btn_delete_image).performClick()
        assertEquals("采集图片（1 张）", a.findViewById<TextView>(R.id.tv_images_title).text.toString())

        a.findViewById<Button>(R.id.btn_save_only).performClick()
        waitUntil { TestSupport.lastToast() == "已保存" }
        val saved = rows().single()
        assertEquals("今天的花 开了 好物分享 #春日#", saved.text)
        // Only the second URL is stored, as the whole imageUrls string.
        assertEquals(images[1], saved.imageUrls)
        assertEquals("花友", saved.author)
        // Opened again from the same post: still one row.
        open()
        assertEquals(1, rows().size)
    }

    @Test fun scheduleAndPublishNowQueueFeedItemsOfTheStoredContent() {
        // The inserted account's id is compared with the queued row's accountId.
        val account = bg { d -> d.accountDao().insert(WeiboAccount(nickname = "花号")) }
        val a = open()
        a.findViewById<Button>(R.id.btn_schedule).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dlg = ShadowAlertDialog.getLatestAlertDialog()
        // The picker lists the source name first, then the bound accounts, so item 1 is "花号".
        assertEquals(listOf("测试工作室", "花号"), (0 until 2).map { dlg.listView.adapter.getItem(it).toString() })
        // The picked account and the picked date and time go into the queued row.
        shadowOf(dlg).clickOnItem(1)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 4, 6); getButton(BUTTON_POSITIVE).performClick() }
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30); getButton(BUTTON_POSITIVE).performClick() }
        waitUntil { bg { d -> d.feedDao().getAll().size } == 1 }
        // Calendar months start at 0, so 4 is May. Seconds and milliseconds are zeroed to match
        // the stored publishAt.
        val planned = Calendar.getInstance().apply { set(2030, 4, 6, 9, 30, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

        a.findViewById<Button>(R.id.btn_publish_now).performClick()
        waitUntil { a.isFinishing }
        assertEquals("已立即推送到 测试工作室", TestSupport.lastToast())
        val content = rows().single()
        val feeds = bg { d -> d.feedDao().getAll() }
        assertEquals(2, feeds.size)
        // Both feed rows copy the stored content's id and text and carry the source name.
        assertTrue(feeds.all { it.contentId == content.id && it.text == content.text && it.source == "测试工作室" })
        // Earliest publishAt first: "now" (0) before the scheduled one.
        assertEquals(0L, feeds[0].publishAt)
        assertEquals(planned to account, feeds[1].publishAt to feeds[1].accountId)
        assertEquals(listOf("直发", "定时"), feeds.map { it.mode })
    }
}
