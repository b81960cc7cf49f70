/*
 * Shows a bottom sheet for one video with its title, episode count, follow button, tags, a
 * collapsible description and a paged grid of episodes, and reports the tapped episode through the
 * listener before closing. Episode data flows from videoInfo into EpisodeUtils, which builds the
 * interval tabs and then the episodes of the chosen tab, and the two adapters are refilled
 * together whenever a tab is tapped. The sheet's drag offset and state drive scaling of the
 * caller's videoView about its top centre, and collapse, hide and destroy restore that view to
 * scale 1.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.ixvovex.project.adapter.EpisodeAdapter
import com.ixvovex.project.adapter.EpisodeIntervalAdapter
import com.ixvovex.project.adapter.TagVideoAdapter
import com.ixvovex.project.bean.VideoInfo
import com.ixvovex.project.util.EpisodeUtils
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.click
import com.ixvovex.project.util.dp2px
import com.ixvovex.project.view.expandview.ExpandableTextView
import com.ixvovex.project.viewmodel.VideoPlayViewModel
import top.renvaza.duanju.R
import top.renvaza.duanju.databinding.DialogVideoEpisodeBinding

/**
 * videoView belongs to the caller and is scaled in place; listener receives the episodeId of the
 * tapped episode.
 */
class VideoEpisodeDialog(
    val videoView: View,
    val videoInfo: VideoInfo,
    val listener: (id: Int) -> Unit
) : BaseBottomSheetDialog() {

    private lateinit var binding: DialogVideoEpisodeBinding
    /**
     * Scoped to the host activity, so the follow request and its LiveData are shared with the
     * activity rather than owned by this dialog; the hash logged in init lets both sides check
     * they hold the same instance.
     */
    private val videoPlayViewModel: VideoPlayViewModel by activityViewModels()

    /**
     * Current episode, taken from videoInfo.number; it decides which interval is generated as
     * selected, which episode is marked, and which episode is sent with a follow request.
     */
    var episodeSelect: Int = videoInfo.number
    val totalEpisodes: Int = videoInfo.sum
    val episodeIntervalAdapter = EpisodeIntervalAdapter()
    val episodeAdapter = EpisodeAdapter()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogVideoEpisodeBinding.inflate(inflater, container, false)

        val window = dialog?.window

        //设置dialog背景透明
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Lets the window lay out beyond the screen bounds instead of being clipped to them.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Each step reads views through requireView, so this must only run once the view exists;
     * setBehavior is registered first so early sheet state changes already reach the video
     * scaling.
     */
    private fun init() {
        LogUtils.d("ViewModelCheck", "Fragment: ${videoPlayViewModel.hashCode()}")
        setBehavior()
        initData()
        initEvent()
        initList()
        initExpandText(binding.etvDesc, videoInfo.desc)
    }

    private fun initEvent() {
        requireView().findViewById<View>(R.id.iv_arrow_down).click {
            //收起
            dismiss()
        }
        // Sends the current follow flag along with the ids; the label only changes later, when
        // bingeRecordLD reports success.
        requireView().findViewById<View>(R.id.tv_binge).click {
            videoPlayViewModel.bingeRecord(
                videoInfo.playlet_id,
                videoInfo.id,
                episodeSelect,
                videoInfo.is_watching == 1
            )
        }
    }

    private fun initData() {
        requireView().findViewById<TextView>(R.id.tv_title).text = videoInfo.name
        // For example, episode 3 of 80 reads "3/80 · 免费 · 全80集".
        requireView().findViewById<TextView>(R.id.tv_episodes).text =
            "$episodeSelect/$totalEpisodes · 免费 · 全${totalEpisodes}集"
        if (videoInfo.is_watching == 1) {
            requireView().findViewById<TextView>(R.id.tv_binge).text = "已追"
        } else {
            requireView().findViewById<TextView>(R.id.tv_binge).text = "追剧"
        }
        requireView().findViewById<TextView>(R.id.tv_binge_num).text =
            "${videoInfo.watchingCount}人在追"

        initTag()

        // Bound to viewLifecycleOwner so the observer is dropped with the view; on success the
        // label is recomputed from videoInfo.is_watching as it stands when the response arrives.
        videoPlayViewModel.bingeRecordLD.observe(viewLifecycleOwner, Observer { resp ->
            if (resp.isSuccess()) {
                if (videoInfo.is_watching == 1) {
                    requireView().findViewById<TextView>(R.id.tv_binge).text = "已追"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_binge).text = "追剧"
                }
            }
        })
    }

    private fun initExpandText(
        expandableTextView: ExpandableTextView,
        text: String?
    ) {
        // Text is measured against a fixed 335dp width rather than the laid-out width and
        // collapses to two lines; body text is white at 0x99 alpha while the suffixes are opaque
        // white.
        val viewWidth = dp2px(335)
        expandableTextView.initWidth(viewWidth)
        expandableTextView.setMaxLines(2)
        expandableTextView.setHasAnimation(true) // 是否开启展开动画效果
        expandableTextView.setCloseInNewLine(true) // 展开后收缩文案是否占据一行的空间
        expandableTextView.setTextColor(Color.parseColor("#99FFFFFF"))
        expandableTextView.setOpenSuffixColor(Color.parseColor("#FFFFFF"))
        expandableTextView.setCloseSuffixColor(Color.parseColor("#FFFFFF"))
        expandableTextView.setOriginalText(text)
    }

    private fun initTag() {
        val flowTagAdapter = TagVideoAdapter(requireContext())
        requireView().findViewById<FlowTagLayout>(R.id.ftl_tag).setAdapter(flowTagAdapter)
        // One tag per entry, in the order of videoInfo.tags; an empty list leaves the layout
        // blank.
        for (s in videoInfo.tags) {
            flowTagAdapter.addTag(s.name)
        }
    }

    private fun initList() {

        requireView().findViewById<RecyclerView>(R.id.rv_episode_interval)
            .setAdapter(episodeIntervalAdapter)

        // Tapping a tab first rebuilds the interval list with that position chosen, then derives
        // the episodes from the refreshed data, so the two setList calls must stay in this order;
        // episodeSelect is passed so the current episode stays marked.
        episodeIntervalAdapter.setOnItemClickListener { adapter, view, position ->
            episodeIntervalAdapter.setList(
                EpisodeUtils.chooseGenerateIntervals(
                    episodeIntervalAdapter.data,
                    position
                )
            )
            episodeAdapter.setList(
                EpisodeUtils.generateEpisodes(
                    episodeIntervalAdapter.data,
                    episodeSelect
                )
            )

        }

        requireView().findViewById<RecyclerView>(R.id.rv_episode_interval).layoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        requireView().findViewById<RecyclerView>(R.id.rv_episode).adapter = episodeAdapter

        // The episode at the tapped position goes to the caller before the sheet is dismissed.
        episodeAdapter.setOnItemClickListener { adapter, view, position ->
            val episode = episodeAdapter.data[position]
            LogUtils.d("episode $episode")
            listener.invoke(episode.episodeId)
            this.dismiss()
        }

        // Six columns with 5dp spacing; the decoration's column count must match spanCount or the
        // gaps are computed for the wrong grid.
        requireView().findViewById<RecyclerView>(R.id.rv_episode).layoutManager =
            GridLayoutManager(context, 6).apply {
                spanCount = 6
            }
        requireView().findViewById<RecyclerView>(R.id.rv_episode)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    6,
                    dp2px(5),
                    dp2px(5),
                    false
                )
            )

        // The initial tabs are built around the current episode, so the sheet opens on the
        // interval that contains it.
        val genList = EpisodeUtils.generateIntervals(totalEpisodes, episodeSelect)

        val episode = EpisodeUtils.generateEpisodes(genList, episodeSelect)

        episodeAdapter.setList(episode)
        episodeIntervalAdapter.setList(genList)
    }

    /**
     * Ratio of the half-expanded video height to the full height, recomputed each time the sheet
     * settles half expanded.
     */
    private var scale = 0.1f

    private fun setBehavior() {
        setBehaviorChanged(object : BaseBottomSheetDialog.IBehaviorChanged {
            override fun changedState(bottomSheet: View, state: Int) {
                // Returns early when the dialog is detached, since the display metrics come from
                // the activity.
                val activity1 = activity
                if (activity1 == null) return
                LogUtils.d("bottomSheet state:$state")
                val dm = activity1.getResources().displayMetrics
                // The names are swapped: heightPixels holds the display width, and widthPixels
                // holds the display height plus the status and navigation bar heights run through
                // dp2px.
                val heightPixels = dm.widthPixels.toFloat() //宽度像素
                val totalHeight =
                    dm.heightPixels + dp2px(StatusBarUtils.getStatusBarHeight(activity1)) + dp2px(
                        StatusBarUtils.getNavigationBarHeight(activity1)
                    )
                val widthPixels = totalHeight.toFloat() //高度像素
                when (state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Fully expanded, the status bar turns white with dark icons and the root
                        // is registered as the title bar.
                        ImmersionBar.with(this@VideoEpisodeDialog).apply {
                            statusBarDarkFont(true)
                            statusBarColor(R.color.white)
                            this.titleBar(binding.root)
                        }.init()
                    }

                    // Collapsing or hiding returns the video to its unscaled, origin-pivoted
                    // state.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        videoView.scaleX = 1f
                        videoView.scaleY = 1f
                        videoView.pivotX = 0f
                        videoView.pivotY = 0f
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        videoView.scaleX = 1f
                        videoView.scaleY = 1f
                        videoView.pivotX = 0f
                        videoView.pivotY = 0f
                    }

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        val pivotX = heightPixels / 2
                        // Posted so llParent has been measured; before layout its height would
                        // read 0.
                        binding.llParent.post {

                            videoView.pivotX = pivotX
                            videoView.pivotY = 0f


                            // The video keeps the total height minus half the panel: for a total
                            // of 2400 and a panel of 1200 this gives 2400 − 600 = 1800, so both
                            // axes animate from 1 to 0.75 over 250 ms about the top centre.
                            val scaleHeight = widthPixels - binding.llParent.height / 2
                            scale = scaleHeight / totalHeight
                            LogUtils.d(
                                "STATE_HALF_EXPANDED height :" + widthPixels + " \n" +
                                        " binding.llParent.height:${binding.llParent.height}" +
                                        "\n scaleHeight : $scaleHeight\n scale : $scale"
                            )

                            val scaleAnimX = ObjectAnimator.ofFloat(
                                videoView,
                                "scaleX",
                                1f,
                                scaleHeight / widthPixels
                            )
                            val scaleAnimY = ObjectAnimator.ofFloat(
                                videoView,
                                "scaleY",
                                1f,
                                scaleHeight / widthPixels
                            )
                            val scaleSet = AnimatorSet()

                            scaleSet.play(scaleAnimX).with(scaleAnimY)
                            scaleSet.duration = 250
                            scaleSet.start()

                        }
                    }
                }
            }

            override fun changedOffset(bottomSheet: View, slideOffset: Float) {
                // Runs on every slide step, so the video follows the sheet while it is dragged.
                startAnimator(bottomSheet)
                LogUtils.d("slideOffset", slideOffset)
            }
        })
    }

    private fun startAnimator(parent: View) {
        val activity1 = activity
        if (activity1 == null) return
        val dm = activity1.getResources().displayMetrics
        val heightPixels = dm.heightPixels.toFloat() //高度像素
        val widthPixels = dm.widthPixels.toFloat() //宽度像素
        val pX = widthPixels / 2
        val parentY = parent.y
        // The sheet's top as a fraction of screen height: on a 2000-pixel screen with the sheet
        // top at 1400, py is 0.7 and the video is drawn at 70% about its top centre.
        val py = parentY / heightPixels
        LogUtils.d(
            "height :" + heightPixels + " width :" + widthPixels +
                    " \n  parent.y:${parent.y}\n py : $py"
        )
        // At or above the middle of the screen the video keeps whatever scale was last applied.
        if (py > 0.5) {
            videoView.scaleX = py
            videoView.scaleY = py
            videoView.pivotX = pX
            videoView.pivotY = 0f
        }
    }


    /**
     * The video view outlives this dialog, so its scale and pivot are reset here in case the sheet
     * is destroyed without passing through a collapsed or hidden state.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView.scaleX = 1f
        videoView.scaleY = 1f
        videoView.pivotX = 0f
        videoView.pivotY = 0f
        binding.dancingLines.stopAnimation()
    }

}
