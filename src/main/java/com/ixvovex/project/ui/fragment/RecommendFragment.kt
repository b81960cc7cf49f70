/*
 * Shows a vertical, one-video-per-screen feed of recommended videos and drives it from a view
 * model that loads pages and reports results through LiveData. onViewCreated builds the adapter
 * and pager, then requests the first page and attaches the observers. clickScrollPosition, the
 * index of the page on screen, is shared state: the pager sets it, lifecycle events play or pause
 * the video there, and like and collect results flip flags on that item. Each loaded page also
 * gives its video ids and auth tokens to the player strategy. A first page replaces the strategy's
 * list and later pages append to it.
 */
package com.ixvovex.project.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.volcengine.VolcEngineStrategy
import com.bytedance.volc.vod.scenekit.ui.video.scene.feedvideo.FeedVideoStrategy
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.yc.pagerlib.recycler.OnPagerListener
import com.yc.pagerlib.recycler.PagerLayoutManager
import com.ixvovex.project.adapter.RecommendAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.BasePage
import com.ixvovex.project.bean.ShareInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.VideoChooseActivity
import com.ixvovex.project.ui.VideoDetailsActivity
import com.ixvovex.project.util.ShareUtil
import com.ixvovex.project.viewmodel.VideoViewModel
import kotlinx.android.synthetic.main.fragment_recommend.*
import top.renvaza.duanju.R

class RecommendFragment : BaseFragment() {

    private val videoModel: VideoViewModel by viewModels()
    private lateinit var recommendAdapter: RecommendAdapter

    /**
     * Last page number requested by load-more. It is reset to 1 whenever a first page arrives.
     */
    var page = 1

    /**
     * Index of the page currently on screen. It starts at 0, the first item, and is updated only
     * by onPageSelected.
     */
    private var clickScrollPosition = 0

