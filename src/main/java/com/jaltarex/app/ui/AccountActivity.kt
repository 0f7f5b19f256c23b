/*
 * Lists the locally stored Weibo accounts as cards, filters them by a nickname search, and adds or
 * removes accounts. reload reads all accounts on a database thread and hands them to render on the
 * UI thread. render filters them into shown and redraws the cards. Selection is kept as an account
 * id and looked up in shown, so it survives reloads and re-filtering. Tapping a card both selects
 * it and opens AccountSettingsActivity for that id.
 */
package com.jaltarex.app.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.data.WeiboAccount
import com.jaltarex.app.databinding.ActivityAccountListBinding

/** 微博账号列表：搜索、绑定、解绑；点一张卡片进入账号设置。 */
class AccountActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or onResume can use it.
     */
    private lateinit var b: ActivityAccountListBinding
    /**
     * Replaced only on the UI thread, inside reload's posted block.
     */
    private var accounts = listOf<WeiboAccount>()
    /** Accounts that pass the search; selection is looked up here. */
    private var shown = listOf<WeiboAccount>()
    /**
     * Zero means nothing selected. An id rather than a list position keeps the choice valid after
     * reload reorders or filters the list.
     */
    private var selectedId = 0L
    /**
     * When true, each card shows a single line instead of five.
     */
    private var compact = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityAccountListBinding.inflate(layoutInflater)
        setContentView(b.root)
        b.btnBack.setOnClickListener { goHome() }
        b.btnCloseIntro.setOnClickListener { b.cardIntro.visibility = View.GONE }
        b.btnBind.setOnClickListener { showBindDialog() }
        b.btnUnbind.setOnClickListener {
            // Looked up in shown, so an account hidden by the current search cannot be unbound.
            // With no match, a toast is shown and nothing else happens.
            val a = shown.firstOrNull { it.id == selectedId }
                ?: run { toast("请先选择一个账号"); return@setOnClickListener }
            styledAlertDialog(
                "解绑账号",
                "确定解绑“${a.nickname}”吗？",
                "解绑",
                {
                    runDb {
                        db().accountDao().delete(a)
                        // The selection is cleared so the deleted id is not left selected, then
                        // the list is reloaded from the database.
                        runOnUiThread { selectedId = 0L; reload(); toast("已解绑") }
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
            // Every edit re-filters the in-memory list without touching the database.
            override fun afterTextChanged(s: Editable?) = render()
        })
    }

    /** Also the first load; picks up changes saved in AccountSettingsActivity. */
    override fun onResume() {
        super.onResume()
        reload()
    }

    private fun reload() = runDb {
        val all = db().accountDao().getAll()
        // accounts is assigned here on the UI thread, so render never reads a half-updated list.
        runOnUiThread { accounts = all; render() }
    }

    /**
     * 微博的授权登录在这里接不通，绑定改为输入昵称，直接写入本地账号表。
     */
    private fun showBindDialog() {
        val et = EditText(this).apply { hint = "微博昵称"; setSingleLine(true) }
        val dlg = AlertDialog.Builder(this)
            .setTitle("绑定微博账号")
            .setView(et)
            .setPositiveButton("绑定") { _, _ ->
                val name = et.text.toString().trim()
                // A blank or whitespace-only name only shows a toast. The dialog still closes, as
                // AlertDialog buttons dismiss it after the click.
                if (name.isEmpty()) { toast("请输入昵称"); return@setPositiveButton }
                runDb {
                    // Only nickname and createdAt are set; every other column takes WeiboAccount's
                    // defaults.
                    db().accountDao().insert(
                        WeiboAccount(nickname = name, createdAt = System.currentTimeMillis())
                    )
                    runOnUiThread { reload(); toast("已绑定") }
                }
            }
            .setNegativeButton("取消", null)
            .show()
        // Called after show(), since an AlertDialog creates its buttons only when shown.
        styleDialogButtons(dlg)
    }

    private fun render() {
        val q = b.etSearch.text.toString().trim()
        // An empty query keeps all accounts. Otherwise the match is a case-insensitive substring,
        // so "ab" matches "xAby".
        shown = accounts.filter { q.isEmpty() || it.nickname.contains(q, ignoreCase = true) }
        b.tvCount.text = "共 ${shown.size} 个账号"
        // Cards are rebuilt from scratch on every render, including the selected highlight.
        b.llCards.removeAllViews()
        for (a in shown) {
            // A blank authExpiresAt is shown as 未授权 on the full card.
            val lines = if (compact) listOf("${a.nickname} · ${a.version} · ${a.status}")
            else listOf(
                a.nickname,
                "版本：${a.version}",
                "授权到期：${a.authExpiresAt.ifBlank { "未授权" }}",
                "已发博文：${a.postCount} 条",
                "状态：${a.status}"
            )
            // The tap records the selection and re-renders to highlight it before starting
            // AccountSettingsActivity with the id as accountId.
            b.llCards.addView(listCard(lines, a.id == selectedId) {
                selectedId = a.id; render()
                startActivity(Intent(this, AccountSettingsActivity::class.java).putExtra("accountId", a.id))
            })
        }
    }
}
