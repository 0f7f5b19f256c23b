/*
 * Robolectric tests for InfoActivity, which shows a title and a body chosen by the "page" extra
 * and shows a download button only on the download page. open() starts the activity with or
 * without the extra, so the missing-extra case can be tested too.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jaltarex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    /**
     * A null page adds no extra at all, which tests the fallback rather than an unknown value.
     */
    private fun open(page: String?) = Robolectric.buildActivity(InfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), InfoActivity::class.java).apply { page?.let { putExtra("page", it) } }
    ).setup().get()

    @Test fun eachPageHasItsTitleBodyAndOnlyDownloadHasTheButton() {
        // Five named pages plus the no-extra case; with no extra, the screen shows the manual
        // title.
        val pages = listOf("plugin" to "安装插件", "app" to "安装 APP", "download" to "下载软件",
            "tool" to "安装工具", "manual" to "操作手册", null to "操作手册")
        val bodies = mutableSetOf<String>()
        for ((page, title) in pages) {
            val a = open(page)
            assertEquals(title, a.findViewById<TextView>(R.id.tv_title).text.toString())
            bodies += a.findViewById<TextView>(R.id.tv_body).text.toString()
            assertEquals(if (page == "download") View.VISIBLE else View.GONE,
                a.findViewById<View>(R.id.btn_download).visibility)
        }
        // Six opens yield five distinct bodies, so exactly two of the pages share a body, and none
        // of the bodies is blank.
        assertEquals(5, bodies.size)
        assertTrue(bodies.none { it.isBlank() })
    }

    /**
     * The download button starts an ACTION_VIEW intent whose data is the download address.
     */
    @Test fun downloadButtonOpensTheDownloadUrl() {
        val a = open("download")
        a.findViewById<View>(R.id.btn_download).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("http://downloads.example/", next.dataString)
    }
}
