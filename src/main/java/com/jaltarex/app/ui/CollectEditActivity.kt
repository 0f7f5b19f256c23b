/*
 * Shows a collected post taken from the launching Intent (text, author, link, video URL and image
 * URLs) and builds an editable caption preview with ComposeUtil.compose from the original text, a
 * copy line and topics. On open, one background task finds or inserts a ContentItem for the post
 * and keeps its id in autoContentId. A second task loads TopicSettings and then refills the inputs
 * on the UI thread. Saving updates that row, or inserts one if it is gone, and publishing or
 * scheduling saves first and then inserts a FeedItem that points at the saved content.
 */
package com.jaltarex.app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltarex.app.R
import com.jaltarex.app.data.ComposeUtil
import com.jaltarex.app.data.ContentItem
import com.jaltarex.app.data.FeedItem
import com.jaltarex.app.data.TopicSettings

/**
 * 文案加工页 - 采集成功后进入的独立二级页面
 * 展示采集的原文与图片, 按原文 + 文案 + 话题拼接预览,
 * 支持保存、立即发布或定时发布.
 */
class CollectEditActivity : AppCompatActivity() {

    /**
     * Besides filling blank settings, these values seed the inputs before settings load and
     * compose the text of the row created on opening.
     */
    companion object {
        // 设置中的文案、话题为空时使用的兜底值.
        const val DEFAULT_COPY = "\u0aee \u30fb\ufecc\u30fb\u09be"
        const val DEFAULT_TOPICS = "#摄影#"
    }

