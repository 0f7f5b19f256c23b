/*
 * Room access to the single settings row with id 1.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TopicSettingsDao {
    /**
     * Returns null until a row with id 1 has been inserted.
     */
    @Query("SELECT * FROM topic_settings WHERE id = 1 LIMIT 1")
    fun get(): TopicSettings?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(s: TopicSettings)

    @Update
    fun update(s: TopicSettings)
}
