/*
 * Shows a remote image in an ImageView. A new background thread fetches and decodes it, and the
 * result is posted to the main looper. The view's tag records the URL last requested for that
 * view, so a result that arrives after the view was reassigned is dropped. A null bitmap from any
 * cause reveals failedView instead.
 */
package com.jaltarex.app.ui

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import java.net.HttpURLConnection
import java.net.URL

/** 加载微博图片：后台线程下载解码，主线程显示；失败时显示 failedView。 */
object WeiboImageLoader {
    fun load(url: String, imageView: ImageView, failedView: View) {
        // Reset for a reused view (RecyclerView rows); the tag lets a late result for an earlier
        // URL be dropped.
        imageView.tag = url
        imageView.setImageDrawable(null)
        failedView.visibility = View.GONE
        // A new thread per call, with no pool and no cache. The same URL is downloaded again each
        // time.
        Thread {
            val bmp = try {
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    conn.connectTimeout = 10_000
                    conn.readTimeout = 15_000
                    // 微博图床有防盗链，带上微博的 Referer
                    conn.setRequestProperty("Referer", "https://m.weibo.cn/")
                    // Any status other than 200 yields null and so shows failedView.
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        // decodeStream returns null for bytes it cannot decode, which also ends in
                        // failedView.
                        conn.inputStream.use { BitmapFactory.decodeStream(it) }
                    } else null
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) { null }
            Handler(Looper.getMainLooper()).post {
                // Views may only be changed on the main thread. The tag check skips a result meant
                // for an earlier URL.
                if (imageView.tag != url) return@post
                if (bmp != null) imageView.setImageBitmap(bmp) else failedView.visibility = View.VISIBLE
            }
        }.start()
    }
}
