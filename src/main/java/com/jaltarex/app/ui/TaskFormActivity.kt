/*
 * Form screen for creating or editing a StewardTask. A taskId extra selects edit mode, and
 * loadOptions reads accounts, groups, categories and the task inside runDb before buildCheckboxes
 * and prefill run on the UI thread. Each checkbox list is kept index-aligned with its data list,
 * so box i stands for accounts[i], groups[i], categories[i] or hour i. save reads the widgets back
 * through that alignment, validates them, joins id and hour sets into comma strings, then inserts
 * or updates the task and closes. onResume reloads categories so ones added in CategoryActivity
 * appear without losing current ticks.
 */
package com.jaltarex.app.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jaltarex.app.R
import com.jaltarex.app.data.AccountGroup
import com.jaltarex.app.data.Category
import com.jaltarex.app.data.StewardTask
import com.jaltarex.app.data.WeiboAccount
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TaskFormActivity : AppCompatActivity() {
    /**
     * Zero means a new task; any other value is the row loaded in loadOptions and updated in save.
     */
    private var editId = 0L
    /**
     * The loaded task in edit mode. save copies postsPerDay, status, createdAt and, in account
     * mode, groupId from it, so fields the form does not show survive an edit.
     */
    private var editTask: StewardTask? = null
    /**
     * Dates are held as yyyy-MM-dd text, the same form written to the task and shown on the date
     * buttons.
     */
    private var startDate = ""; private var endDate = ""
    private var accounts: List<WeiboAccount> = emptyList()
    private var groups: List<AccountGroup> = emptyList()
    private var categories: List<Category> = emptyList()
    /**
     * Each box list holds its boxes in the same order as its data list. save and prefill rely on
     * box i matching item i, and a placeholder box at an index past the data list resolves to no
     * id.
     */
    private val accountBoxes = mutableListOf<CheckBox>()
    private val groupBoxes = mutableListOf<CheckBox>()
    private val mainCatBoxes = mutableListOf<CheckBox>()
    private val secondaryCatBoxes = mutableListOf<CheckBox>()
    private val skipBoxes = mutableListOf<CheckBox>()
    /**
     * One pattern is used for both parsing and formatting, so dates round-trip between the
     * buttons, the picker and the task.
     */
    private val dateFmt = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_form)
        // 0 is returned when the extra is absent, which gives create mode.
        editId = intent.getLongExtra("taskId", 0)
        findViewById<TextView>(R.id.btn_back_top).setOnClickListener { goHome() }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener { finish() }

        // The defaults run from today to seven days later. prefill replaces them only with
        // non-empty task dates.
        Calendar.getInstance().also { startDate = dateFmt.format(it.time) }
        Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, 7); endDate = dateFmt.format(it.time) }
        refreshDateButtons()
        findViewById<Button>(R.id.btn_start_date).setOnClickListener { pickDate(true) }
        findViewById<Button>(R.id.btn_end_date).setOnClickListener { pickDate(false) }

        // target type radio
        findViewById<RadioGroup>(R.id.rg_target).setOnCheckedChangeListener { _, id ->
            val isGroup = id == R.id.rb_target_group
            // Only one of the two lists is visible at a time. save still reads both lists and
            // chooses between them by the radio state.
            findViewById<LinearLayout>(R.id.ll_accounts).visibility = if (isGroup) View.GONE else View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_groups).visibility = if (isGroup) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_accounts_label).text = if (isGroup) "* 账号分组：" else "* 微博账号："
        }

        findViewById<Button>(R.id.btn_save).setOnClickListener { save() }
        // Both add links open the category screen; onResume picks up any categories added there.
        val addCatAction = View.OnClickListener { startActivity(Intent(this, CategoryActivity::class.java)) }
        findViewById<TextView>(R.id.tv_add_category_main).setOnClickListener(addCatAction)
        findViewById<TextView>(R.id.tv_add_category_secondary).setOnClickListener(addCatAction)
        loadOptions()
    }

    override fun onResume() {
        super.onResume()
        // Categories may have been edited in CategoryActivity; refresh the checkbox sets.
        runDb {
            // Fresh categories are read inside runDb, and the boxes are rebuilt on the UI thread.
            val fresh = db().categoryDao().getAll()
            runOnUiThread {
                // Ticks are carried over by category name, not id. A renamed category comes back
                // unticked, and two categories sharing a name would both be ticked.
                val keepMain = mainCatBoxes.filter { it.isChecked }.map { it.text.toString() }.toSet()
                val keepSec = secondaryCatBoxes.filter { it.isChecked }.map { it.text.toString() }.toSet()
                categories = fresh
                rebuildCategoryBoxes(keepMain, keepSec)
            }
        }
    }

    private fun refreshDateButtons() {
        findViewById<Button>(R.id.btn_start_date).text = startDate
        findViewById<Button>(R.id.btn_end_date).text = endDate
    }

    private fun pickDate(isStart: Boolean) {
        val cal = Calendar.getInstance()
        // A blank or unparsable current date leaves the picker on today.
        try { dateFmt.parse(if (isStart) startDate else endDate)?.let { cal.time = it } } catch (_: Exception) {}
        val dlg = DatePickerDialog(this, { _, y, m, d ->
            val c = Calendar.getInstance(); c.set(y, m, d)
            val s = dateFmt.format(c.time)
            if (isStart) startDate = s else endDate = s
            refreshDateButtons()
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        dlg.show(); dlg.styleDialogButtons()
    }

    private fun loadOptions() {
        runDb {
            val d = db()
            accounts = d.accountDao().getAll()
            groups = d.groupDao().getAll()
            categories = d.categoryDao().getAll()
            // The task is fetched together with the option lists, so prefill indexes into boxes
            // built from the same lists.
            editTask = if (editId != 0L) d.taskDao().getById(editId) else null
            // prefill must follow buildCheckboxes because it ticks boxes by index.
            runOnUiThread { buildCheckboxes(); prefill() }
        }
    }

    private fun addCheck(parent: LinearLayout, text: String, checked: Boolean): CheckBox {
        val cb = CheckBox(this).apply { this.text = text; isChecked = checked }
        parent.addView(cb); return cb
    }

    private fun buildCheckboxes() {
        findViewById<LinearLayout>(R.id.ll_accounts).also {
            it.removeAllViews(); accountBoxes.clear()
            accounts.forEach { a -> accountBoxes.add(addCheck(it, a.nickname, false)) }
            // With no accounts, a single placeholder box is kept in accountBoxes. It has no
            // matching account, so save drops it if ticked, and the empty check then rejects the
            // form.
            if (accounts.isEmpty()) { accountBoxes.add(addCheck(it, "（暂无账号）", false)) }
        }
        findViewById<LinearLayout>(R.id.ll_groups).also {
            it.removeAllViews(); groupBoxes.clear()
            groups.forEach { g -> groupBoxes.add(addCheck(it, g.name, false)) }
            if (groups.isEmpty()) addCheck(it, "（暂无分组）", false)
        }
        rebuildCategoryBoxes(emptySet(), emptySet())
        findViewById<GridLayout>(R.id.gl_skip_hours).also { gl ->
            gl.removeAllViews(); skipBoxes.clear()
            // Default skip hours come from the first account's comma list, or 6 through 21 when
            // there are no accounts. For example, "0, 7,x" gives {0, 7}. An account with a blank
            // list gives an empty set, so no hour starts ticked.
            val def = accounts.firstOrNull()?.skipHours?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.toSet() ?: (6..21).toSet()
            // Boxes are added in hour order, so index i in skipBoxes is hour i, which save and
            // prefill use directly.
            for (h in 0..23) {
                val cb = CheckBox(this).apply { text = h.toString(); isChecked = def.contains(h) }
                gl.addView(cb); skipBoxes.add(cb)
            }
        }
    }

    /**
     * Rebuilds both category lists from categories, ticking names found in the keep sets.
     * buildCheckboxes passes empty sets, and onResume passes the current ticks.
     */
    private fun rebuildCategoryBoxes(keepMain: Set<String>, keepSec: Set<String>) {
        findViewById<LinearLayout>(R.id.ll_main_cats).also {
            it.removeAllViews(); mainCatBoxes.clear()
            categories.forEach { c -> mainCatBoxes.add(addCheck(it, c.name, keepMain.contains(c.name))) }
            if (categories.isEmpty()) mainCatBoxes.add(addCheck(it, "（暂无分类）", false))
        }
        findViewById<LinearLayout>(R.id.ll_secondary_cats).also {
            it.removeAllViews(); secondaryCatBoxes.clear()
            categories.forEach { c -> secondaryCatBoxes.add(addCheck(it, c.name, keepSec.contains(c.name))) }
            if (categories.isEmpty()) secondaryCatBoxes.add(addCheck(it, "（暂无分类）", false))
        }
    }

    private fun prefill() {
        // Create mode leaves the form at its defaults.
        val t = editTask ?: return
        findViewById<TextView>(R.id.tv_form_title).text = "编辑管家任务"
        findViewById<EditText>(R.id.et_task_name).setText(t.name)
        startDate = t.startDate.ifEmpty { startDate }; endDate = t.endDate.ifEmpty { endDate }; refreshDateButtons()
        // Seconds become whole minutes, floored at 1: 900 gives 15, 90 gives 1, and 30 would give
        // 0, shown as 1.
        findViewById<EditText>(R.id.et_interval_minutes).setText(maxOf(1, t.intervalSeconds / 60).toString())
        // Any stored value other than 2 or 3 selects the one-day option, matching save's else
        // branch.
        findViewById<RadioButton>(when (t.previewDays) { 2 -> R.id.rb_preview_2; 3 -> R.id.rb_preview_3; else -> R.id.rb_preview_1 }).isChecked = true

        val isGroup = t.targetType == "group"
        // Checking the group radio fires the target listener, which swaps the visible list.
        if (isGroup) findViewById<RadioButton>(R.id.rb_target_group).isChecked = true
        val accIds = t.accountIds.split(",").mapNotNull { it.trim().toLongOrNull() }.toSet()
        // In group mode accountIds holds group ids, as written by save(), so the same id set
        // drives the group boxes and no account box.
        val grpIds = if (isGroup) accIds else emptySet()
        // getOrNull guards placeholder boxes, whose index has no account; they compare against id
        // 0.
        accountBoxes.forEachIndexed { i, cb -> cb.isChecked = !isGroup && accIds.contains(accounts.getOrNull(i)?.id ?: 0L) }
        groupBoxes.forEachIndexed { i, cb -> cb.isChecked = grpIds.contains(groups.getOrNull(i)?.id ?: 0L) }

        val mainIds = t.mainCategoryIds.split(",").mapNotNull { it.trim().toLongOrNull() }.toSet()
        val secIds = t.secondaryCategoryIds.split(",").mapNotNull { it.trim().toLongOrNull() }.toSet()
        // When mainCategoryIds is empty, the single categoryId field selects the main box instead.
        mainCatBoxes.forEachIndexed { i, cb -> val id = categories.getOrNull(i)?.id ?: 0L; cb.isChecked = mainIds.contains(id) || (t.categoryId == id && mainIds.isEmpty()) }
        secondaryCatBoxes.forEachIndexed { i, cb -> val id = categories.getOrNull(i)?.id ?: 0L; cb.isChecked = secIds.contains(id) }

        val types = t.mediaTypes.split(",").map { it.trim() }.toSet()
        findViewById<CheckBox>(R.id.cb_media_video).isChecked = types.contains("视频")
        findViewById<CheckBox>(R.id.cb_media_image).isChecked = types.contains("图片")

        val skipSet = t.skipHours.split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
        // An empty stored list keeps the defaults from buildCheckboxes. Otherwise box i is ticked
        // when hour i is in the set, so "0,23" ticks only the first and last boxes.
        if (skipSet.isNotEmpty()) skipBoxes.forEachIndexed { i, cb -> cb.isChecked = skipSet.contains(i) }

        // Only this one stored literal is matched; any other value leaves the radio group as the
        // layout set it.
        if (t.topicPosition == "最后") findViewById<RadioButton>(R.id.rb_topic_last).isChecked = true
        findViewById<EditText>(R.id.et_topic_text).setText(t.topicText)
        findViewById<EditText>(R.id.et_auto_comment).setText(t.autoComment)
    }

    private fun save() {
        val name = findViewById<EditText>(R.id.et_task_name).text.toString().trim()
        // Checks run in form order, and the first failure shows a toast and returns, so nothing is
        // written until all of them pass.
        if (name.isEmpty()) { toast("请填写任务名称"); return }
        if (startDate.isEmpty() || endDate.isEmpty()) { toast("请选择任务时长"); return }
        // Non-numeric, zero or negative input is rejected; for example, 15 is stored below as 900.
        val minutes = findViewById<EditText>(R.id.et_interval_minutes).text.toString().toIntOrNull()
        if (minutes == null || minutes <= 0) { toast("请填写博文间隔（分钟）"); return }
        val previewDays = when (findViewById<RadioGroup>(R.id.rg_preview).checkedRadioButtonId) {
            R.id.rb_preview_2 -> 2; R.id.rb_preview_3 -> 3; else -> 1
        }
        val isGroup = findViewById<RadioButton>(R.id.rb_target_group).isChecked
        // Placeholder boxes map to null through getOrNull and are dropped, so a ticked placeholder
        // still leaves the list empty.
        val accIds = accountBoxes.mapIndexedNotNull { i, cb -> if (cb.isChecked) accounts.getOrNull(i)?.id else null }
        val grpIds = groupBoxes.mapIndexedNotNull { i, cb -> if (cb.isChecked) groups.getOrNull(i)?.id else null }
        // Only the list for the active target is required; ticks in the other list are ignored
        // when building the task.
        if ((!isGroup && accIds.isEmpty()) || (isGroup && grpIds.isEmpty())) { toast(if (isGroup) "请至少选一个账号分组" else "请至少选一个微博账号"); return }
        val mainIds = mainCatBoxes.mapIndexedNotNull { i, cb -> if (cb.isChecked) categories.getOrNull(i)?.id else null }
        if (mainIds.isEmpty()) { toast("请至少选一个主内容领域"); return }
        val secIds = secondaryCatBoxes.mapIndexedNotNull { i, cb -> if (cb.isChecked) categories.getOrNull(i)?.id else null }
        if (secIds.isEmpty()) { toast("请至少选一个次内容领域"); return }
        val mediaTypes = mutableListOf<String>()
        if (findViewById<CheckBox>(R.id.cb_media_video).isChecked) mediaTypes.add("视频")
        if (findViewById<CheckBox>(R.id.cb_media_image).isChecked) mediaTypes.add("图片")
        if (mediaTypes.isEmpty()) { toast("请至少选一种博文类型"); return }
        // Index equals hour, so ticks on 0, 1 and 23 store "0,1,23".
        val skipHours = skipBoxes.mapIndexedNotNull { i, cb -> if (cb.isChecked) i else null }
        if (skipHours.isEmpty()) { toast("请至少选一个跳过时间点"); return }
        val topicPosition = if (findViewById<RadioButton>(R.id.rb_topic_last).isChecked) "最后" else "最前"
        val topicText = findViewById<EditText>(R.id.et_topic_text).text.toString().trim()
        val autoComment = findViewById<EditText>(R.id.et_auto_comment).text.toString().trim()

        val old = editTask
        // categoryId takes the first main id, and in group mode groupId takes the first group. In
        // group mode accountIds holds group ids, which prefill reads back the same way. createdAt
        // keeps the old value unless it is zero.
        val task = StewardTask(
            id = editId, name = name,
            categoryId = mainIds.first(),
            groupId = if (isGroup) grpIds.first() else (old?.groupId ?: 0L),
            startDate = startDate, endDate = endDate,
            postsPerDay = old?.postsPerDay ?: 4,
            intervalSeconds = minutes * 60, // 设置时为分钟，内部秒
            status = old?.status ?: "正常",
            previewDays = previewDays,
            targetType = if (isGroup) "group" else "account",
            accountIds = (if (isGroup) grpIds else accIds).joinToString(","),
            mainCategoryIds = mainIds.joinToString(","),
            secondaryCategoryIds = secIds.joinToString(","),
            mediaTypes = mediaTypes.joinToString(","),
            skipHours = skipHours.joinToString(","),
            topicPosition = topicPosition, topicText = topicText, autoComment = autoComment,
            createdAt = old?.createdAt?.takeIf { it != 0L } ?: System.currentTimeMillis()
        )
        runDb {
            // editId picks update versus insert, and the toast and finish run only after the write
            // returns.
            if (editId != 0L) db().taskDao().update(task) else db().taskDao().insert(task)
            runOnUiThread { toast("已保存"); finish() }
        }
    }
}
