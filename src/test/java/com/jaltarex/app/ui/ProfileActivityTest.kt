/*
 * Drives ProfileActivity under Robolectric through its profile, binding, password and avatar
 * forms, checking both the toast each save raises and what ends up in shared preferences. Every
 * test begins with start, which marks an account as logged in through TestSupport and seeds a
 * plain password under its reg_pwd key before the activity is built, so the screen reads that
 * state during setup. Fields are filled through type, and save clicks the save button and hands
 * back the latest toast, so each assertion compares against the message the activity raised last.
 */
package com.jaltarex.app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private fun start(account: String = "alice", password: String = "secret1"): ProfileActivity {
        TestSupport.loggedIn(account)
        // commit rather than apply finishes the write before the activity is built, so the screen
        // finds a password for the account from its first frame.
        prefs().edit().putString("reg_pwd_$account", password).commit()
        // setup runs the activity through create, start and resume, so every view looked up below
        // is already inflated and bound.
        return Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
    }

    private fun ProfileActivity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun ProfileActivity.save(): String? {
        findViewById<View>(R.id.btn_save).performClick(); return TestSupport.lastToast()
    }

    @Test fun editsNicknameAndGender() {
        val a = start()
        assertEquals("alice", a.findViewById<EditText>(R.id.et_nickname).text.toString())
        // The surrounding spaces are deliberate: the stored value asserted below is trimmed, so
        // the screen must trim before it saves.
        a.type(R.id.et_nickname, " 小艾 ")
        a.findViewById<RadioButton>(R.id.rb_male).isChecked = true
        assertEquals("已保存", a.save())
        assertEquals("小艾", prefs().getString("u_alice_nickname", null))
        // Ticking the male radio button stores the gender as a text label under the
        // account-prefixed key, not as a flag.
        assertEquals("男", prefs().getString("u_alice_gender", null))
    }

    @Test fun bindsPhoneAndEmail() {
        val a = start()
        // Selecting this tab decides which form save validates and stores, as the different toasts
        // in formErrorsStoreNothing show.
        a.findViewById<View>(R.id.tab_phone).performClick()
        a.type(R.id.et_phone, "13800138000"); a.type(R.id.et_code, "123456"); a.type(R.id.et_email, "a@b.cn")
        assertEquals("手机号和邮箱已绑定", a.save())
        assertEquals("13800138000", a.findViewById<TextView>(R.id.tv_phone).text.toString())
        assertEquals("a@b.cn", a.findViewById<TextView>(R.id.tv_email).text.toString())
        // The phone goes under the u_ key family while the email goes under the reg_email_ key, so
        // the two values live in separate key groups.
        assertEquals("13800138000", prefs().getString("u_alice_phone", null))
        assertEquals("a@b.cn", prefs().getString("reg_email_alice", null))
    }

    @Test fun changesPasswordWhenOldMatches() {
        val a = start()
        a.findViewById<View>(R.id.tab_password).performClick()
        a.type(R.id.et_old_password, "secret1"); a.type(R.id.et_new_password, "newpass"); a.type(R.id.et_confirm_password, "newpass")
        assertEquals("密码已修改", a.save())
        // The old password was stored plainly (as earlier versions did); the new one as a hash.
        assertFalse(prefs().getString("reg_pwd_alice", null)!!.contains("newpass"))
        // The hash can only be checked through AccountStore.passwordMatches, since the stored
        // value no longer holds the plain text.
        assertTrue(AccountStore.passwordMatches(prefs(), "alice", "newpass"))
        // On success the old-password field is cleared, so a second save cannot reuse it.
        assertEquals("", a.findViewById<EditText>(R.id.et_old_password).text.toString())
    }

    @Test fun formErrorsStoreNothing() {
        val a = start()
        a.type(R.id.et_nickname, "  ")
        assertEquals("昵称不能为空", a.save())
        a.findViewById<View>(R.id.tab_phone).performClick()
        // Each row destructures into phone, code, email and message through List component
        // functions; all three fields are rewritten every round, so no value leaks into the next
        // case. The rows show the order of checks: nothing at all, then email shape ("a@b"), then
        // phone length and digits (10 digits, or 11 characters with a letter), then a 6-digit
        // code.
        for ((phone, code, email, msg) in listOf(
            listOf("", "", "", "请填写手机号或邮箱"),
            listOf("", "", "a@b", "邮箱格式不对"),
            listOf("1380013800", "123456", "", "请输入 11 位手机号"),
            listOf("1380013800x", "123456", "", "请输入 11 位手机号"),
            listOf("13800138000", "12345", "", "请输入 6 位验证码"),
            listOf("13800138000", "12345a", "", "请输入 6 位验证码"),
        )) {
            a.type(R.id.et_phone, phone); a.type(R.id.et_code, code); a.type(R.id.et_email, email)
            assertEquals(msg, a.save())
        }
        a.findViewById<View>(R.id.tab_password).performClick()
        // Covers the password checks in order: old password missing, old password wrong, new one
        // only 5 characters against a 6-character minimum, and a confirmation that differs in its
        // last character.
        for ((old, new, confirm, msg) in listOf(
            listOf("", "newpass", "newpass", "请输入原密码"),
            listOf("wrong1", "newpass", "newpass", "原密码不正确"),
            listOf("secret1", "12345", "12345", "新密码至少 6 位"),
            listOf("secret1", "newpass", "newpas5", "两次输入的新密码不一致"),
        )) {
            a.type(R.id.et_old_password, old); a.type(R.id.et_new_password, new); a.type(R.id.et_confirm_password, confirm)
            assertEquals(msg, a.save())
        }
        // Only the keys written by start and the logged-in setup remain, which proves that no
        // rejected save added a key.
        assertEquals(setOf("first_launch_at", "logged_in", "login_account", "reg_pwd_alice"), prefs().all.keys)
        // The seeded password is untouched and still plain, so no failed password change rewrote
        // it.
        assertEquals("secret1", prefs().getString("reg_pwd_alice", null))
    }

    @Test fun picksAnImageAsAvatar() {
        val a = start()
        a.findViewById<View>(R.id.tv_change_avatar).performClick()
        // The avatar click starts an activity for a result; Robolectric records that intent
        // instead of launching anything.
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        val img = File(a.cacheDir, "pick.png")
        // Writes a real 8 by 6 PNG into the cache directory so the activity has a decodable image
        // to read from the returned Uri.
        img.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivering RESULT_OK with the file Uri as data triggers the activity's result handling,
        // just as a picker would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(img)))
        assertEquals("头像已更换", TestSupport.lastToast())
        val path = prefs().getString("u_alice_avatar_path", null)!!
        // The picked PNG is stored as a file named avatar_ plus the account and ending in .jpg,
        // and the length check proves that bytes were actually written.
        assertEquals("avatar_alice.jpg", File(path).name)
        assertTrue(File(path).length() > 0)
    }
}
