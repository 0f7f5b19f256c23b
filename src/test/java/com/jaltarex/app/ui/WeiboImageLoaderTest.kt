/*
 * Checks WeiboImageLoader against a local HTTP server that serves a PNG at /ok.png and a 404 for
 * any other path, recording the Referer header of each request. One load should put a bitmap into
 * its ImageView and keep the failure label hidden; the other should leave the image empty and show
 * the label. The loader works asynchronously, so both outcomes are awaited with waitUntil.
 */
package com.jaltarex.app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaltarex.app.TestSupport
import com.jaltarex.app.TestSupport.waitUntil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WeiboImageLoaderTest {
    /**
     * Port 0 lets the system choose a free port, read back when the base URL is built; a backlog
     * of 0 means the default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var referer: String? = null

    /**
     * A delay of 0 stops the server at once after each test.
     */
    @After fun stop() = server.stop(0)

    @Test fun loadsAnImageAndShowsTheLabelWhenOneFails() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.createContext("/") { ex ->
            referer = ex.requestHeaders.getFirst("Referer")
            if (ex.requestURI.path == "/ok.png") {
                ex.sendResponseHeaders(200, png.size.toLong()); ex.responseBody.use { it.write(png) }
            } else { ex.sendResponseHeaders(404, -1); ex.close() }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"

        val ok = ImageView(TestSupport.app); val okFailed = TextView(TestSupport.app)
        WeiboImageLoader.load("$base/ok.png", ok, okFailed)
        waitUntil { ok.drawable != null }
        // A width of 3 matches the 3 by 2 bitmap served, so the decoded image is the one sent.
        assertEquals(3, (ok.drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.GONE, okFailed.visibility)
        // The loader sends a fixed Referer header, captured from the last request the server
        // handled.
        assertEquals("https://m.weibo.cn/", referer)

        val bad = ImageView(TestSupport.app); val badFailed = TextView(TestSupport.app)
        WeiboImageLoader.load("$base/missing.png", bad, badFailed)
        // A failed load shows the label and never sets a drawable.
        waitUntil { badFailed.visibility == View.VISIBLE }
        assertNull(bad.drawable)
    }
}
