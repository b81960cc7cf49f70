/*
 * Styles one episode chip from an EpisodeInfo, using its name as text and choosing the background
 * drawable and text color by isSelected. Selection is not tracked here, so callers must update
 * isSelected and rebind.
 */
package com.ixvovex.project.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.EpisodeInfo
import top.renvaza.duanju.R

//选集
class EpisodeAdapter : BaseQuickAdapter<EpisodeInfo,BaseViewHolder>(R.layout.item_episode) {

    override fun convert(holder: BaseViewHolder, data: EpisodeInfo) {
        holder.itemView.run {
           findViewById<TextView>(R.id.tv).text = data.episodeName
            // Both branches set the background and the color, because a recycled view would
            // otherwise keep the other state's styling.
            if (data.isSelected){

                findViewById<TextView>(R.id.tv) .setBackgroundResource(R.drawable.shape_5_2eb85b7a)
                findViewById<TextView>(R.id.tv) .setTextColor(Color.parseColor("#FF94B8"))
            }else{
                findViewById<TextView>(R.id.tv) .setBackgroundResource(R.drawable.shape_5_33ffffff)
                findViewById<TextView>(R.id.tv) .setTextColor(Color.parseColor("#80FFFFFF"))
            }
        }
    }
}
