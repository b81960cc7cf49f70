/*
 * Shows drama shelves loaded through VideoViewModel in a DramaAdapter list. The first load starts
 * in onViewCreated, and each pull to refresh calls dramaList again. Results arrive through
 * dramaListLD, observed with viewLifecycleOwner, so delivery stops once the view is destroyed.
 */
package com.ixvovex.project.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvovex.project.adapter.DramaAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.DramaListInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.viewmodel.VideoViewModel
import top.renvaza.duanju.R

/**
 * 剧单: titled shelves of dramas, each a horizontal list; pull to refresh reloads them.
 * Uses the feed's layout (a RecyclerView in a SwipeRefreshLayout).
 */
class VideoListFragment : BaseFragment() {

    /**
     * viewModels() scopes the model to this fragment, not to its view, so the model outlives a
     * view recreation.
     */
    private val videoModel: VideoViewModel by viewModels()
    private val dramaAdapter = DramaAdapter()

    override fun setContentLayout(): Int = R.layout.fragment_recommend

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dramaAdapter
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            videoModel.dramaList()
        }
        videoModel.dramaListLD.observe(viewLifecycleOwner, object : IStateObserver<List<DramaListInfo>>() {
            override fun onDataChange(data: List<DramaListInfo>) {
                // setList replaces the whole list on each delivery, so a refresh does not append
                // duplicate shelves.
                dramaAdapter.setList(data)
            }

            override fun onCompleted() {
                // This is the only place the refresh spinner is cleared in this file.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            }
        })
        videoModel.dramaList()
    }
}
