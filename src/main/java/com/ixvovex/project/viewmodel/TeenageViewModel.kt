/*
 * Runs the teenage-mode password flow. setPassword keeps the first entry, and passwordCompare
 * either confirms that entry to turn the mode on or checks it against the saved password to turn
 * the mode off. The saved password is kept in SPUtils under "sp_key_teenage_password", and an
 * empty value there means no password is set.
 */
package com.ixvovex.project.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.ixvovex.project.base.BaseViewModel
import com.ixvovex.project.base.SingleLiveData

class TeenageViewModel : BaseViewModel() {

    //密码
    val passwordLD = SingleLiveData<String>()
    //是否开启青少年模式
    val isTurnOnTeenageLD = MutableLiveData<Boolean>()
    //密码比对
    val passwordCompareValueLD = MutableLiveData<String>()

    fun setPassword(password: String) {
        passwordLD.postValue(password)
    }

    fun passwordCompare(password: String) {
        val teenagePWD = SPUtils.getInstance().getString("sp_key_teenage_password")
        if (teenagePWD.isNotEmpty()) {//已经设置过密码了
            if (teenagePWD == password) {//输入密码和保存密码相同，关闭青少年模式
                isTurnOnTeenageLD.postValue(false)
                // Clearing the saved value to an empty string makes the next passwordCompare call
                // take the setup branch.
                SPUtils.getInstance().put("sp_key_teenage_password", "")
            } else {
                passwordCompareValueLD.postValue("密码不一致，请重新输入")
            }
        } else {//未设置密码
            // postValue delivers on the main thread later, so a password just posted by
            // setPassword may not yet be in passwordLD.value.
            if (passwordLD.value == password) {//密码保存成功，开启青少年模式
                isTurnOnTeenageLD.postValue(true)
                SPUtils.getInstance().put("sp_key_teenage_password", password)
            } else {
                passwordCompareValueLD.postValue("密码不一致，请重新输入")
            }
        }
    }
}
