package com.ixvovex.project.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.xuexiang.xqrcode.XQRCode
import com.ixvovex.project.adapter.ConsumeTicketAdapter
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.BaseTicketItem
import com.ixvovex.project.bean.TicketInfo
import com.ixvovex.project.dialog.ConsumerCouponQrcodeDialog
import com.ixvovex.project.ui.SelfVerificationActivity
import com.ixvovex.project.util.GridSpacingItemDecoration
import com.ixvovex.project.util.dp2px
import top.renvaza.duanju.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsumeTicketFragment : BaseFragment() {
    private lateinit var consumeTicketAdapter : ConsumeTicketAdapter

    private var param1: String? = null
    private var param2: String? = null

    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as when not created through newInstance, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        initList()
        // view!! is non-null here only because initView is called from onViewCreated; calling it
        // earlier or after the view is destroyed throws.
        view!!.findViewById<TabLayout>(R.id.tl).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 被选中时触发
                val position = tab.position  // 获取选中的页面索引（从0开始）
                LogUtils.d("Tab 被选中 $position")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Tab 失去选中状态时触发
                val position = tab.position
                LogUtils.d("Tab 取消选中 $position")
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 已选中的Tab被再次点击时触发
            }
        })
    }



    private fun initList() {
        // The callback handles clicks by view id, and ids other than these two do nothing.
        consumeTicketAdapter = ConsumeTicketAdapter { data, id ->
            if (id == R.id.tv_self_service) {
                ActivityUtils.startActivity(SelfVerificationActivity::class.java)
            } else if (id == R.id.tv_view) {
                // 启动协程
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val qrContent = "生成的二维码内容"
                        // Builds a 400 x 400 pixel code with no logo.
                        val qrBitmap = XQRCode.createQRCodeWithLogo(qrContent, 400, 400, null)

                        // 在主线程显示弹窗
                        withContext(Dispatchers.Main) {
                            val dialog = ConsumerCouponQrcodeDialog.Builder(mContext)
                                .setTitle_2("人气番茄米线单品券")
                                .setSubTitle_2("满 199 减 99 代金券")
                                .setNumStr_2("0189 0396 5323")
                                .setValidity_2("有效期至: 2025 06/31 23:59")
                                .setOnRefreshListener_2 {
                                    // 刷新二维码逻辑
                                }
                                .setOnCancelListener_2 {
                                    // 取消操作
                                }
                                .build()

                            dialog.show(qrBitmap)
                        }
                    } catch (e: Exception) {
                        LogUtils.e("QRCode", "生成失败", e)
                    }
                }
            }
        }
        consumeTicketAdapter.setOnItemClickListener { adapter, view, position ->
            //点击item执行的操作
        }
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = consumeTicketAdapter
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
        // Adds the spacing decoration only when none exists, so running initList again on the same
        // RecyclerView doesn't stack spacing.
        if (view!!.findViewById<RecyclerView>(R.id.rv).itemDecorationCount == 0) {
            view!!.findViewById<RecyclerView>(R.id.rv).addItemDecoration(
                GridSpacingItemDecoration(
                    3, dp2px(10), dp2px(10),
                    false
                )
            )
        }
        consumeTicketAdapter.setList(
            arrayListOf(
                BaseTicketItem(1,TicketInfo()),
                BaseTicketItem(2,TicketInfo()),
                BaseTicketItem(1,TicketInfo()),
            )
        )
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_consume_ticket
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ConsumeTicketFragment().apply {
                // ARG_PARAM1/ARG_PARAM2 resolve on the new fragment via apply, so onCreate reads
                // them back under the same keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
