package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.clearGlideDiskCache
import com.ixvovex.project.util.click
import com.ixvovex.project.util.formatSize
import com.ixvovex.project.util.getCacheSize
import com.ixvovex.project.viewmodel.UserViewModel
import kotlinx.coroutines.launch
import top.renvaza.duanju.R

/**
 * 设置: profile, account, teen mode, feedback, image cache, the agreements (关于我们) and log-out. After log-out the app
 * starts again at the main screen as a fresh anonymous user.
 */
class SettingActivity : BaseActivity() {

    private val userViewModel: UserViewModel by lazy { UserViewModel() }

    override fun setContentLayout(): Int = R.layout.activity_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBar()
        findViewById<TitleBar>(R.id.title_bar).setTitle("设置").setCenterTextBold(true).setLeftClickListener { finish() }
        findViewById<View>(R.id.stv_personal_data).click { ActivityUtils.startActivity(PersonalInformationActivity::class.java) }
        findViewById<View>(R.id.stv_account).click { ActivityUtils.startActivity(AccountActivity::class.java) }
        findViewById<View>(R.id.stv_teenager_mode).click { ActivityUtils.startActivity(TeenageIntroduceActivity::class.java) }
        findViewById<View>(R.id.stv_feedback).click { ActivityUtils.startActivity(FeedbackActivity::class.java) }
        findViewById<View>(R.id.stv_about).click {
            ActivityUtils.startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", "https://www.app-site.example/userxy.html"))
        }
        findViewById<View>(R.id.stv_clear_cache).click {
            lifecycleScope.launch {
                clearGlideDiskCache(this@SettingActivity)
                showCacheSize()
                ToastUtils.showShort("缓存已清除")
            }
        }
        findViewById<View>(R.id.btn_exit).click { userViewModel.logout() }
        userViewModel.logoutLD.observe(this, restartObserver())
        lifecycleScope.launch { showCacheSize() }
    }

    private suspend fun showCacheSize() {
        findViewById<SuperTextView>(R.id.stv_clear_cache).setRightString(formatSize(getCacheSize()))
    }

    companion object {
        /**
         * For log-out and account deletion: once the server confirms, the stored session is
         * already cleared, so the app restarts at MainActivity, whose start registers a new
         * anonymous user.
         */
        fun restartObserver() = object : IStateObserver<String>() {

            override fun onDataEmpty() {
                ActivityUtils.startActivity(MainActivity::class.java)
                ActivityUtils.finishAllActivities()
            }

            override fun onDataError(data: BaseResp<String>) {
                ToastUtils.showShort(data.msg)
            }
        }
    }
}
