/*
 * Asks for the password a second time, with the same logic as the entry screen but its own layout.
 * The button is enabled only at exactly four characters and hands the text to the shared
 * TeenageViewModel's passwordCompare. Each result on passwordCompareValueLD clears the field and
 * is shown as a toast.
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
 * 再次确认密码
 */
class TeenagePasswordReconfirmFragment : BaseFragment() {
    /**
     * This is the activity-wide instance, shared with the other teenage-mode fragments of the same
     * activity.
     */
    private val teenageViewModel by activityViewModels<TeenageViewModel>()
    override fun setContentLayout()=R.layout.fragment_teenage_password_reconfirm
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {

    }

    private fun initData() {
        // Each emitted value clears the input, which in turn disables the button through the
        // watcher, and the value is then shown as a toast.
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
                    // The button is enabled only at length exactly 4. Three or five characters, or
                    // a null Editable, leave it disabled.
                    view!!.findViewById<Button>(R.id.btnConfirm).isEnabled = s != null && s.length == 4
                }
            })
        view!!.findViewById<Button>(R.id.btnConfirm).click {
            val password = view!!.findViewById<CodeEditText>(R.id.etVerificationCode).text.toString()
            // The comparison outcome arrives asynchronously through the LiveData observed in
            // initData, not as a return value.
            teenageViewModel.passwordCompare(password)
            KeyboardUtils.hideSoftInput(view!!.findViewById<View>(R.id.etVerificationCode))
        }
    }
}
