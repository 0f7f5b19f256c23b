/*
 * Drives AccountActivity through a full account cycle: binding two accounts, searching, opening
 * the settings page and unbinding. Binding goes through a nickname dialog. A search filters the
 * cards, and tapping a card opens AccountSettingsActivity with that account's id. Accounts live in
 * the database, read back with bg. Writes finish off the main thread, so each step waits on the
 * count label before asserting.
 */
package com.jaltarex.app.ui

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridLayout
import android.widget.RadioButton
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    /**
     * Clears the database after each test, so accounts bound here never reach another test.
     */
    @After fun tearDown() = TestSupport.resetDb()

    /**
     * Opens the bind dialog, types into its content view and confirms. It then idles the main
     * looper so the click's posted work runs before the caller checks. It assumes the dialog's
     * view is an EditText.
     */
    private fun bind(a: AccountActivity, nickname: String) {
        a.findViewById<Button>(R.id.btn_bind).performClick()
        val dlg = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dlg).view as EditText).setText(nickname)
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the text of the first view inside the first child of card i. It depends on that exact
     * nesting in the card layout.
     */
    private fun firstLine(cards: ViewGroup, i: Int) =
        ((cards.getChildAt(i) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).let { (it as TextView).text.toString() }

    @Test fun bindTwoSearchOneSaveItsSettingsThenUnbindIt() {
        val a = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val count = a.findViewById<TextView>(R.id.tv_count)
        val cards = a.findViewById<ViewGroup>(R.id.ll_cards)
        // A blank nickname only raises a toast and binds nothing, so the next bind brings the
        // count to 1.
        bind(a, " ")
        assertEquals("请输入昵称", TestSupport.lastToast())
        bind(a, "摄影小王"); waitUntil { count.text == "共 1 个账号" }
        bind(a, "旅行阿李"); waitUntil { count.text == "共 2 个账号" }

        // Filtering is immediate: the count reads 1 right after setText, with no wait.
        a.findViewById<EditText>(R.id.et_search).setText("旅行")
        assertEquals("共 1 个账号", count.text)
        assertEquals("旅行阿李", firstLine(cards, 0))

        // A tap selects the card and opens its settings.
        cards.getChildAt(0).performClick()
        // Insert ids are not known to the test, so the id is found by nickname.
        val id = bg { d -> d.accountDao().getAll().first { it.nickname == "旅行阿李" }.id }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AccountSettingsActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getLongExtra("accountId", 0))

        val s = Robolectric.buildActivity(AccountSettingsActivity::class.java, next).setup().get()
        val grid = s.findViewById<GridLayout>(R.id.gl_skip_hours)
        // The 24 hour boxes, one per hour 0..23, are added once the account has loaded.
        waitUntil { grid.childCount == 24 }
        // Defaults of a new account: hours 6..21 skipped, watermark bottom right.
        assertTrue((grid.getChildAt(6) as CheckBox).isChecked && !(grid.getChildAt(5) as CheckBox).isChecked)
        assertTrue(s.findViewById<RadioButton>(R.id.rb_wm_br).isChecked)
        // Only hours 0, 1 and 23 are left checked, and they are stored comma-joined in hour order
        // as "0,1,23".
        for (h in 0 until 24) (grid.getChildAt(h) as CheckBox).isChecked = h in setOf(0, 1, 23)
        s.findViewById<RadioButton>(R.id.rb_wm_tl).isChecked = true
        s.findViewById<Button>(R.id.btn_save).performClick()
        waitUntil { s.isFinishing }
        val saved = bg { d -> d.accountDao().getById(id)!! }
        assertEquals("0,1,23", saved.skipHours)
        assertEquals("顶部居左", saved.watermark)
        assertEquals("旅行阿李", saved.nickname)

        // Unbind removes the tapped account. The search for "旅行" is still active, so the count
        // drops to 0; clearing it shows the one account left.
        a.findViewById<Button>(R.id.btn_unbind).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { count.text == "共 0 个账号" }
        a.findViewById<EditText>(R.id.et_search).setText("")
        assertEquals("共 1 个账号", count.text)
        assertEquals(listOf("摄影小王"), bg { d -> d.accountDao().getAll().map { it.nickname } })
    }
}
