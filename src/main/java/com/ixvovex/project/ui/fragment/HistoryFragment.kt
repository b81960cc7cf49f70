/*
 * Shows one paged, three-column grid of a user's videos, the list chosen by the string argument
 * given to newInstance and matched against "我看过", "我想追" or "点赞". initData subscribes to the view
 * model's historyListLD and then requests page 1. getDataList sends whichever of three view-model
 * calls matches the argument, and every reply lands in the same observer, which replaces the list
 * on page 1 and appends to it otherwise. The shared page counter is raised by the adapter's
 * load-more callback and reset to 1 by matching EventBus messages, so a change made elsewhere
 * reloads the list from the top.
 */
package com.ixvovex.project.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.ixvovex.project.adapter.VideoHistoryAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.HistoryVideoInfo
import com.ixvovex.project.bean.event.MessageEvent
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.VideoChooseActivity
import com.ixvovex.project.util.EmptyViewUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.viewmodel.UserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.renvaza.duanju.R

/**
 * 我看过、我想追、点赞
 */
class HistoryFragment : BaseFragment() {

    /**
     * Null until onCreate reads the arguments; if it is null or matches none of the three strings,
     * getDataList requests nothing.
     */
    private var param1: String? = null

    /**
     * One view model per fragment instance; all three list requests report back through its
     * historyListLD.
     */
    val userViewModel = UserViewModel()

    /**
     * Also read in newInstance: that companion code runs inside apply on the new instance, so this
     * instance member is in scope there.
     */
    private val ARG_PARAM1 = "param1"

    /**
     * Next page to request, starting at 1; load-more adds 1, and a refresh sets it back to 1
     * before calling getDataList.
     */
    var page = 1

    private val historyAdapter by lazy {
        VideoHistoryAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("onCreate: Fragment created")
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
        // Registered here and removed in onDestroy, so events arrive for the whole fragment
        // lifetime, including while no view exists.
        EventBus.getDefault().register(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun setContentLayout(): Int = R.layout.fragment_history
    /**
     * Runs on the main thread; each event type refreshes only the fragment showing the matching
     * list, e.g. VIDEO_COLLECT reloads page 1 only where param1 is "我想追".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(messageEvent: MessageEvent) {
        LogUtils.d("busEvent: $messageEvent")
        when (messageEvent.type) {
            MessageEvent.VIDEO_HISTORY -> {
                if (param1 == "我看过") {
                    // 看过
                    page = 1
                    getDataList()
                }
            }

            MessageEvent.VIDEO_COLLECT -> {
                if (param1 == "我想追") {
                    page = 1
                    getDataList()
                }
            }

            MessageEvent.VIDEO_LIKE -> {
                if (param1 == "点赞") {
                    page = 1
                    getDataList()
                }
            }
        }
    }

    private fun initData() {
        // 2. 使用 lifecycle (来自 LifecycleOwner)
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                LogUtils.d("addObserver: $param1 --$event")
            }
        })
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and results only reach a live view.
        userViewModel.historyListLD.observe(viewLifecycleOwner, object : IStateObserver<BasePage<HistoryVideoInfo>>() {
            override fun onCompleted() {
                super.onCompleted()

            }

            override fun onDataChange(data: BasePage<HistoryVideoInfo>) {
                super.onDataChange(data)
                // The server's current_page decides whether to replace or append, not the local
                // page field.
                if (data.current_page == 1) {
                    // 第一页，清空列表
                    val isLinear =
                        (requireView().findViewById<RecyclerView>(R.id.rv).layoutManager is LinearLayoutManager)
                    historyAdapter.setList(data.data)
                    if (data.data.isEmpty()) {
                        // An empty result switches to a single-column layout so the empty view
                        // spans the full width.
                        val layoutManager = LinearLayoutManager(mContext)
                        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
                        historyAdapter.setEmptyView(EmptyViewUtils.showEmptyView(requireActivity(),
                            getString(R.string.empty_content)) {

                        })
                    } else {
                        // With data present, a new 3-column grid is installed, undoing the linear
                        // layout used for an empty page.
                        if (isLinear) {
                            requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
                                GridLayoutManager(mContext, 3)
                        }
                    }

                } else {
                    historyAdapter.addData(data.data)
                }
                // Example: with total_page 3, pages 1 and 2 call loadMoreComplete and page 3 calls
                // loadMoreEnd, which stops further load-more callbacks.
                if (data.current_page >= data.total_page) {
                    // 没有更多了
                    historyAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    historyAdapter.loadMoreModule.loadMoreComplete()
                }

            }
        })
        // Reset so that a recreated view starts from the first page even if page was raised
        // earlier.
        page = 1
        getDataList()
    }

    private fun getDataList() {
        when (param1) {
            "我看过" -> {
                // 看过
                userViewModel.historyList(page)
            }

            "我想追" -> {
                userViewModel.bingeList(page)
            }

            "点赞" -> {
                userViewModel.thumbList(page)
            }
        }
    }


    /**
     * 布局初始化
     */
    private fun initView() {

        initList()


    }

    private fun initList() {
        requireView().findViewById<RecyclerView>(R.id.rv).run {
            historyAdapter.run {
                // Opens VideoChooseActivity with the clicked row's playlet_id, number and id under
                // the three intent_ keys.
                setOnItemClickListener { adapter, view, position ->
                    val data = historyAdapter.getItem(position)
                    val intent = Intent(mContext, VideoChooseActivity::class.java)
                    intent.putExtra("intent_playlet_id", data.playlet_id)
                    intent.putExtra("intent_key_number", data.number)
                    intent.putExtra("intent_chapter_id", data.id)

                    ActivityUtils.startActivity(intent)
                }
                // Raises page before fetching, so the reply carries a current_page above 1 and is
                // appended.
                loadMoreModule.setOnLoadMoreListener {
                    page += 1
                    getDataList()
                }
            }
            adapter = historyAdapter
            val layoutManager = GridLayoutManager(mContext, 3)
            this.layoutManager = layoutManager
            // Adds spacing only when none is attached, so running initList again on the same
            // RecyclerView does not stack the 10dp gaps.
            if (requireView().findViewById<RecyclerView>(R.id.rv).itemDecorationCount == 0) {
                requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(GridSpacingItemDecoration(3,
                    dp2px(10), dp2px(10), false))
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment HistoryFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            HistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
