/*
 * Tests the activation gate: once the trial is over, MainActivity hands off to ActivationActivity.
 * The screen's status text and home button follow the trial state. Activation's rules are covered
 * for normalizing codes, rejecting bad ones, counting trial days and showing the expiry tip at
 * most once a day. The rule tests pass the clock as an argument and use their own prefs file, so
 * the real time and the app's prefs play no part.
 */
package com.jaltarex.app.ui

import android.content.Context
import android.content.Intent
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

/** The activation screen, and the trial/code rules it rests on. No valid code is ever made. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    @After fun tearDown() = TestSupport.resetDb()

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    /** A prefs file of its own, apart from the app's "jaltarex". */
    private fun ruleprefs() = TestSupport.app.getSharedPreferences("activation_rule_test", Context.MODE_PRIVATE)

    private fun activation() = Robolectric.buildActivity(ActivationActivity::class.java, Intent()).setup().get()

    @Test fun lockedMainGoesToActivationWhereBlankAndInvalidCodesFail() {
        TestSupport.loggedIn()
        // First launch four days back is past the three-day trial seen in
        // trialDaysRoundUpAndLockAfterTheTrial, so the app is locked.
        TestSupport.prefs().edit().putLong("first_launch_at", System.currentTimeMillis() - 4 * day).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        assertEquals(ActivationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        while (shadowOf(main).nextStartedActivity != null) Unit // onResume under Robolectric starts it again

        val a = activation()
        assertEquals("试用已结束，请激活后继续使用", a.findViewById<TextView>(R.id.tv_activation_status).text.toString())
        val home = a.findViewById<TextView>(R.id.btn_activation_home)
        // While locked, the home button reads "返回"; clicking it only raises a toast and starts
        // nothing.
        assertEquals("返回", home.text.toString())
        home.performClick()
        assertEquals("试用已结束，请先激活", TestSupport.lastToast())
        assertNull(shadowOf(a).nextStartedActivity)

        val code = a.findViewById<EditText>(R.id.et_activation_code)
        code.setText("   ")
        a.findViewById<TextView>(R.id.btn_activate).performClick()
        assertEquals("请输入激活码", TestSupport.lastToast())
        code.setText("x234 5678 abcd efgh") // 'X' is no code type
        // The field rewrites typed text as it changes: uppercased, spaces dropped, grouped in
        // fours with dashes.
        assertEquals("X234-5678-ABCD-EFGH", code.text.toString())
        a.findViewById<TextView>(R.id.btn_activate).performClick()
        assertEquals("激活码无效，请检查后重试", TestSupport.lastToast())
        // A rejected code stores no expiry, so the lock stays in place.
        assertFalse(TestSupport.prefs().contains("activation_expiry"))
        assertTrue(Activation.isLocked(TestSupport.prefs()))
    }

    @Test fun inTrialStatusAndHomeButton() {
        TestSupport.loggedIn()
        val a = activation()
        // This test writes no first-launch time, and the screen shows the full three days.
        assertEquals("免费试用中，还剩 3 天", a.findViewById<TextView>(R.id.tv_activation_status).text.toString())
        val home = a.findViewById<TextView>(R.id.btn_activation_home)
        assertEquals("进入首页", home.text.toString())
        home.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test fun normalizeAndGrouping() {
        // normalize uppercases and drops spaces and dashes. formatGrouped cuts the result into
        // fours with a shorter last group, and leaves an empty string empty.
        assertEquals("ABCD2345EFGH", Activation.normalize(" abcd-2345 efgh "))
        assertEquals("ABCD-2345-EF", Activation.formatGrouped("ABCD2345EF"))
        assertEquals("", Activation.formatGrouped(""))
    }

    @Test fun verifyRejectsBadInput() {
        for (bad in listOf(
            "", "M2345678ABCDEFG", "M2345678ABCDEFGHJ", // wrong length
            "M2345678ABCDEFG1", "M2345678ABCDEFGO", // 1 and O are not in the alphabet
            "A2345678ABCDEFGH", // no such type
            "M234-5678-ABCD-2222", // checksum does not match
        )) {
            // Every bad code must both fail verify and have no type.
            assertFalse(bad, Activation.verify(bad))
            assertNull(bad, Activation.typeOf(bad))
        }
    }

    @Test fun trialDaysRoundUpAndLockAfterTheTrial() {
        val sp = ruleprefs()
        val first = 1_700_000_000_000L
        // The first call stores the time it is given. Later calls return that stored value, not
        // their own argument.
        assertEquals(first, Activation.ensureFirstLaunch(sp, first))
        assertEquals(first, Activation.ensureFirstLaunch(sp, first + day)) // recorded once
        // Remaining days round up. At first + 1 ms it is still 3. At first + 2 days + 1 ms, just
        // under one day remains and shows as 1. At exactly 3 days it is 0 and locked, while 1 ms
        // earlier it is not.
        assertEquals(3L, Activation.trialRemainingDays(sp, first))
        assertEquals(3L, Activation.trialRemainingDays(sp, first + 1))
        assertEquals(1L, Activation.trialRemainingDays(sp, first + 2 * day + 1))
        assertFalse(Activation.isLocked(sp, first + 3 * day - 1))
        assertEquals(0L, Activation.trialRemainingDays(sp, first + 3 * day))
        assertTrue(Activation.isLocked(sp, first + 3 * day))
    }

    @Test fun expiryTipAtMostOnceADay() {
        val sp = ruleprefs()
        val now = 1_700_000_000_000L
        // Expiry is 2 days minus 1 s ahead, which rounds up to 2 days left.
        sp.edit().putLong(Activation.KEY_EXPIRY, now + 2 * day - 1000).commit()
        assertEquals(2L, Activation.expiryTipDaysLeft(sp, now))
        // After the tip is marked shown, it is withheld later the same day. A day later it shows
        // again with 1 day left. Once the expiry has passed it is null.
        Activation.markExpiryTipShown(sp, now)
        assertNull(Activation.expiryTipDaysLeft(sp, now + 1))
        assertEquals(1L, Activation.expiryTipDaysLeft(sp, now + day))
        assertNull(Activation.expiryTipDaysLeft(sp, now + 2 * day)) // expired
        sp.edit().putLong(Activation.KEY_EXPIRY, now + 5 * day).commit()
        // With 4 days left no tip is given, and a permanent expiry never gets one.
        assertNull(Activation.expiryTipDaysLeft(sp, now + day))
        sp.edit().putLong(Activation.KEY_EXPIRY, Activation.PERMANENT_EXPIRY).commit()
        assertNull(Activation.expiryTipDaysLeft(sp, now + day))
    }
}
