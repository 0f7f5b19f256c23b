/*
 * Room DAO for orders, listed newest first by createdAt; insert returns the generated row id, and
 * update and delete match rows by primary key.
 */
package com.jaltarex.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface OrderDao {
    @Query("SELECT * FROM orders ORDER BY createdAt DESC")
    fun getAll(): List<OrderItem>

    @Insert
    fun insert(order: OrderItem): Long

    @Update
    fun update(order: OrderItem)

    @Delete
    fun delete(order: OrderItem)
}
