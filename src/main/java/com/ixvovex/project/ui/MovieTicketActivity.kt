/*
 * Shows a two-page ticket screen: a ViewPager2 holds a movie-ticket page and a consumption-ticket
 * page, and two header blocks above it act as tabs. onCreate runs initView, initData and initEvent
 * in that order. initData asks movieTicketViewModel for coupon counts and observes countLD,
 * writing the two totals into the header. initEvent wires each header block to select its page and
 * swap the highlight styling between the two blocks, then attaches both fragments to the pager.
 */
package com.ixvovex.project.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.bean.CouponCountInfo
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.ui.fragment.ConsumeTicketFragment
import com.ixvovex.project.ui.fragment.MovieTicketFragment
import com.ixvovex.project.util.click
import com.ixvovex.project.util.init
import com.ixvovex.project.viewmodel.MovieTicketViewModel
import top.renvaza.duanju.R

/**
 * 电影券
 */
class MovieTicketActivity : BaseActivity() {

    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and keeps countLD
     * across configuration changes.
     */
    val movieTicketViewModel: MovieTicketViewModel by viewModels()
    override fun setContentLayout(): Int = R.layout.activity_movie_ticket

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        setImmersionBar()
        findViewById<TitleBar>(R.id.title_bar).setCenterTextBold(true).setLeftClickListener {
            finish()
        }
        findViewById<ViewPager2>(R.id.view_pager)
    }

    private fun initData() {
        // The request is fired before the observer is attached, and the result reaches the header
        // through countLD.
        movieTicketViewModel.couponCount()
        movieTicketViewModel.countLD.observe(this, object : IStateObserver<CouponCountInfo>(){
            override fun onDataChange(data: CouponCountInfo) {
                super.onDataChange(data)
                // Each count is shown with a trailing 张; for example vip_count 3 shows as "3张" and
                // consumption_count 0 as "0张".
                findViewById<TextView>(R.id.tv_movie_ticket_count_value).text = "${data.vip_count}张"
                findViewById<TextView>(R.id.tv_ticket_count_value).text = "${data.consumption_count}张"
            }
        })
    }

    private fun initEvent() {
        // Left block selects page 0 and gives its label and count the highlighted colors and
        // rounded background. The right block is reset to plain colors with no background, so only
        // one block looks active at a time.
        findViewById<LinearLayout>(R.id.ll_left).click {
            findViewById<ViewPager2>(R.id.view_pager).currentItem = 0
            findViewById<TextView>(R.id.tv_movie_ticket_count).setTextColor(ContextCompat.getColor(mContext, R.color.color_BE6FFF))
            findViewById<TextView>(R.id.tv_movie_ticket_count_value).setTextColor(ContextCompat.getColor(mContext, R.color.color_FF94B8))
            findViewById<TextView>(R.id.tv_movie_ticket_count_value).setBackgroundResource(R.drawable.shape_10_fff3f7)

            findViewById<TextView>(R.id.tv_ticket_count).setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
            findViewById<TextView>(R.id.tv_ticket_count_value).setTextColor(ContextCompat.getColor(mContext, R.color.color_95))
            findViewById<TextView>(R.id.tv_ticket_count_value).background = null
        }

        // Mirror of the left handler: selects page 1, highlights the right block and clears the
        // left block's styling.
        findViewById<LinearLayout>(R.id.ll_right).click {
            findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
            findViewById<TextView>(R.id.tv_movie_ticket_count).setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
            findViewById<TextView>(R.id.tv_movie_ticket_count_value).setTextColor(ContextCompat.getColor(mContext, R.color.color_95))
            findViewById<TextView>(R.id.tv_movie_ticket_count_value).background = null

            findViewById<TextView>(R.id.tv_ticket_count).setTextColor(ContextCompat.getColor(mContext, R.color.color_BE6FFF))
            findViewById<TextView>(R.id.tv_ticket_count_value).setTextColor(ContextCompat.getColor(mContext, R.color.color_FF94B8))
            findViewById<TextView>(R.id.tv_ticket_count_value).setBackgroundResource(R.drawable.shape_10_fff3f7)
        }

        // List order sets the page index: MovieTicketFragment is page 0 and ConsumeTicketFragment
        // is page 1, matching the currentItem values the two header handlers set. Reordering this
        // list without changing those handlers would leave each header opening the other page.
        findViewById<ViewPager2>(R.id.view_pager).init(this, fragments = listOf(
            MovieTicketFragment.newInstance("", ""),
            ConsumeTicketFragment.newInstance("", "")
        ), isOffscreenPageLimit = false)
    }
}
