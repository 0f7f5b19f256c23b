/*
 * Room DAO for feed posts, listed by publishAt with the earliest first; getPending keeps only rows
 * whose status equals '未发布'.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FeedDao {
    @Query("SELECT * FROM feed_items ORDER BY publishAt ASC")
    fun getAll(): List<FeedItem>

    @Query("SELECT * FROM feed_items WHERE status = '未发布' ORDER BY publishAt ASC")
    fun getPending(): List<FeedItem>

    @Insert
    fun insert(f: FeedItem): Long

    /**
     * Matches by id, so an item that was never inserted (id 0) updates nothing.
     */
    @Update
    fun update(f: FeedItem)

    @Delete
    fun delete(f: FeedItem)
}
