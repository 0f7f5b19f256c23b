/*
 * Covers RegisterActivity opened from LoginActivity. A valid sign-up stores only a salted hash,
 * logs the account in and starts MainActivity; each invalid input raises its own toast and leaves
 * storage and login state untouched. submit fills account, password and confirmation (the last
 * defaults to the password), clicks register and returns the latest toast, and tearDown resets the
 * database after every test.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    private fun RegisterActivity.submit(account: String, pwd: String, confirm: String = pwd): String? {
        findViewById<EditText>(R.id.et_reg_account).setText(account)
        findViewById<EditText>(R.id.et_reg_password).setText(pwd)
        findViewById<EditText>(R.id.et_reg_confirm).setText(confirm)
        findViewById<Button>(R.id.btn_do_register).performClick()
        return TestSupport.lastToast()
    }

    @Test fun registerFromLoginStoresAndLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.btn_register).performClick()
        val open = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, open.component!!.className)

        // Building from the captured intent reproduces the launch that LoginActivity requested.
        val a = Robolectric.buildActivity(RegisterActivity::class.java, open).setup().get()
        // The account is padded with spaces, yet every lookup below uses the trimmed name, so
        // registration trims before storing.
        assertEquals("注册成功", a.submit(" carol_1 ", "secret1"))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val sp = TestSupport.prefs()
        // Only a salted hash is stored, never the password itself.
        assertFalse(AccountStore.passwordOf(sp, "carol_1")!!.contains("secret1"))
        assertTrue(AccountStore.passwordMatches(sp, "carol_1", "secret1"))
        assertTrue(sp.getBoolean("logged_in", false))
        assertEquals("carol_1", sp.getString("login_account", null))
        // The creation date stored for the account equals AccountStore.today() at the time of the
        // test.
        assertEquals(AccountStore.today(), AccountStore.createdOf(sp, "carol_1"))
    }

    @Test fun checksRunInOrderAndStoreNothing() {
        // Registers an account up front so that the duplicate check has something to hit.
        AccountStore.register(TestSupport.prefs(), "alice", "secret1")
        val a = Robolectric.buildActivity(RegisterActivity::class.java, Intent()).setup().get()
        assertEquals("请输入账号", a.submit("  ", "x"))
        val bad = "账号 3~20 位，只能用字母、数字、下划线、横杠"
        // The same message covers length and characters: 2 characters is too short, 21 is too
        // long, and "!" is not an allowed character.
        assertEquals(bad, a.submit("ab", "secret1"))
        assertEquals(bad, a.submit("a".repeat(21), "secret1"))
        assertEquals(bad, a.submit("bob!", "secret1"))
        // This name is reported as existing although the test never registers it, so the duplicate
        // check rejects more than stored accounts. Because the password "x" would also fail, the
        // duplicate check must run before any password rule.
        assertEquals("该账号已存在，换一个账号", a.submit("VIP1111111", "x"))
        assertEquals("该账号已存在，换一个账号", a.submit("alice", "x"))
        // A 5-character password fails the 6-character minimum before the confirmation is
        // compared.
        assertEquals("密码至少 6 位", a.submit("bob", "12345"))
        assertEquals("两次输入的密码不一致", a.submit("bob", "123456", "123457"))
        // None of the rejected submissions started another activity.
        assertNull(shadowOf(a).nextStartedActivity)
        val sp = TestSupport.prefs()
        assertFalse(AccountStore.isRegistered(sp, "bob"))
        assertTrue(AccountStore.passwordMatches(sp, "alice", "secret1"))
        assertFalse(sp.getBoolean("logged_in", false))
    }
}
