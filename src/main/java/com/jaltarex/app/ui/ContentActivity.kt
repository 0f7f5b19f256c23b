/*
 * Lists every stored content item with its category name, media type, image count and topics, and
 * opens ContentEditActivity with a "content_id" extra when a row is tapped. It reuses the generic
 * simple-list layout and hides that layout's name field and add button. reloadList queries both
 * DAOs inside runDb and swaps in the results on the UI thread. It runs from onCreate and again on
 * every onResume, so edits made in the editor appear on return.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.R
import com.jaltarex.app.data.Category
import com.jaltarex.app.data.ContentItem

/** 已采集的微博写入内容库后，用这里查看与编辑。 */
class ContentActivity : AppCompatActivity() {
    /**
     * Both lists are replaced as a whole by reloadList; the adapter and categoryName read only
     * these fields.
     */
    private var items = listOf<ContentItem>()
    private var categories = listOf<Category>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        setTitle("我的内容")
        findViewById<TextView>(R.id.tv_title).text = "我的内容"
        findViewById<TextView>(R.id.tv_note).text =
            "采集到的微博自动出现在这里：点一条可查看文案与图片，随时可编辑。" +
                "内容库初始为空，原站 38 条未取到全文，不编造。"
        findViewById<View>(R.id.et_name).visibility = View.GONE
        findViewById<Button>(R.id.btn_add).visibility = View.GONE

        val lv = findViewById<ListView>(R.id.list_view)
        lv.adapter = object : BaseAdapter() {
            override fun getCount() = items.size
            override fun getItem(p: Int) = items[p]
            override fun getItemId(p: Int) = items[p].id
            // A fresh row is built on every call; the recycled view c is not reused.
            override fun getView(p: Int, c: View?, parent: ViewGroup?) = rowView(items[p])
        }
        // The list position indexes directly into items, which matches the adapter's order.
        lv.setOnItemClickListener { _, _, p, _ ->
            val item = items[p]
            startActivity(
                Intent(this, ContentEditActivity::class.java)
                    .putExtra("content_id", item.id),
            )
        }
        reloadList()
        findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome() }
    }

    override fun onResume() {
        super.onResume()
        reloadList()
    }

    /**
     * Truncates rather than rounds, so fractional pixels are dropped.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    private fun reloadList() {
        val lv = findViewById<ListView>(R.id.list_view)
        runDb {
            val cats = db().categoryDao().getAll()
            val rows = db().contentDao().getAll()
            // The lists the adapter reads are swapped and the adapter notified together on the UI
            // thread, because views may only be touched there.
            runOnUiThread { categories = cats; items = rows; (lv.adapter as BaseAdapter).notifyDataSetChanged() }
        }
    }

    /**
     * Falls back to "未分类" for unknown ids, including while categories is still empty before the
     * first load.
     */
    private fun categoryName(id: Long): String =
        categories.firstOrNull { it.id == id }?.name ?: "未分类"

    private fun rowView(item: ContentItem): View {
        val row = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(4), dp(10), dp(4), dp(10))
        }
        row.addView(TextView(this).apply {
            // Blank text shows a placeholder; otherwise only the first 50 characters are shown.
            text = if (item.text.isBlank()) "（无文案）" else item.text.take(50)
            textSize = 16f; setTextColor(Color.parseColor("#1A1A1A"))
        })
        // URLs are newline-separated and blank lines are skipped: "a\n\nb" counts 2, and an empty
        // string counts 0.
        val imgCount = item.imageUrls.split("\n").count { it.isNotBlank() }
        row.addView(TextView(this).apply {
            // Topics are appended only when non-blank.
            text = "${categoryName(item.categoryId)} · ${item.mediaType} · 图片${imgCount}张" +
                (if (item.topics.isBlank()) "" else " · ${item.topics}")
            textSize = 13f; setTextColor(Color.parseColor("#6B7280"))
        })
        return row
    }
}
