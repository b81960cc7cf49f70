/*
 * Binds short-video rows that each embed a VideoView. A full bind sets the title, tags, episode
 * line, like and follow states and prepares playback. A payload bind refreshes only the like or
 * follow widgets, or starts or pauses the video. Each holder gets its layer host once, when it is
 * created. Playback starts when a row attaches to the window and stops when it detaches or is
 * recycled. videoPlay keeps or replaces the view's media source by video id and registers an
 * end-of-episode listener, and boundListeners keeps one such listener per row view.
 */
package com.ixvovex.project.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.PlayerKit
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.volcengine.VolcConfig
import com.bytedance.playerkit.utils.event.Dispatcher
import com.bytedance.volc.vod.scenekit.ui.video.layer.LoadingLayer
import com.bytedance.volc.vod.scenekit.ui.video.layer.PauseLayer
import com.bytedance.volc.vod.scenekit.ui.video.layer.PlayErrorLayer
import com.bytedance.volc.vod.scenekit.ui.video.layer.PlayerConfigLayer
import com.bytedance.volc.vod.scenekit.ui.video.layer.SimpleProgressBarLayer
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoBottomShadowLayer
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer.ShortVideoCoverLayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.ui.VideoChooseActivity
import com.ixvovex.project.util.visOrGone
import top.renvaza.duanju.R
import java.util.WeakHashMap

class RecommendAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(
    R.layout.item_recommend
), LoadMoreModule {

    /**
     * Payload codes for partial refreshes. One payload list may hold several codes, and each code
     * present is handled on its own in the three-argument convert.
     */
    companion object {
        const val PAYLOAD_LIKE = 1
        const val PAYLOAD_WATCH = 2
        const val PAYLOAD_VIDEO_PLAY = 3
        const val PAYLOAD_VIDEO_PAUSE = 4
    }

    /**
     * Holds, per row view, the player and listener that videoPlay last registered, so the next
     * bind of that view can unregister them first. Weak keys let an entry drop once its view is no
     * longer referenced.
     */
    private val boundListeners = WeakHashMap<View, Pair<Player, Dispatcher.EventListener>>()

    /**
     * The library sends binds without payloads to the two-argument convert, so this override only
     * updates the widgets named by the payload codes and leaves the rest of the row untouched.
     */
    override fun convert(holder: BaseViewHolder, item: VideoInfo, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            LogUtils.d("payloads: $payloads")
            // Likes: is_thumb equal to 1 selects the checked icon, and any other value selects the
            // plain one.
            if (payloads.contains(PAYLOAD_LIKE)) {
                holder.itemView.findViewById<TextView>(R.id.tv_likes).text = item.likes
                holder.itemView.findViewById<TextView>(R.id.tv_likes)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0, if (item.is_thumb == 1) {
                            item.thumbs++
                            holder.itemView.findViewById<TextView>(R.id.tv_likes).text = item.likes
                            R.drawable.ic_likes_checked
                        } else {
                            item.thumbs--
                            holder.itemView.findViewById<TextView>(R.id.tv_likes).text = item.likes
                            R.drawable.ic_likes
                        }, 0, 0
                    )

            }
            // Follow state: is_watching equal to 1 gives the followed label and checked icon, and
            // any other value gives the unfollowed pair, matching the full bind.
            if (payloads.contains(PAYLOAD_WATCH)) {
                holder.itemView.findViewById<TextView>(R.id.tv_collect).text =
                    if (item.is_watching == 1) "已追" else "追剧"
                holder.itemView.findViewById<TextView>(R.id.tv_collect)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        if (item.is_watching == 1) R.drawable.ic_collect_checked else R.drawable.ic_collect,
                        0,
                        0
                    )
            }
            // Play and pause payloads act on the row's existing VideoView without rebinding its
            // source.
            if (payloads.contains(PAYLOAD_VIDEO_PLAY)) {
                holder.itemView.findViewById<VideoView>(R.id.videoView).startPlayback()
            }
            if (payloads.contains(PAYLOAD_VIDEO_PAUSE)) {
                holder.itemView.findViewById<VideoView>(R.id.videoView).pausePlayback()
            }
        }
    }

    /**
     * Runs once per new holder, so the layer stack is built and attached to the row's VideoView a
     * single time and is kept through every later rebind. Later binds only change the data source.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val videoLayerHost = VideoLayerHost(context)
        videoLayerHost.addLayer(PlayerConfigLayer())

        videoLayerHost.addLayer(ShortVideoCoverLayer(false))
        videoLayerHost.addLayer(ShortVideoBottomShadowLayer())
        videoLayerHost.addLayer(LoadingLayer())
        videoLayerHost.addLayer(PauseLayer())
        videoLayerHost.addLayer(PlayErrorLayer())

        videoLayerHost.addLayer(SimpleProgressBarLayer())

        videoLayerHost.attachToVideoView(
            viewHolder.itemView.findViewById<VideoView>(R.id.videoView)
        )
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    /**
     * The safe call skips the playback step when the row layout has no videoView.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        LogUtils.d("onViewAttachedToWindow ${holder.layoutPosition}")
        super.onViewAttachedToWindow(holder)
        holder.itemView.findViewById<VideoView>(R.id.videoView)?.startPlayback()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        LogUtils.d("onViewDetachedFromWindow ${holder.layoutPosition}")
        super.onViewDetachedFromWindow(holder)
        holder.itemView.findViewById<VideoView>(R.id.videoView)?.stopPlayback()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        LogUtils.d("onViewRecycled ${holder.layoutPosition}")
        super.onViewRecycled(holder)
        holder.itemView.findViewById<VideoView>(R.id.videoView)?.stopPlayback()
    }

    /**
     * Full bind. Every text and icon is set from the item on each call, so a recycled row carries
     * nothing over except what videoPlay keeps on purpose.
     */
    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        LogUtils.d("convert  ${holder.layoutPosition}")
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        // A new tag adapter is set on every bind of an item with tags, so a reused row shows this
        // item's tags; without tags the row is hidden below.
        if (item.tags.isNotEmpty()) {
            val adapter = TagVideoAdapter(holder.itemView.context)
            holder.itemView.findViewById<FlowTagLayout>(R.id.ftl_tag).setAdapter(adapter)
            item.tags.forEach {
                adapter.addTag(it.name)
            }
        }
        // Shown only when the item has tags. With an empty list the previous tag adapter stays
        // set, but the layout is gone.
        holder.itemView.findViewById<FlowTagLayout>(R.id.ftl_tag)
            .visOrGone(item.tags.isNotEmpty())
        // The episode line appends the total count; for example, sum 80 gives 全80集.
        holder.itemView.findViewById<TextView>(R.id.tv_episodes).text =
            "立即观看短剧 · 全${item.sum}集 "
        videoPlay(holder.itemView, item)
        holder.itemView.findViewById<TextView>(R.id.tv_likes).text = item.likes
        holder.itemView.findViewById<TextView>(R.id.tv_likes)
            .setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (item.is_thumb == 1) R.drawable.ic_likes_checked else R.drawable.ic_likes,
                0,
                0
            )

        holder.itemView.findViewById<TextView>(R.id.tv_collect).text =
            if (item.is_watching == 1) "已追" else "追剧"
        holder.itemView.findViewById<TextView>(R.id.tv_collect)
            .setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (item.is_watching == 1) R.drawable.ic_collect_checked else R.drawable.ic_collect,
                0,
                0
            )

    }

    /**
     * Prepares the row's VideoView for the item, starts it, then hooks up end-of-episode handling.
     * A new PlaybackController is bound on each call, and the display and scene arguments are
     * fixed values.
     */
    private fun videoPlay(itemView: View, item: VideoInfo) {
        itemView.findViewById<VideoView>(R.id.videoView).selectDisplayView(0)
        itemView.findViewById<VideoView>(R.id.videoView).setDisplayMode(3)
        val controller = PlaybackController()
        controller.bind(itemView.findViewById<VideoView>(R.id.videoView))

        itemView.findViewById<VideoView>(R.id.videoView).setPlayScene(1)
        // Source choice: with no source, a new id source is built from video_id and
        // play_auth_token and bound. With a different mediaId, the old playback is stopped first,
        // then a new source is built and bound. With the same id, the source is rebuilt only when
        // the view has no player; otherwise the existing source is kept.
        var source = itemView.findViewById<VideoView>(R.id.videoView).dataSource
        if (source == null) {
            source = MediaSource.createIdSource(
                item.video_id,
                item.play_auth_token
            )
            itemView.findViewById<VideoView>(R.id.videoView).bindDataSource(source)
        } else {
            if (!TextUtils.equals(item.video_id, source.mediaId)) {
                itemView.findViewById<VideoView>(R.id.videoView).stopPlayback()
                source = MediaSource.createIdSource(
                    item.video_id,
                    item.play_auth_token
                )
                itemView.findViewById<VideoView>(R.id.videoView).bindDataSource(source)
            } else {
                if (itemView.findViewById<VideoView>(R.id.videoView).player() ==
                    null
                ) {
                    source = MediaSource.createIdSource(
                        item.video_id,
                        item.play_auth_token
                    )
                    itemView.findViewById<VideoView>(R.id.videoView).bindDataSource(source)
                }
            }
        }
        // A new config with the 403 source refresh strategy turned off is attached to whichever
        // source was chosen above, before playback starts.
        val volcConfig = VolcConfig()
        volcConfig.enable403SourceRefreshStrategy = false
        VolcConfig.set(source, volcConfig)
        itemView.findViewById<VideoView>(R.id.videoView).startPlayback()

        // The listener is added to the player that the shared pool returns for this source and
        // factory.
        val playerPool = PlayerKit.config().playerPool
        val player = playerPool.acquire(source, PlayerKit.config().playerFactory)
        // Any listener from an earlier bind of this same view is removed from its player first, so
        // a recycled row does not react to its old item's events.
        boundListeners.remove(itemView)?.let { (oldPlayer, oldListener) -> oldPlayer.removePlayerListener(oldListener) }
        val listener = Dispatcher.EventListener {
            LogUtils.d("addPlayerListener :${it.code()}")
            // When playback reaches the end, open the episode chooser at the next episode
            if (it.code() == 3012) {
                // Events with this code are cast to InfoProgressUpdate. Equality counts as the
                // end: position 120000 with duration 120000 stops playback and opens the chooser
                // with item.number + 1, so episode 5 requests 6.
                val event = it.cast(InfoProgressUpdate::class.java)
                val currentPosition = event.currentPosition
                val totalDuration = event.duration
                if (currentPosition >= totalDuration) {
                    itemView.findViewById<VideoView>(R.id.videoView)?.apply {
                        stopPlayback()
                    }
                    val intent = Intent(itemView.context, VideoChooseActivity::class.java)
                    intent.putExtra("intent_playlet_id", item.playlet_id)
                    intent.putExtra("intent_key_number", item.number + 1)
                    ActivityUtils.startActivity(intent)
                }
            }
        }
        player.addPlayerListener(listener)
        // Remembered so the next videoPlay on this view can unregister it.
        boundListeners[itemView] = player to listener
    }
}
