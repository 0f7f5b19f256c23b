/*
 * Guards entry to MainActivity with a local login form whose state lives in the "jaltarex" shared
 * preferences. If "logged_in" is already true, onCreate skips the form. Otherwise each login click
 * checks the account, then the password, then an addition captcha, and compares the password only
 * for accounts that AccountStore knows. A passing check goes through doLogin, which records the
 * session and hands over to MainActivity.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.jaltarex.app.R
import kotlin.random.Random

/**
 * 登录页：
 * - 任意账号 + 任意非空密码 + 算对验证码 → 进主功能
 * - 注册过的账号密码要对上；没注册过的账号直接登进，个人资料按账号名新建一套
 * - 账号 VIP1111111 例外：免密码，可直接进入
 *
 * 验证码：随机两个一位数相加。
 */
class LoginActivity : AppCompatActivity() {

    /**
     * Operands of the current captcha; refreshCaptcha rewrites both, and the login click reads
     * them to check the typed sum.
     */
    private var captchaA = 0
    private var captchaB = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val sp = getSharedPreferences("jaltarex", MODE_PRIVATE)
        // 已登录过，直接进主功能（免重复登录）
        if (sp.getBoolean("logged_in", false)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }

        val etAccount = findViewById<EditText>(R.id.et_account)
        val etPassword = findViewById<EditText>(R.id.et_password)
        val etCaptcha = findViewById<EditText>(R.id.et_captcha)
        val tvCaptcha = findViewById<TextView>(R.id.tv_captcha)
        val cbRemember = findViewById<CheckBox>(R.id.cb_remember)
        val btnLogin = findViewById<Button>(R.id.btn_login)
        val btnRegister = findViewById<AppCompatButton>(R.id.btn_register)
        styleCustomDialogButton(btnRegister, false)

        fun refreshCaptcha() {
            // 生成两个一位数相加；答案范围 2~18。
            captchaA = Random.nextInt(1, 10)
            captchaB = Random.nextInt(1, 10)
            tvCaptcha.text = "$captchaA + $captchaB = ?"
            etCaptcha.setText("")
        }
        refreshCaptcha()

        // 点验证码换一题
        tvCaptcha.setOnClickListener { refreshCaptcha() }

        // 登录：任何非空密码 + 算对验证码都能进；注册过的账号密码要对上
        btnLogin.setOnClickListener {
            val acc = etAccount.text.toString().trim()
            val pwd = etPassword.text.toString()
            // A non-numeric answer becomes null and fails like a wrong sum; each failure draws a
            // new question.
            val ans = etCaptcha.text.toString().trim().toIntOrNull()
            if (acc.isEmpty()) { toast(this, "请输入登录账号"); return@setOnClickListener }
            if (pwd.isEmpty()) { toast(this, "请输入密码"); return@setOnClickListener }
            if (ans == null || ans != captchaA + captchaB) {
                toast(this, "验证码算错了，换一题再试"); refreshCaptcha(); return@setOnClickListener
            }
            // 账号 VIP1111111 免密码，直接进主功能
            if (acc == "VIP1111111") {
                doLogin(sp, cbRemember, acc)
                return@setOnClickListener
            }
            // 注册制：注册过的账号，密码要对上
            if (AccountStore.isRegistered(sp, acc) && !AccountStore.passwordMatches(sp, acc, pwd)) {
                toast(this, "密码不对"); refreshCaptcha(); return@setOnClickListener
            }
            // 任意非空密码 + 算对验证码就能进；没注册过登录，个人资料按账号名新建一套
            doLogin(sp, cbRemember, acc)
        }

        btnRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        findViewById<TextView>(R.id.tv_hint).text =
            "本应用登录：任意账号、任意非空密码，算对验证码即可进入。\n注册过的账号登录时密码要对得上；没注册过的账号直接登录进，个人资料按账号名新建一套。也可以点上面“注册账号”先注册。数据保存在本应用内，独立运行。\n微博登录请在“微博采集”页里进行。"

        // 预填上次记住的账号
        val saved = sp.getString("saved_account", "VIP1111111")
        if (saved != null) etAccount.setText(saved)
    }

    /** 登录：记下登录账号并进主功能；未激活且在试用期内时带上试用提示。 */
    private fun doLogin(sp: android.content.SharedPreferences, cbRemember: CheckBox, account: String) {
        // 给这个账号立资料——哪怕没注册也按账号名新建，不跳注册
        AccountStore.ensureCreatedDate(sp, account)
        // 记下这次登的是哪个账号，主页就按这个账号显示资料
        sp.edit().putBoolean("logged_in", true).putString("login_account", account).apply()
        // 勾了“记住账号”才记下账号
        if (cbRemember.isChecked) sp.edit().putString("saved_account", account).apply()
        val intent = Intent(this, MainActivity::class.java)
        // The trial tip extra is added only for an unactivated install that is still in trial.
        if (!Activation.isActivated(sp) && Activation.isInTrial(sp)) intent.putExtra("show_trial_tip", true)
        startActivity(intent)
        finish()
    }
}
