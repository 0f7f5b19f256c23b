/*
 * Runs one scenario against three list screens in turn: add two names, check both the database and
 * the visible labels, then delete the first row through its confirmation dialog. screens pairs
 * each activity class with a lambda that reads that screen's table names from the database, and bg
 * runs that lambda off the main thread. labels turns the adapter items into strings and returns
 * null until an adapter is set.
 */
package com.jaltarex.app.ui

import android.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 12-14: categories, account groups and super topics share one list screen shape. */
@RunWith(RobolectricTestRunner::class)
class SimpleListActivitiesTest {
    @After fun tearDown() = TestSupport.resetDb()

    private val screens: List<Pair<Class<out AppCompatActivity>, (AppDatabase) -> List<String>>> = listOf(
        CategoryActivity::class.java to { d -> d.categoryDao().getAll().map { it.name } },
        GroupActivity::class.java to { d -> d.groupDao().getAll().map { it.name } },
        SuperTopicActivity::class.java to { d -> d.superTopicDao().getAll().map { it.name } }
    )

    /**
     * Returning null before an adapter exists lets waitUntil conditions simply fail and retry
     * rather than throw.
     */
    private fun labels(list: ListView) = list.adapter?.let { ad -> (0 until ad.count).map { ad.getItem(it).toString() } }

    @Test fun eachScreenAddsTwoByNameAndDeletesOneAfterConfirm() {
        for ((cls, names) in screens) {
            val a = Robolectric.buildActivity(cls).setup().get()
            val et = a.findViewById<EditText>(R.id.et_name)
            val list = a.findViewById<ListView>(R.id.list_view)
            val add = a.findViewById<Button>(R.id.btn_add)
            // Only the category screen is probed with a blank name; the loop then runs the same
            // steps on every screen.
            if (cls == CategoryActivity::class.java) {
                et.setText("  "); add.performClick()
                assertEquals("请输入名称", TestSupport.lastToast())
            }
            for (n in listOf("甲", "乙")) {
                et.setText(n); add.performClick()
                // Labels carry a status suffix ("甲 · 正常"), so the wait matches on the name
                // followed by the separator.
                waitUntil { labels(list)?.any { it.startsWith("$n ·") } == true }
            }
            // The class name serves as the assertion message, so a failure shows which of the
            // three screens broke.
            assertEquals(cls.simpleName, listOf("甲", "乙"), bg(names))
            assertEquals(listOf("甲 · 正常", "乙 · 正常"), labels(list))

            // Clicking the first row opens a confirmation dialog, and only its positive button
            // deletes, so the removal is checked after both clicks.
            list.performItemClick(null, 0, 0)
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { labels(list) == listOf("乙 · 正常") }
            // The database check proves that the row was really deleted, not just removed from the
            // list.
            assertEquals(cls.simpleName, listOf("乙"), bg(names))
        }
    }
}
