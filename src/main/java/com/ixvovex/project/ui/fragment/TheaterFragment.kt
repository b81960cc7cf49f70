/*
 * Sets up the theater tab: a MagicIndicator of four category titles sits over a ViewPager2, and a
 * search box opens SearchActivity. The pager's FragmentStateAdapter creates one
 * TheaterTagListFragment per title, passing the title as its key. Views are looked up through
 * requireView() each time they are used instead of being kept in fields. onResume applies
 * ImmersionBar again, so the status bar settings are restored every time the tab comes back.
 */
package com.ixvovex.project.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.ui.SearchActivity
import com.ixvovex.project.util.click
import com.ixvovex.project.view.TheaterPagerIndicator
import com.ixvovex.project.view.TheaterScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import top.renvaza.duanju.R

/**
 * 剧场: one TheaterTagListFragment per category. The titles are the keys TheaterViewModel
 * matches in getTheaterList, so they must keep this spelling.
 */
class TheaterFragment : BaseFragment() {

    /**
     * This order fixes the tab order, and getCount and getItemCount both return its size, so the
     * indicator and the pager always have the same number of entries.
     */
    private val titles = listOf("推荐", "新剧", "排行榜", "抢先看")

    override fun setContentLayout(): Int = R.layout.fragment_theater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        requireView().findViewById<View>(R.id.viewSearch).click {
            ActivityUtils.startActivity(SearchActivity::class.java)
        }
    }

    private fun initTab() {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TheaterScaleTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.setOnClickListener {
                    // Setting currentItem fires the page callback registered below, which then
                    // moves the indicator.
                    requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = index
                }
                return titleView
            }

            // The indicator's drawing is defined by TheaterPagerIndicator and not configured here.
            override fun getIndicator(context: Context): IPagerIndicator = TheaterPagerIndicator(context)
        }
        requireView().findViewById<MagicIndicator>(R.id.magicIndicator).setNavigator(commonNavigator)

        // The indicator is not bound to ViewPager2, so the pager's events are forwarded to it.
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator).onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrollStateChanged(state)
            }
        })
        // FragmentStateAdapter(this) hosts the pages as child fragments of this fragment, so they
        // follow its lifecycle.
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            // The title passed here is the category key described in the class comment, so
            // renaming a tab changes what the page loads.
            override fun createFragment(position: Int): Fragment = TheaterTagListFragment.newInstance(titles[position])
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).run {
            // titleBar pads clTop by the status bar height so the top bar sits below the bar, and
            // statusBarDarkFont switches the status bar icons to dark.
            titleBar(requireView().findViewById<View>(R.id.clTop))
            statusBarDarkFont(true)
            init()
        }
    }
}
