package com.jaltarex.app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.jaltarex.app.databinding.FragmentCollectBinding

/**
 * 微博采集：在 WebView 里打开微博手机版（用户在页内登录），给每条博文加一个"收集"按钮，
 * 点了把原文、作者、链接、视频与图片交给 CollectEditActivity。
 */
class CollectFragment : Fragment() {

    companion object {
        const val HOME_URL = "https://m.weibo.cn/"

        /**
         * The feed is loaded by script after the page finishes, so the posts are scanned again every
         * 1.5 s; a post that already has the button is skipped.
         */
        private const val COLLECT_JS = """(function(){
if(window.__jrCollect)return;window.__jrCollect=1;
function tag(){document.querySelectorAll('.card9,article').forEach(function(c){
if(c.querySelector('.jr-collect'))return;
var b=document.createElement('a');b.className='jr-collect';b.textContent='收集';
b.style.cssText='display:inline-block;margin:6px 12px;color:#2E6B4F;font-weight:bold';
b.onclick=function(e){e.preventDefault();e.stopPropagation();
var q=function(s){return c.querySelector(s)};
var t=q('.weibo-text'),a=q('.m-text-cut,h3'),l=q('a[href*="/status/"],a[href*="/detail/"]'),v=q('video');
var imgs=[].map.call(c.querySelectorAll('.weibo-media img,.m-img-box img'),function(i){return i.src});
Collector.collect(t?t.innerText:'',a?a.innerText:'',l?l.href:location.href,v?(v.currentSrc||v.src):'',imgs.join('\n'));};
c.appendChild(b);});}
tag();setInterval(tag,1500);})();"""
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCollectBinding.inflate(inflater, container, false)
        val wv = b.webview
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        // 登录态靠 Cookie 保持
        CookieManager.getInstance().setAcceptCookie(true)
        // The page reaches collect() below as window.Collector.
        wv.addJavascriptInterface(this, "Collector")
        wv.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript(COLLECT_JS, null)
            }
        }
        wv.loadUrl(HOME_URL)
        return b.root
    }

    /**
     * Called by the page's "收集" button (on the WebView's bridge thread). images holds one URL per
     * line; blank lines are dropped.
     */
    @JavascriptInterface
    fun collect(text: String?, author: String?, link: String?, videoUrl: String?, images: String?) {
        val act = activity ?: return
        val urls = ArrayList(images.orEmpty().split("\n").map { it.trim() }.filter { it.isNotEmpty() })
        act.startActivity(
            Intent(act, CollectEditActivity::class.java)
                .putExtra("original_text", text.orEmpty())
                .putExtra("author", author.orEmpty())
                .putExtra("post_link", link.orEmpty())
                .putExtra("video_url", videoUrl.orEmpty())
                .putStringArrayListExtra("image_urls", urls)
        )
    }
}
