/*
 * Collects a new phone number, checks it and passes it on to ChangePhoneVerificationCodeActivity.
 * initView sets up a white status bar with dark icons and wires the back icon to finish. The
 * obtain button is the only path forward.
 */
package com.ixvovex.project.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixvovex.project.util.click
import top.renvaza.duanju.R

class NewPhoneNumberActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_phone_number)
        initView()
    }


    private fun initView() {
        val immersionBar = ImmersionBar.with( this,false)
        immersionBar
            .fitsSystemWindows(true)
            .fullScreen(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
        immersionBar.init()
        findViewById<ImageView>(R.id.iv_back).click {
            finish()
        }

        val btnObtain = findViewById<Button>(R.id.btn_obtain)
        btnObtain.click {
            // The empty check runs first, so blank input gets the "enter a number" prompt instead
            // of the wrong-format one.
            if(findViewById<EditText>(R.id.et_phone_number).text.toString().isEmpty()){
                ToastUtils.showShort("请输入手机号")
                return@click
            }

            // Only the length is checked: 11 characters pass, while 10 or 12 are rejected with a
            // toast.
            if(findViewById<EditText>(R.id.et_phone_number).text.toString().length != 11){
                ToastUtils.showShort("请输入正确的手机号")
                return@click
            }

            val intent = Intent(this, ChangePhoneVerificationCodeActivity::class.java)
            // The typed number goes as a String extra under "intent_key_phone_number".
            intent.putExtra("intent_key_phone_number",findViewById<EditText>(R.id.et_phone_number).text.toString())
            // This activity is not finished here, so backing out of the verification screen
            // returns to it with the number still typed.
            ActivityUtils.startActivity(intent)
        }
    }

}
