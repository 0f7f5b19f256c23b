/*
 * Blocking Room access to categories, listed by sort and then id; a name lookup returns null when
 * missing.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao interface CategoryDao {
    @Insert fun insert(c: Category): Long
    @Update fun update(c: Category)
    @Delete fun delete(c: Category)
    @Query("SELECT * FROM categories ORDER BY sort, id") fun getAll(): List<Category>
    /**
     * name is not declared unique here, so if names repeat, Room returns the first matching row.
     */
    @Query("SELECT * FROM categories WHERE name = :name") fun getByName(name: String): Category?
}
