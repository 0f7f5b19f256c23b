/*
 * Blocking Room access to content_items; the full list puts the highest ids first, and text or id
 * lookups return null when nothing matches.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContentDao {

    @Insert
    fun insert(c: ContentItem): Long

    @Update
    fun update(c: ContentItem)

    @Delete
    fun delete(c: ContentItem)

    @Query("SELECT * FROM content_items ORDER BY id DESC")
    fun getAll(): List<ContentItem>

    /**
     * text is not declared unique here; with several equal rows, Room returns the first row the
     * query yields.
     */
    @Query("SELECT * FROM content_items WHERE text = :text")
    fun getByText(text: String): ContentItem?

    @Query("SELECT * FROM content_items WHERE id = :id")
    fun getById(id: Long): ContentItem?
}
