/*
 * Drives the account screens under Robolectric against the stub server and checks where each error
 * path ends. The error paths are wrong SMS codes, a wrong agent password, mismatched teen-mode
 * passwords, a cancelled or failed update, avatar cropping and feedback paging. Each test builds
 * its activity and acts through the AccountTestBase helpers (tap, type, check, top, typeTop,
 * toast). It then asserts on toasts, finishing state, the next started intent and values kept in
 * SPUtils. The two update tests publish a forced release first and publish a non-forced one in
 * finally, so later starts are not offered a forced update.
 */
package com.ixvovex.project.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovex.project.SplashActivity;
import com.ixvovex.project.adapter.FeedbackHistoryAdapter;
import com.ixvovex.project.base.DataState;
import com.ixvovex.project.ui.FeedbackHistoryHoActivity;
import com.ixvovex.project.ui.LoginActivity;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.PersonalInformationActivity;
import com.ixvovex.project.ui.TeenageIntroduceActivity;
import com.ixvovex.project.ui.VerificationCodeActivity;
import com.ixvovex.project.ui.fragment.TeenagePasswordSettingFragment;
import com.ixvovex.project.viewmodel.UserViewModel;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.Server;
import top.renvaza.duanju.R;

/** The rules and error paths the account jobs rest on. */
public class AccountRulesTest extends AccountTestBase {

    /**
     * Opens the SMS-code screen for this phone and login type, then waits for the resend countdown
     * hint. It then types a code that cannot match the one the stub server sent: 111111 if the
     * server sent 000000, else 000000 (sent 482913 → types 000000). It returns only once the code
     * field has been emptied, which the callers take as the refusal; the toast is left for them to
     * check.
     */
    private static VerificationCodeActivity codeScreen(String phone, int loginType) {
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, new Intent()
                .putExtra("intent_key_phone_number", phone).putExtra("INTENT_KEY_LOGIN_TYPE", loginType)).setup().get();
        waitFor("the SMS code", () -> text(code, R.id.tv_resend_hint).endsWith("s 后可重新发送验证码"));
        type(code, R.id.et_verification_code, Server.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        waitFor("the refusal", () -> text(code, R.id.et_verification_code).isEmpty());
        return code;
    }

    /** A wrong SMS code is refused with the server's message and cleared, for the login and for a password reset. */
    @Test
    public void wrongSmsCodesAreRefusedWithTheServersMessage() {
        // Login type -1 takes the login path and 1 the password reset. Each path uses its own
        // phone number, so each reads its own last sent code.
        VerificationCodeActivity login = codeScreen("13700000021", -1);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        // SPUtils returns an empty string for a missing key, so an empty token means the wrong
        // code logged nobody in.
        assertTrue(sp().getString("sp_key_access_token").isEmpty());

        VerificationCodeActivity reset = codeScreen("13900000011", 1);
        assertEquals("验证码错误", toast());
        assertFalse(reset.isFinishing());
        // No started activity means the reset did not move on to its next step.
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    /** A wrong agent password is refused with the server's message; no role is stored. */
    @Test
    public void wrongRolePasswordIsRefused() {
        // Login type 0 opens the role (agent) login with username and password fields.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("INTENT_KEY_LOGIN_TYPE", 0)).setup().get();
        type(login, R.id.et_username, "agent01");
        type(login, R.id.et_password, "wrong");
        check(login, R.id.cb_agreement);
        tap(login, R.id.btn_login);
        // The refusal arrives asynchronously, so the test waits for the toast text rather than
        // reading it at once.
        waitFor("the refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // -1 is the default passed to getInt, so reading it back means no user type was saved.
        assertEquals(-1, sp().getInt("sp_key_user_type", -1));
    }

    /** Teen mode: the password screen takes the taps over the intro beneath it; a mismatched second entry turns nothing on; setting again starts over; a wrong password turns nothing off. */
    @Test
    public void teenPasswordMustMatch() {
        TeenageIntroduceActivity on = Robolectric.buildActivity(TeenageIntroduceActivity.class).setup().get();
        check(on, R.id.cbAgreement);
        tap(on, R.id.btnToggle);
        // Copied so the later comparison sees the fragment list as it was right after the password
        // screen appeared.
        List<?> shown = List.copyOf(on.getSupportFragmentManager().getFragments());
        View toggle = on.findViewById(R.id.btnToggle);
        int[] at = new int[2];
        toggle.getLocationInWindow(at);
        // Sends a real DOWN/UP pair at the centre of the intro's toggle, in window coordinates,
        // through the decor view. If the intro beneath took the touch, the fragment list would
        // change and the equality check below would fail.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            on.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + toggle.getWidth() / 2f, at[1] + toggle.getHeight() / 2f, 0));
        }
        // The same 1100 ms that tap waits, so a second click the tap guard would accept has time
        // to act.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(shown, on.getSupportFragmentManager().getFragments());
        typeTop(on, "1234");
        tap(top(on, R.id.btnNext));
        typeTop(on, "4321");
        tap(top(on, R.id.btnConfirm));
        assertEquals("密码不一致，请重新输入", toast());
        // Both values are joined, so the check passes only if the field and the stored password
        // are both empty; a field still holding 4321 would give "4321".
        assertEquals("", ((TextView) top(on, R.id.etVerificationCode)).getText() + sp().getString("sp_key_teenage_password"));
        assertFalse(on.isFinishing());
        // Backs out of the password steps to the intro; the toggle tap that follows must start
        // again at a TeenagePasswordSettingFragment.
        on.onBackPressed();
        on.onBackPressed();
        tap(on, R.id.btnToggle);
        List<?> steps = on.getSupportFragmentManager().getFragments();
        assertTrue(steps.get(steps.size() - 1) instanceof TeenagePasswordSettingFragment);

        // With a password stored, the toggle on a fresh intro opens the confirm step for turning
        // the mode off, where a wrong entry must change nothing.
        sp().put("sp_key_teenage_password", "1234");
        TeenageIntroduceActivity off = Robolectric.buildActivity(TeenageIntroduceActivity.class).setup().get();
        tap(off, R.id.btnToggle);
        typeTop(off, "9999");
        tap(top(off, R.id.btnConfirm));
        assertEquals("密码不一致，请重新输入", toast());
        assertEquals("1234", sp().getString("sp_key_teenage_password"));
        assertFalse(off.isFinishing());
    }

    /** 取消 on the update offer closes the app: the splash ends and opens nothing. */
    @Test
    public void cancelledUpdateClosesTheApp() {
        // enforce 1 makes the offer forced; the finally block publishes enforce 0 so later tests
        // see no forced update.
        publishUpdate(1);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            publishUpdate(0);
        }
    }

