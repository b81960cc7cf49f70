/*
 * Collects a four-digit teenage-mode password and hands it to the activity-scoped
 * TeenageViewModel. The Next button stays disabled until the code field holds exactly four
 * characters. Clicking it stores the code through setPassword and hides the keyboard. The fragment
 * then reacts to passwordLD, not to the click, by adding the reconfirm fragment into
 * R.id.fl_container.
 */
package com.ixvovex.project.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button

import androidx.fragment.app.activityViewModels

import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ixvovex.project.base.BaseFragment
import com.ixvovex.project.util.click
import com.ixvovex.project.view.CodeEditText
import com.ixvovex.project.viewmodel.TeenageViewModel

import top.renvaza.duanju.R

class TeenagePasswordSettingFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment in the same activity gets this instance and the
     * password set here stays in it.
     */
    private val teenageViewModel by activityViewModels<TeenageViewModel>()
    override fun setContentLayout(): Int = R.layout.fragment_teenage_password_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // initEvent looks views up through requireView(), so it only works once the view exists,
        // as it does here in onViewCreated.
        initEvent()
    }

    private fun initView() {

    }

    /**
     * passwordLD is a SingleLiveData, so a password entered earlier is not replayed when this view
     * is created again.
     */
    private fun initData() {
        // Once a password has been entered, move on to the reconfirm step
        teenageViewModel.passwordLD.observe(viewLifecycleOwner) { password ->
            FragmentUtils.add(
                parentFragmentManager,
                TeenagePasswordReconfirmFragment(), R.id.fl_container, false, true
            )
        }

    }

    private fun initEvent() {
        requireView().findViewById<CodeEditText>(R.id.etVerificationCode).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // A null or wrong-length value disables the button, so "123" leaves it
                    // disabled and "1234" enables it.
                    requireView().findViewById<Button>(R.id.btnNext).isEnabled = s != null && s.length == 4
                }

            })

        requireView().findViewById<View>(R.id.btnNext).click {
            // The code is read when the button is clicked, and moving to the reconfirm step is
            // left to the passwordLD observer.
            teenageViewModel.setPassword(requireView().findViewById<CodeEditText>(R.id.etVerificationCode).text.toString())
            //隐藏键盘
            KeyboardUtils.hideSoftInput(requireView().findViewById<CodeEditText>(R.id.etVerificationCode))
        }
    }
}
