/*
 * Shows one screen in three modes, chosen by the "mode" intent extra: a pricing view with no
 * input, a purchase view and an order list. Every mode lists the stored orders through reload,
 * which reads the order DAO inside runDb and then replaces the ListView adapter. In the two modes
 * that show the button, a click inserts an OrderItem and then clears the field, reloads the list
 * and shows a toast.
 */
package com.jaltarex.app.ui

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jaltarex.app.R
import com.jaltarex.app.data.OrderItem

class OrderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        // A missing extra or any value other than "pricing" or "purchase" leads to the order-list
        // branch.
        val mode = intent.getStringExtra("mode") ?: "orders"
        val btnAdd = findViewById<Button>(R.id.btn_add)
        val etName = findViewById<EditText>(R.id.et_name)

        if (mode == "pricing") {
            title = "产品资费"
            findViewById<TextView>(R.id.tv_title).text = "产品资费"
            findViewById<TextView>(R.id.tv_note).text =
                "星耀版：免费。\n\n专业版：10元/月（27元/季、96元/年，按每个微博账号计）。\n\n专业版比星耀版多：直发额度、视频采集、转发/快捷转发、评论、定时删除、账号分组、排期周期 30 天、来源显示、每日额度 150 条。\n\n支付为应用内模拟，未接真实支付通道。"
            // With the button hidden, its click handler cannot fire in pricing mode.
            etName.visibility = android.view.View.GONE
            btnAdd.visibility = android.view.View.GONE
        } else if (mode == "purchase") {
            title = "购买产品"
            findViewById<TextView>(R.id.tv_title).text = "购买产品"
            findViewById<TextView>(R.id.tv_note).text =
                "购买专业版（应用内模拟支付，未接真实支付通道）。\n\n下面填购买月数：填 1 按 10 元，填 3 按 27 元（季），填 12 按 96 元（年）。"
            etName.hint = "购买月数（默认 1）"
            btnAdd.text = "购买并模拟支付"
        } else {
            title = "订单中心"
            findViewById<TextView>(R.id.tv_title).text = "订单列表"
            findViewById<TextView>(R.id.tv_note).text =
                "产品资费：星耀版免费；专业版 10元/月（27元/季、96元/年，按每微博账号计）。支付为应用内模拟，未接真实支付通道。"
        }

        val listView = findViewById<ListView>(R.id.list_view)

        // reload is a local function, so the click handlers can call it after each insert. The
        // adapter is swapped inside runOnUiThread so the ListView is touched on the main thread
        // whatever thread runDb uses.
        fun reload() {
            runDb {
                val items = db().orderDao().getAll().map {
                    "${it.orderNo} · ${it.product} · ¥${it.amount} · ${it.payStatus}"
                }
                runOnUiThread { listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items) }
            }
        }
        reload()

        btnAdd.setOnClickListener {
            if (mode == "purchase") {
                // Blank or non-numeric input falls back to 1 month, while zero or negative numbers
                // pass through as typed.
                val m = etName.text.toString().trim().toIntOrNull() ?: 1
                // Quarterly and yearly plans are discounted; other month counts are billed monthly
                val amount = when (m) { 3 -> 27.0; 12 -> 96.0; else -> m * 10.0 }
                runDb {
                    // The order number comes from the current millisecond time, so two inserts in
                    // the same millisecond get the same number.
                    db().orderDao().insert(
                        OrderItem(orderNo = "ORD${System.currentTimeMillis()}", accountNickname = "未绑定账号",
                            product = "专业版", months = m, amount = amount, payStatus = "支付成功",
                            createdAt = System.currentTimeMillis())
                    )
                    runOnUiThread { etName.setText(""); reload(); toast("已购买（模拟支付）") }
                }
                // Returning here keeps the purchase flow from also running the name check below.
                return@setOnClickListener
            }
            val item = etName.text.toString().trim()
            // The trimmed text is only used as a gate here: blank input shows a toast and nothing
            // is inserted.
            if (item.isEmpty()) { toast("请输入名称"); return@setOnClickListener }
            runDb {
                db().orderDao().insert(
                    OrderItem(orderNo = "ORD${System.currentTimeMillis()}", accountNickname = "未绑定账号",
                        product = "专业版", createdAt = System.currentTimeMillis())
                )
                runOnUiThread { etName.setText(""); reload(); toast("已保存") }
            }
        }

        findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome() }
    }
}
