/*
 * Lists stored FeedItem rows as one-line summaries and lets the user insert a new row from a name
 * field. The "mode" extra from the intent picks the title and a filter on groupId. reload reads
 * every row inside runDb, formats each one, then replaces the ListView adapter on the UI thread.
 * The add button inserts a row and then calls reload from the UI thread, which starts another
 * database read.
 */
package com.jaltarex.app.ui

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jaltarex.app.R
import com.jaltarex.app.data.FeedItem

/** 定时发布队列列表，可按账号或分组筛选。 */
class ScheduleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        // A missing extra falls back to "all", which shows every row unfiltered.
        val mode = intent.getStringExtra("mode") ?: "all"
        val title = when (mode) {
            "account" -> "定时列表（按账号查看）"
            "group" -> "定时列表（按分组查看）"
            else -> "定时列表"
        }
        setTitle(title)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_note).text =
            "按账号/分组查看定时发布队列：未发布 / 成功 / 失败。真发微博需微博开放平台授权，未接通前只写本地队列。"
        val listView = findViewById<ListView>(R.id.list_view)
        val etName = findViewById<EditText>(R.id.et_name)

        fun reload(mode: String, listView: ListView) {
            runDb {
                val all = db(this).feedDao().getAll()
                // Rows with groupId 0 count as account rows and positive ids as group rows; a
                // negative groupId appears only in the unfiltered list.
                val filtered = when (mode) {
                    "account" -> all.filter { it.groupId == 0L }
                    "group" -> all.filter { it.groupId > 0L }
                    else -> all
                }
                val rows = filtered.map {
                    // Any mode other than "定时" is labelled "直发", and a blank source is shown as
                    // "不显示".
                    val tag = if (it.mode == "定时") "定时" else "直发"
                    val whoStr = it.source.ifBlank { "不显示" }
                    "$tag · ${fmtTime(it.publishAt)} · ${it.status} · 来源 $whoStr"
                }
                runOnUiThread { listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows) }
            }
        }

        reload(mode, listView)
        findViewById<Button>(R.id.btn_add).setOnClickListener {
            val name = etName.text.toString().trim()
            // A blank or whitespace-only name stops here without touching the database.
            if (name.isEmpty()) {
                toast(this, "请输入名称")
                return@setOnClickListener
            }
            runDb {
                // Only the text and the current time are set. Every other field takes FeedItem's
                // defaults.
                db(this).feedDao().insert(
                    FeedItem(
                        text = name,
                        publishAt = System.currentTimeMillis()
                    )
                )
                runOnUiThread {
                    etName.setText("")
                    reload(mode, listView)
                    toast(this, "已保存")
                }
            }
        }
        findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome(this) }
    }
}
