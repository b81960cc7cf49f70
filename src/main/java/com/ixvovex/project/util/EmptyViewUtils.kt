/*
 * Inflates placeholder views for screens with no content or no network, puts the tips text into
 * the view and makes a tap anywhere on it run the callback; the caller must attach the returned
 * view itself.
 */
package com.ixvovex.project.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import top.renvaza.duanju.R

object EmptyViewUtils {

    fun Activity.showEmptyView(tipsText: String,onClickListener: () -> Unit): View {
        // Inflated with no parent, so the root's layout params from the XML are not applied until
        // the caller adds the view to a container.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null)
        val tvContent = emptyView.findViewById<TextView>(R.id.tv_tips)
        tvContent.text = tipsText
        emptyView.setOnClickListener {
            onClickListener.invoke()
        }
        return emptyView
    }

    /**
     * The extension above compiles to the same JVM signature as this function, so the rename lets
     * both exist; Java callers use showEmptyViewOf.
     */
    @JvmName("showEmptyViewOf")
    fun showEmptyView(activity: Activity, tipsText: String, onClickListener: () -> Unit): View =
        activity.showEmptyView(tipsText, onClickListener)

    // 显示无网络视图
    fun Activity.showNoNetwork(tipsText: String, onClickListener: () -> Unit): View {
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_network, null)
        val tvContent = emptyView.findViewById<TextView>(R.id.tv_tips)
        tvContent.text = tipsText
        emptyView.setOnClickListener {
            onClickListener.invoke()
        }
        return emptyView
    }
}
