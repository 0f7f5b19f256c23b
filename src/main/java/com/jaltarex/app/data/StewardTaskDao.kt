/*
 * Declares load, insert, update and delete for StewardTask records.
 */
package com.jaltarex.app.data

interface StewardTaskDao {
    fun getAll(): List<StewardTask>

    /**
     * Null when no task matches.
     */
    fun getById(id: Long): StewardTask?

    fun insert(task: StewardTask): Long

    fun update(task: StewardTask)

    fun delete(task: StewardTask)
}
