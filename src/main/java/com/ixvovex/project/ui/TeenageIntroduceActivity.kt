/*
 * Hosts the teenage-mode introduction. initView styles the status bar and adds
 * TeenageIntroduceFragment into fl_container. Both the system back key and iv_back go through
 * toBack, which pops fragments before closing the activity. When TeenageViewModel emits on
 * isTurnOnTeenageLD, the activity opens the next screen and finishes all activities.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.ui.fragment.TeenageIntroduceFragment
import com.ixvovex.project.util.click
import com.ixvovex.project.viewmodel.TeenageViewModel
import kotlinx.android.synthetic.main.activity_teenage_introduce.*
import top.renvaza.duanju.R

/**
 * @describe  青少年模式介绍页面
 */
class TeenageIntroduceActivity : BaseActivity() {

    /**
     * Scoped to this activity through viewModels(); its LiveData decides where the user goes after
     * this screen.
     */
    private val viewModel: TeenageViewModel by viewModels()

    override fun setContentLayout(): Int {
        return R.layout.activity_teenage_introduce
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this, false)
            .titleBar(ll_parent)
            .init()

        FragmentUtils.add(supportFragmentManager, TeenageIntroduceFragment(), R.id.fl_container)
    }

    override fun onBackPressed() {
        toBack()
    }

    private fun initData() {
        viewModel.isTurnOnTeenageLD.observe(this, Observer {
            // true opens WebViewActivity with a fixed page address in the "url" extra; false opens
            // MainActivity.
            if (it) {
                ActivityUtils.startActivity(
                    Intent(
                        mContext,
                        WebViewActivity::class.java
                    ).apply {
                        putExtra("url", "https://m.teenmode.example/#/qsn")
                    }
                )
            } else {
                ActivityUtils.startActivity(MainActivity::class.java)
            }
            // Runs in both branches, after the next screen has been started.
            ActivityUtils.finishAllActivities()
        })
    }

    private fun initEvent() {
        iv_back.click {
            toBack()
        }
    }

    /**
     * With exactly two fragments in the manager the activity finishes; with any other count the
     * top fragment is popped, so back steps through pushed fragments first.
     */
    private fun toBack() = if (supportFragmentManager.fragments.size == 2) {
        finish()
    } else {
        FragmentUtils.pop(supportFragmentManager)
    }

}
