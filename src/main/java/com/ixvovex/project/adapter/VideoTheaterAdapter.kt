/*
 * Binds each VideoInfo to one item_video_theater row in a BaseQuickAdapter list that also supports
 * load-more paging. convert runs for every row shown and fills its views directly from the item's
 * fields.
 */
package com.ixvovex.project.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.util.load
import com.ixvovex.project.util.visOrGone
import kotlinx.android.synthetic.main.item_video_theater.view.*
import top.renvaza.duanju.R

class VideoTheaterAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_video_theater), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        holder.itemView.run {
            tv_recommend_flag.text = item.recommend_flag
            // The flag view is hidden when its text is empty, so rows without a flag take no
            // space.
            tv_recommend_flag.visOrGone(item.recommend_flag.isNotEmpty())
            iv_video.load(item.cover)
            tv_play_number.text = item.count_2 + "播放"
            tv_title.text = item.name
            // When tags is null the subtitle text becomes null; otherwise the tag names are joined
            // with single spaces.
            tv_sub_title.text = item.tags?.joinToString (" ") { it.name }
        }
    }
}
