/*
 * Loads one content row by the id passed as the content_id extra and lets the user edit its text,
 * topics and category and view its collected images. The user can then delete the row or add it to
 * the feed table. onCreate fills the views from the database and wires the buttons. Every publish
 * path first calls saveEdits, which writes the edited row and replaces item, and only in its
 * callback inserts a FeedItem built from that updated item. Database work runs in runDb blocks,
 * and view changes are posted back with runOnUiThread.
 */
package com.jaltarex.app.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.jaltarex.app.R
import com.jaltarex.app.data.Category
import com.jaltarex.app.data.ContentItem
import com.jaltarex.app.data.FeedItem
import com.jaltarex.app.data.WeiboAccount

/**
 * 内容编辑：改文案 + 末尾话题，可重新指定分类，
 * 再选择立即发布（本地发布队列：直发/成功）或排期（加入定时）。
 */
class ContentEditActivity : AppCompatActivity() {

    /**
     * Stays null until the load in onCreate finds the row. Until then, saveEdits returns early and
     * the delete button does nothing, so publish and delete clicks made before loading are
     * ignored.
     */
    private var item: ContentItem? = null
    /**
     * Category list in spinner order, offset by one: spinner position 0 is the "uncategorized"
     * entry, and categories[i] sits at position i + 1.
     */
    private var categories: List<Category> = emptyList()
    /**
     * Copied into the source column of every FeedItem this screen inserts. It is replaced by the
     * topic settings value once onCreate's load runs.
     */
    private var settingsSource = "示例工作室•SampleStudio"
    /**
     * Image URLs still attached to the content. saveEdits joins them back with newlines into
     * imageUrls.
     */
    private var remainingImages: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_edit)

        val id = intent.getLongExtra("content_id", 0L)
        // A missing extra yields 0, so id 0 is treated as "no content" and the screen closes
        // before any view setup.
        if (id == 0L) { finish(); return }

        val etText = findViewById<EditText>(R.id.et_text)
        val tvOriginal = findViewById<TextView>(R.id.tv_original)
        val etTopics = findViewById<EditText>(R.id.et_topics)
        val spCategory = findViewById<Spinner>(R.id.sp_category)
        val tvMeta = findViewById<TextView>(R.id.tv_meta)
        val btnSchedule = findViewById<AppCompatButton>(R.id.btn_schedule)
        val btnNow = findViewById<AppCompatButton>(R.id.btn_publish_now)
        val btnDelete = findViewById<AppCompatButton>(R.id.btn_delete)
        styleCustomDialogButton(btnSchedule, primary = true)
        styleCustomDialogButton(btnNow, primary = false)
        // 删除按钮用红色实心背景
        btnDelete.backgroundTintList = null
        btnDelete.setBackgroundResource(R.drawable.bg_btn_red)
        btnDelete.setTextColor(Color.WHITE)
        btnDelete.isSingleLine = true

        runDb {
            val dao = db(this)
            val content = dao.contentDao().getById(id)
            categories = dao.categoryDao().getAll()
            val setting = dao.topicSettingsDao().get()
            // When no topic settings row exists, the same default as the field initialiser is
            // used. The value is stored as source on every queued row.
            settingsSource = setting?.source ?: "示例工作室•SampleStudio"
            runOnUiThread {
                // The return leaves this block, so no field is filled and item stays null while
                // the activity finishes.
                if (content == null) { toast(this, "这条内容不存在"); finish(); return@runOnUiThread }
                item = content
                etText.setText(content.text)
                tvOriginal.text = content.originalText.ifBlank { "(无原文)" }
                etTopics.setText(content.topics)
                // Author and source are each added only when not blank, with two spaces between
                // them only when both are present. If neither is present, the meta line is empty.
                tvMeta.text = buildString {
                    if (content.author.isNotBlank()) append("来源作者：${content.author}")
                    if (content.source.isNotBlank()) {
                        if (isNotEmpty()) append("  ")
                        append("来源：${content.source}")
                    }
                }
                // 分类下拉
                val names = (listOf("未分类") + categories.map { c -> c.name })
                val catAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
                catAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spCategory.adapter = catAdapter
                // 选中当前分类
                val idx = categories.indexOfFirst { c -> c.id == content.categoryId }
                // Example: categories [A(id 5), B(id 9)] and categoryId 9 give idx 1, so position
                // 2 is selected. An unknown id or 0 gives idx -1, which selects position 0.
                spCategory.setSelection(if (idx >= 0) idx + 1 else 0)
                // 采集图片网格（可点击放大）
                remainingImages = content.imageUrls.split("\n").map { u -> u.trim() }.filter { u -> u.isNotEmpty() }
                buildImageGrid()
            }
        }

        btnSchedule.setOnClickListener { showScheduleDialog() }

        // The direct publish button always uses account id 1 and stores the row as already
        // successful, with publishAt and publishedAt both set to the current time.
        btnNow.setOnClickListener {
            // 立即发布：直接记为成功，不入定时列表
            saveEdits {
                runDb {
                    val cur = item ?: return@runDb
                    db(this).feedDao().insert(
                        FeedItem(
                            accountId = 1, contentId = cur.id, text = cur.text,
                            mode = "直发", publishAt = System.currentTimeMillis(),
                            publishedAt = System.currentTimeMillis(), status = "成功",
                            source = settingsSource
                        )
                    )
                    runOnUiThread {
                        toast(this, "已加入本地发布队列：直发/成功（真发微博需微博开放平台授权）")
                        finish()
                    }
                }
            }
        }

        btnDelete.setOnClickListener {
            // The row captured here is the one deleted, even though the confirmation dialog comes
            // later.
            val cur = item ?: return@setOnClickListener
            styledAlertDialog(
                title = "确认删除",
                message = "确定删除这条内容吗？",
                positiveText = "删除",
                onPositive = {
                    runDb {
                        db(this).contentDao().delete(cur)
                        runOnUiThread {
                            toast(this, "已删除")
                            finish()
                        }
                    }
                },
                negativeText = "取消"
            )
        }

        findViewById<TextView>(R.id.btn_back_top).setOnClickListener { goHome(this) }
    }

    /**
     * Converts dp to pixels and truncates the fraction. For example, 100 at density 2.75 gives
     * 275.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    /** 保存编辑并在主线程回调 */
    private fun saveEdits(onDone: () -> Unit) {
        // The guard returns before onDone, so callers' inserts never run when no content has
        // loaded.
        val cur = item ?: return
        val etText = findViewById<EditText>(R.id.et_text)
        val etTopics = findViewById<EditText>(R.id.et_topics)
        val spCategory = findViewById<Spinner>(R.id.sp_category)
        val text = etText.text.toString().trim()
        // Text is trimmed first, so whitespace-only input is rejected. The toast is shown and
        // onDone is not called.
        if (text.isEmpty()) { toast(this, "文案不能为空"); return }
        val pos = spCategory.selectedItemPosition
        // Reverses the offset used when loading. Position 0 (or -1 when nothing is selected) maps
        // to category id 0, and position 2 maps to categories[1].id.
        val newCatId = if (pos <= 0) 0L else categories[pos - 1].id
        val updated = cur.copy(
            text = text,
            categoryId = newCatId,
            imageUrls = remainingImages.joinToString("\n"),
            topics = etTopics.text.toString().trim()
        )
        runDb {
            db(this).contentDao().update(updated)
            // item is replaced inside the same runDb block before onDone is posted. The callers'
            // later runDb blocks therefore read the saved text rather than the old one.
            item = updated
            runOnUiThread { onDone() }
        }
    }

    private fun buildImageGrid() {
        val sec = findViewById<LinearLayout>(R.id.ll_images_section)
        val grid = findViewById<GridLayout>(R.id.grid_images)
        val title = findViewById<TextView>(R.id.tv_images_title)
        // With no images, the whole section is hidden and the grid keeps whatever views it already
        // had.
        if (remainingImages.isEmpty()) { sec.visibility = View.GONE; return }
        sec.visibility = View.VISIBLE
        title.text = "采集图片（${remainingImages.size} 张，点一张看大图）"
        // Old cells are removed so that calling this again does not duplicate images.
        grid.removeAllViews()
        for (u in remainingImages) {
            val cell = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                // Width 0 combined with a weight-1 column spec makes the columns share the grid
                // width equally.
                layoutParams = GridLayout.LayoutParams().apply {
                    width = 0
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    setMargins(dp(2), dp(2), dp(2), dp(2))
                }
            }
            val iv = ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(100))
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.parseColor("#F3F4F6"))
            }
            // Starts hidden and is passed to WeiboImageLoader.load together with the ImageView of
            // the same cell.
            val fail = TextView(this).apply {
                text = "加载失败"; textSize = 11f; setTextColor(Color.parseColor("#6B7280"))
                visibility = View.GONE
            }
            cell.addView(iv); cell.addView(fail)
            cell.setOnClickListener { showLargeImage(u) }
            grid.addView(cell)
            WeiboImageLoader.load(u, iv, fail)
        }
    }

    private fun showLargeImage(url: String) {
        val iv = ImageView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(420))
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.parseColor("#F3F4F6"))
            adjustViewBounds = true
        }
        val fail = TextView(this).apply {
            text = "图片加载失败"; textSize = 14f; setTextColor(Color.parseColor("#6B7280"))
            visibility = View.GONE
        }
        val wrap = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        wrap.addView(iv); wrap.addView(fail)
        WeiboImageLoader.load(url, iv, fail)
        val dlg = android.app.AlertDialog.Builder(this).setTitle("查看图片").setView(wrap).setNegativeButton("关闭", null).show()
        // Called after show(), once the dialog's buttons have been created.
        styleDialogButtons(dlg)
    }

    private fun showScheduleDialog() {
        runDb {
            val accounts = db(this).accountDao().getAll()
            runOnUiThread {
                val view = layoutInflater.inflate(R.layout.dialog_schedule, null)
                val spAccount = view.findViewById<Spinner>(R.id.sp_account)
                val etInterval = view.findViewById<EditText>(R.id.et_interval)
                val tvDatetime = view.findViewById<TextView>(R.id.tv_datetime)

                // With no accounts, a placeholder entry is shown, and selectedAccountId falls back
                // to id 1.
                val names = if (accounts.isEmpty()) listOf("（暂无账号）") else accounts.map { a -> a.nickname }
                val accAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
                accAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spAccount.adapter = accAdapter
                spAccount.setSelection(0)

                // The default publish time is one hour ahead: 60 * 60 * 1000 = 3,600,000 ms.
                var selectedAt = System.currentTimeMillis() + 60 * 60 * 1000
                var manual = false
                tvDatetime.text = fmtTime(selectedAt)
                etInterval.addTextChangedListener(object : android.text.TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Once a date and time have been picked by hand, manual blocks this
                    // recalculation, so later interval edits do not overwrite the chosen time.
                    override fun afterTextChanged(s: android.text.Editable?) {
                        if (manual) return
                        // The interval is in minutes, and empty or non-numeric input counts as 60.
                        // For example, "30" gives now + 1,800,000 ms. The 60L makes the product a
                        // Long, so large inputs do not overflow Int.
                        val m = s.toString().toIntOrNull() ?: 60
                        selectedAt = System.currentTimeMillis() + m * 60L * 1000
                        tvDatetime.text = fmtTime(selectedAt)
                    }
                })
                // 编辑日期时间（日期选择 + 时间选择）
                view.findViewById<TextView>(R.id.btn_edit_time).setOnClickListener {
                    val c = java.util.Calendar.getInstance().apply { timeInMillis = selectedAt }
                    // The date picker opens the time picker only after a date is chosen, and both
                    // start from the currently selected time.
                    android.app.DatePickerDialog(this, { _, y, mo, d ->
                        android.app.TimePickerDialog(this, { _, h, mi ->
                            val c2 = java.util.Calendar.getInstance().apply {
                                set(y, mo, d, h, mi)
                            }
                            // Calendar.getInstance() keeps the current seconds and milliseconds,
                            // because set() only replaces the fields from year to minute.
                            // DatePicker months are 0-based, matching Calendar.
                            selectedAt = c2.timeInMillis
                            manual = true
                            tvDatetime.text = fmtTime(selectedAt)
                        }, c.get(java.util.Calendar.HOUR_OF_DAY), c.get(java.util.Calendar.MINUTE), true).also { td ->
                            td.show(); styleDialogButtons(td)
                        }
                    }, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH)).also { dp ->
                        dp.show(); styleDialogButtons(dp)
                    }
                }

                // The dialog has no builder buttons. Its actions are the Buttons inside the
                // inflated layout, each of which dismisses the dialog itself.
                val dialog = AlertDialog.Builder(this).setView(view).create()
                val btnSch = view.findViewById<Button>(R.id.btn_dialog_schedule)
                btnSch.setOnClickListener {
                    // Reads the time when the button is tapped, so the insert uses the last value
                    // shown in the dialog.
                    val at = selectedAt
                    dialog.dismiss()
                    // 先保存编辑，再加入定时
                    saveEdits {
                        runDb {
                            val cur = item ?: return@runDb
                            // A scheduled row keeps publishedAt at 0 and its status as
                            // "unpublished", with publishAt holding the chosen time.
                            db(this).feedDao().insert(
                                FeedItem(
                                    accountId = selectedAccountId(spAccount, accounts), contentId = cur.id,
                                    text = cur.text, mode = "定时", publishAt = at,
                                    publishedAt = 0L, status = "未发布", source = settingsSource
                                )
                            )
                            runOnUiThread {
                                toast(this, "已加入定时列表：${fmtTime(at)}")
                                // Opens the schedule list before closing this screen, so the user
                                // lands on the new entry.
                                startActivity(Intent(this, ScheduleActivity::class.java))
                                finish()
                            }
                        }
                    }
                }

                // Same as the screen's direct publish button, except that the account comes from
                // the dialog's spinner.
                view.findViewById<Button>(R.id.btn_dialog_now).setOnClickListener {
                    dialog.dismiss(); saveEdits {
                        runDb {
                            val cur = item ?: return@runDb
                            db(this).feedDao().insert(
                                FeedItem(
                                    accountId = selectedAccountId(spAccount, accounts), contentId = cur.id,
                                    text = cur.text, mode = "直发",
                                    publishAt = System.currentTimeMillis(), publishedAt = System.currentTimeMillis(),
                                    status = "成功", source = settingsSource
                                )
                            )
                            runOnUiThread {
                                toast(this, "已加入本地发布队列：直发/成功（真发微博需微博开放平台授权）")
                                finish()
                            }
                        }
                    }
                }
                view.findViewById<Button>(R.id.btn_dialog_cancel).setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }
    }

    private fun selectedAccountId(spAccount: Spinner, accounts: List<WeiboAccount>): Long {
        val pos = spAccount.selectedItemPosition
        // Uses the account under the spinner position when that position is inside the list.
        // Otherwise, including the placeholder case with no accounts, it returns 1.
        return if (accounts.isNotEmpty() && pos >= 0 && pos < accounts.size) accounts[pos].id else 1
    }
}
