/*
 * Robolectric test for the cooperation list, which lists names newest first, adds a name typed
 * into the input, and deletes a row after the user confirms. One test runs the whole flow: it
 * seeds an old row, refuses a blank name, adds a new one, then deletes the older row through the
 * confirmation dialog. After each step it waits for the adapter's row count, because loading and
 * saving run off the main thread.
 */
package com.jaltarex.app.ui

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.lastToast
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.Cooperation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CooperationActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    @Test fun listsAddsAndDeletesWithConfirm() {
        bg { it.cooperationDao().insert(Cooperation(name = "老合作", createdAt = 1000)) }
        val a = Robolectric.buildActivity(CooperationActivity::class.java).setup().get()
        val lv = a.findViewById<ListView>(R.id.list_view)
        val et = a.findViewById<EditText>(R.id.et_name)
        val add = a.findViewById<Button>(R.id.btn_add)
        // Returns null until the activity has set an adapter, so the waits compare sizes and get
        // no match before the first load.
        fun labels() = lv.adapter?.let { ad -> (0 until ad.count).map { ad.getItem(it).toString() } }
        waitUntil { labels()?.size == 1 }

        // A name made only of spaces is refused at once with a toast, and no row is added.
        et.setText(" ")
        add.performClick()
        assertEquals("请输入名称", lastToast())

        et.setText("新合作")
        add.performClick()
        // The new row gets a creation time near now, far later than the seeded 1000, which is why
        // it sorts first.
        waitUntil { labels()?.size == 2 }
        assertEquals(listOf("新合作 · 正常", "老合作 · 正常"), labels()) // newest first
        assertEquals("已保存", lastToast())

        // Position 1 is the older seeded row; clicking it opens a confirmation dialog rather than
        // deleting at once.
        lv.performItemClick(null, 1, 1)
        val dlg = ShadowAlertDialog.getLatestAlertDialog()
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { labels()?.size == 1 }
        assertEquals(listOf("新合作 · 正常"), labels())
        // Checks the database as well as the list, so the delete really removed the row and not
        // just its label.
        assertEquals(listOf("新合作"), bg { it.cooperationDao().getAll() }.map { it.name })
        assertEquals("已删除", lastToast())
    }
}
