/*
 * Shows a playlet's detail screen. It reads the playlet id, chapter id and episode number from the
 * launching intent, asks VideoPlayDetailsViewModel for the details, and fills the cover, tags,
 * description and episode pickers when the LiveData reports success. Episodes are picked in two
 * levels: an interval strip chooses a range through EpisodeUtils, and the grid below is rebuilt
 * from the strip's current data. The follow state exists only as the tv_binge text, which the
 * click handler reads to build its request and bingeRecordLD rewrites.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.xuexiang.xui.widget.imageview.RadiusImageView
import com.ixvovex.project.adapter.EpisodeDetailsAdapter
import com.ixvovex.project.adapter.EpisodeIntervalDetailsAdapter
import com.ixvovex.project.adapter.TagVideoAdapter
import com.ixvovex.project.adapter.VideoDetailActorAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.TagInfo
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.util.EpisodeUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.click
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.util.gone
import com.ixvovex.project.util.load
import com.ixvovex.project.view.expandview.ExpandableTextView
import com.ixvovex.project.viewmodel.VideoPlayDetailsViewModel
import top.renvaza.duanju.R

class VideoDetailsActivity : BaseActivity() {
    /**
     * The viewModels delegate scopes this to the activity, so it outlives configuration changes
     * while initData registers the observers again.
     */
    private val viewModel: VideoPlayDetailsViewModel by viewModels()

    /**
     * These hold 0 until initData reads the intent, and 0 is also the fallback when an extra is
     * missing.
     */
    var playlet_id = 0
    var chapter_id = 0
    /**
     * initData replaces the starting value 4 with intent_key_number, whose fallback is 0. The view
     * model, EpisodeUtils and the follow request all receive it as the selected episode.
     */
    var episodeSelect = 4
    /**
     * Each successful detail load replaces this with a copy of the response list. The episode
     * click handler searches it by number to find a chapter id.
     */
    var chapterList = mutableListOf<VideoInfo>()

    val videoDetailActorAdapter = VideoDetailActorAdapter()
    val episodeIntervalDetailsAdapter = EpisodeIntervalDetailsAdapter()
    val episodeDetailsAdapter = EpisodeDetailsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first, so every RecyclerView has an adapter and layout manager before
        // initData starts the request whose observer fills them.
        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        playlet_id = intent.getIntExtra("intent_playlet_id", 0)
        chapter_id = intent.getIntExtra("intent_chapter_id", 0)
        episodeSelect = intent.getIntExtra("intent_key_number", 0)

        // The request goes out before the observer is registered. LiveData still delivers its
        // latest value once the observer attaches.
        viewModel.playletDetail(episodeSelect, playlet_id)

        viewModel.playletDetailLD.observe(this) { resp ->
            if (resp.isSuccess()) {
                // A success without data ends the callback and leaves the views as the layout
                // defines them.
                val playInfo = resp.data ?: return@observe
                findViewById<RadiusImageView>(R.id.iv_video).load(playInfo.cover)
                // A null or blank flag hides the badge instead of showing empty text.
                if (playInfo.recommend_flag.isNullOrBlank()) {
                    findViewById<TextView>(R.id.tv_recommend_flag).gone()
                } else {
                    findViewById<TextView>(R.id.tv_recommend_flag).text =
                        playInfo.recommend_flag
                }
                findViewById<TextView>(R.id.tv_title).text = playInfo.name
                val tag = playInfo.tags
                if (tag.isNullOrEmpty()) {
                    findViewById<FlowTagLayout>(R.id.ftl_tag).gone()
                } else {
                    initTag(tag)
                }
                val etv = findViewById<ExpandableTextView>(R.id.etv_desc)
                val desc = playInfo.desc
                initExpandText(etv, desc)
                // The count is the chapter list size. For example, 30 chapters yield "全30集 · 热度值"
                // followed by ranking_hot.
                findViewById<TextView>(R.id.tv_episodes).text =
                    "全${playInfo.list.size}集 · 热度值${playInfo.ranking_hot}"
                findViewById<TextView>(R.id.tv_episode_total).text = "已完结 共${playInfo.list.size}集"
                // Only an is_watching of 1 shows the followed label. The tv_binge click handler
                // later compares this text to decide the request.
                if (playInfo.is_watching == 1) {
                    findViewById<TextView>(R.id.tv_binge).text = "已追"
                } else {
                    findViewById<TextView>(R.id.tv_binge).text = "追"
                }
                chapterList = playInfo.list.toMutableList()
                // Intervals come from the chapter count and the selected episode, and the grid is
                // derived from those intervals, so they must be generated first.
                val episodeInterval = EpisodeUtils.generateIntervals(playInfo.list.size, episodeSelect)
                val episodes = EpisodeUtils.generateEpisodes(episodeInterval, episodeSelect)
                episodeDetailsAdapter.setList(episodes)
                episodeIntervalDetailsAdapter.setList(episodeInterval)
            }
        }

        // The view model supplies the label to show after a follow request, which keeps the text
        // in step with the next click's comparison.
        viewModel.bingeRecordLD.observe(this) {
            findViewById<TextView>(R.id.tv_binge).text = it
        }
    }

    private fun initEvent() {
        // Both the continue button and the back arrow only finish, returning to the screen that
        // started this one.
        findViewById<Button>(R.id.btn_continue).click {
            finish()
        }
        findViewById<ImageView>(R.id.iv_back).click { finish() }
        findViewById<TextView>(R.id.tv_binge).click {
            // The last argument tells whether the playlet is currently followed
            viewModel.bingeRecord(
                playlet_id,
                chapter_id,
                episodeSelect,
                findViewById<TextView>(R.id.tv_binge).text.toString().equals("已追")
            )
        }
    }

    private fun initView() {
        ImmersionBar.with(this, false)
            .apply {
                // titleBar offsets the back arrow so the immersive status bar does not cover it.
                titleBar(findViewById<ImageView>(R.id.iv_back))
            }.init()
        initActorList()
        initList()
    }

    private fun initActorList() {
        findViewById<RecyclerView>(R.id.rv_actor).adapter = videoDetailActorAdapter
        // Actor taps only log the position.
        videoDetailActorAdapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.d("点击了演员 $position")
        }
        // The decoration is given 3 columns and 10dp spacing, while the layout manager below
        // scrolls the actors in one horizontal row.
        findViewById<RecyclerView>(R.id.rv_actor).addItemDecoration(
            GridSpacingItemDecoration(
                3, dp2px(10), dp2px(10), false
            )
        )
        findViewById<RecyclerView>(R.id.rv_actor).apply {
            layoutManager = LinearLayoutManager(mContext)?.apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        // The actor list is filled with fixed names, not with data from the detail response.
        videoDetailActorAdapter.setList(listOf("李四", "张三", "王五"))
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_video_details
    }

    private fun initExpandText(expandableTextView: ExpandableTextView, text: String) {
        // The view is given a fixed 335dp width before the text is set. Its two-line collapse is
        // therefore measured against that width.
        val viewWidth = dp2px(335)
        expandableTextView.initWidth(viewWidth)

        expandableTextView.setMaxLines(2)
        expandableTextView.setHasAnimation(true)
        expandableTextView.setCloseInNewLine(true)
        expandableTextView.setTextColor(Color.parseColor("#99FFFFFF"))
        expandableTextView.setOpenSuffixColor(Color.parseColor("#FFFFFF"))
        expandableTextView.setCloseSuffixColor(Color.parseColor("#FFFFFF"))
        expandableTextView.setOriginalText(text)
    }

    private fun initTag(list: List<TagInfo>) {
        // Each call creates a new adapter, so a repeated load replaces the tags instead of
        // appending to earlier ones.
        val adapter = TagVideoAdapter(mContext)
        findViewById<FlowTagLayout>(R.id.ftl_tag).adapter = adapter
        for (tag in list) {
            adapter.addTag(tag.name)
        }
    }

    private fun initList() {
        findViewById<RecyclerView>(R.id.rv_episode_interval).adapter = episodeIntervalDetailsAdapter
        // A tap asks EpisodeUtils for a new interval list from the current one and the tapped
        // position. The grid is then rebuilt from the adapter's updated data, so setList has to
        // come before generateEpisodes.
        episodeIntervalDetailsAdapter.setOnItemClickListener { adapter, view, position ->
            val modifyGenerateIntervals =
                EpisodeUtils.chooseGenerateIntervals(episodeIntervalDetailsAdapter.data, position)
            episodeIntervalDetailsAdapter.setList(modifyGenerateIntervals)
            val episodes =
                EpisodeUtils.generateEpisodes(episodeIntervalDetailsAdapter.data, episodeSelect)
            episodeDetailsAdapter.setList(episodes)
        }
        findViewById<RecyclerView>(R.id.rv_episode_interval).apply {
            layoutManager = LinearLayoutManager(mContext)?.apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        findViewById<RecyclerView>(R.id.rv_episode).adapter = episodeDetailsAdapter
        episodeDetailsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = episodeDetailsAdapter.data[position]
            LogUtils.d("episode $item")
            for (chapter in chapterList) {
                if (chapter.number == item.episodeId) {
                    // The episode number and its chapter id are passed under the same keys this
                    // activity reads, and this screen closes after starting the next.
                    ActivityUtils.startActivity(Intent(mContext, VideoChooseActivity::class.java).apply {
                        putExtra("intent_playlet_id", playlet_id)
                        putExtra("intent_key_number", item.episodeId)
                        putExtra("intent_chapter_id", chapter.chapter_id)
                    })
                    finish()
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_episode).apply {
            // The grid has six columns, and the decoration below uses the same count with 5dp
            // gaps.
            layoutManager = GridLayoutManager(mContext, 6).apply {
                spanCount = 6
            }
        }
        findViewById<RecyclerView>(R.id.rv_episode).addItemDecoration(
            GridSpacingItemDecoration(
                6, dp2px(5), dp2px(5), false
            )
        )
    }

}