    override fun setContentLayout(): Int {
        return R.layout.fragment_recommend
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // Observes the view lifecycle rather than the fragment, so the observer goes away with the
        // view.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                LogUtils.d("payloads: $event")
                when (event) {
                    // Sends a play payload to the item on screen, so the adapter can resume
                    // playback without a full rebind.
                    Lifecycle.Event.ON_RESUME -> {
                        recommendAdapter.notifyItemChanged(clickScrollPosition,RecommendAdapter.PAYLOAD_VIDEO_PLAY)
                    }

                    // getViewByPosition gives null when that item has no bound view. The nullable
                    // cast and ?. then skip the pause.
                    Lifecycle.Event.ON_PAUSE -> {
                        (recommendAdapter.getViewByPosition(
                            clickScrollPosition,
                            R.id.videoView
                        ) as VideoView?)?.pausePlayback()
                    }

                    else -> {}
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        //沉浸式 文字颜色
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        // The feed strategy stays on while the feed is visible. onStop turns it off again.
        FeedVideoStrategy.setEnabled(true)
    }


    override fun onStop() {
        super.onStop()
        FeedVideoStrategy.setEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initMustSeeRecycle() {
        recommendAdapter = RecommendAdapter()
        // Only these child views fire the child click listener below.
        recommendAdapter.addChildClickViewIds(
            R.id.ll_episodes,
            R.id.tv_likes,
            R.id.tv_collect,
            R.id.tv_comment,
            R.id.tv_share,
        )

        // Each branch reads the item at the clicked position. The like and collect results are
        // applied later to clickScrollPosition instead.
        recommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_episodes -> {

                    // Opens the episode chooser with the clicked item's playlet id, episode number
                    // and chapter id.
                    val intent = Intent(mContext, VideoChooseActivity::class.java)
                    intent.putExtra(
                        "intent_playlet_id",
                        recommendAdapter.data.get(position).playlet_id
                    )
                    intent.putExtra(
                        "intent_key_number",
                        recommendAdapter.data.get(position).number
                    )
                    intent.putExtra(
                        "intent_chapter_id",
                        recommendAdapter.data.get(position).id
                    )
                    ActivityUtils.startActivity(intent)

                }

                R.id.tv_likes -> {
                    val video = recommendAdapter.data[position]
                    // Passes the current like state, true when is_thumb is 1. The result arrives
                    // in thumbLD.
                    videoModel.thumb(
                        video.playlet_id,
                        video.id,
                        video.number,
                        video.is_thumb == 1
                    )
                }

                R.id.tv_collect -> {
                    val video = recommendAdapter.data[position]
                    // Passes the current collect state, true when is_watching is 1. The result
                    // arrives in bingeRecordLD.
                    videoModel.bingeRecord(
                        video.playlet_id,
                        video.id,
                        video.number,
                        video.is_watching == 1
                    )
                }

                R.id.tv_share -> {
                    // Requests share info for this playlet and episode. The response is handled by
                    // the theaterShareLD observer.
                    videoModel.theaterShare(
                        recommendAdapter.data[position].playlet_id,
                        recommendAdapter.data[position].number,
                    )
                }

                R.id.tv_comment -> {
                    // Opens the detail screen with the same three extras as the episode chooser.
                    val intent = Intent(mContext, VideoDetailsActivity::class.java)
                    intent.putExtra(
                        "intent_playlet_id",
                        recommendAdapter.data.get(position).playlet_id
                    )
                    intent.putExtra(
                        "intent_key_number",
                        recommendAdapter.data.get(position).number
                    )
                    intent.putExtra(
                        "intent_chapter_id",
                        recommendAdapter.data.get(position).id
                    )
                    ActivityUtils.startActivity(intent)
                }
            }
        }
        recommendAdapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            // page holds the last page asked for, so the next one is requested.
            videoModel.getRecommendList(++page)
        })
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
        }
        rv.adapter = recommendAdapter


        // Pages one item per screen vertically. It reports selection and release through the
        // OnPagerListener set below.
        val viewPagerLayoutManager =  PagerLayoutManager(mContext, RecyclerView.VERTICAL) //很重要***

        rv.layoutManager = viewPagerLayoutManager

        //第二步初始化
        viewPagerLayoutManager.setOnViewPagerListener(object : OnPagerListener {
            override fun onInitComplete() {
            System.out.println("OnPagerListener---onInitComplete--初始化完成")
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
            System.out.println("OnPagerListener---onPageRelease--" + position + "-----" + isNext)
            }

            // Fires when a page settles. For example, swiping from the first video to the second
            // gives position 1, which becomes clickScrollPosition and is reported to
            // historyRecord.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                clickScrollPosition = position
                System.out.println("OnPagerListener---onPageSelected--" + position + "-----" + isBottom)
                videoModel.historyRecord(
                    recommendAdapter.data[position].playlet_id,
                    recommendAdapter.data.get(position).id,
                    recommendAdapter.data.get(position).number
                )
            }
        })

        swipe_refresh.setOnRefreshListener {
            // Pull-to-refresh reloads the first page, which replaces the list.
            videoModel.getRecommendList(1)
        }
    }

    private fun initView() {
        initMustSeeRecycle()
    }

    private fun initData() {

        // The first load uses the view model's default argument. Refresh and load-more pass
        // explicit page numbers.
        videoModel.getRecommendList()

        videoModel.recommendListLD.observe(viewLifecycleOwner, object : IStateObserver<BasePage<VideoInfo>>() {
            override fun onDataChange(data: BasePage<VideoInfo>) {
                super.onDataChange(data)
                //删除已有视频并显示新的视频
                if (data.current_page == 1) {
                    // Resetting page here means the next load-more asks for page 2, even after a
                    // refresh.
                    page = 1
                    recommendAdapter.setList(data.data)

                    // Builds id-based sources from video_id and play_auth_token in adapter order,
                    // so the strategy's list matches the adapter's list.
                    val mediaSources = data.data.map {
                        MediaSource.createIdSource(it.video_id, it.play_auth_token)
                    }

                    // The first page replaces the strategy's sources, just as setList replaces the
                    // adapter data.
                    VolcEngineStrategy.setMediaSourcesAsync { mediaSources }

                } else {
                    recommendAdapter.addData(data.data)

                    val mediaSources = data.data.map {
                        MediaSource.createIdSource(it.video_id, it.play_auth_token)
                    }

                    // Later pages are appended, keeping the strategy in step with addData above.
                    VolcEngineStrategy.addMediaSourcesAsync{mediaSources}

                }
                // For example, with current_page 3 and total_page 3, loadMoreEnd stops further
                // load-more calls. With current_page 2, loadMoreComplete allows the next request.
                if (data.current_page >= data.total_page) {
                    recommendAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    recommendAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            override fun onCompleted() {
                super.onCompleted()
                // Clears the pull-to-refresh spinner once the list request completes.
                swipe_refresh.isRefreshing = false
            }
        })

        // On success, flips is_thumb on the on-screen item. A value of 1 becomes 0, and any other
        // value becomes 1. PAYLOAD_LIKE then lets the adapter redraw only the like view.
        videoModel.thumbLD.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                recommendAdapter.data[clickScrollPosition].run {
                    is_thumb = if (is_thumb == 1) {
                        0
                    } else {
                        1
                    }
                }
                recommendAdapter.notifyItemChanged(clickScrollPosition,RecommendAdapter.PAYLOAD_LIKE)
            }
        }
        // Same toggle for is_watching. PAYLOAD_WATCH asks the adapter to redraw only the collect
        // state.
        videoModel.bingeRecordLD.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                recommendAdapter.data[clickScrollPosition].run {
                    is_watching = if (is_watching == 1) {
                        0
                    } else {
                        1
                    }
                }
                recommendAdapter.notifyItemChanged(clickScrollPosition, RecommendAdapter.PAYLOAD_WATCH)
            }
        }

        // A successful response passes the ShareInfo to ShareUtil to open sharing. Exceptions and
        // error responses instead show their message as a short toast.
        videoModel.theaterShareLD.observe(viewLifecycleOwner,object : IStateObserver<ShareInfo>() {
            override fun onDataChange(data: ShareInfo) {
                ShareUtil.shareVideo(mContext,data)
            }

            override fun onError(error: Throwable?, errorStr: String) {
                super.onError(error, errorStr)
                ToastUtils.showShort(errorStr)
            }

            override fun onDataError(data: BaseResp<ShareInfo>) {
                super.onDataError(data)
                ToastUtils.showShort(data.msg)
            }
        })
    }


}
