package com.jaltarex.app.ui

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.R
import com.jaltarex.app.data.AccountGroup

class GroupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        val title = "账号分组"
        this.title = title
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_note).text = "把微博账号分组，按分组发布。点一条可删除。"
        val listView = findViewById<ListView>(R.id.list_view)
        val etName = findViewById<EditText>(R.id.et_name)
        var items: List<AccountGroup> = emptyList()
        fun reload() = runDb {
            // items is replaced before the labels are built from it, so each adapter position
            // matches the same index in items.
            items = db().groupDao().getAll()
            val labels = items.map { "${it.name} · ${it.status}" }
            runOnUiThread {
                // Android views may only be changed on the UI thread.
                listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, labels)
            }
        }
        reload()
        findViewById<Button>(R.id.btn_add).setOnClickListener {
            val name = etName.text.toString().trim()
            // Whitespace-only input trims to empty and is rejected before the database is touched.
            if (name.isEmpty()) { toast("请输入名称"); return@setOnClickListener }
            runDb {
                db().groupDao().insert(AccountGroup(name = name))
                runOnUiThread { etName.setText(""); reload(); toast("已保存") }
            }
        }
        // Positions index into items. getOrNull ignores a click whose position is past the current
        // list, which can happen if items was replaced after the adapter was set.
        listView.setOnItemClickListener { _, _, pos, _ ->
            val item = items.getOrNull(pos) ?: return@setOnItemClickListener
            styledAlertDialog(
                "删除分组",
                "确定删除“${item.name}”吗？",
                "删除",
                {
                    runDb { db().groupDao().delete(item); runOnUiThread { reload(); toast("已删除") } }
                },
                "取消"
            )
        }
        findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome() }
    }
}
