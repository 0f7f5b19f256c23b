/*
 * Lists super topics through setupSimpleList with the super-topic DAO. Each shows name and status,
 * a typed name is inserted as a new SuperTopic, and a confirmed tap deletes it.
 */
package com.jaltarex.app.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.data.SuperTopic

class SuperTopicActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleList<SuperTopic>(
            "超话管理",
            "常用的微博超话。点一条可删除。",
            "删除超话",
            load = { db().superTopicDao().getAll() },
            label = { "${it.name} · ${it.status}" },
            nameOf = { it.name },
            add = { db().superTopicDao().insert(SuperTopic(name = it)) },
            delete = { db().superTopicDao().delete(it) }
        )
    }
}
