/*
 * Runs the last screen of the add-coupon flow and offers to bind the new coupon afterwards. The
 * submit button hands the typed description to the activity-scoped view model. The create result
 * then either opens a confirm dialog or closes the activity. Confirming the dialog calls
 * consumeBind on the same view model, and that result closes the activity with a toast. The dialog
 * is built in initView before initData registers the observers, because the create observer calls
 * show() on it.
 */
package com.ixvovex.project.ui.business

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.xuexiang.xui.utils.XToastUtils
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.base.BaseResp
import com.ixvovex.project.bean.merchant.CouponBindCountInfo
import com.ixvovex.project.bean.merchant.CouponConsumerInfo
import com.ixvovex.project.dialog.CommonDialog
import com.ixvovex.project.net.IStateObserver
import com.ixvovex.project.util.SpannableStringBuilderUtil
import com.ixvovex.project.util.click
import com.ixvovex.project.viewmodel.TicketManageViewModel
import top.renvaza.duanju.R

class AddTicketOtherFragment : BaseFragment() {


    /**
     * Shared with the host activity and the earlier steps, so the submit sends what they stored
     * and the batch id the activity set decides whether the bind dialog is offered.
     */
    private val merchantViewModel: TicketManageViewModel by activityViewModels()

    /**
     * Assigned only in initView, which onViewCreated runs before initData, so the create observer
     * never reaches an unset dialog.
     */
    lateinit var dialog: CommonDialog
    override fun setContentLayout(): Int {
        return R.layout.fragment_add_ticket_other
    }

    /**
     * The order matters: the dialog must exist before the observers that show it are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    private fun initData() {


        // Runs once the coupon exists: it is offered for binding to the batch, or the screen closes.
        merchantViewModel.consumeCreateLD.observe(viewLifecycleOwner, object :
            IStateObserver<CouponConsumerInfo>() {
            override fun onDataChange(data: CouponConsumerInfo) {
                super.onDataChange(data)
                // When the view model says no dialog is needed, the flow ends here with the coupon
                // created and unbound.
                if (merchantViewModel.getIsShowDialog()) {
                    dialog.show()
                } else {
                    requireActivity().finish()
                }
            }

            // On a failed create the server message is shown and the screen stays open, so the
            // user can submit again.
            override fun onDataError(data: BaseResp<CouponConsumerInfo>) {
                super.onDataError(data)
                XToastUtils.error(data.msg)
            }
        })


        // Fires only after the dialog's confirm button starts a bind; a success ends the whole
        // flow.
        merchantViewModel.consumeBindLD.observe(viewLifecycleOwner, object :
            IStateObserver<CouponBindCountInfo>() {
            override fun onDataChange(data: CouponBindCountInfo) {
                super.onDataChange(data)
                XToastUtils.success("绑定成功")
                requireActivity().finish()
            }

            // A failed bind leaves the activity open with the error message shown.
            override fun onDataError(data: BaseResp<CouponBindCountInfo>) {
                super.onDataError(data)
                XToastUtils.error(data.msg)
            }
        })
    }

    private fun initEvent() {

        requireView().findViewById<View>(R.id.btn_submit).click {
            // The last step: stores the description and sends the create request.
            merchantViewModel.setAddOther(requireView().findViewById<EditText>(R.id.et_auto_check).text.toString())
        }


        requireView().findViewById<EditText>(R.id.et_auto_check)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Refreshes the counter under the field with the current length after every edit.
                // For example, 12 typed characters pass "12" to getTextCount.
                override fun afterTextChanged(s: Editable?) {

                    requireView().findViewById<TextView>(R.id.tv_auto_check_count).text =
                        SpannableStringBuilderUtil.getTextCount(mContext, s!!.length.toString())


                }
            })
    }

    private fun initView() {
        // Both cancel and close finish the activity without binding, so declining leaves the
        // coupon created but unbound. Confirm only starts the bind; finishing is left to the
        // consumeBindLD observer.
        dialog = CommonDialog.Builder(mContext)
            .setTitle("是否绑定观影券")
            .setContent("绑定观影券后，观影券已绑定成功 不可撤销、不可更改？")
            .setCancelText("不绑定")
            .setConfirmText("绑定")
            .setDismissOnCancel(true)
            .setOnCancelListener {
                requireActivity().finish()
            }
            .setOnCloseListener {
                requireActivity().finish()
            }
            .setOnConfirmListener {
                merchantViewModel.consumeBind()
            }
            .build()
    }

}
