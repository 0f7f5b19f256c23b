/*
 * Hands a generic list helper the database calls that load, insert and delete Cooperation records,
 * plus the text shown for each.
 */
package com.jaltarex.app.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.data.Cooperation

class CooperationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rows read as "name · status"; a new record takes its name from the lambda argument and
        // its creation time in epoch milliseconds.
        setupSimpleList<Cooperation>(
            "内容合作",
            "与其他账号的内容合作记录。点一条可删除。",
            "删除合作",
            load = { db().cooperationDao().getAll() },
            label = { "${it.name} · ${it.status}" },
            nameOf = { it.name },
            add = { db().cooperationDao().insert(Cooperation(name = it, createdAt = System.currentTimeMillis())) },
            delete = { db().cooperationDao().delete(it) }
        )
    }
}
