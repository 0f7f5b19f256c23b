/*
 * Room entity for stored content: text plus media, source and topic fields, with defaults on every
 * field except text.
 */
package com.jaltarex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "content_items")
data class ContentItem(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val text: String,
    val originalText: String = "",
    val categoryId: Long = 0,
    val mediaType: String = "图片",
    val imageUrls: String = "",
    val videoUrl: String = "",
    val source: String = "",
    val author: String = "",         // 作者
    val topics: String = "",
    val createdAt: Long = System.currentTimeMillis(),
)
