/*
 * Shows a playlet's episodes as a vertical, one-page-per-episode video list, and opens on the
 * episode number passed in the starting intent. onCreate runs initView, then initEvent, then
 * initData. This order matters because initView creates mAdapter, which every LiveData observer in
 * initData writes to. The view model returns results through LiveData: the episode list, like and
 * follow toggles, refreshed play tokens, and share info. Each observer updates adapter rows with a
 * payload so only the matching part of a row is rebound. clickScrollPosition is shared by the page
 * listener, child clicks, the lifecycle observer and onDestroy to decide which row's player to
 * resume, pause or stop.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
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
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.yc.pagerlib.recycler.OnPagerListener
import com.yc.pagerlib.recycler.PagerLayoutManager
import com.ixvovex.project.adapter.VideoChooseAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.ShareInfo
import com.ixvovex.project.bean.SpeedInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.dialog.SpeedDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.ShareUtil
import com.ixvovex.project.util.click
import com.ixvovex.project.viewmodel.VideoPlayViewModel
import top.renvaza.duanju.R
import unnamed.VideoEpisodeDialog

class VideoChooseActivity : BaseActivity() {
    lateinit var mAdapter: VideoChooseAdapter
    private val videoPlayViewModel: VideoPlayViewModel by viewModels()

    /**
     * 1-based episode to open, read from the intent with a default of 1. Row index is number - 1.
     */
    var number = 1
    var playlet_id = 0
    var chapter_id = 0

    private var speedInfo: SpeedInfo = SpeedInfo()
    /**
     * Row index of the current player. It is set by child clicks and by page selection, and read
     * to resume, pause and stop playback.
     */
    private var clickScrollPosition = 0
    /**
     * Row whose like button was tapped last. The thumb result is applied to this row, because the
     * response carries no position.
     */
    private var thumbPosition = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        playlet_id = intent.getIntExtra("intent_playlet_id", 0)
        number = intent.getIntExtra("intent_key_number", 1)
        chapter_id = intent.getIntExtra("intent_chapter_id", 0)
        // The request is sent before the observers below are attached. A result that comes back is
        // still delivered, because LiveData replays its latest value to a new observer.
        videoPlayViewModel.getTheaterPlay(number, playlet_id)             //获取剧集列表

        videoPlayViewModel.theaterPlayLD.observe(this@VideoChooseActivity) {
            mAdapter.setList(it)
            // Opens on the requested episode. For example, number 3 scrolls to row 2.
            findViewById<RecyclerView>(R.id.rv).scrollToPosition(number - 1)

            // The list arrives whole, so paging is marked finished at once.
            mAdapter.loadMoreModule.loadMoreEnd()
            // One id-based source per row, built from its video_id and play token, in list order.
            // Rows without a token yet are refreshed later through theaterPlayAuth.
            val mediaSources = it.map { item ->
                MediaSource.createIdSource(
                    item.video_id,
                    item.play_auth_token
                )

            }
            VolcEngineStrategy.setMediaSourcesAsync { mediaSources }

        }



        videoPlayViewModel.thumbLD.observe(this@VideoChooseActivity) {            //点赞
            when (it.isSuccess()) {
                true -> {

                    // Uses thumbPosition, the row whose like was tapped; only the local
                    // is_thumb is flipped, and payload 1 limits the rebind to that change.
                    val entity2 = mAdapter.data[thumbPosition]
                    entity2.is_thumb = if (entity2.is_thumb == 1) 0 else 1
                    mAdapter.notifyItemChanged(thumbPosition, VideoChooseAdapter.PAYLOAD_LIKE)
                }
                else -> {}
            }
        }

        videoPlayViewModel.bingeRecordLD.observe(this@VideoChooseActivity) {            //追剧
            when (it.isSuccess()) {
                true -> {

                    // Follow state is flipped on every row, not only the tapped one. Each row is
                    // rebound with the watch payload.
                    mAdapter.data.forEachIndexed { index, videoPlayEntity ->
                        videoPlayEntity.is_watching = if (videoPlayEntity.is_watching == 1) 0 else 1
                        mAdapter.notifyItemChanged(index, VideoChooseAdapter.PAYLOAD_WATCH)

                    }


                }
                else -> {}
            }
        }

        videoPlayViewModel.tokenPlayLD.observe(this) {
            val token = it["token"]
            // The result is a map. The cast requires an Int stored under "position", the row index
            // sent with theaterPlayAuth. The token is written back into that row.
            val position = it["position"] as Int

            val videoPlayEntity = mAdapter.getItem(position)
            videoPlayEntity.play_auth_token = token.toString()
            mAdapter.setData(position, videoPlayEntity)

        }

        videoPlayViewModel.theaterShareLD.observe(
            this@VideoChooseActivity,
            object : IStateObserver<ShareInfo>() {
                override fun onDataChange(data: ShareInfo) {
                    ShareUtil.shareVideo(mContext, data)                   //调用自定义分享框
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

        // Sets the title from the intent value before any page is selected. The page listener
        // keeps it current afterward.
        setEpisode(number)


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the light status-bar text and the top-bar margin under ll_top
        // are applied again after returning from another screen.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .titleBarMarginTop(findViewById<RelativeLayout>(R.id.ll_top))
            .init()
    }

    private fun initView() {

        // Ties the player in row clickScrollPosition to the activity lifecycle. Resume rebinds it
        // with the play payload, pause pauses it, and stop stops it.
        this.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                com.blankj.utilcode.util.LogUtils.d("payloads: ${event}")
                fun getCurrentVideoView(): VideoView? {
                    // Returns null when that row has no view laid out. The calls below then do
                    // nothing.
                    val view =
                        mAdapter.getViewByPosition(clickScrollPosition, R.id.video_view)
                    return view as VideoView?
                }
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {

                        mAdapter.notifyItemChanged(clickScrollPosition, VideoChooseAdapter.PAYLOAD_VIDEO_PLAY)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        getCurrentVideoView()?.pausePlayback()     //这里使用暂停


                    }
                    Lifecycle.Event.ON_STOP -> {
                        getCurrentVideoView()?.stopPlayback()

                    }
                    else ->{

                    }
                }
            }
        })
        com.blankj.utilcode.util.LogUtils.d("ViewModelCheck", "Activity: ${videoPlayViewModel.hashCode()}")


        findViewById<TitleBar>(R.id.titleBar).apply {
            setLeftClickListener {
                finish()
            }
        }

        initList()
        // Switched on here and off in onDestroy, so the strategy is enabled only while this screen
        // exists.
        FeedVideoStrategy.setEnabled(true)
    }


    private fun initList() {

        // The adapter calls this with the number of the episode that finished. For example, with
        // 10 rows, number 4 moves to row 4 (episode 5), while number 10 stays put.
        val loadMoreFun: (videoInfo: VideoInfo, number: Int) -> Unit =

            { _, number ->

                if (number != mAdapter.getItemCount()) {

                    // number is the 1-based episode that ended, so its next episode sits on row
                    // number; nothing scrolls when it equals the item count.
                    findViewById<RecyclerView>(R.id.rv).scrollToPosition(number)

                }


            }

        mAdapter = VideoChooseAdapter(loadMoreFun)   //回调加载下页数据
        mAdapter.setOnItemClickListener { _, _, _ ->


        }
        // Returning false leaves the long press unconsumed after the speed dialog opens.
        mAdapter.setOnItemLongClickListener { _, _, _ ->                      //长按的速度框
            speedShow()

            false
        }
        mAdapter.addChildClickViewIds(
            R.id.tv_likes,
            R.id.tv_collect,
            R.id.tv_comment,
            R.id.tv_share,
            2131297314,   //选集弹窗
            R.id.iv_clear_screen
        )

        mAdapter.setOnItemChildClickListener { _, view, position ->
            clickScrollPosition = position   //记录当前点击的position
            when (view.id) {

                R.id.tv_likes -> {

                    thumbPosition = position
                    val data = mAdapter.data[position]

                    // Sends the current like state. The thumbLD observer flips it locally only
                    // after the server reports success.
                    videoPlayViewModel.thumb(
                        playlet_id = data.playlet_id,
                        chapter_id = data.id,
                        number = data.number,
                        isThumb = if (data.is_thumb == 1) true else false
                    )
                } //发送点赞消息
                R.id.iv_clear_screen -> {

                    // Clear-screen mode is toggled on every row, so the next page keeps the same
                    // mode.
                    mAdapter.data.forEachIndexed { index, videoPlayEntity ->

                        videoPlayEntity.isClear= !videoPlayEntity.isClear

                        mAdapter.notifyItemChanged(index, VideoChooseAdapter.PAYLOAD_CLEAR_SCREEN)

                        //通知清晰度改动了
                    }
                }
                R.id.ll_episodes -> {
                    val intent = Intent(mContext, VideoChooseActivity::class.java)
                    intent.putExtra("intent_playlet_id", mAdapter.data[position].playlet_id)
                    intent.putExtra("intent_key_number", mAdapter.data[position].number)
                    ActivityUtils.startActivity(intent)

                }
                R.id.tv_collect -> {   //追剧

                    val data = mAdapter.data[position]
                    // Sends the current follow state. bingeRecordLD flips it on all rows when the
                    // request succeeds.
                    videoPlayViewModel.bingeRecord(
                        playlet_id = data.playlet_id,
                        chapter_id = data.id,
                        number = data.number,
                        isWatching = if (data.is_watching == 1) true else false
                    )
                }
                2131297314 -> {   //选集弹窗
                    // The non-null assertion throws if the row has no laid-out video view. The
                    // dialog's callback returns a 1-based episode: picking 4 scrolls to row 3,
                    // retitles the screen, and rebinds row 3 with the play payload.
                    val viewByPosition = mAdapter.getViewByPosition(position, R.id.video_view)!!
                    val item = mAdapter.getItem(position)
                    VideoEpisodeDialog(viewByPosition, item) {
                        LogUtils.d("选中的剧集:$it")
                        findViewById<RecyclerView>(R.id.rv).scrollToPosition(it - 1)
                        setEpisode(it)
                        mAdapter.notifyItemChanged(it - 1, VideoChooseAdapter.PAYLOAD_VIDEO_PLAY)
                    }.show(supportFragmentManager, " ideoEpisodeDialog")
                }
                R.id.tv_share -> {
                    videoPlayViewModel.theaterShare(
                        mAdapter.data[position].playlet_id,
                        mAdapter.data[position].number
                    )

                }

            }


        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
        }
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter

        // Vertical paging layout. Its listener reports each settled page, which drives the title,
        // the history record and token refresh.
        val viewPagerLayoutManager = PagerLayoutManager(mContext, RecyclerView.VERTICAL)
        findViewById<RecyclerView>(R.id.rv).layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager.setOnViewPagerListener(object : OnPagerListener {
            override fun onInitComplete() {
                com.blankj.utilcode.util.LogUtils.d("OnPagerListener---onInitComplete--初始化完成")

            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                com.blankj.utilcode.util.LogUtils.d("OnPagerListener---onPageRelease--$position-----$isNext")
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                clickScrollPosition = position

                com.blankj.utilcode.util.LogUtils.d("OnPagerListener---onPageSelected--$position-----$isBottom")
                // Converts the row to a 1-based episode. Row 0 shows as episode 1.
                setEpisode(position + 1)     //设置当前选中的集数

                // Logs a history entry each time a page settles, so scrolling back and forth
                // records the same episode again.
                videoPlayViewModel.historyRecord(
                    playlet_id = mAdapter.data[position].playlet_id,
                    chapter_id = mAdapter.data[position].id,
                    number = mAdapter.data[position].number
                )   //历史记录

                val play_auth_token = mAdapter.data[position].play_auth_token

                // 没有播放凭证时重新获取
              if(play_auth_token.isNullOrBlank())     videoPlayViewModel.theaterPlayAuth(mAdapter.data[position].video_id, position)


            }

        })


    }


    fun setEpisode(episode: Int) {
        // The title's left text shows the episode in the form 第N集. For example, 3 becomes 第3集.
        findViewById<TitleBar>(R.id.titleBar).setLeftText("第${episode}集")


    }

    private fun initEvent() {

        findViewById<ImageView>(R.id.iv_speed).click {
            speedShow()

        }
        findViewById<TextView>(R.id.tv_speed).click {
            speedShow()

        }
    }

    private fun speedShow() {
        // Opens with the last chosen speedInfo, so the dialog shows the current selection.
        SpeedDialog.Builder(mContext)

            .setOnCloseListener {
                println("关闭了")
            }
            .setOnSelectListener { item: SpeedInfo ->
                println("选择了${item}")
              // Keeps the choice for the next opening of the dialog.
              speedInfo=item



                // Normal speed 1f puts back the default label. Any other speed shows its speedText
                // with a leading space.
                if (item.speed == 1f) findViewById<TextView>(R.id.tv_speed).text = "倍速"
                else findViewById<TextView>(R.id.tv_speed).text = " " + item.speedText

                // The speed is copied into every row and rebound with the speed payload, so
                // episodes scrolled to later play at the same rate.
                mAdapter.data.forEachIndexed { index, videoPlayEntity ->

                    videoPlayEntity.speedInfo= item

                    mAdapter.notifyItemChanged(index, VideoChooseAdapter.PAYLOAD_SPEED)

                    //通知倍速改动了
                }


            }
            .build().show(speedInfo)


    }


    override fun setContentLayout() = R.layout.activity_video_choose

    override fun onDestroy() {
        super.onDestroy()
        // Stops only the player in the last-used row. The let skips this when that row has no
        // laid-out view.
        mAdapter.getViewByPosition(clickScrollPosition, R.id.video_view)?.let { view ->
            // 停止播放
            (view as VideoView).stopPlayback()
        }
        FeedVideoStrategy.setEnabled(false)

    }


}
