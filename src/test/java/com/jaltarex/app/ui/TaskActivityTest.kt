/*
 * Drives a full round trip between the TaskActivity list and TaskFormActivity: it creates two
 * tasks, reloads and searches the list, edits one task, deletes it, and reopens the remaining
 * group-target task. The seed data is one account, one group and two categories. form opens the
 * form, waits until those options have rendered, runs the fill lambda, saves, and waits for the
 * form to finish. box and lines reach into views built at runtime: box returns the i-th check box
 * of a container, and lines returns the texts of a card's first inner group.
 */
package com.jaltarex.app.ui

import android.app.AlertDialog
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.AccountGroup
import com.jaltarex.app.data.Category
import com.jaltarex.app.data.WeiboAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    /**
     * The cast assumes that every child of these containers is a CheckBox, in the same order as
     * the seeded rows.
     */
    private fun box(f: TaskFormActivity, parent: Int, i: Int) =
        f.findViewById<LinearLayout>(parent).getChildAt(i) as CheckBox

    /** Opens the form from [intent], waits for its options, lets [fill] change it, saves. */
    private fun form(intent: Intent, fill: (TaskFormActivity) -> Unit) {
        val f = Robolectric.buildActivity(TaskFormActivity::class.java, intent).setup().get()
        // One account box and two main category boxes match the seed exactly, so the options have
        // finished loading.
        waitUntil { f.findViewById<LinearLayout>(R.id.ll_accounts).childCount == 1 && f.findViewById<LinearLayout>(R.id.ll_main_cats).childCount == 2 }
        fill(f)
        f.findViewById<Button>(R.id.btn_save).performClick()
        // The form finishes only after a successful save, so this wait also proves that validation
        // passed.
        waitUntil { f.isFinishing }
        assertEquals("已保存", TestSupport.lastToast())
    }

    private fun text(f: TaskFormActivity, id: Int) = f.findViewById<EditText>(id).text.toString()

    private fun lines(cards: ViewGroup, i: Int) = ((cards.getChildAt(i) as ViewGroup).getChildAt(0) as ViewGroup)
        .let { box -> (0 until box.childCount).map { (box.getChildAt(it) as TextView).text.toString() } }

    @Test fun createListSearchEditAndDeleteTasks() {
        bg { d ->
            d.accountDao().insert(WeiboAccount(nickname = "号一")); d.groupDao().insert(AccountGroup(name = "周末组"))
            d.categoryDao().insert(Category(name = "风景")); d.categoryDao().insert(Category(name = "人像"))
        }
        val ctl = Robolectric.buildActivity(TaskActivity::class.java).setup()
        val list = ctl.get()
        val count = list.findViewById<TextView>(R.id.tv_count)
        val cards = list.findViewById<LinearLayout>(R.id.ll_cards)
        for ((name, minutes) in listOf("春季风景" to "30", "夏日人像" to "20")) {
            list.findViewById<Button>(R.id.btn_add).performClick()
            val add = shadowOf(list).nextStartedActivity
            // A new-task intent carries no taskId, so reading it with default 0 yields 0.
            assertEquals(0L, add.getLongExtra("taskId", 0))
            form(add) { f ->
                f.findViewById<EditText>(R.id.et_task_name).setText(name)
                f.findViewById<EditText>(R.id.et_interval_minutes).setText(minutes)
                box(f, R.id.ll_accounts, 0).isChecked = true
                box(f, R.id.ll_main_cats, 0).isChecked = true
                box(f, R.id.ll_secondary_cats, 1).isChecked = true
                f.findViewById<CheckBox>(R.id.cb_media_image).isChecked = true
                // The second task switches its target to groups and ticks the only group; the
                // first keeps targeting the account.
                if (name == "夏日人像") { f.findViewById<RadioButton>(R.id.rb_target_group).isChecked = true; box(f, R.id.ll_groups, 0).isChecked = true }
            }
        }
        // Pausing and resuming makes the list reload from the database, picking up the tasks saved
        // by the form activities.
        ctl.pause().resume()
        waitUntil { count.text == "共 2 个任务" }

        list.findViewById<EditText>(R.id.et_search).setText("春季")
        // The count changes without waiting, so the search filters the already loaded list.
        assertEquals("共 1 个任务", count.text)
        assertEquals("春季风景", lines(cards, 0)[0])
        assertTrue(lines(cards, 0).containsAll(listOf("博文间隔：30 分钟", "发布对象：微博账号 1 个", "状态：正常")))

        list.findViewById<Button>(R.id.btn_edit).performClick()
        // Edit with no card selected only raises a toast and starts nothing.
        assertEquals("请先选择一个任务", TestSupport.lastToast())
        cards.getChildAt(0).performClick()
        list.findViewById<Button>(R.id.btn_edit).performClick()
        val edit = shadowOf(list).nextStartedActivity
        val id = bg { d -> d.taskDao().getAll().first { it.name == "春季风景" }.id }
        assertEquals(TaskFormActivity::class.java.name, edit.component!!.className)
        // The edit intent carries the id of the selected task, read back from the database.
        assertEquals(id, edit.getLongExtra("taskId", 0))
        form(edit) { f ->
            waitUntil { text(f, R.id.et_task_name) == "春季风景" }
            assertEquals("30", text(f, R.id.et_interval_minutes))
            assertTrue(box(f, R.id.ll_accounts, 0).isChecked && box(f, R.id.ll_secondary_cats, 1).isChecked)
            f.findViewById<EditText>(R.id.et_task_name).setText("春季风景二")
            f.findViewById<EditText>(R.id.et_interval_minutes).setText("45")
        }
        val tasks = bg { d -> d.taskDao().getAll() }
        assertEquals(2, tasks.size)
        val t = tasks.first { it.id == id }
        // The 45 minutes are stored as 2700 seconds (45 × 60), and the name change is persisted.
        assertEquals("春季风景二" to 2700, t.name to t.intervalSeconds)
        // The media type ticked at creation survives the edit, stored as a text label.
        assertEquals("图片", t.mediaTypes)

        ctl.pause().resume()
        waitUntil { lines(cards, 0).firstOrNull() == "春季风景二" }
        list.findViewById<Button>(R.id.btn_delete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The count drops to 0 because the "春季" search is still applied; the other task remains,
        // as the next check shows.
        waitUntil { count.text == "共 0 个任务" }
        assertEquals(listOf("夏日人像"), bg { d -> d.taskDao().getAll().map { it.name } })

        // The group task stores group id 1; editing it ticks that group and not account 1.
        list.findViewById<EditText>(R.id.et_search).setText("")
        // Clearing the search brings back the remaining group task as the first card.
        cards.getChildAt(0).performClick()
        list.findViewById<Button>(R.id.btn_edit).performClick()
        // The form is built directly instead of through form, because this part only inspects the
        // loaded state and never saves.
        val g = Robolectric.buildActivity(TaskFormActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { box(g, R.id.ll_groups, 0).isChecked }
        assertFalse(box(g, R.id.ll_accounts, 0).isChecked)
    }
}
