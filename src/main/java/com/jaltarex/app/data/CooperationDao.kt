/*
 * Room DAO for cooperations with blocking calls; getAll returns the newest first.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CooperationDao {
    @Query("SELECT * FROM cooperations ORDER BY createdAt DESC")
    fun getAll(): List<Cooperation>

    /**
     * Returns the new row's generated id.
     */
    @Insert
    fun insert(c: Cooperation): Long

    @Delete
    fun delete(c: Cooperation)
}
