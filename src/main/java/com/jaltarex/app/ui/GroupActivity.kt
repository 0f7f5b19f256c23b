/*
 * Wires the account-group DAO into setupSimpleList. Each group is shown as name and status, a
 * typed name is inserted as a new AccountGroup, and a confirmed tap deletes the group.
 */
package com.jaltarex.app.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.data.AccountGroup

class GroupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleList<AccountGroup>(
            "账号分组",
            "把微博账号分组，按分组发布。点一条可删除。",
            "删除分组",
            load = { db().groupDao().getAll() },
            label = { "${it.name} · ${it.status}" },
            nameOf = { it.name },
            add = { db().groupDao().insert(AccountGroup(name = it)) },
            delete = { db().groupDao().delete(it) }
        )
    }
}
