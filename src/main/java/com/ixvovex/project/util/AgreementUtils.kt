package com.ixvovex.project.util

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.ixvovex.project.ui.WebViewActivity
import top.renvaza.duanju.R

/**
 * The agreement line under the login forms: each title opens its page in WebViewActivity. The
 * text view needs LinkMovementMethod for the titles to take taps.
 */
object AgreementUtils {

    fun getAgreementContent(context: Context): CharSequence {
        val color = ContextCompat.getColor(context, R.color.color_0267FE)
        return SpanUtils()
            .append("我已阅读并同意")
            .append("《用户协议》").setClickSpan(color, false) { open(context, "https://www.app-site.example/userxy.html") }
            .append("和")
            .append("《隐私政策》").setClickSpan(color, false) { open(context, "https://www.app-site.example/private.html") }
            .create()
    }

    private fun open(context: Context, url: String) {
        context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
    }
}
