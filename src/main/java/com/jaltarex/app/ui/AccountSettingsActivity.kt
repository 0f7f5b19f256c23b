/*
 * Screen that edits one account's skipped hours and watermark position. The account id arrives as
 * an intent extra, and the row is read off the UI thread. The views are then built and filled on
 * the UI thread. Saving turns the 24 checkboxes back into a comma-separated hour list and the
 * checked radio button into a watermark label. It then updates the same row and closes the screen.
 */
package com.jaltarex.app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jaltarex.app.R
import com.jaltarex.app.data.WeiboAccount

class AccountSettingsActivity : AppCompatActivity() {

    private var account: WeiboAccount? = null
    /**
     * Kept in hour order, so a box's index is its hour; save relies on this.
     */
    private val skipBoxes = mutableListOf<CheckBox>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_settings)

        // With no extra this is 0; if no row matches, account stays null, nothing is prefilled and
        // save only shows a toast.
        val accountId = intent.getLongExtra("accountId", 0)
        findViewById<TextView>(R.id.btn_back_top).setOnClickListener { goHome(this) }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_save).setOnClickListener { save() }

        runDb {
            account = db(this).accountDao().getById(accountId)
            // Views may only be touched on the UI thread, so building waits until the read is
            // done.
            runOnUiThread { buildAndPrefill() }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun buildAndPrefill() {
        val a = account ?: return
        findViewById<TextView>(R.id.tv_title).text = "账号设置 · ${a.nickname}"

        // 24 hour checkboxes
        val gl = findViewById<GridLayout>(R.id.gl_skip_hours)
        // Clearing first prevents duplicate boxes and stale indexes if the screen is rebuilt.
        gl.removeAllViews(); skipBoxes.clear()
        // Blank or non-numeric parts are dropped, e.g. "6, 7,x" gives {6, 7}, and an empty string
        // checks no boxes.
        val skip = a.skipHours.split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
        for (h in 0..23) {
            val cb = CheckBox(this).apply {
                text = h.toString()
                isChecked = h in skip
            }
            gl.addView(cb); skipBoxes.add(cb)
        }

        // Watermark radio
        when (a.watermark) {
            "不加水印" -> findViewById<RadioButton>(R.id.rb_wm_none).isChecked = true
            "底部居左" -> findViewById<RadioButton>(R.id.rb_wm_bl).isChecked = true
            "顶部居右" -> findViewById<RadioButton>(R.id.rb_wm_tr).isChecked = true
            "顶部居左" -> findViewById<RadioButton>(R.id.rb_wm_tl).isChecked = true
            else -> findViewById<RadioButton>(R.id.rb_wm_br).isChecked = true
        }
    }

    private fun save() {
        val a = account ?: return toast(this, "账号不存在")
        // A checked box's index is its hour, e.g. only boxes 6 and 7 checked gives "6,7"; none
        // checked gives an empty string.
        val skipHours = skipBoxes.mapIndexedNotNull { i, cb ->
            if (cb.isChecked) i else null
        }.joinToString(",")
        // The order of checks matters only if several buttons are checked; with none checked the
        // result is bottom-right.
        val wm = when {
            findViewById<RadioButton>(R.id.rb_wm_bl).isChecked -> "底部居左"
            findViewById<RadioButton>(R.id.rb_wm_tr).isChecked -> "顶部居右"
            findViewById<RadioButton>(R.id.rb_wm_tl).isChecked -> "顶部居左"
            findViewById<RadioButton>(R.id.rb_wm_none).isChecked -> "不加水印"
            else -> "底部居右"
        }
        runDb {
            // copy keeps the id, so update writes back to the same row and leaves the other fields
            // unchanged.
            db(this).accountDao().update(a.copy(skipHours = skipHours, watermark = wm))
            runOnUiThread {
                toast(this, "已保存")
                finish()
            }
        }
    }
}
