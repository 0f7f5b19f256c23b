/*
 * Room entity for a message; all fields are val, so marking one read means saving a copy with
 * isRead true.
 */
package com.jaltarex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages")
data class MessageItem(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val type: String = "通知",
    val body: String = "",
    val createdAt: Long = 0,
    val isRead: Boolean = false,
)
