package com.jaltarex.app.ui

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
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
        val (x, y) = a.findViewById<TextView>(R.id.tv_captcha).text.split(" + ", " = ").map { it.toIntOrNull() ?: 0 }
        a.findViewById<EditText>(R.id.et_account).setText(account)
        a.findViewById<EditText>(R.id.et_password).setText(password)
        a.findViewById<EditText>(R.id.et_captcha).setText("${if (answerRight) x + y else x + y + 1}")
        a.findViewById<Button>(R.id.btn_login).performClick()
        return a
    }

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
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }
}
