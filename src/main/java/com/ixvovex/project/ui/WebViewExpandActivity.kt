/*
 * Hosts a web page in a WebView, with the address built from the stored access token and user id,
 * and links it to native controls. initView wires the back and toggle buttons, loads the page and
 * registers this activity as the JavaScript object "Android". setupWebView then turns on
 * JavaScript and DOM storage and installs clients for progress, title and navigation. The page
 * title decides whether the toggle button shows.
 */
package com.ixvovex.project.ui

import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.util.click
import com.ixvovex.project.util.invisible
import com.ixvovex.project.util.visible
import kotlinx.android.synthetic.main.activity_webview_expand.*
import top.renvaza.duanju.R

class WebViewExpandActivity : BaseActivity() {
 private lateinit var webView :WebView
 private lateinit var progressBar : ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        setupWebView()
    }

    private fun initView() {
        setImmersionBar()
        // Steps back through the page history first, and closes the activity only when the WebView
        // has no history left, the same as onBackPressed.
        iv_back.click {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
        // The toggle state is kept in the view tag as the string "0" or "1". It must be set here
        // because the click handler casts the tag to String.
        iv_right.setTag(R.string.tag, "0")
        iv_right.click {
            if (iv_right.getTag(R.string.tag) as String == "0") {
                iv_right.setImageResource(R.drawable.ic_list)
                iv_right.setTag(R.string.tag, "1")
            } else {
                iv_right.setImageResource(R.drawable.ic_group)
                iv_right.setTag(R.string.tag, "0")
            }
            // This runs after the tag flips, so the page gets the new state. For example, a press
            // from "0" shows the list icon and calls switchType(1).
            webView.evaluateJavascript("javascript:switchType(${iv_right.getTag(R.string.tag)})") {

            }
        }
        webView = findViewById(R.id.wv)
        progressBar = findViewById(R.id.pb)

        val token = SPUtils.getInstance().getString("sp_key_access_token")
        val userId = SPUtils.getInstance().getInt("sp_key_user_id")
        val url = "https://m.app-host.example/#/myExtension?token=$token&userId=$userId"

        webView.loadUrl(url)

        // Lets page scripts call this activity's @JavascriptInterface method exitTeenageMode
        // through the name Android.
        webView.addJavascriptInterface(this,"Android");

    }

    override fun setContentLayout(): Int {
       return R.layout.activity_webview_expand
    }

    private fun setupWebView() {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar is hidden at 100 and never shown again here, so later loads show no
                // progress.
                if (newProgress == 100) {
                    progressBar.visibility = ProgressBar.GONE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                tv_title.text = title
                // The toggle is shown for one page title only. Any other title hides it but keeps
                // its space.
                if (title == "拓展明细") {
                    iv_right.visible()
                } else {
                    iv_right.invisible()
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // 加载网页
                if (view != null) {
                    if (request != null) {
                        LogUtils.d("shouldOverrideUrlLoading: ${request.url}")
                        val param = request.url.toString()
                        if (!param.startsWith("intent://")){
                            view.loadUrl(request.url.toString())
                        }
                    }
                }
                return true
            }
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                ToastUtils.showShort("加载失败: $description")
            }
        }
    }

    /**
     * Page JavaScript calls this on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun exitTeenageMode() {
        ActivityUtils.startActivity(TeenageIntroduceActivity::class.java)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
