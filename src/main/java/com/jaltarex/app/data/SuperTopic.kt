/*
 * Holds a named topic with an id and a status string that has a default.
 */
package com.jaltarex.app.data

data class SuperTopic(
    val id: Long = 0,
    val name: String,
    val status: String = "正常"
)
