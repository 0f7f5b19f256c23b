/*
 * Checks that TopicSettingsActivity shows the seeded settings row, saves edited values, and shows
 * them again in a fresh instance. open waits until the topics field holds the expected text,
 * because the row loads asynchronously, and checked reads a radio button's state.
 */
package com.jaltarex.app.ui

import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.TestSupport.lastToast
import com.jaltarex.app.TestSupport.waitUntil
import com.jaltarex.app.data.TopicSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicSettingsActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    private fun open(expectTopics: String): TopicSettingsActivity {
        val a = Robolectric.buildActivity(TopicSettingsActivity::class.java).setup().get()
        waitUntil { a.findViewById<EditText>(R.id.et_topics).text.toString() == expectTopics }
        return a
    }

    private fun TopicSettingsActivity.checked(id: Int) = findViewById<RadioButton>(id).isChecked

    @Test fun loadsSeededRowThenSavesAndReloads() {
        val a = open("#摄影#")
        assertEquals("\u0AEE \u30FB\uFECC\u30FB\u09BE", a.findViewById<EditText>(R.id.et_copy).text.toString())
        // The seeded row maps to "no filtering" and to the "both positions" option.
        assertTrue(a.checked(R.id.rb_filter_no) && a.checked(R.id.rb_pos_both))
        assertEquals(0, a.findViewById<Spinner>(R.id.sp_source).selectedItemPosition)

        a.findViewById<EditText>(R.id.et_copy).setText("好图分享")
        a.findViewById<EditText>(R.id.et_topics).setText("#春# #花#")
        a.findViewById<RadioButton>(R.id.rb_filter_yes).isChecked = true
        a.findViewById<RadioButton>(R.id.rb_pos_last).isChecked = true
        // Source position 1 turns into the source value shown in the expected row below.
        a.findViewById<Spinner>(R.id.sp_source).setSelection(1)
        a.findViewById<Button>(R.id.btn_save).performClick()
        waitUntil { lastToast() == "话题设置已保存" }
        // The whole row is compared through data class equality, so every field must match; the
        // "last" radio button is stored as the label 最后.
        assertEquals(TopicSettings(filterTopics = true, copyText = "好图分享", topicsText = "#春# #花#", position = "最后", source = ""),
            bg { it.topicSettingsDao().get() })

        // A second, newly built activity must read the saved values back from the database, not
        // from the first screen's views.
        val b = open("#春# #花#")
        assertTrue(b.checked(R.id.rb_filter_yes) && b.checked(R.id.rb_pos_last))
        assertEquals(1, b.findViewById<Spinner>(R.id.sp_source).selectedItemPosition)
    }
}
