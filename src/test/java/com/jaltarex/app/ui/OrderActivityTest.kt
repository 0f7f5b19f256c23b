/*
 * Robolectric tests for OrderActivity, whose "mode" extra picks one of three pages: a price list,
 * a purchase form or a list of stored orders. open() starts the activity with the chosen mode, and
 * rows() reads the adapter's row labels, which are fields joined by " · ". Purchases are written
 * to the database in the background, so the test waits for each new row before the next step.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.bg
import com.jaltarex.app.data.OrderItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    @After fun tearDown() = TestSupport.resetDb()

    /**
     * The "mode" extra alone decides which of the three pages is shown.
     */
    private fun open(mode: String) = Robolectric.buildActivity(OrderActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java).putExtra("mode", mode)).setup().get()

    private fun rows(a: OrderActivity): List<String> {
        val ad = a.findViewById<ListView>(R.id.list_view).adapter ?: return emptyList()
        return (0 until ad.count).map { ad.getItem(it).toString() }
    }

    /**
     * The pricing page only shows text: both the input and the add button are gone.
     */
    @Test fun pricingShowsTheRatesWithoutAnInput() {
        val a = open("pricing")
        assertEquals("产品资费", a.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tv_note).text.contains("10元/月（27元/季、96元/年"))
        assertEquals(View.GONE, a.findViewById<View>(R.id.et_name).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_add).visibility)
    }

    /**
     * Buying 1, 3 and 12 months costs 10, 27 and 96, the monthly, quarterly and yearly rates, and
     * each order is stored as paid.
     */
    @Test fun purchaseBillsMonthQuarterAndYearWithSimulatedPayment() {
        val a = open("purchase")
        listOf("1", "3", "12").forEachIndexed { i, months ->
            a.findViewById<EditText>(R.id.et_name).setText(months)
            // Orders are sorted by creation time, so a 2 ms pause keeps the three times distinct
            // and the newest-first order fixed.
            Thread.sleep(2) // each order its own millisecond
            a.findViewById<Button>(R.id.btn_add).performClick()
            TestSupport.waitUntil { rows(a).size == i + 1 }
            assertEquals("已购买（模拟支付）", TestSupport.lastToast())
        }
        // newest order first, in the list as in the database
        assertEquals(listOf("¥96.0", "¥27.0", "¥10.0"), rows(a).map { it.split(" · ")[2] })
        val orders = bg { it.orderDao().getAll() }
        assertEquals(listOf(12 to 96.0, 3 to 27.0, 1 to 10.0), orders.map { it.months to it.amount })
        assertTrue(orders.all { it.payStatus == "支付成功" && it.product == "专业版" })
    }

    @Test fun ordersPageListsStoredOrders() {
        bg { db ->
            db.orderDao().insert(OrderItem(orderNo = "ORD1", accountNickname = "号", createdAt = 1))
            db.orderDao().insert(OrderItem(orderNo = "ORD2", accountNickname = "号", months = 12, amount = 96.0,
                payStatus = "支付成功", createdAt = 2))
        }
        val a = open("orders")
        assertEquals("订单列表", a.findViewById<TextView>(R.id.tv_title).text.toString())
        TestSupport.waitUntil { rows(a).size == 2 }
        // The order with createdAt 2 is listed before the one with 1, because the list shows
        // newest first.
        assertEquals(listOf("ORD2 · 专业版 · ¥96.0 · 支付成功", "ORD1 · 专业版 · ¥10.0 · 待付款"), rows(a))
    }
}
