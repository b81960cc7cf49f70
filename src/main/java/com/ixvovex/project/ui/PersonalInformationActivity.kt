/*
 * Shows the signed-in user's profile (nickname, gender, bio, avatar) and lets each field be
 * edited. onCreate runs initView, initEvent and then initData. initData asks the view model for
 * the profile and fills the views from userLD; it also watches userUpdateLD, showing a toast and
 * fetching the profile again after a successful change. Nickname and bio are edited in other
 * activities through result launchers. Gender is picked in a dialog and saved through the view
 * model. The avatar is taken with the camera or picked from the gallery, cropped, shown at once
 * and then uploaded.
 */
package com.ixvovex.project.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.imageview.RadiusImageView
import com.yalantis.ucrop.UCrop
import com.ixvovex.project.base.BaseActivity
import com.ixvovex.project.dialog.ChooseImageDialog
import com.ixvovex.project.dialog.ChooseSexDialog
import com.ixvovex.project.util.GlideEngine
import com.ixvovex.project.util.PhotoImageFileCropEngine
import com.ixvovex.project.util.click
import com.ixvovex.project.util.load
import com.ixvovex.project.util.loadAvatar
import com.ixvovex.project.viewmodel.UserViewModel
import top.renvaza.duanju.R
import java.util.ArrayList

class PersonalInformationActivity : BaseActivity() {

    /**
     * Counts taps on the title bar; it goes back to zero once the developer screen opens.
     */
    var clickCount = 0

    /**
     * Created directly on first use rather than through a ViewModelProvider, so it belongs to this
     * activity instance only.
     */
    val userViewModel: UserViewModel by lazy { UserViewModel() }

    override fun setContentLayout(): Int {
        return R.layout.activity_personal_information
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initEvent()
        initData()
    }

    private fun initData() {
        userViewModel.getPersonalInfo()
        userViewModel.userLD.observe(this) { resp ->
            resp.data?.let { user ->
                findViewById<TextView>(R.id.tv_nickname).text = user.nickname
                // Codes 1 and 2 map to the male and female labels; 0 or any other code shows the
                // "not set" label.
                findViewById<TextView>(R.id.tv_sex).text = when(user.gender){
                    1 -> "男"
                    2 -> "女"
                    else -> "未设置"
                }
                findViewById<TextView>(R.id.tv_signature).text = user.bio
                findViewById<RadiusImageView>(R.id.iv_picture).load(user.avatar)
            }
        }
        userViewModel.userUpdateLD.observe(this){ resp ->
            if (resp.isSuccess){
                ToastUtils.showShort("修改成功")
                // Fetching again lets the userLD observer redraw every field from the returned
                // profile.
                userViewModel.getPersonalInfo()
            } else if (resp.msg.isNotEmpty()) { // the LOADING post carries no message
                ToastUtils.showShort(resp.msg)
            }
        }
    }

    private fun initView() {
        setImmersionBar()
        findViewById<TitleBar>(R.id.titleBar)
            .setCenterTextBold(true)
            .setLeftClickListener { finish() }
            // The seventh tap on the title opens the developer screen
            .setOnTitleClickListener {
                // The post-increment compares the old count, so taps one to six see 0 to 5 and the
                // seventh sees 6.
                if (clickCount++ >= 6) {
                    ActivityUtils.startActivity(DeveloperActivity::class.java)
                    clickCount = 0
                }
            }
    }

    private fun initEvent() {
        // The dialog sends the choice to pictureSelect, with true for the camera and false for the
        // album.
        findViewById<FrameLayout>(R.id.fl_photo).click {
            ChooseImageDialog.Builder(this)
                .setOnCameraListener { pictureSelect(true) }
                .setOnAlbumListener { pictureSelect(false) }
                .build().show()
        }
        findViewById<TextView>(R.id.tv_nickname).click {
            val intent = Intent(this, ChangeNicknameActivity::class.java)
            // The current label is sent as the starting text; the launcher reads the reply under a
            // different key, "nickname".
            intent.putExtra("intent_key_nickname", findViewById<TextView>(R.id.tv_nickname).text.toString())
            changeNicknameLauncher.launch(intent)
        }
        findViewById<TextView>(R.id.tv_sex).click {
            ChooseSexDialog.Builder(this).setOnConfirmListener { sex ->
                val gender = when(sex){
                    "男" -> 1
                    "女" -> 2
                    else -> 0
                }
                // Labels map back to 1 and 2, and any other label sends 0, the code shown as "not
                // set".
                userViewModel.updateUserInfo(gender = gender)
            }.build().show()
        }
        findViewById<TextView>(R.id.tv_signature).click {
            val intent = Intent(this, ChangeSignatureActivity::class.java)
            intent.putExtra("intent_key_bio", findViewById<TextView>(R.id.tv_signature).text.toString())
            changeSignatureLauncher.launch(intent)
        }
    }

    /**
     * Only the label changes here, and only for RESULT_OK with a non-null "nickname" extra; the
     * profile is not fetched again.
     */
    private val changeNicknameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val nickname = result.data?.getStringExtra("nickname")
            nickname?.let { findViewById<TextView>(R.id.tv_nickname).text = it }
        }
    }
    /**
     * Works like the nickname launcher, reading the "signature" extra into the bio label.
     */
    private val changeSignatureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val signature = result.data?.getStringExtra("signature")
            signature?.let { findViewById<TextView>(R.id.tv_signature).text = it }
        }
    }

    /**
     * Both branches crop with the same options and a circular dimmed overlay; the gallery branch
     * also limits selection to a single image.
     */
    fun pictureSelect(isCamera: Boolean) {
        val options = UCrop.Options()
        options.setCircleDimmedLayer(true)
        if(isCamera) {
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(PhotoImageFileCropEngine(options))
                .forResult(object: OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Uses the first result only and shows the local file before uploading it;
                        // cancelling does nothing.
                        val path = result[0].availablePath
                        findViewById<RadiusImageView>(R.id.iv_picture).loadAvatar(path)
                        userViewModel.uploadAvatarFile(path)
                    }
                    override fun onCancel() {
                    }
                })
        } else {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(PhotoImageFileCropEngine(options))
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        val path = result[0].availablePath
                        findViewById<RadiusImageView>(R.id.iv_picture).loadAvatar(path)
                        userViewModel.uploadAvatarFile(path)
                    }
                    override fun onCancel() {
                    }
                })
        }
    }
}
