/*
 * Room DAO for messages, newest first, with no delete; read state changes go through update with a
 * copied item.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MessageDao {
    @Query("SELECT * FROM messages ORDER BY createdAt DESC")
    fun getAll(): List<MessageItem>

    @Insert
    fun insert(m: MessageItem): Long

    @Update
    fun update(m: MessageItem)
}
