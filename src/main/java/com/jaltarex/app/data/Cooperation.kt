/*
 * Room entity for a named cooperation; createdAt defaults to zero, not the current time.
 */
package com.jaltarex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cooperations")
data class Cooperation(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val status: String = "正常",
    val createdAt: Long = 0,
)
