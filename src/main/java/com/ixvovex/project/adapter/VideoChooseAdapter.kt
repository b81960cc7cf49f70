/*
 * Binds VideoInfo items to rows that each hold a VideoView, title, tags, expandable description
 * and like and follow buttons, with load-more support. Full binds go through the two-argument
 * convert, which fills the texts and calls videoPlay to bind or reuse a media source, set the
 * speed and register a progress listener. Partial updates arrive as the PAYLOAD_ constants and
 * touch only the matching views or the player. The boundListeners map carries state between binds
 * of one view, and attach, detach and recycle callbacks start or pause each row's video.
 */
package com.ixvovex.project.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.PlayerKit
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.volc.vod.scenekit.ui.video.layer.LoadingLayer
import com.bytedance.volc.vod.scenekit.ui.video.layer.PauseLayer
import com.bytedance.volc.vod.scenekit.ui.video.layer.PlayErrorLayer
import com.bytedance.volc.vod.scenekit.ui.video.layer.PlayerConfigLayer
import com.bytedance.volc.vod.scenekit.ui.video.layer.SimpleProgressBarLayer
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoBottomShadowLayer
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoCoverLayer
import com.bytedance.playerkit.utils.event.Dispatcher
import java.util.WeakHashMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.util.visOrGone
import com.ixvovex.project.view.expandview.ExpandableTextView
import top.renvaza.duanju.R

/**
 * onCompletionListener is called with the item and its number from the progress listener once a
 * row's position reaches its duration.
 */
