/*
 * Room entity for a feed post linking account, group and content ids to text and timing.
 */
package com.jaltarex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "feed_items")
data class FeedItem(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val accountId: Long = 0,
    val groupId: Long = 0,
    val contentId: Long = 0,
    val text: String,
    val mode: String = "定时",
    val publishAt: Long = 0,
    val publishedAt: Long = 0,
    val status: String = "未发布",
    val source: String = "艺方小院•JaltaRex",
)
