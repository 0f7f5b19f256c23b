/*
 * Handles sign-up: reads the account, password and confirmation fields and runs checks in a fixed
 * order. On success it stores the account through AccountStore, marks it logged in within the same
 * "jaltarex" SharedPreferences file, and opens MainActivity.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.jaltarex.app.R

class RegisterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // The same prefs instance goes to AccountStore and receives the login keys, so both use
        // one preferences file.
        val prefs = getSharedPreferences("jaltarex", MODE_PRIVATE)
        val etAccount = findViewById<EditText>(R.id.et_reg_account)
        val etPassword = findViewById<EditText>(R.id.et_reg_password)
        val etConfirm = findViewById<EditText>(R.id.et_reg_confirm)
        findViewById<Button>(R.id.btn_do_register).also { styleCustomDialogButton(it, true) }.setOnClickListener {
            // Only the account is trimmed; the password and confirmation are compared exactly as
            // typed, spaces included.
            val account = etAccount.text.toString().trim()
            val pwd = etPassword.text.toString()
            val confirm = etConfirm.text.toString()
            // The first failing branch shows its toast and stops. For example, a 5-character
            // password fails the length check before the confirmation is ever compared.
            when {
                account.isEmpty() -> toast(this, "请输入账号")
                !AccountStore.isValidAccount(account) ->
                    toast(this, "账号 3~20 位，只能用字母、数字、下划线、横杠")
                AccountStore.isAccountTaken(prefs, account) ->
                    toast(this, "该账号已存在，换一个账号")
                pwd.length < 6 -> toast(this, "密码至少 6 位")
                pwd != confirm -> toast(this, "两次输入的密码不一致")
                else -> {
                    AccountStore.register(prefs, account, pwd)
                    prefs.edit().putBoolean("logged_in", true)
                        .putString("login_account", account)
                        .putString("saved_account", account)
                        .apply()
                    toast(this, "注册成功")
                    startActivity(Intent(this, MainActivity::class.java))
                    // Finishing removes the register screen, so pressing back from MainActivity
                    // does not return here.
                    finish()
                }
            }
        }
        findViewById<AppCompatButton>(R.id.btn_back_login).also { styleCustomDialogButton(it, false) }.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_reg_hint).text =
            "注册后直接登录。\n账号、密码只保存在本机，不会上传；邮箱用来绑定账号，在个人资料里绑定。"
    }
}
