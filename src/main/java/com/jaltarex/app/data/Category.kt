/*
 * Room entity for categories; CategoryDao lists them by sort first, then by id.
 */
package com.jaltarex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class Category(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val sort: Int = 1,
    val status: String = "正常"
)
