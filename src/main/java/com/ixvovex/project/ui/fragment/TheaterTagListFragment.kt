/*
 * Shows a horizontal tag strip and a three-column grid of plays for the category passed to
 * newInstance. The category "推荐" loads through getRecommendList, and every other category pages
 * through getTheaterList by tag id. The field page is shared by pull-to-refresh, tag clicks and
 * load-more. The theaterLD observer replaces the grid on page 1 and appends on later pages. The
 * selected tag lives in the adapter items' isSelect flags, and load-more reads it back from there.
 */
package com.ixvovex.project.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ActivityUtils
import com.ixvovex.project.adapter.TagRecommendAdapter
import com.ixvovex.project.adapter.VideoTheaterAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.VideoChooseActivity
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.TheaterViewModel

import top.renvaza.duanju.R

class TheaterTagListFragment : BaseFragment() {
    /**
     * newInstance stores the category under this key, and onViewCreated reads it back.
     */
    private val ARG_PARAM1 = "param1"

    val theaterViewModel = TheaterViewModel()
    private var param1: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing bundle or null string leaves param1 empty, so initData takes the
            // getTheaterList branch.
            param1 = it.getString(ARG_PARAM1) ?: ""
        }
        initView()
        initData()
        // initView must run before initObserve because both observers use the lateinit adapters
        // that initView creates.
        initObserve()
    }

    private fun initObserve() {
        theaterViewModel.tagsRecommendLD.observe(viewLifecycleOwner) {
            // An empty tag list keeps whatever tags are already shown.
            if (it.isNotEmpty()) {
                flowTagAdapter.setList(it)
            }
        }
        theaterViewModel.theaterLD.observe(viewLifecycleOwner, object : IStateObserver<BasePage<VideoInfo>>() {
            override fun onDataChange(data: BasePage<VideoInfo>) {
                super.onDataChange(data)
                // Page 1 replaces the grid, and any later page is appended, so resetting page to 1
                // on a refresh or tag click clears old results.
                if (data.current_page == 1) {
                    videoTheaterAdapter.setList(data.data)
                } else {
                    videoTheaterAdapter.addData(data.data)
                }
                // When current_page reaches total_page, for example 3 of 3, load-more is ended;
                // otherwise, as with 2 of 3, it stays open.
                if (data.current_page >= data.total_page) {
                    videoTheaterAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    videoTheaterAdapter.loadMoreModule.loadMoreComplete()
                }

            }
        })
    }

    private fun initData() {
        if (param1 == "推荐") {
            theaterViewModel.getRecommendList()
        } else {
            // This call always passes tag id 0 together with the current page.
            theaterViewModel.getTheaterList(param1, 0, page)
        }

    }

    private fun initView() {
        initTag()
        initList()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            // The refresh spinner is hidden at once rather than when data arrives.
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            page =1
            initData()
        }
    }

    lateinit var flowTagAdapter: TagRecommendAdapter
    private fun initTag() {
        flowTagAdapter = TagRecommendAdapter()
        flowTagAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in flowTagAdapter.data) {
                i.isSelect = false
            }
            // Clearing every flag first leaves only the clicked tag selected, and load-more looks
            // up that tag.
            flowTagAdapter.data[position].isSelect = true
            flowTagAdapter.notifyDataSetChanged()
            page =1
            // page is reset so the response replaces the grid.
            theaterViewModel.getTheaterList(param1, flowTagAdapter.data[position].id, page)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_tag).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.rv_tag).adapter = flowTagAdapter
    }

    private lateinit var videoTheaterAdapter: VideoTheaterAdapter
    var page = 1
    private fun initList() {
        videoTheaterAdapter = VideoTheaterAdapter()
        videoTheaterAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityUtils.startActivity(Intent(videoTheaterAdapter.context, VideoChooseActivity::class.java).apply {
                // The clicked play's playlet_id is passed to VideoChooseActivity under the
                // "intent_playlet_id" extra.
                putExtra("intent_playlet_id", (videoTheaterAdapter.data[position]).playlet_id)
            })
        }

        videoTheaterAdapter.loadMoreModule.setOnLoadMoreListener {
            page += 1
            // When no tag is selected, the id falls back to 0.
            theaterViewModel.getTheaterList(param1, flowTagAdapter.data.firstOrNull { it.isSelect }?.id ?: 0, page)

        }

        requireView().findViewById<RecyclerView>(R.id.rv).adapter = videoTheaterAdapter
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = gridLayoutManager
        // This check keeps a repeated initList from stacking a second spacing decoration on the
        // same RecyclerView.
        if (requireView().findViewById<RecyclerView>(R.id.rv).itemDecorationCount == 0) {

            // The span count of 3 matches the GridLayoutManager, with 10dp spacing in both
            // directions.
            requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(GridSpacingItemDecoration(3, dp2px(10), dp2px(10), false))
        }


    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_theater_tag_list
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            TheaterTagListFragment().apply {
                // The category travels in the arguments bundle and is read in onViewCreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

}
