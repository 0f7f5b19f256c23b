/*
 * Builds a list screen on an activity from caller callbacks: load supplies the entries, label
 * renders each row, and add or delete change the store before the list reloads. The captured items
 * list backs the adapter, so a tapped position maps back to its entry.
 */
package com.jaltarex.app.ui

import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.R

/**
 * 名录页（activity_simple_list）：列出每条的名称与状态，按名称新增，点一条确认后删除。
 * load / add / delete run on a database thread.
 */
fun <T> AppCompatActivity.setupSimpleList(
    title: String,
    note: String,
    deleteTitle: String,
    load: () -> List<T>,
    label: (T) -> String,
    nameOf: (T) -> String,
    add: (String) -> Unit,
    delete: (T) -> Unit
) {
    setContentView(R.layout.activity_simple_list)
    this.title = title
    findViewById<TextView>(R.id.tv_title).text = title
    findViewById<TextView>(R.id.tv_note).text = note
    val listView = findViewById<ListView>(R.id.list_view)
    val etName = findViewById<EditText>(R.id.et_name)
    // Replaced whole on each reload; row positions index into it.
    var items: List<T> = emptyList()
    fun reload() = runDb {
        items = load()
        val labels = items.map(label)
        runOnUiThread {
            // Labels are built inside runDb; only the adapter swap runs on the UI thread.
            listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, labels)
        }
    }
    reload()
    findViewById<Button>(R.id.btn_add).setOnClickListener {
        val name = etName.text.toString().trim()
        // Input of only spaces trims to empty and is rejected, so add never gets a blank name.
        if (name.isEmpty()) { toast("请输入名称"); return@setOnClickListener }
        runDb {
            add(name)
            runOnUiThread { etName.setText(""); reload(); toast("已保存") }
        }
    }
    listView.setOnItemClickListener { _, _, pos, _ ->
        val item = items.getOrNull(pos) ?: return@setOnItemClickListener
        styledAlertDialog(
            deleteTitle,
            "确定删除“${nameOf(item)}”吗？",
            "删除",
            { runDb { delete(item); runOnUiThread { reload(); toast("已删除") } } },
            "取消"
        )
    }
    findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome() }
}
