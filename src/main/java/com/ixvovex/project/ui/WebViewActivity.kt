package com.ixvovex.project.ui

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.util.click
import com.ixvovex.project.util.invisible
import com.ixvovex.project.util.visOrGone
import top.renvaza.duanju.R

/**
 * Shows the page given by the "url" extra (agreements, the teen-mode page), with its title and
 * load progress. Back steps through the page history first. Page script can call
 * Android.exitTeenageMode() to leave teen mode.
 */
class WebViewActivity : BaseActivity() {

    private lateinit var webView: WebView

    override fun setContentLayout(): Int = R.layout.activity_webview_expand

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBar()
        webView = findViewById(R.id.wv)
        val progressBar = findViewById<ProgressBar>(R.id.pb)
        findViewById<View>(R.id.iv_right).invisible()
        findViewById<View>(R.id.iv_back).click { onBackPressed() }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visOrGone(newProgress < 100)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                findViewById<TextView>(R.id.tv_title).text = title
            }
        }
        webView.addJavascriptInterface(this, "Android")
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /**
     * Called by the teen-mode page. The intro screen then asks for the teen-mode password before
     * it turns the mode off.
     */
    @JavascriptInterface
    fun exitTeenageMode() {
        ActivityUtils.startActivity(TeenageIntroduceActivity::class.java)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