class VideoChooseAdapter(private var onCompletionListener: (VideoInfo, Int) -> Unit) : BaseQuickAdapter<VideoInfo, BaseViewHolder>(
    R.layout.item_video_choose
), LoadMoreModule {

    /**
     * Keyed by a row's root view and holding the player and listener that videoPlay last
     * registered for it, so the next bind of that view can unregister them. videoPlay removes the
     * entry on every call and adds a new one only when the item has a play token.
     */
    private val boundListeners = WeakHashMap<View, Pair<Player, Dispatcher.EventListener>>()


    /**
     * Full binds use the two-argument convert, so an empty list does nothing here. Each payload is
     * tested with contains, so several can be handled in one pass. PAYLOAD_NOT_REFRESH matches no
     * branch and changes nothing.
     */
    override fun convert(holder: BaseViewHolder, item: VideoInfo, payloads: List<Any>) {
        LogUtils.d("convert payloads $payloads")
        if (payloads.isEmpty()) {
            return
        }
        val root = holder.itemView

        if (payloads.contains(PAYLOAD_LIKE)) {
            root.findViewById<TextView>(R.id.tv_likes).text = item.likes
            root.findViewById<TextView>(R.id.tv_likes).setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (item.is_thumb == 1) {
                    // Each delivery moves item.thumbs by one: up when is_thumb is 1, down
                    // otherwise. tv_likes is set again after the change. Sending this payload
                    // twice for one toggle moves the count twice.
                    item.thumbs += 1
                    root.findViewById<TextView>(R.id.tv_likes).text = item.likes
                    R.drawable.ic_likes_checked
                } else {
                    item.thumbs -= 1
                    root.findViewById<TextView>(R.id.tv_likes).text = item.likes
                    R.drawable.ic_likes
                },
                0,
                0
            )
        }

        // This matches the follow button setup in the full bind.
        if (payloads.contains(PAYLOAD_WATCH)) {
            root.findViewById<TextView>(R.id.tv_collect).text = if (item.is_watching == 1) "已追" else "追剧"
            root.findViewById<TextView>(R.id.tv_collect).setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (item.is_watching == 1) {
                    R.drawable.ic_collect_checked
                } else {
                    R.drawable.ic_collect
                },
                0,
                0
            )
        }

        // Play and pause act on whatever source is already bound to the row's VideoView. They bind
        // nothing, so a row skipped by videoPlay's token check has nothing to play.
        if (payloads.contains(PAYLOAD_VIDEO_PLAY)) {
            root.findViewById<VideoView>(R.id.video_view).startPlayback()
        }

        if (payloads.contains(PAYLOAD_VIDEO_PAUSE)) {
            root.findViewById<VideoView>(R.id.video_view).pausePlayback()
        }

        if (payloads.contains(PAYLOAD_CLEAR_SCREEN)) {
            // This is the same icon and group toggle as the full bind. When isClear is true,
            // clear_group is hidden and the icon switches to ic_clear_screen_show.
            root.findViewById<ImageView>(R.id.iv_clear_screen).setImageDrawable(ContextCompat.getDrawable(root.context, if (item.isClear) R.drawable.ic_clear_screen_show else R.drawable.ic_clear_screen_all))
            visOrGone(root.findViewById<Group>(R.id.clear_group), !item.isClear)
        }

        if (payloads.contains(PAYLOAD_SPEED)) {
            // A row without a play token has no source yet and is skipped; videoPlay sets the
            // speed once the row is bound with a source.
            val player: Player = PlayerKit.config().playerPool.acquire(
                root.findViewById<VideoView>(R.id.video_view).dataSource ?: return,
                PlayerKit.config().playerFactory
            )
            player.setSpeed(item.speedInfo.speed)
        }
    }

    /**
     * Attach resumes playback and detach pauses it, so only on-screen rows play. The safe call
     * covers a layout without video_view.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        LogUtils.d("onViewAttachedToWindow ${holder.layoutPosition}")
        super.onViewAttachedToWindow(holder)
        holder.itemView.findViewById<VideoView>(R.id.video_view)?.startPlayback()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        LogUtils.d("onViewDetachedFromWindow ${holder.layoutPosition}")
        super.onViewDetachedFromWindow(holder)
        holder.itemView.findViewById<VideoView>(R.id.video_view)?.pausePlayback()
    }

    /**
     * Recycling pauses but keeps the source bound, so videoPlay can compare its mediaId when the
     * view is bound again.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        LogUtils.d("onViewRecycled ${holder.layoutPosition}")
        super.onViewRecycled(holder)
        holder.itemView.findViewById<VideoView>(R.id.video_view)?.pausePlayback()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Each view holder gets its own layer host once, at creation. Later binds reuse these
        // layers and only swap the data source.
        val layerHost = VideoLayerHost(context)

        layerHost.addLayer(PlayerConfigLayer())

        layerHost.addLayer(ShortVideoCoverLayer(false))

        layerHost.addLayer(ShortVideoBottomShadowLayer())

        layerHost.addLayer(LoadingLayer())

        layerHost.addLayer(PauseLayer())

        layerHost.addLayer(PlayErrorLayer())

        layerHost.addLayer(SimpleProgressBarLayer())

        layerHost.attachToVideoView(viewHolder.getViewOrNull<VideoView>(R.id.video_view)) // Attach all layers to video view.
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    /**
     * Unlike the PAYLOAD_LIKE branch, this path shows thumbs as they are and does not change them.
     */
    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        LogUtils.d("convert BaseViewHolder ${holder.layoutPosition}")
        val root = holder.itemView
        root.findViewById<TextView>(R.id.tv_name).text = item.name

        // A new tag adapter is set whenever this item has tags.
        if (item.tags.isNotEmpty()) {
            val tagAdapter = TagVideoAdapter(root.context)
            root.findViewById<FlowTagLayout>(R.id.ftl_tag).adapter = tagAdapter
            for (tagInfo in item.tags) {
                tagAdapter.addTag(tagInfo.name)
            }
        }

        // When the item has no tags, a recycled row may keep an older tag adapter, but the layout
        // is hidden.
        visOrGone(root.findViewById<FlowTagLayout>(R.id.ftl_tag), item.tags.isNotEmpty())

        // For number 3 and sum 80 this reads "选集 · 3/全80集 ".
        root.findViewById<TextView>(R.id.tv_episodes).text =
            "选集 · " + item.number + "/全" + item.sum + "集 "

        videoPlay(root, item)

        val etvDesc = root.findViewById<ExpandableTextView>(R.id.etv_desc)
        initExpandText(etvDesc, item.desc)
        root.findViewById<TextView>(R.id.tv_likes).text = item.likes
        root.findViewById<TextView>(R.id.tv_likes).setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (item.is_thumb == 1) {
                R.drawable.ic_likes_checked
            } else {
                R.drawable.ic_likes
            },
            0,
            0
        )

        root.findViewById<TextView>(R.id.tv_collect).text = if (item.is_watching == 1) "已追" else "追剧"
        root.findViewById<TextView>(R.id.tv_collect).setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (item.is_watching == 1) {
                R.drawable.ic_collect_checked
            } else {
                R.drawable.ic_collect
            },
            0,
            0
        )

        root.findViewById<ImageView>(R.id.iv_clear_screen).setImageDrawable(ContextCompat.getDrawable(root.context, if (item.isClear) R.drawable.ic_clear_screen_show else R.drawable.ic_clear_screen_all))

        visOrGone(root.findViewById<Group>(R.id.clear_group), !item.isClear)

    }

    private fun initExpandText(expandableTextView: ExpandableTextView, text: String) {
        // The width is a fixed 267dp converted to pixels and handed to the view before the text.
        val viewWidth = dp2px(267)
        expandableTextView.initWidth(viewWidth)
        expandableTextView.maxLines = 2
        expandableTextView.setHasAnimation(true) //是否有收起动画
        expandableTextView.setCloseInNewLine(true) //是否在新的一行开始
        // The body text is white with 0x99 alpha, and both suffixes are opaque white. originalText
        // is assigned last, after width, line limit and colours.
        expandableTextView.textColor = Color.parseColor("#99FFFFFF")
        expandableTextView.openSuffixColor = Color.parseColor("#FFFFFF")
        expandableTextView.closeSuffixColor = Color.parseColor("#FFFFFF")
        expandableTextView.originalText = text
    }


    private fun videoPlay(root: View, item: VideoInfo) {
        // The display view and mode are set on every bind, before any source check.
        root.findViewById<VideoView>(R.id.video_view).selectDisplayView(0)
        root.findViewById<VideoView>(R.id.video_view)
            .setDisplayMode(3)

        val controller: PlaybackController? = root.findViewById<VideoView>(R.id.video_view).controller()
        // A new PlaybackController is created and bound only when the view has none, so rebinding
        // keeps the existing one.
        controller ?: PlaybackController().bind(root.findViewById(R.id.video_view))
        var source: MediaSource? = root.findViewById<VideoView>(R.id.video_view).dataSource
        // The old listener is removed before the token check. A row rebound to an item without a
        // token therefore keeps no listener from its previous item.
        boundListeners.remove(root)?.let { (oldPlayer, oldListener) -> oldPlayer.removePlayerListener(oldListener) }
        // A null or empty token returns before any source, speed or listener is set, and whatever
        // source the view already holds stays bound.
        val playToken = item.play_auth_token ?: return
        if (TextUtils.isEmpty(playToken)) {
            return
        }

        // There are four cases. With no source, one is created, bound and started. With a
        // different video_id, playback is stopped and the new source is bound and started. With
        // the same id but no player, the source is rebuilt and started. With the same id and a
        // player, nothing changes and playback continues.
        if (source == null) {
            root.findViewById<VideoView>(R.id.video_view)
                .setPlayScene(1)
            source = MediaSource.createIdSource(item.video_id, item.play_auth_token)
            root.findViewById<VideoView>(R.id.video_view).bindDataSource(source!!)
            root.findViewById<VideoView>(R.id.video_view)
                .startPlayback()
        } else {
            if (!TextUtils.equals(item.video_id, source.mediaId)) {
                root.findViewById<VideoView>(R.id.video_view).stopPlayback()
                source = MediaSource.createIdSource(item.video_id, item.play_auth_token)
                root.findViewById<VideoView>(R.id.video_view).bindDataSource(source)
                root.findViewById<VideoView>(R.id.video_view)
                    .startPlayback()
            } else {
                if (root.findViewById<VideoView>(R.id.video_view).player() == null) {
                    source = MediaSource.createIdSource(item.video_id, item.play_auth_token)
                    root.findViewById<VideoView>(R.id.video_view).bindDataSource(source)
                    root.findViewById<VideoView>(R.id.video_view)
                        .startPlayback()
                }
            }
        }

        // The PAYLOAD_SPEED branch acquires from the same pool with the view's current source.
        // Each full bind applies the item's speed again.
        val player: Player = PlayerKit.config().playerPool.acquire(source!!, PlayerKit.config().playerFactory)
        player.setSpeed(item.speedInfo.speed)
        val listener = Dispatcher.EventListener { event ->
            when (event.code()) {
                // progress update
                3012 -> {
                    val updateEvent =
                        event.cast(InfoProgressUpdate::class.java)
                    val currentPosition: Long = updateEvent.currentPosition
                    val duration: Long = updateEvent.duration

                    // Show the filing number only between 2s and 5s of playback
                    if (currentPosition >= 2001 && currentPosition <= 4999)
                        root.findViewById<TextView>(R.id.tv_beian).text = item.beian
                    else
                        root.findViewById<TextView>(R.id.tv_beian).text = ""

                    // This check runs on every progress event, so the row is paused and
                    // onCompletionListener receives the item and its number once the position
                    // reaches the duration.
                    if (currentPosition >= duration) {
                        root.findViewById<VideoView>(R.id.video_view)?.pausePlayback()
                        onCompletionListener.invoke(item, item.number)
                    }
                }
            }
        }
        player.addPlayerListener(listener)
        // This is the entry that the next videoPlay call on this root removes before anything
        // else.
        boundListeners[root] = player to listener
    }

    companion object {
        /**
         * These values are passed as payloads when an item changes and are matched by the payload
         * convert.
         */
        const val PAYLOAD_LIKE = 1
        const val PAYLOAD_WATCH = 2
        const val PAYLOAD_VIDEO_PLAY = 3
        const val PAYLOAD_VIDEO_PAUSE = 4
        const val PAYLOAD_CLEAR_SCREEN = 5
        const val PAYLOAD_SPEED = 6
        const val PAYLOAD_NOT_REFRESH = 7
    }
}
