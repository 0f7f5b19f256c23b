/*
 * Shows and edits the signed-in account's profile across three tabs: nickname and gender, phone
 * and email binding, and password change. All reads and writes go through AccountStore using the
 * account returned by currentAccount on the "jaltarex" preferences. The `tab` field, set by
 * switchTab, decides which tab's fields the single Save button validates and stores. A picked
 * avatar image is saved as a JPEG under filesDir, its path is recorded in AccountStore, and it is
 * shown cropped to a circle by the showAvatar and circularBitmap path, which loadAvatar also uses
 * on start.
 */
package com.jaltarex.app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.R

import java.io.File
import java.io.FileOutputStream

class ProfileActivity : AppCompatActivity() {
    /**
     * Each value pairs one tab header with one pane; switchTab relies on exactly these three when
     * it sets colors and visibility.
     */
    private enum class Tab { EDIT, PHONE, PASSWORD }
    /**
     * Read by the Save handler when clicked, so Save acts on whichever tab was last selected, not
     * on which fields were edited.
     */
    private var tab = Tab.EDIT

    /**
     * Registered as a field so it exists before the activity is started; the callback gets a null
     * uri when the picker is cancelled and then does nothing.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        try {
            // A stream that cannot be opened, or bytes that BitmapFactory cannot decode, end the
            // callback with no toast; only thrown exceptions reach the failure toast below.
            val bmp = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return@registerForActivityResult
            val prefs = getSharedPreferences("jaltarex", MODE_PRIVATE)
            val account = AccountStore.currentAccount(prefs)
            // The file name comes from the account, so each account keeps its own avatar file, and
            // picking again overwrites it.
            val file = File(filesDir, AccountStore.avatarFileName(account))
            // Re-encoded as JPEG at quality 90 whatever the source format was, and written before
            // the path is stored, so loadAvatar never gets a path to a file that was not yet
            // written.
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            AccountStore.setAvatarPath(prefs, account, file.absolutePath)
            showAvatar(bmp)
            toast(this, "头像已更换")
        } catch (_: Exception) {
            toast(this, "换头像失败，请重试")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        findViewById<TextView>(R.id.tv_title).text = "个人资料"

        val prefs = getSharedPreferences("jaltarex", MODE_PRIVATE)
        val account = AccountStore.currentAccount(prefs)
        // Applies only when the account and the stored value under the plain "nickname" key both
        // match exactly; after the rewrite the value no longer matches, so later starts skip it.
        if (account == "VIP1111111" && prefs.getString("nickname", null) == "我在人间凑数的日子") {
            prefs.edit().putString("nickname", "《我在人间凑数的日子》").apply()
        }
        val tvAccount = findViewById<TextView>(R.id.tv_account)
        tvAccount.text = account
        val tvEmail = findViewById<TextView>(R.id.tv_email)
        tvEmail.text = AccountStore.emailOf(prefs, account)
        val tvPhone = findViewById<TextView>(R.id.tv_phone)
        tvPhone.text = AccountStore.phoneOf(prefs, account)
        findViewById<TextView>(R.id.tv_created).text = AccountStore.createdOf(prefs, account)

        loadAvatar()
        val changeAvatar: (View) -> Unit = { pickAvatar.launch("image/*") }
        findViewById<ImageView>(R.id.iv_avatar).setOnClickListener(changeAvatar)
        findViewById<TextView>(R.id.tv_change_avatar).setOnClickListener(changeAvatar)

        val etNick = findViewById<EditText>(R.id.et_nickname)
        etNick.setText(AccountStore.nicknameOf(prefs, account))
        val rbMale = findViewById<RadioButton>(R.id.rb_male)
        val rbFemale = findViewById<RadioButton>(R.id.rb_female)
        // Any gender value other than "男", including a missing one, selects the female button.
        if (AccountStore.genderOf(prefs, account) == "男") rbMale.isChecked = true else rbFemale.isChecked = true

        val etPhone = findViewById<EditText>(R.id.et_phone)
        etPhone.setText(AccountStore.phoneOf(prefs, account))
        val etCode = findViewById<EditText>(R.id.et_code)
        val etEmail = findViewById<EditText>(R.id.et_email)
        etEmail.setText(AccountStore.emailOf(prefs, account))
        findViewById<Button>(R.id.btn_get_code).setOnClickListener {
            // Sends nothing; it only shows a toast, and the Save handler checks just that the code
            // is six digits.
            toast(this, "演示版：验证码任意 6 位数字均可通过（或填 123456）")
        }

        val etOld = findViewById<EditText>(R.id.et_old_password)
        val etNew = findViewById<EditText>(R.id.et_new_password)
        val etConfirm = findViewById<EditText>(R.id.et_confirm_password)

        findViewById<View>(R.id.tab_edit).setOnClickListener { switchTab(Tab.EDIT) }
        findViewById<View>(R.id.tab_phone).setOnClickListener { switchTab(Tab.PHONE) }
        findViewById<View>(R.id.tab_password).setOnClickListener { switchTab(Tab.PASSWORD) }
        // The first call applies the header colors and hides the two other panes, since the layout
        // itself is not relied on for that.
        switchTab(Tab.EDIT)

        val btnSave = findViewById<Button>(R.id.btn_save)
        val btnClose = findViewById<Button>(R.id.btn_close)

        styleCustomDialogButton(btnSave, true)
        // 关闭按钮：红色圆角背景，不换行
        btnClose.backgroundTintList = null
        btnClose.setBackgroundResource(R.drawable.bg_btn_red)
        btnClose.setTextColor(android.graphics.Color.WHITE)
        // Converts 48dp to pixels, e.g. a density of 2.0 gives 96 px.
        btnClose.minHeight = (48 * resources.displayMetrics.density).toInt()
        btnClose.isSingleLine = true

        btnSave.setOnClickListener {
            when (tab) {
                Tab.EDIT -> {
                    val nick = etNick.text.toString().trim()
                    // Trimmed first, so a nickname of only spaces counts as empty and nothing is
                    // saved.
                    if (nick.isEmpty()) { toast(this, "昵称不能为空"); return@setOnClickListener }
                    AccountStore.setNickname(prefs, account, nick)
                    AccountStore.setGender(prefs, account, if (rbMale.isChecked) "男" else "女")
                    toast(this, "已保存")
                }
                Tab.PHONE -> {
                    val phone = etPhone.text.toString().trim()
                    val code = etCode.text.toString().trim()
                    val email = etEmail.text.toString().trim()
                    // At least one of phone or email is required; every check runs before either
                    // value is written, so a bad phone leaves a valid email unsaved too.
                    if (phone.isEmpty() && email.isEmpty()) { toast(this, "请填写手机号或邮箱"); return@setOnClickListener }
                    if (email.isNotEmpty() && !AccountStore.isEmailValid(email)) { toast(this, "邮箱格式不对"); return@setOnClickListener }
                    if (phone.isNotEmpty()) {
                        // Needs exactly 11 characters, all digits, e.g. "1380013800a" fails on the
                        // last character; the code is checked only when a phone is given.
                        if (phone.length != 11 || !phone.all { it.isDigit() }) { toast(this, "请输入 11 位手机号"); return@setOnClickListener }
                        if (code.length != 6 || !code.all { it.isDigit() }) { toast(this, "请输入 6 位验证码"); return@setOnClickListener }
                    }
                    if (email.isNotEmpty()) { AccountStore.setEmail(prefs, account, email); tvEmail.text = email }
                    if (phone.isNotEmpty()) { AccountStore.setPhone(prefs, account, phone); tvPhone.text = phone }
                    // Picks the message from which fields were filled, e.g. email only gives
                    // "邮箱已绑定"; the both-empty case returned earlier.
                    val msg = if (phone.isNotEmpty() && email.isNotEmpty()) "手机号和邮箱已绑定"
                    else if (email.isNotEmpty()) "邮箱已绑定"
                    else "手机号已绑定"
                    toast(this, msg)
                }
                Tab.PASSWORD -> {
                    // Passwords are not trimmed, so leading or trailing spaces count as
                    // characters.
                    val old = etOld.text.toString()
                    val newPwd = etNew.text.toString()
                    val confirm = etConfirm.text.toString()
                    val saved = AccountStore.passwordOf(prefs, account)
                    if (old.isEmpty()) { toast(this, "请输入原密码"); return@setOnClickListener }
                    // When no password is saved yet, any non-empty old password passes this step.
                    if (saved != null && !AccountStore.passwordMatches(prefs, account, old)) { toast(this, "原密码不正确"); return@setOnClickListener }
                    if (newPwd.length < 6) { toast(this, "新密码至少 6 位"); return@setOnClickListener }
                    if (newPwd != confirm) { toast(this, "两次输入的新密码不一致"); return@setOnClickListener }
                    AccountStore.setPassword(prefs, account, newPwd)
                    // Clears all three fields only after a successful change, so a failed attempt
                    // keeps what was typed.
                    etOld.setText(""); etNew.setText(""); etConfirm.setText("")
                    toast(this, "密码已修改")
                }
            }
        }

        btnClose.setOnClickListener { goHome(this) }
        findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome(this) }
    }

    /**
     * Updates `tab` first, then styles each header and shows only the matching pane; values typed
     * into hidden panes stay in their fields.
     */
    private fun switchTab(next: Tab) {
        tab = next
        val green = android.graphics.Color.parseColor("#2E6B4F")
        val muted = android.graphics.Color.parseColor("#6B7280")
        val border = android.graphics.Color.parseColor("#E5E7EB")
        setTab(green, border, muted, R.id.tab_edit_bar, R.id.tab_edit_text, next == Tab.EDIT)
        setTab(green, border, muted, R.id.tab_phone_bar, R.id.tab_phone_text, next == Tab.PHONE)
        setTab(green, border, muted, R.id.tab_password_bar, R.id.tab_password_text, next == Tab.PASSWORD)
        findViewById<View>(R.id.pane_edit).visibility = if (next == Tab.EDIT) View.VISIBLE else View.GONE
        findViewById<View>(R.id.pane_phone).visibility = if (next == Tab.PHONE) View.VISIBLE else View.GONE
        findViewById<View>(R.id.pane_password).visibility = if (next == Tab.PASSWORD) View.VISIBLE else View.GONE
    }

