/*
 * Builds the home screen: a date and time-of-day greeting, five counters read from the database,
 * and click handlers that open other screens. onCreateView inflates the layout, stores it in root,
 * sets the greeting and starts the first stats load. onResume reloads the counts each time the
 * fragment returns to the foreground and may show a membership expiry toast. root is the shared
 * state: it is set in onCreateView and cleared in onDestroyView, and loadStats checks it so that
 * no database work starts without a view.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jaltarex.app.R
import com.jaltarex.app.data.AppDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** 首页 — 问候、4 数据卡、快捷操作 */
class HomeFragment : Fragment() {

    private var root: View? = null

    /**
     * Hour ranges are checked in order. For example, at 07:30 the hour is 7, which falls in 6..8
     * and gives "早上好". Hours 18 to 23 fall through to the else branch. The date uses a Chinese
     * locale: month and day without leading zeros, then the full weekday name.
     */
    private fun greeting(): String {
        val cal = Calendar.getInstance()
        val date = SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(cal.time)
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val greet = when {
            h in 0..5 -> "夜深了"
            h in 6..8 -> "早上好"
            h in 9..11 -> "上午好"
            h in 12..13 -> "中午好"
            h in 14..17 -> "下午好"
            else -> "晚上好"
        }
        return "$date · $greet"
    }

    /** 加载首页数据；必须在 Fragment 仍 attached 时启动，不能滞后于 onDestroyView。 */
    private fun loadStats(retried: Boolean = false) {
        // root 只在 onCreateView 之后、onDestroyView 之前非空（即 Fragment attached 窗口期）。
        // 为 null 说明 view 还没建好或已拆掉 —— 不启动 IO，避免结果到达时 UI 已不存在。
        if (root == null) return
        val ctx = context?.applicationContext ?: return
        // All five queries share one try block, so a failure in any of them skips the UI update
        // entirely and goes to the retry path.
        runDb {
            try {
                val db = db(ctx)
                // Each count loads the full list and takes its size.
                val a = db.accountDao().getAll().size
                val t = db.taskDao().getAll().size
                val c = db.contentDao().getAll().size
                val p = db.feedDao().getPending().size
                // Unread counts only messages whose isRead is false. For example, three messages
                // with one read gives 2.
                val unread = db.messageDao().getAll().count { !it.isRead }
                // If the activity is already gone, activity is null and the update is dropped.
                activity?.runOnUiThread {
                    // 竞态守卫：DB 加载在 IO 线程可能慢于 Fragment 拆除，回调触达 UI 前再确认一次。
                    if (!isAdded) return@runOnUiThread
                    root?.findViewById<TextView>(R.id.stat_accounts_num)?.text = "$a"
                    root?.findViewById<TextView>(R.id.stat_tasks_num)?.text = "$t"
                    root?.findViewById<TextView>(R.id.stat_contents_num)?.text = "$c"
                    root?.findViewById<TextView>(R.id.stat_pending_num)?.text = "$p"
                    root?.findViewById<TextView>(R.id.tv_unread_num)?.text = "$unread"
                }
            } catch (e: Exception) {
                Log.w("HomeFragment", "loadStats failed", e)
                // seed 可能还没跑完，补一次种子，再重试一次
                if (!retried) {
                    AppDatabase.ensureSeeded(ctx)
                    // The retry is posted to the UI thread, so loadStats runs its root check again
                    // there. A view destroyed in the meantime cancels the retry.
                    activity?.runOnUiThread { loadStats(retried = true) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs after the load started in onCreateView, so the counts are
        // queried twice.
        loadStats()
        // Without a context the stats still reload, but the expiry tip is skipped.
        val c = context ?: return
        val p = Activation.prefs(c)
        // A toast appears only when expiryTipDaysLeft returns a number rather than null. The
        // preferences are then passed to markExpiryTipShown.
        Activation.expiryTipDaysLeft(p)?.let {
            toast(c, "会员还有 $it 天到期")
            Activation.markExpiryTipShown(p)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_home, container, false)
        root = v
        // The greeting is computed only when the view is created. onResume does not refresh it.
        v.findViewById<TextView>(R.id.tv_date).text = greeting()
        loadStats()

        // 点"采集"卡片切到采集 tab，保留其他入口直开 Activity
        v.findViewById<View>(R.id.card_collect).setOnClickListener {
            (activity as? MainActivity)?.showCollect()
        }
        v.findViewById<View>(R.id.card_account).setOnClickListener {
            startActivity(Intent(requireContext(), AccountActivity::class.java))
        }
        v.findViewById<View>(R.id.card_content).setOnClickListener {
            startActivity(Intent(requireContext(), ContentActivity::class.java))
        }
        v.findViewById<View>(R.id.card_task).setOnClickListener {
            startActivity(Intent(requireContext(), TaskActivity::class.java))
        }
        v.findViewById<View>(R.id.card_schedule).setOnClickListener {
            startActivity(Intent(requireContext(), ScheduleActivity::class.java))
        }
        // 点未读消息行打开消息页
        v.findViewById<View>(R.id.row_unread).setOnClickListener {
            startActivity(Intent(requireContext(), MessageActivity::class.java))
        }

        // 第二段纯跳转卡片
        fun <T> openMore(id: Int, cls: Class<T>) {
            v.findViewById<View>(id).setOnClickListener {
                startActivity(Intent(requireContext(), cls))
            }
        }
        openMore<ContentActivity>(R.id.card_more_compose, ContentActivity::class.java)
        openMore<TopicSettingsActivity>(R.id.card_more_topic, TopicSettingsActivity::class.java)
        openMore<MessageActivity>(R.id.card_more_message, MessageActivity::class.java)
        openMore<ProfileActivity>(R.id.card_more_profile, ProfileActivity::class.java)
        openMore<OrderActivity>(R.id.card_more_order, OrderActivity::class.java)
        openMore<CategoryActivity>(R.id.card_more_category, CategoryActivity::class.java)
        openMore<GroupActivity>(R.id.card_more_group, GroupActivity::class.java)
        openMore<SuperTopicActivity>(R.id.card_more_supertopic, SuperTopicActivity::class.java)
        openMore<CooperationActivity>(R.id.card_more_cooperation, CooperationActivity::class.java)
        v.findViewById<View>(R.id.card_more_tutorial).setOnClickListener {
            // 官方教程入口（InfoActivity 手册页）；客服二维码仍在弹窗里。
            val i = Intent(requireContext(), InfoActivity::class.java)
            i.putExtra("page", "manual")
            startActivity(i)
        }
        // If the host is not an AppCompatActivity, the cast yields null and the click does
        // nothing.
        v.findViewById<View>(R.id.card_more_service).setOnClickListener {
            (activity as? AppCompatActivity)?.let { act -> showServiceQrDialog(act) }
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing root stops new loads from starting and turns the root?. writes in pending
        // callbacks into no-ops.
        root = null
    }
}
