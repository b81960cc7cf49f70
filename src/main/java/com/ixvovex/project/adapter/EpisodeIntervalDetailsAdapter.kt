/*
 * Interval-chip counterpart of EpisodeDetailsAdapter: on item_episode_interval the text color is
 * constant and isSelected picks only the background drawable.
 */
package com.ixvovex.project.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.EpisodeInfo
import top.renvaza.duanju.R

//选集
class EpisodeIntervalDetailsAdapter : BaseQuickAdapter<EpisodeInfo, BaseViewHolder>(R.layout.item_episode_interval) {
    override fun convert(holder: BaseViewHolder, data: EpisodeInfo) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tv).text = data.episodeName
            findViewById<TextView>(R.id.tv).setTextColor(Color.parseColor("#FFFFFF"))
            // Selection comes only from data.isSelected, so changing it without notifying the
            // adapter leaves the chip's background stale.
            if (data.isSelected) {
                findViewById<TextView>(R.id.tv).setBackgroundResource(R.drawable.shape_3_ff94b8)
            } else {
                findViewById<TextView>(R.id.tv).setBackgroundResource(R.drawable.shape_3_33ffffff)
            }
        }
    }

}
