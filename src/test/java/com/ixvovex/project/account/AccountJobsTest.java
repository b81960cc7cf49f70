/*
 * Runs each account feature once through the app's real activities under Robolectric, moving
 * between screens with the base class helpers tapTo and follow and reading the outcome from stored
 * preferences through sp(), the latest toast and the views of the screen reached. Most tests start
 * from the mine tab that mineTab builds; those that need a known user first log in by SMS or as a
 * merchant or agent. The server is started once for the whole class, while the preference store is
 * cleared before each test, and each test that logs in uses its own phone number or account.
 */
package com.ixvovex.project.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.ixvovex.project.dialog.DownloadProgressDialog;
import com.ixvovex.project.dialog.SoftwareUpdateDialog;

import com.ixvovex.project.SplashActivity;
import com.ixvovex.project.ui.AccountActivity;
import com.ixvovex.project.ui.ChangeNicknameActivity;
import com.ixvovex.project.ui.ChangePhoneVerificationCodeActivity;
import com.ixvovex.project.ui.ChangeSignatureActivity;
import com.ixvovex.project.ui.DeveloperActivity;
import com.ixvovex.project.ui.EmptyActivity;
import com.ixvovex.project.ui.FeedbackActivity;
import com.ixvovex.project.ui.FeedbackHistoryHoActivity;
import com.ixvovex.project.ui.ForgetPasswordActivity;
import com.ixvovex.project.ui.NewPhoneNumberActivity;
import com.ixvovex.project.ui.PersonalInformationActivity;
import com.ixvovex.project.ui.SetNewPasswordActivity;
import com.ixvovex.project.ui.TeenageIntroduceActivity;
import com.ixvovex.project.ui.WebViewActivity;
import com.ixvovex.project.ui.LoginActivity;
import com.ixvovex.project.ui.LoginPhoneActivity;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.SettingActivity;
import com.ixvovex.project.ui.VerificationCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import stubs.server.Server;
import top.renvaza.duanju.R;

/** Each account job once, from the app's main screen as a user goes, against the stand-in server. */
public class AccountJobsTest extends AccountTestBase {

