/*
 * Robolectric tests for LoginActivity. The screen checks the account, the password and an addition
 * captcha, then stores the login in shared preferences and opens MainActivity. The login() helper
 * reads the captcha off the screen, answers it right or wrong, fills the fields and clicks login.
 * Results are checked through toasts, through the activity started next, and through keys in
 * TestSupport.prefs(), where AccountStore also keeps registered accounts.
 */
package com.jaltarex.app.ui

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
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
class LoginActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    private fun login(account: String, password: String, answerRight: Boolean = true): LoginActivity {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The captcha text is split on " + " and " = ": for example "3 + 4 = " gives "3", "4" and
        // an empty tail, so x = 3 and y = 4, and any later piece is ignored. A part that is not a
        // number becomes 0.
        val (x, y) = a.findViewById<TextView>(R.id.tv_captcha).text.split(" + ", " = ").map { it.toIntOrNull() ?: 0 }
        a.findViewById<EditText>(R.id.et_account).setText(account)
        a.findViewById<EditText>(R.id.et_password).setText(password)
        // The right answer is x + y; the wrong one is one more, 8 in the example above.
        a.findViewById<EditText>(R.id.et_captcha).setText("${if (answerRight) x + y else x + y + 1}")
        a.findViewById<Button>(R.id.btn_login).performClick()
        return a
    }

    /**
     * The VIP-form account is let in with any password; MainActivity is started with
     * "show_trial_tip" set, and "logged_in" is stored as true.
     */
    @Test fun vipLogsInWithoutPasswordAndOpensMainWithTrialTip() {
        val a = login("VIP1111111", "x")
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("show_trial_tip", false))
        assertTrue(TestSupport.prefs().getBoolean("logged_in", false))
    }

    @Test fun wrongCaptchaToasts() {
        val a = login("someone", "pw", answerRight = false)
        assertEquals("验证码算错了，换一题再试", TestSupport.lastToast())
        // A wrong captcha answer shows a toast and starts no activity.
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test fun registeredAccountNeedsItsPassword() {
        // After registering, only the stored password logs in. A wrong one leaves "logged_in"
        // false, and the right one stores the account under "login_account".
        AccountStore.register(TestSupport.prefs(), "alice", "secret1")
        val wrong = login("alice", "secret2")
        assertEquals("密码不对", TestSupport.lastToast())
        assertNull(shadowOf(wrong).nextStartedActivity)
        assertFalse(TestSupport.prefs().getBoolean("logged_in", false))
        val right = login("alice", "secret1")
        assertEquals(MainActivity::class.java.name, shadowOf(right).nextStartedActivity.component!!.className)
        assertEquals("alice", TestSupport.prefs().getString("login_account", null))
    }

    @Test fun unregisteredAccountLogsInWithProfileByItsName() {
        // The account is trimmed before use. An unregistered account still logs in: it gets a
        // created date of today under a key built from its name, and its name as its nickname, yet
        // it is not marked as registered.
        val a = login("  newbie ", "pw")
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val sp = TestSupport.prefs()
        assertEquals("newbie", sp.getString("login_account", null))
        assertEquals(AccountStore.today(), sp.getString("u_newbie_created_date", null))
        assertEquals("newbie", AccountStore.nicknameOf(sp, "newbie"))
        assertFalse(AccountStore.isRegistered(sp, "newbie"))
    }

    /**
     * An empty account and an empty password each have their own toast, and neither case starts
     * MainActivity.
     */
    @Test fun emptyAccountOrPasswordToasts() {
        val a = login("", "pw")
        assertEquals("请输入登录账号", TestSupport.lastToast())
        val b = login("someone", "")
        assertEquals("请输入密码", TestSupport.lastToast())
        assertNull(shadowOf(a).nextStartedActivity)
        assertNull(shadowOf(b).nextStartedActivity)
    }

    /**
     * When a login is already stored, the screen forwards to MainActivity during setup and
     * finishes without waiting for any input.
     */
    @Test fun alreadyLoggedInGoesStraightToMain() {
        TestSupport.loggedIn("bob")
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }
}
