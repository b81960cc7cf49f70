/*
 * Hosts the three main pages in a ViewPager2 that only its TabLayout can switch, and restyles the
 * tabs whenever one is selected. initView sets the adapter, links tabs and pages through
 * TabLayoutMediator, then replaces each tab's view with a custom layout whose label is reached
 * through ViewHolder. A tab selection calls setTabTextSize(position), which colours the bar and
 * every label depending on whether the first page is showing. onCreate also asks the view model to
 * run autoReg and then getPersonalInfo.
 */
package com.ixvovex.project.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.ui.fragment.HomeFragment
import com.ixvovex.project.ui.fragment.MineFragment
import com.ixvovex.project.ui.fragment.TheaterFragment
import com.ixvovex.project.viewmodel.UserViewModel

import top.renvaza.duanju.R

class MainActivity : BaseActivity() {

    val viewModel by lazy { UserViewModel() }

    //设置3个fragment
    val fragments : List<BaseFragment> = listOf(
        HomeFragment(), TheaterFragment(), MineFragment(),
    )

    /**
     * Lazy because getString needs the activity's resources, which are not ready while property
     * initializers run during construction.
     */
    private val titles by lazy {
        listOf(getString(R.string.tab_home), getString(R.string.tab_theater), getString(R.string.tab_mine))
    }


    override fun setContentLayout() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initListener()
        initView()

        initLoad()
    }

    private fun initLoad() {
        viewModel.autoReg()
        viewModel.getPersonalInfo()
    }

    private fun initView() {
        //禁用页面切换
        findViewById<ViewPager2>(R.id.vp).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.vp).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        findViewById<ViewPager2>(R.id.vp).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

        })

        // The last two arguments turn on auto-refresh and turn off smooth scrolling, so a tab
        // click jumps straight to its page; attach creates one tab per page, which initTabView
        // needs because it dereferences getTabAt(i) with !!.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tl_main), findViewById<ViewPager2>(R.id.vp), true , false) { tab, position ->
            tab.text = titles[position]
        }.attach()
        initTabView()
        // Keeps one page on each side of the current page alive.
        findViewById<ViewPager2>(R.id.vp).offscreenPageLimit = 1
    }

    /**
     * 自定义Tab样式
     */
    private var holder: ViewHolder? = null

    private fun initTabView() {
        holder = null
        var tab: TabLayout.Tab
        var customView: View
        for (i in titles.indices) {
            //从指定位置Indext获取对应的Tab标签
            tab = findViewById<TabLayout>(R.id.tl_main).getTabAt(i)!!
            //设置Tab标签的显示布局
            tab.setCustomView(R.layout.tab_item)
            customView = tab.customView!!
            //通过TabView中的Text确认编辑的是哪一个Tab
            holder = ViewHolder(customView)
            holder!!.mTabText.text = titles[i]
            // Only the first tab starts highlighted, matching the page shown first.
            setTabTextSize(i == 0,tab)
        }

        findViewById<TabLayout>(R.id.tl_main).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                LogUtils.d("Tab 被选中 $position")
                setTabTextSize(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                LogUtils.d("Tab 取消选中 $position")
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Selects the first tab once the listener is registered.
        val tabAt = findViewById<TabLayout>(R.id.tl_main).getTabAt(0)
        tabAt?.select()
    }

    private fun setTabTextSize(position: Int) {
        // The bar is dark (color_33) while the first page shows and white otherwise.
        findViewById<TabLayout>(R.id.tl_main).setBackgroundColor(ContextCompat.getColor(mContext, if(position == 0)  R.color.color_33 else R.color.white))
        for (i in titles.indices) {
            //从指定位置Indext获取对应的Tab标签
            val tab = findViewById<TabLayout>(R.id.tl_main).getTabAt(i)!!
            val customView = tab.customView!!
            // A fresh ViewHolder is built per tab here instead of reusing the holder field.
            val mHolder = ViewHolder(customView)
            mHolder.mTabText.textSize = 16f
            // For position 1, tab 1 gets color_BE6FFF and tabs 0 and 2 get color_33; for position
            // 0, tabs 1 and 2 get color_50_white to stay readable on the dark bar.
            mHolder.mTabText.setTextColor(ContextCompat.getColor(mContext,if(i == position) R.color.color_BE6FFF else if(position == 0) R.color.color_50_white else R.color.color_33 ))
        }
    }

    /**
     * Used only for the initial styling: it sets the text colour but not the bar background, and
     * unselected tabs get color_50_white, as on the dark first page.
     */
    private fun setTabTextSize(select: Boolean,tab: TabLayout.Tab) {
        //通过TabView中的Text确认编辑的是哪一个Tab
        holder = ViewHolder(tab.customView!!)
        holder!!.mTabText.textSize = 16f
        holder!!.mTabText.setTextColor(ContextCompat.getColor(mContext,if (select) R.color.color_BE6FFF else R.color.color_50_white))
    }

    private fun initListener() {
    }

    inner class ViewHolder(tabView: View) {
        /**
         * Requires tab_item to contain a TextView with id tab_text.
         */
        var mTabText: TextView = tabView.findViewById(R.id.tab_text)
    }
}
