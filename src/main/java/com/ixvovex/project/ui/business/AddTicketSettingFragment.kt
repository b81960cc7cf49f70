/*
 * Collects the first page of settings for a new ticket: the total quantity, an optional
 * order-amount threshold and one of four validity modes. The four lifespan radio buttons and the
 * threshold group only update the `validType` field and the text colours. The next button then
 * checks the inputs for the chosen mode and adds `AddTicketOtherFragment` into `R.id.fl`. It then
 * passes the values to the activity-scoped `TicketManageViewModel`. Every view lookup uses
 * `view!!`, so these handlers work only while the fragment's view exists.
 */
package com.ixvovex.project.ui.business

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.TimeUtils
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.edittext.ClearEditText
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.util.click
import com.ixvovex.project.viewmodel.TicketManageViewModel
import java.util.Calendar
import top.renvaza.duanju.R

class AddTicketSettingFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * `TicketManageViewModel` this way gets this same instance and the settings stored below.
     */
    private val merchantViewModel: TicketManageViewModel by activityViewModels()

    /**
     * Written on submit from the order-fill threshold when it is chosen. Any other choice sets it
     * back to 0.
     */
    private var minAmount: Float = 0f
    /**
     * Validity mode set only by `lifespanView`: 0 for `rb_lifespan1`, 1 for `rb_lifespan2`
     * (same-day text), 2 for `rb_lifespan3` (next-day text), 3 for `rb_lifespan4` (start/end date
     * range). It starts at 0, matching the first option.
     */
    private var validType: Int = 0

    /**
     * Layout id handed to `BaseFragment`, which inflates it as this fragment's view.
     */
    override fun setContentLayout(): Int {
        return R.layout.fragment_add_ticket_setting
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // `super` runs first and `initEvent` runs after it, because every listener is attached
        // through `view!!` and would throw if no view existed yet.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {

    }

    private fun initEvent() {
        // Checks the form top to bottom and stops at the first failure with a warning toast, so
        // nothing is stored or shown until every check for the current mode passes.
        view?.findViewById<View>(R.id.btn_next)!!.click {
            val amount = view?.findViewById<ClearEditText>(R.id.et_gift_number)!!.text.toString()
            if (amount.isEmpty()) {
                XToastUtils.warning("请输入总发放数量")
                return@click
            }
            // Only an upper bound of 500 is checked, so 0 passes. toBigInteger() throws on text
            // that is not a whole number.
            if (amount.toBigInteger() > 500.toBigInteger()) {
                XToastUtils.warning("发放数量不能大于500")
                return@click
            }
            // `checkedRadioButtonId` is -1 when no threshold is checked, which falls to the `else`
            // branch like `rb_normal`.
            when (view?.findViewById<RadioGroup>(R.id.rg_threshold)!!.checkedRadioButtonId) {
                R.id.rb_order_fill -> {
                    val amount1 = view?.findViewById<EditText>(R.id.et_order_fill)!!.text.toString()
                    if (amount1.isEmpty()) {
                        XToastUtils.warning("请输入订单满多少金额")
                        return@click
                    }
                    // `toFloat()` throws on text that is not a number, such as a lone ".".
                    minAmount = amount1.toFloat()
                }
                else -> minAmount = 0f
            }

            // Filled only for modes 1 and 2 with the text of the matching field. For modes 0 and 3
            // it stays empty, and mode 3 hands over its range through the last two arguments
            // instead.
            var times = ""
            if (validType == 1) {
                if (view?.findViewById<EditText>(R.id.et_today)!!.text.toString().isEmpty()) {
                    XToastUtils.warning("请输入当日时间")
                    return@click
                }
                times = view?.findViewById<EditText>(R.id.et_today)!!.text.toString()
            } else if (validType == 2) {
                if (view?.findViewById<EditText>(R.id.et_tomorrow)!!.text.toString().isEmpty()) {
                    XToastUtils.warning("请输入次日时间")
                    return@click
                }
                times = view?.findViewById<EditText>(R.id.et_tomorrow)!!.text.toString()
            } else if (validType == 3) {
                // Mode 3 checks only that both dates are present. The end picker itself keeps the
                // end from falling before the start.
                if (view?.findViewById<EditText>(R.id.et_date_start)!!.text.toString().isEmpty()) {
                    XToastUtils.warning("请输入开始时间")
                    return@click
                }

                if (view?.findViewById<EditText>(R.id.et_date_end)!!.text.toString().isEmpty()) {
                    XToastUtils.warning("请输入结束时间")
                    return@click
                }
            }

            // The next page is added before the settings are written. Both pages reach the same
            // activity-scoped view model.
            FragmentUtils.add(parentFragmentManager,AddTicketOtherFragment(),R.id.fl,false,true)

            // `amount.toInt()` cannot overflow here, since the text already passed the 500 bound
            // above. The start and end texts are passed in every mode, not only in mode 3.
            merchantViewModel.setAddSettingResp(
                minAmount,
                amount.toInt(),
                validType,
                times,
                view?.findViewById<EditText>(R.id.et_date_start)!!.text.toString(),
                view?.findViewById<EditText>(R.id.et_date_end)!!.text.toString()
            )

        }

        // Opens a date picker for the start date, positioned on today.
        view?.findViewById<View>(R.id.et_date_start)!!.click {
            val datePickerDialog = DatePickerDialog(mContext, { _, year, month, dayOfMonth ->
                val selectedDate = "$year-${month + 1}-$dayOfMonth"
                view?.findViewById<EditText>(R.id.et_date_start)!!.setText(selectedDate)
                // Choosing a new start clears the end, so an end chosen against an earlier start
                // cannot stay behind.
                view?.findViewById<EditText>(R.id.et_date_end)!!.setText("")
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

            // Subtracting one second keeps today itself selectable while blocking earlier days.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.show()

            // Dialog buttons exist only after `show()`, so they are restyled after the dialog is
            // shown.
            val negativeButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_shadow)) // 设置按钮文字颜色

            val positiveButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_BE6FFF)) // 设置按钮文字颜色
        }
        view?.findViewById<View>(R.id.et_date_end)!!.click {
            // The end picker needs a start date, because its lower bound is computed from it.
            if (view?.findViewById<EditText>(R.id.et_date_start)!!.text.isEmpty()) {
                XToastUtils.warning("请先选择开始时间")
            } else {
                val datePickerDialog = DatePickerDialog(mContext, { _, year, month, dayOfMonth ->
                    val selectedDate = "$year-${month + 1}-$dayOfMonth"
                    view?.findViewById<EditText>(R.id.et_date_end)!!.setText(selectedDate)
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                val mDatePicker = datePickerDialog.datePicker
                // Appends midnight to the start text and parses it with `TimeUtils`' default
                // pattern. One second is then subtracted, so the start day itself can be chosen as
                // the end day.
                mDatePicker.minDate = TimeUtils.string2Millis("${view?.findViewById<EditText>(R.id.et_date_start)!!.text} 00:00:00") - 1000
                datePickerDialog.show()

                val negativeButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                negativeButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_shadow)) // 设置按钮文字颜色

                val positiveButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_BE6FFF)) // 设置按钮文字颜色
            }
        }

        // Switching threshold only greys out or darkens the amount field and its label. The field
        // stays editable, and its value is read on submit only when `rb_order_fill` is checked.
        view?.findViewById<RadioGroup>(R.id.rg_threshold)!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_normal -> {
                    view?.findViewById<EditText>(R.id.et_order_fill)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
                    view?.findViewById<TextView>(R.id.tv_order_fill)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
                }

                R.id.rb_order_fill -> {
                    view?.findViewById<EditText>(R.id.et_order_fill)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                    view?.findViewById<TextView>(R.id.tv_order_fill)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                }
            }
        }

        // Each of the four lifespan buttons reacts only to becoming checked and hands itself to
        // `lifespanView`. Unchecking is handled there.
        view?.findViewById<RadioButton>(R.id.rb_lifespan1)!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                lifespanView(view?.findViewById(R.id.rb_lifespan1)!!)
            }
        }
        view?.findViewById<RadioButton>(R.id.rb_lifespan2)!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                lifespanView(view?.findViewById(R.id.rb_lifespan2)!!)
            }
        }
        view?.findViewById<RadioButton>(R.id.rb_lifespan3)!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                lifespanView(view?.findViewById(R.id.rb_lifespan3)!!)
            }
        }
        view?.findViewById<RadioButton>(R.id.rb_lifespan4)!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                lifespanView(view?.findViewById(R.id.rb_lifespan4)!!)
            }
        }
    }

    /**
     * Keeps the four lifespan buttons mutually exclusive by hand. It first greys and unchecks all
     * four and their related fields. Then it checks and darkens only the passed button and its
     * inputs, and sets `validType` to match.
     */
    private fun lifespanView(rb: RadioButton) {
        view?.findViewById<RadioButton>(R.id.rb_lifespan1)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<RadioButton>(R.id.rb_lifespan2)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<EditText>(R.id.et_today)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<TextView>(R.id.tv_today)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<RadioButton>(R.id.rb_lifespan3)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<EditText>(R.id.et_tomorrow)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<TextView>(R.id.tv_tomorrow)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<RadioButton>(R.id.rb_lifespan4)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<TextView>(R.id.tv_date_to)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<EditText>(R.id.et_date_start)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))
        view?.findViewById<EditText>(R.id.et_date_end)!!.setTextColor(ContextCompat.getColor(mContext, R.color.grey))

        view?.findViewById<RadioButton>(R.id.rb_lifespan1)!!.isChecked = false
        view?.findViewById<RadioButton>(R.id.rb_lifespan2)!!.isChecked = false
        view?.findViewById<RadioButton>(R.id.rb_lifespan3)!!.isChecked = false
        view?.findViewById<RadioButton>(R.id.rb_lifespan4)!!.isChecked = false

        // Compares the passed button's id against each lifespan button's id. A button that matches
        // none leaves everything unchecked and `validType` unchanged.
        when (rb.id) {
            view?.findViewById<RadioButton>(R.id.rb_lifespan1)!!.id -> {
                validType = 0
                view?.findViewById<RadioButton>(R.id.rb_lifespan1)!!.isChecked = true
                view?.findViewById<RadioButton>(R.id.rb_lifespan1)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
            }

            view?.findViewById<RadioButton>(R.id.rb_lifespan2)!!.id -> {
                validType = 1
                view?.findViewById<RadioButton>(R.id.rb_lifespan2)!!.isChecked = true
                view?.findViewById<RadioButton>(R.id.rb_lifespan2)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                // Mode 1 darkens only the same-day input and its label. The other inputs stay grey
                // from the reset above.
                view?.findViewById<EditText>(R.id.et_today)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                view?.findViewById<TextView>(R.id.tv_today)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
            }

            view?.findViewById<RadioButton>(R.id.rb_lifespan3)!!.id -> {
                validType = 2
                view?.findViewById<RadioButton>(R.id.rb_lifespan3)!!.isChecked = true
                view?.findViewById<RadioButton>(R.id.rb_lifespan3)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                view?.findViewById<EditText>(R.id.et_tomorrow)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                view?.findViewById<TextView>(R.id.tv_tomorrow)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
            }

            view?.findViewById<RadioButton>(R.id.rb_lifespan4)!!.id -> {
                validType = 3
                view?.findViewById<RadioButton>(R.id.rb_lifespan4)!!.isChecked = true
                view?.findViewById<RadioButton>(R.id.rb_lifespan4)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                // Mode 3 darkens the two date fields and the separator between them.
                view?.findViewById<TextView>(R.id.tv_date_to)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                view?.findViewById<EditText>(R.id.et_date_start)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
                view?.findViewById<EditText>(R.id.et_date_end)!!.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
            }
        }
    }
}
