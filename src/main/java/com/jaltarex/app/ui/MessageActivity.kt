/*
 * Shows the stored messages as a one-line list and lets the user add a message by title. Every add
 * writes through the message DAO and then reloads the whole list.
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
import com.jaltarex.app.data.MessageItem

class MessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_simple_list); setTitle("消息中心")
        findViewById<TextView>(R.id.tv_title).text = "消息中心"
        findViewById<TextView>(R.id.tv_note).text = "通知 / 公告 / 推送。种子里有 13 条历史消息（标题与原账号一致）。"
        val lv = findViewById<ListView>(R.id.list_view); val et = findViewById<EditText>(R.id.et_name)
        // Reads every message with getAll and turns each into "[type] title · date" text. The
        // adapter is replaced inside runOnUiThread because a ListView may only be changed on the
        // UI thread.
        fun reload() = runDb { val items = db(this).messageDao().getAll(); runOnUiThread {
            lv.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map { "[${it.type}] ${it.title} · ${fmtDate(it.createdAt)}" })
        } }
        reload()
        findViewById<Button>(R.id.btn_add).setOnClickListener {
            // Blank or whitespace-only input is rejected before any database work starts.
            val n = et.text.toString().trim(); if (n.isEmpty()) { toast(this, "请输入名称"); return@setOnClickListener }
            // Only title and createdAt are set, so other MessageItem fields keep their defaults.
            // The input is cleared and the list reloaded only after insert returns.
            runDb { db(this).messageDao().insert(MessageItem(title = n, createdAt = System.currentTimeMillis())); runOnUiThread { et.setText(""); reload(); toast(this, "已保存") } }
        }
        findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome(this) }
    }
}