    /** A forced update is offered with 取消, the APK downloads behind a progress dialog and goes to the installer. */
    @Test
    public void forcedUpdateDownloadsTheApkForTheInstaller() throws Exception {
        // The returned version name must appear on the offer with a v in front; publishUpdate(0)
        // below withdraws the update again.
        String update = publishUpdate(1);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The offer follows the splash's version check, whose reply arrives off the main
            // thread, so the test polls for the dialog's type.
            waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof SoftwareUpdateDialog);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(visibleTexts(offer.getWindow().getDecorView()).containsAll(List.of("v" + update, "取消")));
            // The tap replaces the offer at once with the progress dialog, which is checked before
            // any download has finished.
            offer.findViewById(R.id.tv_update).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof DownloadProgressDialog && progress.isShowing());
            // The splash finishing marks the end of the download, and by then the progress dialog
            // must be closed.
            waitFor("the download", splash::isFinishing);
            assertFalse(progress.isShowing());
            // The installer is reached by an ACTION_VIEW intent with the APK MIME type and a
            // content URI under the app's file provider authority, whose path ends in the
            // downloaded file's name.
            Intent install = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("top.renvaza.duanju.fileprovider", install.getData().getAuthority());
            assertTrue(install.getData().getPath().endsWith("/app.apk"));
            // The file itself lies in the app's external files directory and is not empty.
            assertTrue(new File(splash.getExternalFilesDir(null), "app.apk").length() > 0);
        } finally {
            // In finally, so a failed assertion still leaves the server without an update.
            publishUpdate(0); // the other tests start without an update
        }
    }

    /** 金币 asks for a login; phone → SMS code (countdown) → logged in, back on the main screen. */
    @Test
    public void smsLoginFromTheMineTab() {
        // Kept as a controller so the test can pause and resume the main screen later.
        ActivityController<MainActivity> main = mineTab();
        LoginPhoneActivity login = tapTo(main.get(), R.id.tvGold, LoginPhoneActivity.class);
        type(login, R.id.et_username, "13700000002");
        check(login, R.id.cb_agreement);
        VerificationCodeActivity code = tapTo(login, R.id.btn_login, VerificationCodeActivity.class);
        // The countdown hint shows that the code request went through; only then does the server
        // have a code for the number.
        waitFor("the countdown", () -> text(code, R.id.tv_resend_hint).endsWith("s 后可重新发送验证码"));
        // No submit tap follows: entering the full code is what starts the login.
        type(code, R.id.et_verification_code, Server.lastSmsCode("13700000002"));

        // Both the code and the phone screens close, leaving the main screen on top.
        waitFor("the login", () -> code.isFinishing() && login.isFinishing());
        assertFalse(main.get().isFinishing());
        assertFalse(sp().getString("sp_key_access_token").isEmpty());
        // The assertions below rely on this pause and resume for the mine tab to show the
        // logged-in user.
        main.pause().resume();
        assertEquals("ID:" + sp().getInt("sp_key_user_id"), text(main.get(), R.id.tvUserSub));
        assertTrue(sp().getString("sp_key_user_info").contains("13700000002"));
    }

    /** The WeChat button, once the agreement is ticked, says that WeChat is not installed. */
    @Test
    public void wechatLoginSaysWeChatIsMissing() {
        LoginPhoneActivity login = tapTo(mineTab().get(), R.id.tvGold, LoginPhoneActivity.class);
        check(login, R.id.cb_agreement);
        // With the agreement ticked, the tap ends in a toast about the missing client and leaves
        // the user without an access token.
        tap(login, R.id.iv_wechat);
        assertEquals("微信客户端不可用,请安装微信客户端后重试", toast());
        assertFalse(login.isFinishing());
        assertTrue(sp().getString("sp_key_access_token").isEmpty());
    }

    /** 代理 on the consumer page → agent login → role stored, the mine tab shows the agent card. */
    @Test
    public void agentLoginShowsTheAgentCard() {
        ActivityController<MainActivity> main = mineTab();
        LoginActivity login = tapTo(main.get(), R.id.tvAgent, LoginActivity.class);
        type(login, R.id.et_username, "agent01");
        type(login, R.id.et_password, "agent123");
        check(login, R.id.cb_agreement);
        tap(login, R.id.btn_login);

        waitFor("the login", login::isFinishing);
        // The stored role is 0 for an agent; the merchant tests expect 1 and the unbind test -1,
        // so one key tells the three pages apart.
        assertEquals(0, sp().getInt("sp_key_user_type"));
        // The card's views appear first; the test then resumes the screen and waits for the
        // agent's name to be filled in.
        waitFor("the agent card", () -> main.get().findViewById(R.id.tv_agent_name) != null);
        main.pause().resume();
        waitFor("the agent's name", () -> "星河代理".equals(text(main.get(), R.id.tv_agent_name)));
        assertEquals("金牌代理", text(main.get(), R.id.tv_agent_level));
    }

    /** 商家 → 忘记密码 → SMS code → new password; the merchant then logs in with it. */
    @Test
    public void merchantResetsThePasswordBySmsCode() {
        ActivityController<MainActivity> main = mineTab();
        LoginActivity login = tapTo(main.get(), R.id.tvMerchant, LoginActivity.class);
        ForgetPasswordActivity forget = tapTo(login, R.id.tv_forget_password, ForgetPasswordActivity.class);
        type(forget, R.id.et_username, "13900000015");
        // The reset code goes to the merchant's phone number, while the later login uses the
        // account name.
        VerificationCodeActivity code = tapTo(forget, R.id.btn_login, VerificationCodeActivity.class);
        waitFor("the SMS code", () -> text(code, R.id.tv_resend_hint).endsWith("s 后可重新发送验证码"));
        type(code, R.id.et_verification_code, Server.lastSmsCode("13900000015"));
        waitFor("the code check", () -> code.isFinishing() && forget.isFinishing());
        // The code check closes the code and forget screens and starts the new-password screen
        // from the code screen.
        SetNewPasswordActivity reset = follow(code, SetNewPasswordActivity.class);
        type(reset, R.id.et_password, "newpass5");
        type(reset, R.id.et_password_again, "newpass5");
        tap(reset, R.id.btn_confirm);
        waitFor("the new password", reset::isFinishing);
        assertEquals("密码设置成功", toast());

        // The login screen opened before the reset is still there; logging in with the account
        // name and the new password proves the change.
        type(login, R.id.et_username, "shop05");
        type(login, R.id.et_password, "newpass5");
        check(login, R.id.cb_agreement);
        tap(login, R.id.btn_login);
        waitFor("the login", login::isFinishing);
        assertEquals(1, sp().getInt("sp_key_user_type"));
    }

    /** The mine tab shows the page of the stored role, swaps on login and unbind, and opens the settings. */
    @Test
    public void mineTabFollowsTheRole() {
        ActivityController<MainActivity> main = mineTab();
        LoginActivity login = tapTo(main.get(), R.id.tvMerchant, LoginActivity.class);
        type(login, R.id.et_username, "shop01");
        type(login, R.id.et_password, "shop123");
        check(login, R.id.cb_agreement);
        tap(login, R.id.btn_login);
        waitFor("the merchant card", () -> main.get().findViewById(R.id.btn_unbind_business) != null);
        assertEquals(1, sp().getInt("sp_key_user_type"));
        // A second mineTab builds a fresh main screen, which shows the merchant page from the
        // stored role alone, without a new login.
        assertTrue("the stored role picks the page on the next start", mineTab().get().findViewById(R.id.btn_unbind_business) != null);

        tap(main.get(), R.id.btn_unbind_business);
        // Unbinding sets the stored role to -1 and swaps back to the consumer page; the merchant
        // button is gone from the hierarchy.
        waitFor("the consumer page", () -> main.get().findViewById(R.id.tvMerchant) != null);
        assertEquals(-1, sp().getInt("sp_key_user_type"));
        assertEquals(null, main.get().findViewById(R.id.btn_unbind_business));

        tapTo(main.get(), R.id.iv_setting, SettingActivity.class);
    }

    /** Settings → profile: nickname, signature and gender saved and shown again; 7 taps on the title → developer page. */
    @Test
    public void profileEditsAreSavedAndShown() {
        SettingActivity setting = tapTo(mineTab().get(), R.id.iv_setting, SettingActivity.class);
        PersonalInformationActivity profile = tapTo(setting, R.id.stv_personal_data, PersonalInformationActivity.class);
        // A new anonymous user's nickname starts with 游客 until it is changed.
        waitFor("the profile", () -> text(profile, R.id.tv_nickname).startsWith("游客"));

        ChangeNicknameActivity nickname = tapTo(profile, R.id.tv_nickname, ChangeNicknameActivity.class);
        type(nickname, R.id.et_nickname, "追剧达人");
        tap(withText(nickname, "保存"));
        waitFor("the nickname saved", nickname::isFinishing);
        // Robolectric does not hand an activity's result to its caller by itself, so the nickname
        // screen's result code and data are passed to the profile by hand.
        shadowOf(profile).receiveResult(nickname.getIntent(), shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("追剧达人", text(profile, R.id.tv_nickname));

        ChangeSignatureActivity signature = tapTo(profile, R.id.tv_signature, ChangeSignatureActivity.class);
        type(signature, R.id.et_signature, "下班就追剧");
        tap(withText(signature, "保存"));
        waitFor("the signature saved", signature::isFinishing);
        shadowOf(profile).receiveResult(signature.getIntent(), shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        assertEquals("下班就追剧", text(profile, R.id.tv_signature));

        tap(profile, R.id.tv_sex);
        // Picking the female option in the gender dialog saves at once and shows 女 in the row.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman));
        waitFor("the gender saved", () -> "女".equals(text(profile, R.id.tv_sex)));
        assertEquals("修改成功", toast());
        assertEquals(1, ShadowToast.shownToastCount()); // no empty toast for the request's LOADING state
        String saved = sp().getString("sp_key_user_info");
        // The stored user JSON holds the new nickname, signature and gender 2 for the female
        // choice.
        assertTrue(saved, saved.contains("追剧达人") && saved.contains("下班就追剧") && saved.contains("\"gender\":2"));

        View title = withText(profile, "个人资料");
        // Seven clicks on the profile title start the developer page.
        for (int i = 0; i < 7; i++) title.performClick();
        follow(profile, DeveloperActivity.class);
    }

    /** Settings → 账号与安全 → 手机号 → new number → SMS code: the new number is bound and shown. */
    @Test
    public void boundPhoneIsChanged() {
        SettingActivity setting = tapTo(mineTab().get(), R.id.iv_setting, SettingActivity.class);
        // AccountActivity is built from the intent the settings screen started, as a controller,
        // which the later pause and resume needs.
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class,
                nextIntent(setting, R.id.stv_account)).setup();
        // A user without a bound phone sees 未绑定 in the phone row.
        assertTrue(visibleTexts(account.get().findViewById(R.id.stv_phone)).contains("未绑定"));
        NewPhoneNumberActivity number = tapTo(account.get(), R.id.stv_phone, NewPhoneNumberActivity.class);
        type(number, R.id.et_phone_number, "13700000008");
        ChangePhoneVerificationCodeActivity code = tapTo(number, R.id.btn_obtain, ChangePhoneVerificationCodeActivity.class);
        waitFor("the SMS code", () -> text(code, R.id.tv_resend_hint).endsWith("s 后可重新发送验证码"));
        type(code, R.id.et_verification_code, Server.lastSmsCode("13700000008"));

        waitFor("the change", () -> code.isFinishing() && number.isFinishing());
        assertEquals("手机号更换成功", toast());
        account.pause().resume();
        // The bound number is shown masked, keeping the first 3 and last 2 digits: 13700000008
        // becomes 137******08.
        assertTrue(visibleTexts(account.get().findViewById(R.id.stv_phone)).contains("137******08"));
    }

    /** Clear the cache, log out, delete the account: each time the app restarts as a fresh anonymous user. */
    @Test
    public void logoutAndDeleteLeaveAFreshAnonymousUser() {
        ActivityController<MainActivity> main = mineTab();
        loginBySms(main, "13700000009");
        // The test expects each new user to get a larger id than the one before, which the waits
        // below compare against.
        int loggedIn = sp().getInt("sp_key_user_id");
        SettingActivity setting = tapTo(main.get(), R.id.iv_setting, SettingActivity.class);
        tap(setting, R.id.stv_clear_cache);
        waitFor("the cache cleared", () -> "缓存已清除".equals(toast()));
        // After clearing, the cache row shows a size of 0.00 B.
        assertTrue(visibleTexts(setting.findViewById(R.id.stv_clear_cache)).contains("0.00 B"));

        tap(setting, R.id.btn_exit);
        // Logging out closes the settings and main screens and empties the stored token and user
        // info; a new MainActivity is started from settings.
        waitFor("the log-out", () -> setting.isFinishing() && main.get().isFinishing());
        assertTrue(sp().getString("sp_key_access_token").isEmpty() && sp().getString("sp_key_user_info").isEmpty());
        MainActivity fresh = follow(setting, MainActivity.class);
        waitFor("a new anonymous user", () -> sp().getInt("sp_key_user_id") > loggedIn);
        int anonymous = sp().getInt("sp_key_user_id");

        ((TabLayout) fresh.findViewById(R.id.tl_main)).getTabAt(2).select();
        // Tab 2, the third of the three, is the mine tab, selected just before this wait.
        waitFor("the mine page", () -> fresh.findViewById(R.id.iv_setting) != null);
        SettingActivity setting2 = tapTo(fresh, R.id.iv_setting, SettingActivity.class);
        AccountActivity account = tapTo(setting2, R.id.stv_account, AccountActivity.class);
        tap(account, R.id.stv_cancel_account);
        // Deletion goes through a confirm dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor("the deletion", () -> account.isFinishing() && fresh.isFinishing());
        // Right after deletion the stored user id is -1, until the restarted main screen registers
        // another anonymous user.
        assertEquals(-1, sp().getInt("sp_key_user_id"));
        follow(account, MainActivity.class);
        waitFor("another anonymous user", () -> sp().getInt("sp_key_user_id") > anonymous);
    }

    /** Settings → 青少年模式 → password twice → teen page, also on the next start; its bridge → password → main. */
    @Test
    public void teenModeOnAndOff() {
        SettingActivity setting = tapTo(mineTab().get(), R.id.iv_setting, SettingActivity.class);
        TeenageIntroduceActivity intro = tapTo(setting, R.id.stv_teenager_mode, TeenageIntroduceActivity.class);
        check(intro, R.id.cbAgreement);
        tap(intro, R.id.btnToggle);
        // The same four digits are typed in both password steps; they are stored exactly as typed
        // under the teen-mode key.
        typeTop(intro, "1234");
        tap(top(intro, R.id.btnNext));
        typeTop(intro, "1234");
        tap(top(intro, R.id.btnConfirm));
        assertEquals("1234", sp().getString("sp_key_teenage_password"));
        // Turning the mode on closes the intro and settings screens and opens the teen web page.
        assertTrue(intro.isFinishing() && setting.isFinishing());
        follow(intro, WebViewActivity.class);

        // On the next start the splash sends the user to the teen web page instead of the main
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the start", splash::isFinishing);
        WebViewActivity teenPage = follow(splash, WebViewActivity.class);
        ShadowWebView page = shadowOf((WebView) teenPage.findViewById(R.id.wv));
        assertTrue(page.getLastLoadedUrl().endsWith("/#/qsn"));
        ((WebViewActivity) page.getJavascriptInterface("Android")).exitTeenageMode(); // the page's script calls it
        TeenageIntroduceActivity exit = follow(teenPage, TeenageIntroduceActivity.class);
        // With the mode on, the toggle button reads as the switch-off action.
        assertEquals("关闭青少年模式", text(exit, R.id.btnToggle));
        tap(exit, R.id.btnToggle);
        typeTop(exit, "1234");
        tap(top(exit, R.id.btnConfirm));
        // Turning the mode off empties the stored password and returns to the main screen.
        assertEquals("", sp().getString("sp_key_teenage_password"));
        follow(exit, MainActivity.class);
    }

    /** 意见反馈 on the mine tab: the empty history, then a feedback (type tag, text, phone) sent and listed. */
    @Test
    public void feedbackIsSentAndListed() {
        ActivityController<MainActivity> main = mineTab();
        loginBySms(main, "13700000011");
        FeedbackActivity feedback = tapTo(main.get(), R.id.tvFeedback, FeedbackActivity.class);
        tap(withText(feedback, "反馈历史"));
        FeedbackHistoryHoActivity empty = follow(feedback, FeedbackHistoryHoActivity.class);
        // Before any feedback is sent, the history shows the empty-state text.
        waitFor("the empty history", () -> withText(empty, "暂无内容") != null);

        // The feedback type is chosen by tapping the tag with that text.
        tap(withText(feedback, "播放问题"));
        type(feedback, R.id.et_content, "第3集播放卡顿");
        type(feedback, R.id.et_tel, "13700000011");
        tap(feedback, R.id.btn_submit);
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());

        // A second feedback screen's history must list the text just sent, read back from the
        // server.
        FeedbackActivity again = tapTo(main.get(), R.id.tvFeedback, FeedbackActivity.class);
        tap(withText(again, "反馈历史"));
        FeedbackHistoryHoActivity history = follow(again, FeedbackHistoryHoActivity.class);
        waitFor("the history", () -> withText(history, "第3集播放卡顿") != null);
    }

    /** 分享应用 (logged in) says that WeChat is missing. */
    @Test
    public void shareAppSaysWeChatIsMissing() {
        ActivityController<MainActivity> main = mineTab();
        loginBySms(main, "13700000012");
        // The share tap is made while logged in and ends in a toast about the missing client.
        tap(main.get(), R.id.tvShareApp);
        assertEquals("微信客户端不可用,请先安装微信客户端", toast());
    }

    /** Settings → 关于我们 opens the user agreement, which the consent dialog says is found there. */
    @Test
    public void aboutUsOpensTheAgreement() {
        SettingActivity setting = tapTo(mineTab().get(), R.id.iv_setting, SettingActivity.class);
        WebViewActivity page = tapTo(setting, R.id.stv_about, WebViewActivity.class);
        // The about entry loads the user agreement page by its full address.
        assertEquals("https://www.app-site.example/userxy.html", shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    /** 金币 and the merchant's 收益 open the placeholder page under their names. */
    @Test
    public void goldAndIncomeOpenPlaceholderPages() {
        ActivityController<MainActivity> main = mineTab();
        LoginActivity login = tapTo(main.get(), R.id.tvMerchant, LoginActivity.class);
        type(login, R.id.et_username, "shop02");
        type(login, R.id.et_password, "shop456");
        check(login, R.id.cb_agreement);
        tap(login, R.id.btn_login);
        // The income field belongs to the merchant card, so its appearance shows the merchant
        // login took effect.
        waitFor("the merchant card", () -> main.get().findViewById(R.id.tv_business_income) != null);

        // Both entries open the same placeholder activity, told apart by the title each one passes
        // on.
        EmptyActivity gold = tapTo(main.get(), R.id.tvGold, EmptyActivity.class);
        assertTrue(visibleTexts(gold.getWindow().getDecorView()).containsAll(List.of("金币", "功能开发中，敬请期待")));
        EmptyActivity income = tapTo(main.get(), R.id.tv_business_income, EmptyActivity.class);
        assertTrue(visibleTexts(income.getWindow().getDecorView()).containsAll(List.of("收益", "功能开发中，敬请期待")));
    }
}
