/*
 * Holds the first step of the ticket form. The radio group switches between two ticket types. With
 * rb1 the user enters a name, price and goods. With rb2 the name cannot be edited and is filled in
 * from the price, and the goods row is hidden. The Next button validates the fields for the
 * selected type and writes them into the activity-scoped TicketManageViewModel with type code 3 or
 * 2. It then adds AddTicketSettingFragment into the activity's R.id.fl container.
 */
package com.ixvovex.project.ui.business

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.xuexiang.xui.widget.edittext.ClearEditText
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.util.click
import com.ixvovex.project.util.gone
import com.ixvovex.project.util.visible
import com.ixvovex.project.viewmodel.TicketManageViewModel
import top.renvaza.duanju.R

class AddTicketInformationFragment : BaseFragment() {
    /**
     * Shares the activity's TicketManageViewModel instance, so the coupon id set by
     * AddTicketActivity and the values set here are held in one place.
     */
    private val merchantViewModel by activityViewModels<TicketManageViewModel>()

    override fun setContentLayout() = R.layout.fragment_add_ticket_information
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        LogUtils.d("merchantViewModel:" + merchantViewModel.getIsShowDialog())
    }

    private fun initEvent() {
        requireView().findViewById<View>(R.id.btn_next).click {
            val price = requireView().findViewById<ClearEditText>(R.id.et_price).text.toString()
            val name = requireView().findViewById<ClearEditText>(R.id.et_name).text.toString()
            var goods = requireView().findViewById<ClearEditText>(R.id.et_goods).text.toString()
            val checkedRadioButtonId = requireView().findViewById<RadioGroup>(R.id.rg).checkedRadioButtonId
            // Any checked id other than rb1 takes the voucher branch, including -1 when no button
            // is checked.
            if (checkedRadioButtonId == requireView().findViewById<RadioButton>(R.id.rb1).id) {
                // The checks run in the order name, price, goods. The first empty field gets the
                // error and the click returns, so only one error shows per tap. Input is not
                // trimmed, so a field holding only spaces passes.
                if (name.isEmpty()) {
                    requireView().findViewById<ClearEditText>(R.id.et_name).error = "请输入券名称"

                    return@click
                }
                if (price.isEmpty()) {
                    requireView().findViewById<ClearEditText>(R.id.et_price).error = "请输入金额"
                    return@click
                }
                if (goods.isEmpty()) {
                    requireView().findViewById<ClearEditText>(R.id.et_goods).error = "请输入兑换商品"
                    return@click
                }
                // Type code 3 is used for the branch with name and goods.
                merchantViewModel.setAddResp(3, name, price, goods)
            } else {
                if (price.isEmpty()) {
                    requireView().findViewById<ClearEditText>(R.id.et_price).error = "请输入金额"
                    return@click
                }
                // Type code 2 gets its name built from the price, for example "50" gives "50元代金券",
                // and an empty goods string.
                merchantViewModel.setAddResp(2, "${price}元代金券", price, "")
            }
            // parentFragmentManager is the activity's supportFragmentManager. The next step is
            // added to the back stack without hiding this one, which raises the count to 2, so the
            // activity's back handling pops back to this step.
            FragmentUtils.add(
                parentFragmentManager, AddTicketSettingFragment(), R.id.fl, false, true
            )

        }
        // Runs after every edit. When rb2 is checked, it mirrors the price into the name field,
        // for example "12" becomes "12元代金券". Empty text leaves the name unchanged.
        requireView().findViewById<TextView>(R.id.et_price).doAfterTextChanged {
            if (it.toString().isNotEmpty()) {
                val checkedRadioButtonId = requireView().findViewById<RadioGroup>(R.id.rg).checkedRadioButtonId
                if (checkedRadioButtonId == requireView().findViewById<RadioButton>(R.id.rb2).id) {
                    requireView().findViewById<ClearEditText>(R.id.et_name).setText("${it}元代金券")
                }
            }
        }
    }

    private fun initView() {
        // Clearing all three fields stops values from one type carrying over to the other.
        // Clearing et_price also fires the price watcher with empty text, so the name stays empty.
        requireView().findViewById<RadioGroup>(R.id.rg).setOnCheckedChangeListener { radioGroup, i ->
            requireView().findViewById<ClearEditText>(R.id.et_name).setText("")
            requireView().findViewById<ClearEditText>(R.id.et_goods).setText("")
            requireView().findViewById<ClearEditText>(R.id.et_price).setText("")
            KeyboardUtils.hideSoftInput(requireView().findViewById<View>(R.id.et_price))
            when (i) {
                R.id.rb1 -> {
                    requireView().findViewById<ClearEditText>(R.id.et_name).apply {
                        // Restores the focusability that the rb2 branch removes, so the name can
                        // be typed again.
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }
                    requireView().findViewById<TextView>(R.id.tv_title).text = "兑换券名称"
                    requireView().findViewById<ClearEditText>(R.id.et_name)
                        .setHint("请输入券名称")
                    requireView().findViewById<TextView>(R.id.tv_price).text = "商品金额"
                    // The goods row and its view are shown only for rb1. Together with the
                    // validation above, goods is required only in that branch.
                    requireView().findViewById<View>(R.id.ll_goods).visible()
                    requireView().findViewById<View>(R.id.view_goods).visible()
                }

                R.id.rb2 -> {
                    // The voucher name is derived from the amount, so it is not editable
                    requireView().findViewById<ClearEditText>(R.id.et_name).apply {
                        isFocusable = false
                        isFocusableInTouchMode = false
                    }
                    requireView().findViewById<TextView>(R.id.tv_title).text = "代金券名称"
                    requireView().findViewById<ClearEditText>(R.id.et_name)
                        .setHint("根据输入金额确定名称")
                    requireView().findViewById<TextView>(R.id.tv_price).text = "金额"
                    requireView().findViewById<View>(R.id.ll_goods).gone()
                    requireView().findViewById<View>(R.id.view_goods).gone()

                }
            }
        }
    }

}
