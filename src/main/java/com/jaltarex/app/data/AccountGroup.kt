/*
 * Room entity for account_groups rows; leaving id at 0 lets Room generate the key on insert.
 */
package com.jaltarex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account_groups")
data class AccountGroup(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val intervalMinutes: Int = 30,
    val accountIds: String = "",
    val status: String = "正常"
)
