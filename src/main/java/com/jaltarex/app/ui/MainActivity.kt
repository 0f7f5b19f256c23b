/*
 * Runs the app's main screen: a start-side drawer whose expandable groups either open separate
 * activities or swap the home and collect fragments into one container, with the top bar shown
 * only for home. onCreate first checks activation in the "jaltarex" preferences and, if locked,
 * hands off to the activation screen before any view is inflated. onResume repeats that lock check
 * each time the screen returns to the foreground. Logout clears the logged_in flag in the same
 * preferences and finishes this activity, so it is dropped from the back stack.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.jaltarex.app.R

/**
 * 主界面：侧拉菜单（抽屉）+ 右侧顶栏 + 默认首页。
 */
class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate only after setContentView, so isDrawerOpen and closeDrawer throw if
     * reached on the locked path or any earlier point.
     */
    private lateinit var drawer: DrawerLayout
    private lateinit var topBar: View

    /** 启动/回到首页：展示 HomeFragment。 */
    fun goHome() = showFragment(HomeFragment(), showTopBar = true)

    /** 「收藏」页。 */
    fun showCollect() = showFragment(CollectFragment(), showTopBar = false)

    fun isDrawerOpen(): Boolean = drawer.isDrawerOpen(GravityCompat.START)
    /**
     * The returned flag tells the back handler whether the press was used up; open() ignores it,
     * since closing an already closed drawer does nothing.
     */
    fun closeDrawer(): Boolean {
        if (isDrawerOpen()) { drawer.closeDrawer(GravityCompat.START); return true }
        return false
    }

    /**
     * 展示主内容区 Fragment。
     *  - 仅首页 showTopBar = true；收藏页不显示右侧顶栏。
     */
    private fun showFragment(f: Fragment, showTopBar: Boolean) {
        // Set at once, while commit() only schedules the swap, so the bar can change a moment
        // before the new fragment appears.
        topBar.visibility = if (showTopBar) View.VISIBLE else View.GONE
        // replace drops whatever fragment is in the container and adds no back stack entry, so
        // back never steps between home and collect.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, f)
            .commit()
    }

    /** 打开一个独立 Activity（任务 / 内容管理 …），先收起侧栏。 */
    private fun open(cls: Class<*>, configure: Intent.() -> Unit = {}) {
        closeDrawer()
        startActivity(Intent(this, cls).apply(configure))
    }

    /** 打开「插件 / 软件 / 下载 / 工具 / 手册」单页面。 */
    private fun openInfo(page: String) =
        open(InfoActivity::class.java) { putExtra("page", page) }

    /** 退出登录：清除登录态，返回登录页（不可返回到主界面）。 */
    private fun logout() {
        getSharedPreferences("jaltarex", MODE_PRIVATE)
            .edit().putBoolean("logged_in", false).apply()
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing here means back from the login page leaves the app instead of returning to the
        // main screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 激活检查：已锁定则转到激活页
        val actPrefs = getSharedPreferences("jaltarex", MODE_PRIVATE)
        // Called on every creation before the lock test, so isLocked always sees the prefs after
        // ensureFirstLaunch has run.
        Activation.ensureFirstLaunch(actPrefs)
        if (Activation.isLocked(actPrefs)) {
            startActivity(Intent(this, ActivationActivity::class.java))
            finish()
            // Returning skips setContentView and all listener setup; an activity finished inside
            // onCreate goes straight to destruction without reaching onResume.
            return
        }

        setContentView(R.layout.activity_main)

        drawer = findViewById(R.id.drawer_layout)
        topBar = findViewById(R.id.top_bar)

        // 汉堡按钮 = 打开侧拉菜单
        findViewById<View>(R.id.btn_menu).setOnClickListener {
            drawer.openDrawer(GravityCompat.START)
        }

        // 退出 = 登出并返回登录页（不再返回主界面）
        findViewById<View>(R.id.btn_exit).setOnClickListener {
            logout()
        }

        // 返回键：抽屉开着先收抽屉；否则交给默认返回处理。
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!closeDrawer()) {
                    // Disable this callback before re-dispatching, or the dispatcher would call it
                    // again and loop forever. With it off, back falls through to the default
                    // handling; it is turned on again for when the activity stays alive.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        // —— 抽屉头像区：显示登录账号 + 退出登录 ——
        val prefs = getSharedPreferences("jaltarex", MODE_PRIVATE)
        // getString's Kotlin type is nullable, so the same fallback account text is repeated after
        // the elvis operator.
        findViewById<TextView>(R.id.drawer_account).text =
            prefs.getString("login_account", "VIP1111111") ?: "VIP1111111"
        findViewById<View>(R.id.drawer_logout).setOnClickListener { logout() }

        // —— 顶部两项 ——
        findViewById<View>(R.id.item_home).setOnClickListener { closeDrawer(); goHome() }
        findViewById<View>(R.id.item_collect).setOnClickListener { closeDrawer(); showCollect() }

        // —— 可展开分组 ——
        setupGroup(R.id.group_content_head, R.id.group_content_sub, R.id.group_content_arrow)
        setupGroup(R.id.group_weibo_head, R.id.group_weibo_sub, R.id.group_weibo_arrow)
        setupGroup(R.id.group_timing_head, R.id.group_timing_sub, R.id.group_timing_arrow)
        setupGroup(R.id.group_tutorial_head, R.id.group_tutorial_sub, R.id.group_tutorial_arrow)
        setupGroup(R.id.group_personal_head, R.id.group_personal_sub, R.id.group_personal_arrow)
        setupGroup(R.id.group_order_head, R.id.group_order_sub, R.id.group_order_arrow)

        // —— 微博管理 ——
        click(R.id.sub_task) { open(TaskActivity::class.java) }
        click(R.id.sub_content) { open(ContentActivity::class.java) }
        click(R.id.sub_category) { open(CategoryActivity::class.java) }
        click(R.id.sub_cooperation) { open(CooperationActivity::class.java) }
        click(R.id.sub_account) { open(AccountActivity::class.java) }
        click(R.id.sub_group) { open(GroupActivity::class.java) }
        click(R.id.sub_super_topic) { open(SuperTopicActivity::class.java) }
        click(R.id.sub_topic_settings) { open(TopicSettingsActivity::class.java) }

        // —— 定时管理（同一页两种模式）——
        click(R.id.sub_timing_account) { open(ScheduleActivity::class.java) { putExtra("mode", "account") } }
        click(R.id.sub_timing_group) { open(ScheduleActivity::class.java) { putExtra("mode", "group") } }

        // —— 教程（插件/软件/下载/工具/手册，均为单页面）——
        click(R.id.sub_plugin) { openInfo("plugin") }
        click(R.id.sub_app) { openInfo("app") }
        click(R.id.sub_download) { openInfo("download") }
        click(R.id.sub_tool) { openInfo("tool") }
        click(R.id.sub_manual) { openInfo("manual") }

        // —— 个人信息（消息/资料修改）——
        click(R.id.sub_message) { open(MessageActivity::class.java) }
        click(R.id.sub_profile) { open(ProfileActivity::class.java) }

        // —— 订单（价格说明/购买/我的订单，同一页三种模式）——
        click(R.id.sub_pricing) { open(OrderActivity::class.java) { putExtra("mode", "pricing") } }
        click(R.id.sub_purchase) { open(OrderActivity::class.java) { putExtra("mode", "purchase") } }
        click(R.id.sub_orders) { open(OrderActivity::class.java) { putExtra("mode", "orders") } }

        // 默认进入「首页」。
        if (savedInstanceState == null) goHome()

        // 启动参数要求时显示一次试用提示。
        if (savedInstanceState == null &&
            intent.getBooleanExtra("show_trial_tip", false)) {
            showTrialTipDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val prefs = getSharedPreferences("jaltarex", MODE_PRIVATE)
        // Catches a lock that takes effect while the app is in use, for example after returning
        // from another screen; nothing follows, so no return is needed.
        if (Activation.isLocked(prefs)) {
            startActivity(Intent(this, ActivationActivity::class.java))
            finish()
        }
    }

    /**
     * Looks the view up once when called, so the id must exist in activity_main or findViewById
     * returns null and the call fails.
     */
    private fun click(id: Int, action: () -> Unit) {
        findViewById<View>(id).setOnClickListener { action() }
    }

    private fun setupGroup(headId: Int, subId: Int, arrowId: Int) {
        val sub = findViewById<LinearLayout>(subId)
        val arrow = findViewById<TextView>(arrowId)
        findViewById<View>(headId).setOnClickListener {
            // Anything not VISIBLE, GONE or INVISIBLE, counts as closed, so a tap on a hidden list
            // shows it and sets the down arrow; the next tap hides it again.
            val open = sub.visibility != View.VISIBLE
            sub.visibility = if (open) View.VISIBLE else View.GONE
            arrow.text = if (open) "▾" else "▸"
        }
    }
}
