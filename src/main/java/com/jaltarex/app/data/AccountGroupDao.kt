/*
 * Blocking Room access to account_groups, with results listed in id order; a key lookup yields
 * null when no row matches.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AccountGroupDao {
    /**
     * Returns the id that Room generated for the new row.
     */
    @Insert
    fun insert(g: AccountGroup): Long

    @Update
    fun update(g: AccountGroup)

    @Delete
    fun delete(g: AccountGroup)

    @Query("SELECT * FROM account_groups ORDER BY id")
    fun getAll(): List<AccountGroup>

    @Query("SELECT * FROM account_groups WHERE id = :id")
    fun getById(id: Long): AccountGroup?
}
