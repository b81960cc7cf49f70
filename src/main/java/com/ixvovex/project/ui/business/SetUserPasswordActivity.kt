/*
 * Screen that hands the set-password layout to BaseActivity through setContentLayout, then runs
 * initView and initCl from onCreate after the base setup.
 */
package com.ixvovex.project.ui.business

import android.os.Bundle
import com.ixvovex.project.base.BaseActivity
import top.renvaza.duanju.R

class SetUserPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initCl()

    }

    override fun setContentLayout(): Int {
        return R.layout.activity_set_user_password
    }

    private fun initCl() {

    }

    private fun initView() {
    }


}
