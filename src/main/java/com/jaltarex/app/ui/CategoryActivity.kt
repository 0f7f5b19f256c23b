/*
 * A screen built entirely by setupSimpleList over the category DAO. Rows are labelled with name
 * and status, a typed name becomes a new Category, and a confirmed tap deletes that category.
 */
package com.jaltarex.app.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jaltarex.app.data.Category

class CategoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleList<Category>(
            "内容分类",
            "内容领域分类，供任务与内容选用。点一条可删除。",
            "删除分类",
            load = { db().categoryDao().getAll() },
            label = { "${it.name} · ${it.status}" },
            nameOf = { it.name },
            add = { db().categoryDao().insert(Category(name = it)) },
            delete = { db().categoryDao().delete(it) }
        )
    }
}
