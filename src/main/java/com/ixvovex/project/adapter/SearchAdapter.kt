/*
 * Binds search result rows from SearchInfo. Each row shows a cover, prebuilt name and description
 * spans, a tag strip, an optional recommend badge and a status line carrying the episode count. No
 * state is held between binds, and every view is either set or hidden on each call.
 */
package com.ixvovex.project.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.xuexiang.xui.widget.imageview.RadiusImageView
import com.ixvovex.project.bean.SearchInfo
import com.ixvovex.project.util.gone
import com.ixvovex.project.util.load
import com.ixvovex.project.util.visOrGone
import com.ixvovex.project.util.visible
import top.renvaza.duanju.R

class SearchAdapter : BaseQuickAdapter<SearchInfo, BaseViewHolder>(
    R.layout.item_search
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SearchInfo) {
        holder.itemView.findViewById<RadiusImageView>(R.id.iv_video)
            .load(item.cover)
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.nameSpan
        // tags is a comma-separated string; for example, "a,b" becomes two tags. When it is
        // non-empty the strip is shown with a new adapter, and otherwise it is hidden, so a reused
        // row never shows the previous item's tags.
        if (item.tags.isNotEmpty()) {
            holder.itemView.findViewById<FlowTagLayout>(R.id.ftl_tag).visible()
            val adapter = TagSearchAdapter(holder.itemView.context)
            holder.itemView.findViewById<FlowTagLayout>(R.id.ftl_tag).setAdapter(adapter)
            adapter.addTags(item.tags.split(","))
        } else {
            holder.itemView.findViewById<FlowTagLayout>(R.id.ftl_tag).gone()
        }
        // The badge is hidden when recommend_flag is empty, but its text is still assigned in both
        // cases.
        holder.itemView.findViewById<TextView>(R.id.tv_recommend_flag)
            .visOrGone(item.recommend_flag.isNotEmpty())
        holder.itemView.findViewById<TextView>(R.id.tv_recommend_flag).text = item.recommend_flag
        holder.itemView.findViewById<TextView>(R.id.tv_status).text = "已完结 · 全${item.sum}集"
        holder.itemView.findViewById<TextView>(R.id.tv_sub_title).text = item.descSpan
    }
}
