/*
 * Styles interval chips in item_episode_interval from an EpisodeInfo, with the name as text and
 * both background and text color switched by isSelected. It uses the shape_3 drawables rather than
 * the shape_5 ones of EpisodeAdapter.
 */
package com.ixvovex.project.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.EpisodeInfo
import top.renvaza.duanju.R

//选集
class EpisodeIntervalAdapter : BaseQuickAdapter<EpisodeInfo,BaseViewHolder>(R.layout.item_episode_interval)  {
    override fun convert(holder: BaseViewHolder, data: EpisodeInfo)   {
        holder.itemView.run {
            findViewById<TextView>(R.id.tv).text = data.episodeName

            // Each state sets both properties, so recycled chips never mix styling from the two
            // states.
            if (data.isSelected){
                findViewById<TextView>(R.id.tv) .setBackgroundResource(R.drawable.shape_3_2eb85b7a)
                findViewById<TextView>(R.id.tv) .setTextColor(Color.parseColor("#FF94B8"))
            }else{
                findViewById<TextView>(R.id.tv) .setBackgroundResource(R.drawable.shape_3_1fffffff)
                findViewById<TextView>(R.id.tv) .setTextColor(Color.parseColor("#80FFFFFF"))
            }
        }
    }

}
