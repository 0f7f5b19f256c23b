/*
 * Shows one static help page chosen by the string extra "page": the when block maps it to a title
 * and body pair that fill the two text views, and the back view returns home through goHome. Only
 * the "download" page shows the download button and wires it to open DOWNLOAD_URL in another app
 * through an ACTION_VIEW intent.
 */
package com.jaltarex.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.jaltarex.app.R

/**
 * Read only by the download button; a blank value makes the button show a toast instead of
 * starting the view intent.
 */
private const val DOWNLOAD_URL = "http://downloads.example/"

/**
 * 通用信息页：按 extra "page" 决定显示内容：
 * - "manual"   操作手册（默认）
 * - "tool"     安装工具（电脑端视频采集工具）
 * - "app"      安装 APP（当前客户端信息）
 * - "plugin"   安装插件（微博收集浏览器插件）
 * - "download" 下载软件（带下载按钮）
 */
class InfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        // A missing extra falls back to the manual page, and so does any unknown value through the
        // else branch below, so "foo" also shows the manual.
        val page = intent.getStringExtra("page") ?: "manual"
        val (title, body) = when (page) {
            "app" -> "安装 APP" to
                    "艺方小院•JaltaRex 安卓版。\n\n当前版本：v1.3.0（就是您正在用的这个应用）。\n\n安卓手机直接安装 APK 就能用，不需要电脑；鸿蒙系统也可以安装使用，苹果手机暂不支持。\n\n下载安装包：去使用教程里打开“下载软件”，按里面的步骤下载安装。"
            "tool" -> "安装工具" to
                    "视频批量采集工具（电脑端使用）。\n\n最新版本：v1.1.1。\n\n用来批量下载、整理视频素材，再传进内容库。\n\n请从艺方小院官网或客服处获取安装包。"
            "plugin" -> "安装插件" to
                    "艺方小院采集插件（电脑端浏览器使用）。\n\n最新版本：v1.0.15。\n\n插件装在电脑浏览器上，打开微博页面后，每条博文下面会出现一个“收集”按钮，点它就能把博文采进内容库。\n\n请从艺方小院官网或客服处获取安装包，不要从不明链接下载。"
            "download" -> "下载软件" to
                    "安卓手机下载安装艺方小院•JaltaRex：\n\n1. 点下面的“下载安装包”，在浏览器里下载 APK 安装包。\n\n2. 打开下载好的文件，手机提示“允许安装未知应用”时点允许。\n\n3. 点“安装”，等装好后点“打开”。\n\n4. 打开后注册账号，或用任意账号密码登录，有 3 天免费试用。\n\n苹果手机暂不支持安装。"
            else -> "操作手册" to
                    "1. 微博采集：打开左侧菜单“微博采集”，登录微博，刷到想采的博文，点下面的“收集”。\n\n2. 采集编辑：文案和话题会自动带上（在“话题设置”里改），最终文案可以直接改；点“只存入内容库”先存着，或点“定时发布”/“立刻发布”。\n\n3. 我的管家：按内容领域和发博频率自动发博。先在“内容分类”里建好领域，再到“我的管家”点“添加”建任务。\n\n4. 内容库：在“我的内容”里看采回来的博文，可以编辑、删除、发布。\n\n5. 定时列表：在“定时列表”里看排队的发布，按账号或按分组查看。\n\n6. 账号管理：在“账号列表”里绑定微博账号，授权到期前记得点“更新授权”，去微博 App 里重新授权。\n\n真发微博需要微博开放平台授权，未接通前发布只写本地队列，不会真的发出去。"
        }

        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_body).text = body
        findViewById<TextView>(R.id.btn_back).setOnClickListener { goHome(this) }

        // “下载软件”页提供下载按钮，打开下载链接
        val btnDown = findViewById<AppCompatButton>(R.id.btn_download)
        // On other pages the button keeps whatever visibility the layout gives it; only here is it
        // shown and styled, passing true where the login page's register button passes false.
        if (page == "download") {
            btnDown.visibility = View.VISIBLE
            styleCustomDialogButton(btnDown, true)
            btnDown.setOnClickListener {
                if (DOWNLOAD_URL.isBlank()) {
                    toast(this, "下载页正在准备中，请稍后再试，或联系客服获取安装包")
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL)))
                }
            }
        }
    }
}
