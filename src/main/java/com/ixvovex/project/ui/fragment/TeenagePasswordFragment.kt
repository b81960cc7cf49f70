/*
 * Collects a four-character teenage-mode password and passes it to the activity-scoped
 * TeenageViewModel for comparison. The confirm button is enabled only while the field holds
 * exactly four characters. Pressing it sends the text to passwordCompare and hides the keyboard.
 * Each value then emitted on passwordCompareValueLD clears the field and is shown as a toast.
 */
package com.ixvovex.project.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.util.click
import com.ixvovex.project.view.CodeEditText
import com.ixvovex.project.viewmodel.TeenageViewModel
import top.renvaza.duanju.R

/**
 * 输入青少年模式密码
 */
class TeenagePasswordFragment : BaseFragment() {
    /**
     * activityViewModels gives every fragment of the host activity the same instance, so they
     * share passwordCompareValueLD.
     */
    private val teenageViewModel by activityViewModels<TeenageViewModel>()
    override fun setContentLayout()=R.layout.fragment_teenage_password
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }


    private fun initData() {
        // Observing with viewLifecycleOwner ties the observer to this view. Clearing the text
        // fires afterTextChanged with length 0, which disables the confirm button again.
        teenageViewModel.passwordCompareValueLD.observe(viewLifecycleOwner) {
            view!!.findViewById<CodeEditText>(R.id.etVerificationCode).setText("")
            ToastUtils.showShort(it)
        }
    }

    private fun initEvent() {
        view!!.findViewById<CodeEditText>(R.id.etVerificationCode)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Examples: "123" has length 3 and disables the button, "1234" enables it, and
                    // a null Editable disables it.
                    view!!.findViewById<Button>(R.id.btnConfirm).isEnabled = s != null && s.length == 4
                }
            })
        view!!.findViewById<Button>(R.id.btnConfirm).click {
            val password = view!!.findViewById<CodeEditText>(R.id.etVerificationCode).text.toString()
            teenageViewModel.passwordCompare(password)
            // The keyboard is hidden right after the compare call, whatever its result.
            KeyboardUtils.hideSoftInput(view!!.findViewById<View>(R.id.etVerificationCode))
        }
    }

}
