/*
 * Builds a JavaScript-enabled WebView in code, points it at the player page with the extra
 * appended after bvid=, and makes it the whole content view; a missing extra appends the text
 * null.
 */
package com.evraria.module_video.activity

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the video whose BV id comes as VIDEO_PLAY_URL: a full-screen WebView on the public player
 * page of that id.
 */
class BiliVerticalVideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.loadUrl("https://player.bilibili.com/player.html?bvid=" + intent.getStringExtra("VIDEO_PLAY_URL"))
        setContentView(webView)
    }
}
