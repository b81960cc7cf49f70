package com.ixvovex.project.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.ixvovex.project.AppTestBase;
import com.ixvovex.project.ui.LoginPhoneActivity;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.VerificationCodeActivity;
import com.ixvovex.project.viewmodel.UserViewModel;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.Server;
import top.renvaza.duanju.R;

/** The account tests' shared steps: a fresh device, the mine tab, taps, typed text and toasts. */
abstract class AccountTestBase extends AppTestBase {

    /** The consent was given at an earlier start (the splash tests give it themselves). */
    @Before
    public void consented() {
        sp().put("sp_key_information_agreement", true);
    }

    private static int version = 100;

    /** Publishes a newer release on the server; returns its version name. Tests end by publishing one without enforce. */
    static String publishUpdate(int enforce) {
        version++;
        Server.publishVersion(version, "2.0." + version, enforce, "更新说明" + version);
        return "2.0." + version;
    }

    static SPUtils sp() {
        return SPUtils.getInstance();
    }

    /** The device's anonymous user, registered as the main screen does it. */
    static UserViewModel registerDevice() {
        UserViewModel user = new UserViewModel();
        user.autoReg();
        waitFor("autoReg", () -> sp().getInt("sp_key_user_id") > 0);
        return user;
    }

    /** The main screen as the splash opens it, switched to the mine tab once the device is registered. */
    static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("autoReg", () -> sp().getInt("sp_key_user_id") > 0);
        ((TabLayout) main.get().findViewById(R.id.tl_main)).getTabAt(2).select();
        waitFor("the mine page", () -> main.get().findViewById(R.id.tvUserSub) != null);
        return main;
    }

    /** A user's tap: the click, then the time the app's tap guard (click/clickLogin) needs to take the next one. */
    static void tap(View view) {
        assertTrue(view + " is not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static <T extends Activity> T tapTo(Activity from, int id, Class<T> next) {
        tap(from, id);
        return follow(from, next);
    }

    /** The intent a tap starts, for screens the test must later pause and resume. */
    static Intent nextIntent(Activity from, int id) {
        tap(from, id);
        return shadowOf(from).getNextStartedActivity();
    }

    /** A view of the fragment added last (the teen-mode steps stack their fragments in one container). */
    static View top(FragmentActivity activity, int id) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).requireView().findViewById(id);
    }

    static void typeTop(FragmentActivity activity, String code) {
        ((EditText) top(activity, R.id.etVerificationCode)).setText(code);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void check(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The text of the last toast, also for utilcode's toasts, which draw their text in their own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = visibleTexts(toast.getView());
        return texts.isEmpty() ? "" : texts.get(0);
    }

    /** Mine tab → 金币 (needs a login) → phone login → SMS code: the consumer is logged in and back on the main screen. */
    static void loginBySms(ActivityController<MainActivity> main, String phone) {
        LoginPhoneActivity login = tapTo(main.get(), R.id.tvGold, LoginPhoneActivity.class);
        type(login, R.id.et_username, phone);
        check(login, R.id.cb_agreement);
        VerificationCodeActivity code = tapTo(login, R.id.btn_login, VerificationCodeActivity.class);
        waitFor("the SMS code", () -> Server.lastSmsCode(phone) != null && text(code, R.id.tv_resend_hint).contains("s 后"));
        type(code, R.id.et_verification_code, Server.lastSmsCode(phone));
        waitFor("the login", () -> code.isFinishing() && login.isFinishing());
        main.pause().resume();
    }
}
