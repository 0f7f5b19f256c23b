/*
 * Lists steward tasks as cards, filters them by task name, and lets the user add, edit or delete
 * the selected task. reload fetches all tasks on a database thread and posts them to render.
 * render filters them into shown and redraws the cards. Selection is an id resolved through
 * selected(), which searches shown only. Tapping a card only selects it, and editing and adding go
 * through TaskFormActivity.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.data.StewardTask
import com.jaltarex.app.databinding.ActivityTaskListBinding

/** 托管任务列表：搜索、新增、编辑、删除。 */
class TaskActivity : AppCompatActivity() {
    private lateinit var b: ActivityTaskListBinding
    private var tasks = listOf<StewardTask>()
    /** Tasks that pass the search; selection is looked up here, so a hidden task is never acted on. */
    private var shown = listOf<StewardTask>()
    /**
     * Zero means nothing selected. It is compared with task ids, not list positions.
     */
    private var selectedId = 0L
    private var compact = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityTaskListBinding.inflate(layoutInflater)
        setContentView(b.root)
        b.btnBack.setOnClickListener { goHome() }
        b.btnCloseIntro.setOnClickListener { b.cardIntro.visibility = View.GONE }
        // No taskId extra is passed, which is how the form is opened for a new task here.
        b.btnAdd.setOnClickListener { startActivity(Intent(this, TaskFormActivity::class.java)) }
        b.btnEdit.setOnClickListener {
            // Null when nothing is selected or the selected task is hidden by the search.
            val t = selected() ?: run { toast("请先选择一个任务"); return@setOnClickListener }
            startActivity(Intent(this, TaskFormActivity::class.java).putExtra("taskId", t.id))
        }
        b.btnDelete.setOnClickListener {
            val t = selected() ?: run { toast("请先选择一个任务"); return@setOnClickListener }
            styledAlertDialog(
                "删除任务",
                "确定删除“${t.name}”吗？",
                "删除",
                {
                    runDb {
                        db().taskDao().delete(t)
                        // The selection is reset before reload so the deleted id is not kept.
                        runOnUiThread { selectedId = 0L; reload(); toast("已删除") }
                    }
                },
                "取消"
            )
        }
        b.btnRefresh.setOnClickListener { reload() }
        b.btnToggleView.setOnClickListener { compact = !compact; render() }
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = render()
        })
    }

    /** Also the first load; picks up tasks saved in TaskFormActivity. */
    override fun onResume() {
        super.onResume()
        reload()
    }

    private fun selected() = shown.firstOrNull { it.id == selectedId }

    private fun reload() = runDb {
        val all = db().taskDao().getAll()
        runOnUiThread { tasks = all; render() }
    }

    private fun render() {
        val q = b.etSearch.text.toString().trim()
        // An empty query keeps every task. Otherwise the name must contain it, ignoring case.
        shown = tasks.filter { q.isEmpty() || it.name.contains(q, ignoreCase = true) }
        b.tvCount.text = "共 ${shown.size} 个任务"
        b.llCards.removeAllViews()
        for (t in shown) {
            // Counts non-blank comma-separated entries. For example, "3,,5" gives 2, and "" splits
            // to one blank entry and gives 0.
            val target = t.accountIds.split(",").count { it.isNotBlank() }
            val lines = if (compact) listOf("${t.name} · ${t.startDate} 至 ${t.endDate} · ${t.status}")
            else listOf(
                t.name,
                "任务时长：${t.startDate} 至 ${t.endDate}",
                "博文间隔：${t.intervalSeconds / 60} 分钟",
                "发布对象：" + (if (t.targetType == "group") "账号分组 $target 个" else "微博账号 $target 个"),
                "状态：${t.status}"
            )
            // Unlike the account list, a tap only selects and re-renders the cards.
            b.llCards.addView(listCard(lines, t.id == selectedId) { selectedId = t.id; render() })
        }
    }
}
