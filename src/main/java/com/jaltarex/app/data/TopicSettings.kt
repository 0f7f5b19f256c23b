/*
 * Room entity holding a single settings row, always saved with id 1, whose defaults fill a fresh
 * row's flags and texts.
 */
package com.jaltarex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "topic_settings")
data class TopicSettings(
    @PrimaryKey val id: Long = 1,
    val filterTopics: Boolean = false,
    val autoCopy: Boolean = true,
    val copyText: String = "\u0aee \u30fb\ufecc\u30fb\u09be",
    val topicsText: String = "#摄影#",
    val position: String = "前后",
    val source: String = "示例工作室•DemoStudio"
)
