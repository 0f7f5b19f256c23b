/*
 * Opens CollectFragment through MainActivity's collect tab and checks its WebView wiring.
 * JavaScript and DOM storage are on, HOME_URL is loaded, and the fragment itself is registered as
 * "Collector". It then calls collect as the page script would. CollectEditActivity must start with
 * the post's fields as extras, and the newline-separated image list must arrive split with its
 * empty entries dropped.
 */
package com.jaltarex.app.ui

import android.view.View
import android.webkit.WebView
import com.jaltarex.app.R
import com.jaltarex.app.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CollectFragmentTest {
    @After fun tearDown() = TestSupport.resetDb()

    @Test fun collectingAPostOpensTheEditPageWithItsExtras() {
        TestSupport.loggedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.item_collect).performClick()
        // Lets the fragment transaction commit before the fragment is looked up.
        ShadowLooper.idleMainLooper()
        val f = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as CollectFragment
        val wv = f.requireView().findViewById<WebView>(R.id.webview)
        assertTrue(wv.settings.javaScriptEnabled && wv.settings.domStorageEnabled)
        assertEquals(CollectFragment.HOME_URL, shadowOf(wv).lastLoadedUrl)
        assertSame(f, shadowOf(wv).getJavascriptInterface("Collector"))
        // Each loaded page gets the script, which calls the interface by the name it was added under.
        shadowOf(wv).webViewClient.onPageFinished(wv, CollectFragment.HOME_URL)
        // The injected script must call the interface by the name it was registered under.
        assertTrue(shadowOf(wv).lastEvaluatedJavascript.contains("Collector.collect("))

        // The page's part: the "收集" action of a post with two images.
        f.collect("山里的花开了", "花友", "https://m.weibo.cn/status/42", "https://v.example/1.mp4",
            "https://img.example/1.jpg\n\nhttps://img.example/2.jpg\n")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CollectEditActivity::class.java.name, next.component!!.className)
        assertEquals("山里的花开了", next.getStringExtra("original_text"))
        assertEquals("花友", next.getStringExtra("author"))
        assertEquals("https://m.weibo.cn/status/42", next.getStringExtra("post_link"))
        assertEquals("https://v.example/1.mp4", next.getStringExtra("video_url"))
        assertEquals(arrayListOf("https://img.example/1.jpg", "https://img.example/2.jpg"), next.getStringArrayListExtra("image_urls"))
    }
}