    /** A forced update whose APK cannot be written says so and goes on to the main screen. */
    @Test
    public void failedUpdateDownloadGoesOnToMain() {
        publishUpdate(1);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // A directory created at the APK's download path makes writing the file there fail.
            assertTrue(new File(splash.getExternalFilesDir(null), "app.apk").mkdirs()); // the file cannot be written
            waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update));
            waitFor("the failure", splash::isFinishing);
            assertEquals("下载失败", toast());
            follow(splash, MainActivity.class);
        } finally {
            publishUpdate(0);
        }
    }

    /** The picked picture is cropped square by the app's crop engine, and the cropped file is what is uploaded. */
    @Test
    public void avatarIsCroppedThenUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 300×200 picture, so a square crop has the shorter side and comes out 200×200, as
        // asserted below.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
        // The profile screen needs a registered user before it loads the nickname.
        registerDevice();
        PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        waitFor("the profile", () -> !text(profile, R.id.tv_nickname).isEmpty());
        tap(profile, R.id.fl_photo);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));

        // The album (the library's own screen): the user picks the picture and confirms; it is cropped by the app's engine.
        PictureSelectorSupporterActivity album = follow(profile, PictureSelectorSupporterActivity.class);
        // The library's album activity holds its grid as its first fragment; the test calls it
        // directly instead of tapping its views.
        PictureSelectorFragment grid = (PictureSelectorFragment) album.getSupportFragmentManager().getFragments().get(0);
        LocalMedia media = LocalMedia.generateLocalMedia(album, picked.getAbsolutePath());
        // confirmSelect adds the picture to the selection, and onCrop hands the list to the crop
        // engine the app set up.
        grid.confirmSelect(media, false);
        grid.onCrop(new ArrayList<>(List.of(media)));
        // The stored user info gains an uploads path only after the cropped file has been uploaded
        // and the profile saved.
        waitFor("the upload", () -> sp().getString("sp_key_user_info").contains("/uploads/"));

        assertTrue(media.isCut());
        assertEquals(200, media.getCropImageWidth());
        assertEquals(200, media.getCropImageHeight());
        String avatar = sp().getString("sp_key_user_info");
        // The stored avatar must end in the cropped file's name, not picked.png; the message shows
        // the stored value on failure.
        assertTrue(avatar, avatar.contains("/" + new File(media.getCutPath()).getName()));
    }

    /** The feedback history shows page 1 (newest first) and appends page 2 once when the list reaches its end. */
    @Test
    public void feedbackHistoryPages() {
        UserViewModel user = registerDevice();
        // Eleven entries, one more than page 1 needs, so page 2 holds exactly one entry.
        for (int i = 1; i <= 11; i++) {
            // Captures the current value so the wait needs a new object; the previous completed
            // result would otherwise satisfy it at once.
            Object before = user.getFeedbackLD().getValue();
            user.feedbackCreate(0, "反馈" + i, List.of(), "");
            waitFor("feedback " + i, () -> user.getFeedbackLD().getValue() != before
                    && user.getFeedbackLD().getValue().getDataState().contains(DataState.STATE_COMPLETED));
        }
        FeedbackHistoryHoActivity history = Robolectric.buildActivity(FeedbackHistoryHoActivity.class).setup().get();
        FeedbackHistoryAdapter rows = (FeedbackHistoryAdapter) ((RecyclerView) history.findViewById(R.id.rv)).getAdapter();
        waitFor("page 1", () -> rows.getData().size() >= 10);
        // The newest entry (number 11) heads page 1.
        assertEquals("反馈11", rows.getData().get(0).getContent());
        // Triggers load-more as reaching the list's end would.
        rows.getLoadMoreModule().loadMoreToLoading(); // the list scrolled to its end
        waitFor("page 2", () -> rows.getData().size() > 10);
        // Extra idle time lets any second load-more run before counting, so 11 rows prove page 2
        // was appended once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(11, rows.getData().size());
        assertEquals("反馈1", rows.getData().get(10).getContent());
    }
}
