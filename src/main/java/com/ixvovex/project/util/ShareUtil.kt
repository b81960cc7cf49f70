/*
 * Opens the OnekeyShare panel for a video, an image or the app itself. Each function first asks
 * the Wechat platform whether its client is valid and does all further work inside that callback.
 * On true it fills a new OnekeyShare, attaches a listener that logs each outcome and forwards it
 * to the optional callback, and shows the panel with MobSDK's context. On false it shows a toast
 * and stops there.
 */
package com.ixvovex.project.util

import android.content.Context
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mob.MobSDK
import com.yc.pagerlib.R
import com.ixvovex.project.bean.ShareInfo
import java.util.HashMap

object ShareUtil {
    fun shareVideo(context: Context, shareInfo: ShareInfo, callback: PlatformActionListener?=null) {
        // The Wechat platform is only looked up to check that its client is usable before anything
        // is built.
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.isClientValid {
            if (it) {
                val oks = OnekeyShare()
                oks.setTitle(shareInfo.title)
                // The same ShareInfo url is used both as the title link and as the share link.
                oks.setTitleUrl(shareInfo.url)
                oks.text = shareInfo.desc
                oks.setImageUrl(shareInfo.cover)
                oks.url = shareInfo.url
                // A null callback is fine: outcomes are then only logged.
                oks.setCallback(object : PlatformActionListener {
                    override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                        LogUtils.d("分享成功")
                        callback?.onComplete(platform, action, hashMap)
                    }

                    override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                        LogUtils.d("分享失败 $action $platform $throwable ")
                        callback?.onError(platform,action,throwable)
                    }

                    override fun onCancel(platform: Platform, action: Int) {
                        LogUtils.d("分享取消 $action $platform")
                        callback?.onCancel(platform,action)
                    }
                })
                // The panel is shown with MobSDK.getContext(), not with the context parameter.
                oks.show(MobSDK.getContext())
            } else {
                // In this branch no panel opens and the callback is never invoked, so callers get
                // no completion, error or cancel event.
                ToastUtils.showShort("微信客户端不可用,请先安装微信客户端")
            }
        }

    }

    fun shareImage(imagePath: String, callback: PlatformActionListener?=null) {
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.isClientValid {
            if (it) {
                val oks = OnekeyShare()
                // Only the image varies; the text is fixed and no title or link is set, so the
                // share carries just this text and the image.
                oks.text = "扫码看剧喽"
                // imagePath is handed over as the image URL unchanged.
                oks.setImageUrl(imagePath)
                oks.setCallback(object : PlatformActionListener {
                    override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                        LogUtils.d("分享成功")
                        callback?.onComplete(platform, action, hashMap)
                    }

                    override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                        LogUtils.d("分享失败 $action $platform $throwable ")
                        callback?.onError(platform,action,throwable)
                    }

                    override fun onCancel(platform: Platform, action: Int) {
                        LogUtils.d("分享取消 $action $platform")
                        callback?.onCancel(platform,action)
                    }
                })
                // The listener above duplicates the one in shareVideo, so changes to logging or
                // forwarding must be made in all three functions.
                oks.show(MobSDK.getContext())
            } else {
                ToastUtils.showShort("微信客户端不可用,请先安装微信客户端")
            }
        }

    }

    fun shareApp(context: Context,callback: PlatformActionListener?=null) {
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.isClientValid {
            if (it) {
                val oks = OnekeyShare()
                // app_name is resolved through the R class imported from com.yc.pagerlib, so that
                // module must define it.
                oks.setTitle(context.getString(R.string.app_name))
                // The same download address is set again as the share link below; change both
                // together.
                oks.setTitleUrl("http://m.shortdrama.example/#/download")
                oks.text = "全场免费看短剧，看完还有钱拿！都市爽剧、修仙玄幻、浪漫言情等等应有尽有；操作简单，轻轻一点即可开始爽剧之旅，支持选集、滑动切换等功能，带你畅游短剧，看剧还能赚钱，快来体验~"
                oks.setImageUrl("http://shortdrama.example/image/logo.png")
                oks.url = "http://m.shortdrama.example/#/download"
                oks.setCallback(object : PlatformActionListener {
                    override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                        LogUtils.d("分享成功")
                        callback?.onComplete(platform, action, hashMap)
                    }

                    override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                        LogUtils.d("分享失败 $action $platform $throwable ")
                        callback?.onError(platform,action,throwable)
                    }

                    override fun onCancel(platform: Platform, action: Int) {
                        LogUtils.d("分享取消 $action $platform")
                        callback?.onCancel(platform,action)
                    }
                })
                oks.show(MobSDK.getContext())
            } else {
                ToastUtils.showShort("微信客户端不可用,请先安装微信客户端")
            }
        }

    }

}
