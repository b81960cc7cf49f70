package com.ixvovex.project.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.ixvovex.project.adapter.FeedbackImageAdapter
import com.ixvovex.project.adapter.TagFeedbackAdapter
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.dialog.ChooseImageDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.GlideEngine
import com.ixvovex.project.util.click
import com.ixvovex.project.util.visOrGone
import com.ixvovex.project.viewmodel.UserViewModel
import top.renvaza.duanju.R
import java.util.ArrayList

/**
 * 意见反馈: pick a type tag (its index is the type sent), write the content, add up to MAX_IMAGES
 * pictures and an optional phone number, then submit (feedback/create after the pictures are
 * uploaded). The title bar's action opens the feedback history.
 */
class FeedbackActivity : BaseActivity() {

    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    private val imageAdapter = FeedbackImageAdapter()
    private val types = listOf("功能建议", "内容问题", "播放问题", "其他")
    private var type = 0

    override fun setContentLayout(): Int = R.layout.activity_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBar()
        findViewById<TitleBar>(R.id.title_bar).setTitle("意见反馈").setCenterTextBold(true)
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("反馈历史") {
                override fun performAction(view: View) {
                    ActivityUtils.startActivity(FeedbackHistoryHoActivity::class.java)
                }
            })
        initTypes()
        initImages()
        findViewById<View>(R.id.btn_submit).click {
            val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容")
            } else {
                userViewModel.feedbackCreate(type, content, imageAdapter.data.toList(),
                    findViewById<EditText>(R.id.et_tel).text.toString().trim())
            }
        }
        userViewModel.feedbackLD.observe(this, object : IStateObserver<String>() {

            override fun onDataEmpty() {
                ToastUtils.showShort("提交成功，感谢您的反馈")
                finish()
            }

            override fun onDataError(data: BaseResp<String>) {
                ToastUtils.showShort(data.msg)
            }
        })
    }

    /** One tag is always selected and drawn in the accent colour; a tap moves the selection. */
    private fun initTypes() {
        val flowTag = findViewById<FlowTagLayout>(R.id.flow_tag)
        flowTag.adapter = TagFeedbackAdapter(this).apply { addTags(types) }
        val select = { index: Int ->
            type = index
            for (j in types.indices) {
                flowTag.getChildAt(j).setBackgroundResource(if (j == index) R.drawable.shape_5_ff94b8 else R.drawable.shape_5_f8)
            }
        }
        for (i in types.indices) flowTag.getChildAt(i).setOnClickListener { select(i) }
        select(type)
    }

    private fun initImages() {
        val rvImage = findViewById<RecyclerView>(R.id.rv_image)
        rvImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvImage.adapter = imageAdapter
        imageAdapter.addChildClickViewIds(R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { _, _, position ->
            imageAdapter.removeAt(position)
            findViewById<View>(R.id.iv_add).visOrGone(true)
        }
        findViewById<View>(R.id.iv_add).click {
            ChooseImageDialog.Builder(this)
                .setOnCameraListener { PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(onPicked) }
                .setOnAlbumListener {
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(MAX_IMAGES - imageAdapter.data.size)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(onPicked)
                }
                .build().show()
        }
    }

    private val onPicked = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // realPath is the file itself, which feedbackCreate uploads.
            imageAdapter.addData(result.map { it.realPath }.take(MAX_IMAGES - imageAdapter.data.size))
            findViewById<View>(R.id.iv_add).visOrGone(imageAdapter.data.size < MAX_IMAGES)
        }

        override fun onCancel() {
        }
    }

    companion object {
        private const val MAX_IMAGES = 3
    }
}
