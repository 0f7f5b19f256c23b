/*
 * Fills a topic-settings form from the stored TopicSettings record and, on save, writes a new
 * record built from the form's current state. Loading and saving both run inside runDb, and widget
 * updates are posted back through runOnUiThread. Position is stored as one of three Chinese
 * strings and source as either SOURCE_NAME or an empty string, so the load and save mappings must
 * stay in step.
 */
package com.jaltarex.app.ui

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jaltarex.app.R
import com.jaltarex.app.data.TopicSettings

/** 话题设置页：设置话题文案/位置/来源 + 采集文案的话题过滤开关。 */
class TopicSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_settings)

        val etCopy = findViewById<EditText>(R.id.et_copy)
        val etTopics = findViewById<EditText>(R.id.et_topics)
        val rgFilter = findViewById<RadioGroup>(R.id.rg_filter)
        val rgPosition = findViewById<RadioGroup>(R.id.rg_position)
        val spSource = findViewById<Spinner>(R.id.sp_source)
        // The list order is load-bearing: index 0 stores SOURCE_NAME and index 1 stores an empty
        // source, as read when loading and written on save.
        spSource.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf(SOURCE_NAME, SOURCE_HIDDEN_LABEL))

        // 过滤开关的作用说明
        findViewById<TextView>(R.id.tv_filter_note).text =
            "话题过滤说明：选“是”，采集时删除原文自带的话题，只留正文；选“否”，原文话题原样保留。自动添加的话题不受影响。"

        runDb {
            // When the DAO returns null, a default TopicSettings() fills the form, so the first
            // visit shows the constructor defaults.
            val s = db(this).topicSettingsDao().get() ?: TopicSettings()
            runOnUiThread {
                etCopy.setText(s.copyText)
                etTopics.setText(s.topicsText)
                (if (s.filterTopics) R.id.rb_filter_yes else R.id.rb_filter_no).let { findViewById<RadioButton>(it).isChecked = true }
                // Any stored position other than the two exact strings, including the saved value
                // "前后", checks rb_pos_both.
                when (s.position) {
                    "最前" -> findViewById<RadioButton>(R.id.rb_pos_first).isChecked = true
                    "最后" -> findViewById<RadioButton>(R.id.rb_pos_last).isChecked = true
                    else -> findViewById<RadioButton>(R.id.rb_pos_both).isChecked = true
                }
                // A blank source, such as "" or spaces, selects index 1, the hidden label; any
                // non-blank value selects index 0, even one that differs from SOURCE_NAME.
                spSource.setSelection(if (s.source.isBlank()) 1 else 0)
            }
        }

        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // Any other checked id, including -1 when nothing is checked, saves "前后".
            val pos = when (rgPosition.checkedRadioButtonId) {
                R.id.rb_pos_first -> "最前"; R.id.rb_pos_last -> "最后"; else -> "前后"
            }
            val source = if (spSource.selectedItemPosition == 1) "" else SOURCE_NAME
            runDb {
                // Each save inserts a full record from every control, and any field not named here
                // takes its constructor default.
                db(this).topicSettingsDao().insert(TopicSettings(
                    filterTopics = rgFilter.checkedRadioButtonId == R.id.rb_filter_yes,
                    copyText = etCopy.text.toString(),
                    topicsText = etTopics.text.toString(),
                    position = pos, source = source))
                // The toast is posted only after insert returns.
                runOnUiThread { toast(this, "话题设置已保存") }
            }
        }
        findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome(this) }
    }
    /**
     * SOURCE_NAME is both the first spinner label and the stored value, while SOURCE_HIDDEN_LABEL
     * is only displayed and is never stored.
     */
    companion object { const val SOURCE_NAME = "示例工坊•SampleHub"; const val SOURCE_HIDDEN_LABEL = "不显示来源" }
}
