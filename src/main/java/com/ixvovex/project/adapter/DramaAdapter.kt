/*
 * Binds each DramaListInfo row to a title and a horizontally scrolling nested list of its videos.
 * On every bind, convert creates a fresh DramaListAdapter and wires its clicks to open
 * VideoChooseActivity. It attaches that adapter to the row's nested list with a horizontal layout,
 * adds edge spacing once per view, then fills it from item.list. LoadMoreModule lets the outer
 * list page in more rows.
 */
package com.ixvovex.project.adapter

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.project.bean.DramaListInfo
import com.ixvovex.project.ui.VideoChooseActivity
import com.ixvovex.project.view.NestedRecyclerView
import top.renvaza.duanju.R

class DramaAdapter : BaseQuickAdapter<DramaListInfo, BaseViewHolder>(R.layout.item_drama),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DramaListInfo) {
        val itemView = holder.itemView
        // Converted once per bind to 10dp in pixels; the decoration below captures this value.
        val horizontalPadding = ConvertUtils.dp2px(10f)
        val mMustSeeAdapter = DramaListAdapter()
        mMustSeeAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mMustSeeAdapter.context, VideoChooseActivity::class.java)
            // The clicked VideoInfo supplies both the playlet id and the chapter id, and the key
            // number extra is always 1 for launches from this list.
            intent.putExtra("intent_playlet_id", mMustSeeAdapter.data[position].playlet_id)
            intent.putExtra("intent_key_number", 1)
            intent.putExtra("intent_chapter_id", mMustSeeAdapter.data[position].id)
            ActivityUtils.startActivity(intent)
        }
        itemView.findViewById<NestedRecyclerView>(R.id.rv).run {
            adapter = mMustSeeAdapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // Recycled rows already carry the decoration; adding it again would stack the padding
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // For three items, item 0 gets left and right padding, item 1 gets right
                        // only, and item 2, the last, gets none; a view with no adapter position
                        // (-1) gets neither.
                        val position = parent.getChildAdapterPosition(view)
                        // Read from the parent at layout time, so the count follows whichever
                        // adapter is attached now, not the one present when the decoration was
                        // added.
                        val itemCount = parent.adapter?.itemCount ?: 0
                        if (position == 0) {
                            outRect.left = horizontalPadding
                        }
                        if (position != -1 && position != itemCount - 1) {
                            outRect.right = horizontalPadding
                        }
                    }
                })
            }
            // Replaces the nested list's contents, so a recycled row shows only this drama's
            // videos.
            mMustSeeAdapter.setList(item.list)
        }

        itemView.findViewById<TextView>(R.id.tv_title).text = item.title
    }
}
