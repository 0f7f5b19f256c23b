/*
 * Robolectric tests for MainActivity's side drawer: opening and closing it, its collapsible groups
 * with their arrows, the entries that open other screens with extras, and logout. Robolectric
 * draws no frames, so settle() advances the clock and calls computeScroll by hand to let the
 * drawer finish sliding. Each entry click closes the drawer, so the entry loop reopens it before
 * every click. Every test starts logged in, and tearDown resets the database afterwards.
 */
package com.jaltarex.app.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before fun setUp() = TestSupport.loggedIn()
    @After fun tearDown() = TestSupport.resetDb()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Shortcuts so the tests read the drawer and its open state at the start edge.
     */
    private fun MainActivity.drawer() = findViewById<DrawerLayout>(R.id.drawer_layout)
    private fun MainActivity.drawerOpen() = drawer().isDrawerOpen(GravityCompat.START)

    /** Robolectric draws no frames: step the drawer's slide as each frame's draw would. */
    private fun MainActivity.settle() = repeat(40) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); drawer().computeScroll()
    }

    /**
     * The first back press closes the open drawer and keeps the activity; only the second back
     * press finishes it.
     */
    @Test fun menuOpensDrawerAndBackClosesItBeforeLeaving() {
        val a = start()
        a.findViewById<View>(R.id.btn_menu).performClick()
        a.settle()
        assertTrue(a.drawerOpen())
        a.onBackPressedDispatcher.onBackPressed()
        a.settle()
        assertFalse(a.drawerOpen())
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test fun groupsToggleAndEachEntryOpensItsScreenWithExtras() {
        val a = start()
        val groups = listOf(
            Triple(R.id.group_content_head, R.id.group_content_sub, R.id.group_content_arrow),
            Triple(R.id.group_weibo_head, R.id.group_weibo_sub, R.id.group_weibo_arrow),
            Triple(R.id.group_timing_head, R.id.group_timing_sub, R.id.group_timing_arrow),
            Triple(R.id.group_tutorial_head, R.id.group_tutorial_sub, R.id.group_tutorial_arrow),
            Triple(R.id.group_personal_head, R.id.group_personal_sub, R.id.group_personal_arrow),
            Triple(R.id.group_order_head, R.id.group_order_sub, R.id.group_order_arrow),
        )
        // Every group starts collapsed; clicking its head shows the sub-list and turns the arrow
        // to ▾.
        for ((head, sub, arrow) in groups) {
            assertEquals(View.GONE, a.findViewById<View>(sub).visibility)
            a.findViewById<View>(head).performClick()
            assertEquals(View.VISIBLE, a.findViewById<View>(sub).visibility)
            assertEquals("▾", a.findViewById<TextView>(arrow).text.toString())
        }
        // entry -> screen, extra name, extra value
        val entries = listOf(
            Triple(R.id.sub_task, TaskActivity::class.java, null),
            Triple(R.id.sub_content, ContentActivity::class.java, null),
            Triple(R.id.sub_category, CategoryActivity::class.java, null),
            Triple(R.id.sub_cooperation, CooperationActivity::class.java, null),
            Triple(R.id.sub_account, AccountActivity::class.java, null),
            Triple(R.id.sub_group, GroupActivity::class.java, null),
            Triple(R.id.sub_super_topic, SuperTopicActivity::class.java, null),
            Triple(R.id.sub_topic_settings, TopicSettingsActivity::class.java, null),
            Triple(R.id.sub_timing_account, ScheduleActivity::class.java, "mode" to "account"),
            Triple(R.id.sub_timing_group, ScheduleActivity::class.java, "mode" to "group"),
            Triple(R.id.sub_plugin, InfoActivity::class.java, "page" to "plugin"),
            Triple(R.id.sub_app, InfoActivity::class.java, "page" to "app"),
            Triple(R.id.sub_download, InfoActivity::class.java, "page" to "download"),
            Triple(R.id.sub_tool, InfoActivity::class.java, "page" to "tool"),
            Triple(R.id.sub_manual, InfoActivity::class.java, "page" to "manual"),
            Triple(R.id.sub_message, MessageActivity::class.java, null),
            Triple(R.id.sub_profile, ProfileActivity::class.java, null),
            Triple(R.id.sub_pricing, OrderActivity::class.java, "mode" to "pricing"),
            Triple(R.id.sub_purchase, OrderActivity::class.java, "mode" to "purchase"),
            Triple(R.id.sub_orders, OrderActivity::class.java, "mode" to "orders"),
        )
        // Each entry is clicked with the drawer open. It must start its screen, pass the listed
        // string extra when there is one, and close the drawer.
        for ((id, cls, extra) in entries) {
            a.findViewById<View>(R.id.btn_menu).performClick()
            a.settle()
            assertTrue(a.drawerOpen())
            a.findViewById<View>(id).performClick()
            a.settle()
            val next = shadowOf(a).nextStartedActivity
            assertEquals(cls.name, next.component!!.className)
            extra?.let { (k, v) -> assertEquals(v, next.getStringExtra(k)) }
            assertFalse(a.drawerOpen())
        }
        // The groups stayed expanded through the entry loop, so clicking each head again collapses
        // it and turns the arrow back to ▸.
        for ((head, sub, arrow) in groups) {
            a.findViewById<View>(head).performClick()
            assertEquals(View.GONE, a.findViewById<View>(sub).visibility)
            assertEquals("▸", a.findViewById<TextView>(arrow).text.toString())
        }
    }

    @Test fun logoutClearsLoginAndReturnsToLogin() {
        val a = start()
        // The drawer shows the account that TestSupport.loggedIn stores by default.
        assertEquals("VIP1111111", a.findViewById<TextView>(R.id.drawer_account).text.toString())
        a.findViewById<View>(R.id.drawer_logout).performClick()
        // The default here is true, so this passes only if logout writes false for the key;
        // removing the key would make it fail.
        assertFalse(TestSupport.prefs().getBoolean("logged_in", true))
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }
}