    @Volatile
    private var autoContentId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_edit)

        val originalText = intent.getStringExtra("original_text").orEmpty()
        val author = intent.getStringExtra("author").orEmpty()
        val postLink = intent.getStringExtra("post_link").orEmpty()
        val videoUrlOrigin = intent.getStringExtra("video_url").orEmpty()
        // Blanks are dropped, duplicates keep their first copy, and at most nine remain, so
        // ["a","","a","b"] becomes ["a","b"]. The list is mutable because the delete callback
        // removes entries.
        val imageUrls = intent.getStringArrayListExtra("image_urls")
            ?.filter { it.isNotBlank() }
            ?.distinct()
            ?.take(9)
            ?.toMutableList()
            ?: mutableListOf()

        val etAutoCopy = findViewById<EditText>(R.id.et_auto_copy)
        val tvOriginal = findViewById<TextView>(R.id.tv_original)
        val etAutoTopics = findViewById<EditText>(R.id.et_auto_topics)
        val etPreview = findViewById<EditText>(R.id.et_preview)
        val cbUseCopy = findViewById<CheckBox>(R.id.cb_use_copy)
        val cbUseTopics = findViewById<CheckBox>(R.id.cb_use_topics)
        val tvMeta = findViewById<TextView>(R.id.tv_meta)
        tvMeta.text = if (author.isNotEmpty()) "来源作者：$author" else ""
        tvOriginal.text = originalText.ifEmpty { "(未取到原文，请检查微博页面是否加载完整)" }

        // 图片预览
        val llImagesSection = findViewById<LinearLayout>(R.id.ll_images_section)
        val tvImagesTitle = findViewById<TextView>(R.id.tv_images_title)
        val rvImages = findViewById<RecyclerView>(R.id.rv_images)
        // GridLayoutManager 3 列.
        rvImages.layoutManager = GridLayoutManager(this, 3)
        // 图片之间留 8dp 间距.
        val imageSpacingPx = (8 * resources.displayMetrics.density + 0.5f).toInt()
        rvImages.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every side gets half, so neighbouring images sit about the full spacing apart;
                // with 21px, integer division gives 10 per side and 20 between.
                val half = imageSpacingPx / 2
                outRect.set(half, half, half, half)
            }
        })

        // The one-slot holder lets the delete callback reach the adapter, which does not exist yet
        // when the lambda is built.
        val imageAdapterHolder = arrayOfNulls<CollectedImageAdapter>(1)
        val imageAdapter = CollectedImageAdapter(imageUrls) { pos ->
            imageUrls.removeAt(pos)
            imageAdapterHolder[0]?.notifyItemRemoved(pos)
            refreshImageSectionVisibility(llImagesSection, tvImagesTitle, imageUrls, imageAdapterHolder)
        }
        imageAdapterHolder[0] = imageAdapter
        rvImages.adapter = imageAdapter
        refreshImageSectionVisibility(llImagesSection, tvImagesTitle, imageUrls, imageAdapterHolder)

        // These locals are captured by the closures below. The settings task overwrites them, and
        // refresh reads curPos and curFilterTopics while doSaveFeed reads curSource.
        var curCopy = DEFAULT_COPY
        var curTopics = DEFAULT_TOPICS
        var curPos = "前后"
        var curFilterTopics = false
        var curAutoCopy = true
        var curSource = "艺方小院•JaltaRex"
        // 用户手动改过预览后不再自动覆盖, 直到点"重置"
        var previewUserEdited = false
        // Set only while refresh writes the preview, so the preview watcher can tell its own
        // updates from typing.
        var previewProgrammaticUpdate = false

        // Does nothing once the user has edited the preview. An unchecked box sends an empty copy
        // or topics string, and the copy checkbox state is passed on as well.
        fun refresh() {
            if (previewUserEdited) return
            val mid = ComposeUtil.compose(
                originalText,
                if (cbUseCopy.isChecked) etAutoCopy.text.toString() else "",
                if (cbUseTopics.isChecked) etAutoTopics.text.toString() else "",
                curPos,
                cbUseCopy.isChecked,
                curFilterTopics
            )
            previewProgrammaticUpdate = true
            etPreview.setText(mid)
            previewProgrammaticUpdate = false
        }

        etPreview.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any change made while refresh is not writing counts as a user edit and freezes
            // automatic recomposition.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!previewProgrammaticUpdate) {
                    previewUserEdited = true
                }
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
        // Clears the edit mark first, because refresh returns early while it is set.
        findViewById<Button>(R.id.btn_reset_preview).setOnClickListener {
            previewUserEdited = false
            refresh()
            toast("已按三段重新拼接")
        }

        // 默认勾上
        etAutoCopy.setText(DEFAULT_COPY)
        etAutoTopics.setText(DEFAULT_TOPICS)
        cbUseCopy.isChecked = true
        cbUseTopics.isChecked = true
        refresh()

        // 按帖子链接 (无链接时按原文) 找已存在的同条记录, 找不到插入
        runDb {
            // Any exception is swallowed, which leaves autoContentId at 0.
            try {
                val dao = db(this@CollectEditActivity).contentDao()
                val all = dao.getAll()
                // With a link, a row matches on the same source. Without a link, it matches on the
                // same non-blank original text. With neither, nothing matches and every opening
                // inserts a new row.
                val existing = all.firstOrNull {
                    (postLink.isNotBlank() && it.source == postLink) ||
                    (postLink.isBlank() && originalText.isNotBlank() && it.originalText == originalText)
                }
                // A new row's text uses the defaults with position "前后", copy on and no topic
                // filtering, not the loaded settings; insert returns the new row id.
                autoContentId = existing?.id ?: dao.insert(
                    ContentItem(
                        text = ComposeUtil.compose(originalText, DEFAULT_COPY, DEFAULT_TOPICS, "前后", true, false),
                        originalText = originalText,
                        imageUrls = imageUrls.joinToString("\n"),
                        videoUrl = videoUrlOrigin,
                        source = postLink,
                        author = author,
                        topics = DEFAULT_TOPICS
                    )
                )
            } catch (_: Exception) {}
        }

        // 文本、焦点或勾选变化时实时刷新预览
        val watcher = object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each keystroke in the copy or topics field recomposes the preview. Focus changes and
            // checkbox toggles below do the same.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { refresh() }
            override fun afterTextChanged(s: android.text.Editable?) {}
        }
        etAutoCopy.addTextChangedListener(watcher)
        etAutoTopics.addTextChangedListener(watcher)
        etAutoCopy.setOnFocusChangeListener { _, _ -> refresh() }
        etAutoTopics.setOnFocusChangeListener { _, _ -> refresh() }
        cbUseCopy.setOnCheckedChangeListener { _, _ -> refresh() }
        cbUseTopics.setOnCheckedChangeListener { _, _ -> refresh() }

        // 加载环节设置, 读不到时重试几次, 仍没有则写入默认设置.
        runDb {
            var s: TopicSettings? = null
            // Up to six reads, each failed one followed by a 300 ms sleep, so about 1.8 s at most
            // before a default TopicSettings is inserted.
            for (i in 0..5) {
                s = db(this@CollectEditActivity).topicSettingsDao().get()
                if (s != null) break
                try { Thread.sleep(300) } catch (_: InterruptedException) {}
            }
            val settings = s ?: TopicSettings().also {
                try { db(this@CollectEditActivity).topicSettingsDao().insert(it) } catch (_: Exception) {}
            }
            // Blank copy or topics fall back to the defaults, while position, filtering, autoCopy
            // and source are used as stored.
            curCopy = settings.copyText.ifBlank { DEFAULT_COPY }
            curTopics = settings.topicsText.ifBlank { DEFAULT_TOPICS }
            curPos = settings.position
            curFilterTopics = settings.filterTopics
            curAutoCopy = settings.autoCopy
            curSource = settings.source
            // 文案或话题为空时写回兜底值
            if (settings.copyText.isBlank() || settings.topicsText.isBlank()) {
                try { db(this@CollectEditActivity).topicSettingsDao()
                    .insert(settings.copy(copyText = curCopy, topicsText = curTopics)) } catch (_: Exception) {}
            }
            // Each setText here fires the input watchers and so calls refresh. The topics box is
            // always checked whatever the settings say, and the copy box follows autoCopy.
            runOnUiThread {
                etAutoCopy.setText(curCopy)
                etAutoTopics.setText(curTopics)
                cbUseCopy.isChecked = curAutoCopy
                cbUseTopics.isChecked = true
                refresh()
            }
        }

        // Saves the preview, trimmed, as the caption. Topics are split on ASCII or full-width
        // commas and whitespace, then joined with ",", so "#a#， #b#  #c#" is stored as
        // "#a#,#b#,#c#".
        fun doSaveContent(onDone: (Long, String) -> Unit) {
            runDb {
                try {
                    val content = ContentItem(
                        text = etPreview.text.toString().trim(),
                        originalText = originalText,
                        imageUrls = imageUrls.joinToString("\n"),
                        videoUrl = videoUrlOrigin,
                        source = postLink,
                        author = author,
                        topics = etAutoTopics.text.toString().trim()
                            .split(Regex("[,\\s，,]+")).filter { it.isNotBlank() }.joinToString(",")
                    )
                    val dao = db(this@CollectEditActivity).contentDao()
                    // The row made or found on opening (same link) is updated, so a post is stored once.
                    val old = dao.getById(autoContentId)
                    // An existing row keeps its id, categoryId, mediaType and createdAt, and all
                    // other fields come from the new content.
                    val id = if (old == null) dao.insert(content) else old.id.also {
                        dao.update(content.copy(id = it, categoryId = old.categoryId, mediaType = old.mediaType, createdAt = old.createdAt))
                    }
                    // The row id and caption go back on the UI thread. On failure, onDone is
                    // never called.
                    runOnUiThread { onDone(id, content.text) }
                } catch (e: Exception) {
                    // A failed save only shows this toast, and the caller's callback is skipped.
                    runOnUiThread { toast("保存失败: ${e.message}") }
                }
            }
        }

        // Runs only after the content save succeeds and then inserts the FeedItem in a second
        // background task. A direct post stores publishAt 0 and mode "直发", and a scheduled one
        // stores postAt and mode "定时". The source is always curSource, whichever account was
        // picked.
        fun doSaveFeed(scheduled: Boolean, postAt: Long, accountId: Long = 1L, onDone: (Long) -> Unit) {
            doSaveContent { contentId, caption ->
                val schedule = FeedItem(
                    contentId = contentId,
                    text = caption,
                    mode = if (scheduled) "定时" else "直发",
                    publishAt = if (scheduled) postAt else 0L,
                    source = curSource,
                    accountId = accountId
                )
                runDb {
                    db(this@CollectEditActivity).feedDao().insert(schedule)
                    runOnUiThread {
                        // The label reads "立即" for direct posts, and otherwise shows the time as
                        // month-day and 24-hour time, such as 03-07 14:30.
                        val label = if (!scheduled) "立即" else java.text.SimpleDateFormat(
                            "MM-dd HH:mm", java.util.Locale.getDefault()
                        ).format(java.util.Date(postAt))
                        toast("已${label}推送到 ${curSource}")
                        onDone(schedule.publishAt)
                    }
                }
            }
        }

        // Loads accounts off the UI thread, then chains three dialogs (target, date, time) before
        // saving.
        fun doSchedule() {
            // 异步加载账号, 在对话框中选择发布目标, 再选发布日期与时间后保存
            runDb {
                val accounts = db(this@CollectEditActivity).accountDao().getAll()
                runOnUiThread {
                    val builder = android.app.AlertDialog.Builder(this@CollectEditActivity)
                    // The first entry is the configured source (account 1), followed by account
                    // nicknames in DAO order.
                    val targetNames = listOf(curSource) + accounts.map { it.nickname }
                    builder.setItems(targetNames.toTypedArray()) { _, which ->
                        val accountId = if (which == 0) 1L else accounts[which - 1].id
                        // 默认一小时后
                        val c = java.util.Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + 60 * 60 * 1000 }
                        android.app.DatePickerDialog(this@CollectEditActivity, { _, y, mo, d ->
                            android.app.TimePickerDialog(this@CollectEditActivity, { _, h, mi ->
                                val at = java.util.Calendar.getInstance().apply { set(y, mo, d, h, mi, 0); set(java.util.Calendar.MILLISECOND, 0) }.timeInMillis
                                // The empty callback leaves the page open after scheduling, unlike
                                // publishing now.
                                doSaveFeed(true, at, accountId) { }
                            }, c.get(java.util.Calendar.HOUR_OF_DAY), c.get(java.util.Calendar.MINUTE), true).show()
                        }, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH)).show()
                    }
                    builder.show()
                }
            }
        }

        findViewById<Button>(R.id.btn_save_only).apply {
            text = "保存修改"
            setOnClickListener {
                // Saves the content row only, with no feed entry, and stays on the page.
                doSaveContent { _, _ -> toast("已保存") }
            }
        }

        // 立即发布
        findViewById<Button>(R.id.btn_publish_now).setOnClickListener {
            // The page closes only after the feed insert. If the content save fails, the callback
            // is never reached and the page stays open.
            doSaveFeed(false, 0L) { finish() }
        }
        // 定时
        findViewById<Button>(R.id.btn_schedule).setOnClickListener {
            doSchedule()
        }

        // 顶部返回首页, 底部取消关闭页面
        findViewById<TextView>(R.id.btn_back_top).setOnClickListener { goHome(this) }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener { finish() }
    }

    /**
     * Hides the whole section when no images are left, so the title count is not updated to zero.
     * Otherwise it shows the section, sets the count and rebinds every item, which also refreshes
     * positions after a removal.
     */
    private fun refreshImageSectionVisibility(
        section: LinearLayout,
        title: TextView,
        items: List<String>,
        holder: Array<CollectedImageAdapter?>
    ) {
        if (items.isEmpty()) {
            section.visibility = View.GONE
        } else {
            section.visibility = View.VISIBLE
            title.text = "采集图片（${items.size} 张）"
            holder[0]?.notifyDataSetChanged()
        }
    }
}
