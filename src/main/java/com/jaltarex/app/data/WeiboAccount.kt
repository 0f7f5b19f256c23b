/*
 * Room entity for one account row, whose skip hours and watermark are edited as text by
 * AccountSettingsActivity.
 */
package com.jaltarex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weibo_accounts")
data class WeiboAccount(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val nickname: String,
    val version: String = "基础版",
    val authExpiresAt: String = "",
    val postCount: Int = 0,
    val status: String = "正常",
    val skipHours: String = "6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21",
    val watermark: String = "底部居右",
    val createdAt: Long = 0
)
