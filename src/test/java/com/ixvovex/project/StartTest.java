/*
 * Checks the first start of a new device end to end: the privacy dialog's consent text, the move
 * from SplashActivity to a MainActivity with three tabs, and the user id and consent flag saved in
 * SPUtils after registration.
 */
package com.ixvovex.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.ixvovex.project.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import top.renvaza.duanju.R;

public class StartTest extends AppTestBase {

    /** Launcher → privacy dialog accepted → version check → MainActivity with three tabs; the server registers the user. */
    @Test
    public void startsToMainScreenAndRegistersTheUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        String consent = ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString();
        // Only the opening of the consent text is compared; the failure message shows the full
        // text found.
        assertTrue(consent, consent.startsWith("欢迎使用圆圆鲤剧场\n1、我们将通过《用户协议》、《隐私政策》、《收集个人信息明示清单》、"
                + "《个人信息第三方共享清单》、《儿童个人信息保护规则指引》、和《青少年文明公约》、帮助您了解"));
        privacy.findViewById(R.id.btn_agree).performClick();

        waitFor("the version check", () -> splash.isFinishing());
        MainActivity main = follow(splash, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tl_main);
        assertEquals(3, tabs.getTabCount());
        waitFor("autoReg", () -> SPUtils.getInstance().getInt("sp_key_user_id") > 0);
        // Accepting the dialog is kept as a stored flag, checked once registration has completed.
        assertTrue(SPUtils.getInstance().getBoolean("sp_key_information_agreement"));
    }
}
