/*
 * Walks TaskFormActivity's save validation one field at a time: each save shows the next
 * missing-field toast, and after every fix the next rule surfaces. It seeds one account and one
 * category, waits for the account box, then fixes one field per step. At the end the activity is
 * still open and no task row exists. The local box and saveToasts helpers close over the single
 * form instance.
 */
package com.jaltarex.app.ui

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.Category
import com.jaltarex.app.data.WeiboAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskFormActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    @Test fun saveChecksEachRequiredFieldInOrder() {
        bg { d -> d.accountDao().insert(WeiboAccount(nickname = "号一")); d.categoryDao().insert(Category(name = "风景")) }
        val f = Robolectric.buildActivity(TaskFormActivity::class.java).setup().get()
        // The wait covers only the account box; the category boxes come from the same seeded data.
        waitUntil { f.findViewById<LinearLayout>(R.id.ll_accounts).childCount == 1 }
        fun box(parent: Int, i: Int = 0) = f.findViewById<LinearLayout>(parent).getChildAt(i) as CheckBox
        fun saveToasts(msg: String) {
            f.findViewById<Button>(R.id.btn_save).performClick()
            assertEquals(msg, TestSupport.lastToast())
        }
        saveToasts("请填写任务名称")
        f.findViewById<EditText>(R.id.et_task_name).setText("任务")
        // An interval of 0 gets the same message as a missing one, so the value must be positive.
        f.findViewById<EditText>(R.id.et_interval_minutes).setText("0")
        saveToasts("请填写博文间隔（分钟）")
        f.findViewById<EditText>(R.id.et_interval_minutes).setText("10")
        saveToasts("请至少选一个微博账号")
        // Group mode needs a group; a ticked account does not count there.
        box(R.id.ll_accounts).isChecked = true
        f.findViewById<RadioButton>(R.id.rb_target_group).isChecked = true
        // In group mode a ticked account does not satisfy the check, and switching back to account
        // mode lets it pass.
        saveToasts("请至少选一个账号分组")
        f.findViewById<RadioButton>(R.id.rb_target_account).isChecked = true
        saveToasts("请至少选一个主内容领域")
        box(R.id.ll_main_cats).isChecked = true
        saveToasts("请至少选一个次内容领域")
        // The secondary list offers the same seeded category, so index 0 exists there too.
        box(R.id.ll_secondary_cats).isChecked = true
        saveToasts("请至少选一种博文类型")
        f.findViewById<CheckBox>(R.id.cb_media_video).isChecked = true
        val hours = f.findViewById<GridLayout>(R.id.gl_skip_hours)
        // Unticks every hour box in the grid, so the last rule finds none selected.
        for (i in 0 until hours.childCount) (hours.getChildAt(i) as CheckBox).isChecked = false
        saveToasts("请至少选一个跳过时间点")
        assertFalse(f.isFinishing)
        // The form is still open and the table is empty, so no rejected save stored anything.
        assertEquals(0, bg { d -> d.taskDao().getAll().size })
    }
}
