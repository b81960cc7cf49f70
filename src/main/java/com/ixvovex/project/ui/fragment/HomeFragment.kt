/*
 * Hosts a two-page ViewPager2 whose pages are built from the fragments factory list and labelled
 * from titles, with a TabLayout kept in step by TabLayoutMediator. After attach, initTabView swaps
 * each tab's label for the tab_item layout. A selection listener then restyles that layout,
 * enlarging and whitening the selected tab. A search icon opens SearchActivity, and onResume
 * re-applies the status-bar setup each time the fragment returns to the foreground.
 */
package com.ixvovex.project.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.ui.SearchActivity
import top.renvaza.duanju.R

class HomeFragment : BaseFragment() {

    /**
     * Order must match titles: position i shows a new fragments[i]() under titles[i].
     */
    val fragments: List<() -> BaseFragment> = listOf(::RecommendFragment,
        ::VideoListFragment)

    /**
     * Indexed by position in both the mediator callback and initTabView, so it must have as many
     * entries as fragments.
     */
    private val titles = listOf(
        "精选",
        "剧单"
    )

    override fun setContentLayout(): Int = R.layout.fragment_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            ActivityUtils.startActivity(SearchActivity::class.java)
        }
    }

    private fun initView() {
        // The factories are invoked on demand, so each createFragment call builds a new page
        // instance; the adapter owns and restores those pages.
        requireView().findViewById<ViewPager2>(R.id.vp).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]()
        }
        requireView().findViewById<ViewPager2>(R.id.vp).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })


        // attach creates the tabs from the adapter count, so it must run before initTabView, which
        // reads them with getTabAt and !!.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tl),
            requireView().findViewById<ViewPager2>(R.id.vp)
        ) { p, i ->
            p.text = titles[i]
        }.attach()
        initTabView()
    }


    private var holder: ViewHolder? = null
    private fun initTabView() {
        holder = null
        // Example: with two titles this sets up tabs 0 and 1, styling tab 0 as selected (20sp) and
        // tab 1 as unselected (16sp).
        for (i in 0..titles.size - 1) {
            val tab = requireView().findViewById<TabLayout>(R.id.tl).getTabAt(i)
            tab!!.setCustomView(R.layout.tab_item)
            val viewHolder = ViewHolder(tab.customView!!)
            holder = viewHolder
            viewHolder.mTabText.text = titles[i]
            setTabTextSize(i == 0, tab)
        }

        requireView().findViewById<TabLayout>(R.id.tl).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtils.d("Tab 被选中 " + tab.position)
                setTabTextSize(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                LogUtils.d("Tab 取消选中 " + tab.position)
                setTabTextSize(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Selecting tab 0 keeps the actual selection in line with the styling applied in the loop.
        requireView().findViewById<TabLayout>(R.id.tl).getTabAt(0)?.select()
    }


    /**
     * Selected tabs get 20sp white text and others 16sp in color_50_white; the tab must already
     * have a custom view, or the !! throws.
     */
    private fun setTabTextSize(select: Boolean, tab: TabLayout.Tab) {
        val viewHolder = ViewHolder(tab.customView!!)
        holder = viewHolder
        holder!!.mTabText.textSize = (if (select) 20 else 16).toFloat()
        holder!!.mTabText.setTextColor(ContextCompat.getColor(mContext, if (select) R.color.white else R.color.color_50_white))
    }


    inner class ViewHolder(tabView: View) {
        /**
         * Throws a ClassCastException if tab_text in tab_item is not a TextView.
         */
        var mTabText: TextView = tabView.findViewById<View>(R.id.tab_text) as TextView
    }

    override fun onResume() {
        super.onResume()
        // Pads fl_top below the status bar and requests light status-bar icons.
        ImmersionBar.with(this).run {
            titleBar(requireView().findViewById<View>(R.id.fl_top))
            statusBarDarkFont(false)
            init()
        }
    }
}
