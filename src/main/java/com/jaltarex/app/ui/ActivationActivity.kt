/*
 * Shows the user's activation or trial status, groups the typed activation code as it is entered,
 * submits it to Activation.activate and reports the result. Navigation to MainActivity is allowed
 * only when Activation.isLocked is false, and this same check guards the home button, the back
 * button and the system back action. The status text and home button label come from
 * refreshStatus, which runs once on create and again after each successful activation. All reads
 * and writes go through the SharedPreferences returned by Activation.prefs.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.jaltarex.app.R

class ActivationActivity : AppCompatActivity() {
    /**
     * Set while the watcher rewrites the field, so the afterTextChanged call triggered by its own
     * setText returns at once instead of regrouping again.
     */
    private var formatting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activation)
        val prefs = Activation.prefs(this)
        val tvStatus = findViewById<TextView>(R.id.tv_activation_status)
        val etCode = findViewById<EditText>(R.id.et_activation_code)
        val btnActivate = findViewById<AppCompatButton>(R.id.btn_activate)
        val btnService = findViewById<AppCompatButton>(R.id.btn_activation_service)
        val btnHome = findViewById<AppCompatButton>(R.id.btn_activation_home)

        refreshStatus(tvStatus, prefs, btnHome)

        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (formatting) return
                val raw = s?.toString() ?: return
                val normalized = Activation.normalize(raw)
                // Once the normalized code is longer than 16 characters, the text is left exactly
                // as typed and is not regrouped.
                if (normalized.length > 16) return
                val grouped = Activation.formatGrouped(normalized)
                // Writing back only when the grouped form differs stops the cursor from being
                // reset on keystrokes that already match the grouping.
                if (grouped != raw) {
                    formatting = true
                    etCode.setText(grouped)
                    // setText resets the selection, so the cursor is moved to the end; an edit
                    // made mid-code therefore jumps the cursor to the end.
                    etCode.setSelection(grouped.length)
                    formatting = false
                }
            }
        })

        styleButtons(btnActivate, btnService, btnHome)
        btnActivate.setOnClickListener {
            val input = etCode.text.toString()
            // Blank input is rejected here, before Activation.activate is called.
            if (input.isBlank()) {
                toast("请输入激活码")
                return@setOnClickListener
            }
            when (val result = Activation.activate(prefs, input)) {
                is Activation.ActivateResult.Activated -> {
                    // Type 'P' gets the permanent message; any other type shows the returned
                    // expiry date.
                    val msg = if (result.type == 'P') {
                        "激活成功，已开通永久会员"
                    } else {
                        "激活成功，已开通至 ${fmtDate(result.expiry)}"
                    }
                    toast(msg)
                    etCode.setText("")
                    // Refreshing updates the status line and switches the home button label away
                    // from "返回" once activation unlocks the app.
                    refreshStatus(tvStatus, prefs, btnHome)
                }
                Activation.ActivateResult.AlreadyUsed -> toast("该码已使用/已开通")
                Activation.ActivateResult.Invalid -> toast("激活码无效，请检查后重试")
            }
        }
        btnService.setOnClickListener { showServiceQrDialog(this) }
        btnHome.setOnClickListener {
            // While locked, the user stays on this screen and only sees a toast.
            if (Activation.isLocked(prefs)) {
                toast("试用已结束，请先激活")
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes this screen from the back stack, so back from MainActivity
                // does not return here.
                finish()
            }
        }
        findViewById<TextView>(R.id.btn_activation_back).setOnClickListener {
            if (Activation.isLocked(prefs)) {
                toast("试用已结束，请先激活")
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * A single now is used for every check so the branches agree. The order matters: permanent
     * wins over a dated activation, which wins over the trial, and anything else counts as ended.
     */
    private fun refreshStatus(tvStatus: TextView, prefs: SharedPreferences, btnHome: AppCompatButton) {
        val now = System.currentTimeMillis()
        tvStatus.text = when {
            Activation.isPermanent(prefs) -> "已开通：永久会员"
            Activation.isActivated(prefs, now) -> "已开通至 ${fmtDate(Activation.expiry(prefs))}"
            Activation.isInTrial(prefs, now) -> "免费试用中，还剩 ${Activation.trialRemainingDays(prefs, now)} 天"
            else -> "试用已结束，请激活后继续使用"
        }
        btnHome.text = if (Activation.isLocked(prefs, now)) "返回" else "进入首页"
    }

    private fun styleButtons(
        btnActivate: AppCompatButton,
        btnService: AppCompatButton,
        btnHome: AppCompatButton,
    ) {
        styleCustomDialogButton(btnActivate, primary = true)
        styleCustomDialogButton(btnService, primary = false)
        styleCustomDialogButton(btnHome, primary = false)
    }

    override fun onBackPressed() {
        val prefs = Activation.prefs(this)
        // When locked, the whole task goes to the background instead of this activity closing, so
        // no earlier screen is exposed.
        if (Activation.isLocked(prefs)) moveTaskToBack(true) else super.onBackPressed()
    }
}
