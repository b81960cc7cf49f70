package com.ixvovex.project.ui.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.bean.Constant
import com.ixvovex.project.bean.event.MessageEvent
import com.ixvovex.project.ui.SettingActivity
import com.ixvovex.project.util.click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.renvaza.duanju.R

/**
 * The mine tab. Below its top bar, fl_mine holds the page for the stored role (sp_key_user_type):
 * the agent (0) or merchant (1) card in MineOtherFragment, otherwise the consumer page
 * MinePersonFragment. A role login (ROLE_BIND) or unbind (ROLE_UNBIND) swaps the page.
 */
class MineFragment : BaseFragment() {

    override fun setContentLayout(): Int = R.layout.fragment_mine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_setting).click { ActivityUtils.startActivity(SettingActivity::class.java) }
        showPage()
    }

    private fun showPage() {
        val type = SPUtils.getInstance().getInt("sp_key_user_type", -1)
        val page = if (type == Constant.LoginType.AGENT || type == Constant.LoginType.BUSINESS) {
            MineOtherFragment.newInstance("", type)
        } else {
            MinePersonFragment()
        }
        // The events can arrive while the app is in the background (the login screen is on top).
        childFragmentManager.beginTransaction().replace(R.id.fl_mine, page).commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (view != null && (event.type == MessageEvent.ROLE_BIND || event.type == MessageEvent.ROLE_UNBIND)) {
            showPage()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
