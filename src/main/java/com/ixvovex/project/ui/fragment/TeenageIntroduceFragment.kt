/*
 * Shows the teenage-mode introduction and sends the user either to password entry or to password
 * setup. initView builds the agreement line, whose link part opens WebViewActivity, then picks the
 * title, button text, agreement-row visibility and checkbox state from whether a password is
 * stored under "sp_key_teenage_password". initEvent wires the toggle button, which checks the box
 * and then the same stored key before adding the next fragment into R.id.fl_container. initData is
 * empty.
 */
package com.ixvovex.project.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.ui.WebViewActivity
import com.ixvovex.project.util.click
import com.ixvovex.project.util.invisible
import com.ixvovex.project.util.visible
import top.renvaza.duanju.R

/**
 * 青少年模式
 */
class TeenageIntroduceFragment : BaseFragment() {
    override fun setContentLayout()= R.layout.fragment_teenage_introduce
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initData()
    }
    private fun initData() {

    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The second appended segment alone gets the color_0267FE color and the click handler, and
        // create() applies the built text to tvAgreement.
        SpanUtils.with(view!!.findViewById(R.id.tvAgreement)).append("同意圆圆鲤剧场 ")
            .append("《儿童个人信息保护规则》").setClickSpan(
                ContextCompat.getColor(mContext!!, R.color.color_0267FE), true
            ) {
                // WebViewActivity receives the page address under the "url" extra key.
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.drama-site.example/etxy.html")
                ActivityUtils.startActivity(intent)
            }.create()
        // An empty string counts as no password set, which selects the introduction texts below.
        val magicPassword = SPUtils.getInstance().getString("sp_key_teenage_password")
        if (magicPassword.isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.tvTitle).text = "已开启青少年模式"
            view!!.findViewById<Button>(R.id.btnToggle).text = "关闭青少年模式"
            // With a password already stored, the agreement row is hidden and the box pre-checked,
            // so the toggle's checkbox test passes without user input.
            view!!.findViewById<View>(R.id.llAgreement).invisible()
            view!!.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        } else {
            view!!.findViewById<TextView>(R.id.tvTitle).text = "青少年模式介绍"
            view!!.findViewById<Button>(R.id.btnToggle).text = "开启青少年模式"
            view!!.findViewById<View>(R.id.llAgreement).visible()
            view!!.findViewById<CheckBox>(R.id.cbAgreement).isChecked = false
        }
    }
    private fun initEvent() {
        // Clicks are gated on the agreement box first, and only then routed by the stored
        // password.
        view!!.findViewById<Button>(R.id.btnToggle).click {
            if (view!!.findViewById<CheckBox>(R.id.cbAgreement).isChecked) {
                // The key is read again at click time rather than reusing initView's value, so the
                // route follows whatever is stored when the button is pressed.
                val magicPassword = SPUtils.getInstance().getString("sp_key_teenage_password")
                if (magicPassword.isNotEmpty()) {
                    // A stored password leads to entering it. The fragment is added over
                    // fl_container of the parent manager without hiding this one, and put on the
                    // back stack.
                    FragmentUtils.add(
                        parentFragmentManager,
                        TeenagePasswordFragment(),
                        R.id.fl_container,
                        false,
                        true
                    )
                } else {
                    // No stored password leads to setting one up, added the same way.
                    FragmentUtils.add(
                        parentFragmentManager,
                        TeenagePasswordSettingFragment(),
                        R.id.fl_container,
                        false,
                        true
                    )
                }
            } else {
                ToastUtils.showShort("请勾选同意")
            }
        }
    }
}
