/*
 * Declares list, insert, update and delete for SuperTopic records, with no lookup by id.
 */
package com.jaltarex.app.data

interface SuperTopicDao {
    fun getAll(): List<SuperTopic>

    fun insert(topic: SuperTopic): Long

    fun update(topic: SuperTopic)

    fun delete(topic: SuperTopic)
}
