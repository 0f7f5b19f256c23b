/*
 * Room queries over the account table, listing, inserting, editing and deleting rows.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WeiboAccountDao {
    /**
     * Newest accounts come first.
     */
    @Query("SELECT * FROM weibo_accounts ORDER BY createdAt DESC")
    fun getAll(): List<WeiboAccount>

    @Insert
    fun insert(a: WeiboAccount): Long

    @Update
    fun update(a: WeiboAccount)

    @Delete
    fun delete(a: WeiboAccount)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM weibo_accounts WHERE id = :id")
    fun getById(id: Long): WeiboAccount?
}
