/*
 * Uses the same item_episode chip as EpisodeAdapter, but the text color is fixed and only the
 * background drawable follows isSelected.
 */
package com.ixvovex.project.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.EpisodeInfo
import top.renvaza.duanju.R

//全部选集
class EpisodeDetailsAdapter : BaseQuickAdapter<EpisodeInfo, BaseViewHolder>(R.layout.item_episode) {

    override fun convert(holder: BaseViewHolder, data: EpisodeInfo) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tv).text = data.episodeName
            findViewById<TextView>(R.id.tv).setTextColor(Color.parseColor("#FFFFFF"))

            // The else branch must reset the background so that a recycled chip that was selected
            // does not keep its selected drawable.
            if (data.isSelected) {
                findViewById<TextView>(R.id.tv).setBackgroundResource(R.drawable.shape_5_ff94b8)
            } else {
                findViewById<TextView>(R.id.tv).setBackgroundResource(R.drawable.shape_5_33ffffff)
            }
        }
    }
}
