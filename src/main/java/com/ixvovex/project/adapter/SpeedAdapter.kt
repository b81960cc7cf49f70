/*
 * Binds each SpeedInfo row in a speed list. The label shows speedText, and three marker views are
 * shown or hidden by the row's speed and selection. The selected row takes one text color and
 * every other row takes grey.
 */
package com.ixvovex.project.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.SpeedInfo
import com.ixvovex.project.util.visOrGone
import top.renvaza.duanju.R

class SpeedAdapter: BaseQuickAdapter<SpeedInfo, BaseViewHolder>(R.layout.item_speed) {
    override fun convert(holder: BaseViewHolder, item: SpeedInfo) {
        val itemView=holder.itemView
        itemView.findViewById<TextView>(R.id.tv_speed).text=item.speedText
        // Each marker is passed to visOrGone with its condition. The first and third use exact
        // float matches: speed 2F goes with tv_tips, 1F with tv_default, and isSelect with
        // tv_right. A speed of 1.5F matches neither.
        visOrGone(itemView.findViewById(R.id.tv_tips),item.speed==2F)
        visOrGone(itemView.findViewById(R.id.tv_right),item.isSelect)
        visOrGone(itemView.findViewById(R.id.tv_default),item.speed==1F)
        // Both branches set every color, because a recycled row would otherwise keep the colors of
        // the item it showed before.
        if(item.isSelect){
            itemView.findViewById<TextView>(R.id.tv_speed).setTextColor(Color.parseColor("#FF94B8"))
            itemView.findViewById<TextView>(R.id.tv_default).setTextColor(Color.parseColor("#FF94B8"))
            itemView.findViewById<TextView>(R.id.tv_tips).setTextColor(Color.parseColor("#FF94B8"))
        } else {
            itemView.findViewById<TextView>(R.id.tv_speed).setTextColor(Color.parseColor("#5B5B5B"))
            itemView.findViewById<TextView>(R.id.tv_default).setTextColor(Color.parseColor("#5B5B5B"))
            itemView.findViewById<TextView>(R.id.tv_tips).setTextColor(Color.parseColor("#A7A7A7"))
        }
    }
}