    private fun setTab(green: Int, border: Int, muted: Int, barId: Int, textId: Int, selected: Boolean) {
        findViewById<View>(barId).setBackgroundColor(if (selected) green else border)
        val tv = findViewById<TextView>(textId)
        tv.setTextColor(if (selected) green else muted)
        // Fake bold thickens the selected label without switching typefaces.
        tv.paint.isFakeBoldText = selected
    }

    private fun loadAvatar() {
        val prefs = getSharedPreferences("jaltarex", MODE_PRIVATE)
        // Returns quietly when no path is stored, the file is gone, or it fails to decode, leaving
        // the layout's default avatar.
        val path = AccountStore.avatarPathOf(prefs, AccountStore.currentAccount(prefs)) ?: return
        val f = File(path)
        if (!f.exists()) return
        val bmp = BitmapFactory.decodeFile(f.absolutePath) ?: return
        showAvatar(bmp)
    }

    private fun showAvatar(bmp: Bitmap) {
        val iv = findViewById<ImageView>(R.id.iv_avatar)
        // Clearing the background and padding lets the circular bitmap fill the view instead of
        // sitting inside the placeholder frame.
        iv.background = null
        iv.setPadding(0, 0, 0, 0)
        iv.setImageBitmap(circularBitmap(bmp))
    }

    /** 把头像裁成圆形（居中裁切），圆外留透明 */
    private fun circularBitmap(src: Bitmap): Bitmap {
        // Takes the centered square, e.g. 400x300 gives size 300 with x = 50 and y = 0.
        val size = minOf(src.width, src.height)
        val x = (src.width - size) / 2
        val y = (src.height - size) / 2
        val cropped = Bitmap.createBitmap(src, x, y, size, size)
        // A new ARGB_8888 bitmap starts fully transparent, so pixels outside the drawn circle stay
        // transparent.
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader paints the cropped bitmap at its own coordinates; since it has the same
            // size as `out`, each pixel maps one to one.
            shader = BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // A circle centered in the square with radius size/2 touches all four edges, e.g. center
        // and radius 150 for size 300.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return out
    }
}
