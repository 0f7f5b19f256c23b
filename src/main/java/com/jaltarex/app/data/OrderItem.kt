/*
 * Holds one order record; amount is its own field, never computed here from unitPrice and months.
 */
package com.jaltarex.app.data

data class OrderItem(
    val id: Long = 0,
    val orderNo: String,
    val accountNickname: String,
    val product: String = "专业版",
    val unitPrice: Double = 10.0,
    val months: Int = 1,
    val amount: Double = 10.0,
    val payStatus: String = "待付款",
    val createdAt: Long = 0
)
