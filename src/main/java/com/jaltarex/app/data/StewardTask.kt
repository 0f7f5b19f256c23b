/*
 * Describes a scheduled posting task: date range, posts per day, seconds between posts, optional
 * comment collection and targeting. Multi-valued settings such as accountIds, mediaTypes and
 * skipHours are each one string, empty by default, and their format is set by whatever reads them.
 */
package com.jaltarex.app.data

data class StewardTask(
    val id: Long = 0,
    val name: String,
    val categoryId: Long = 0,
    val groupId: Long = 0,
    val startDate: String = "",
    val endDate: String = "",
    val postsPerDay: Int = 4,
    val intervalSeconds: Int = 300,
    val collectComments: Boolean = false,
    val commentIntervalSeconds: Int = 0,
    val commentCount: Int = 0,
    val status: String = "正常",
    val previewDays: Int = 1,
    val targetType: String = "account",
    val accountIds: String = "",
    val mainCategoryIds: String = "",
    val secondaryCategoryIds: String = "",
    val mediaTypes: String = "",
    val skipHours: String = "",
    val topicPosition: String = "",
    val topicText: String = "",
    val autoComment: String = "",
    val createdAt: Long = 0
)
