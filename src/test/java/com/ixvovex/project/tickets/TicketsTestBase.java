package com.ixvovex.project.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvovex.project.AppTestBase;
import com.ixvovex.project.ui.LoginActivity;
import com.ixvovex.project.ui.LoginPhoneActivity;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.VerificationCodeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.camera.CameraStandIn;
import stubs.server.Server;
import top.renvaza.duanju.R;

/** The ticket tests' steps: a new device against a freshly seeded server, the mine tab, role logins, taps, lists. */
abstract class TicketsTestBase extends AppTestBase {
    static final String CONSUMER = "13800138000";

    /**
     * Each test is a new device (a new process: no EventBus subscribers left from earlier tests, whose mine tabs would
     * otherwise all answer this test's role logins), and the server holds its seed again (a ticket activates once only).
     */
    @Before
    public void newDeviceAndSeed() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode's provider does this for the first test only
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("sp_key_information_agreement", true);
        int port = URI.create(System.getProperty("app.server")).getPort();
        Server.stop();
        Server.start(port);
        CameraStandIn.setFrame(null);
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the test's screens, so that nothing (EventBus, utilcode's activity list) keeps them once the test is over. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        screens.clear();
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    /** The screen the given one started (as AppTestBase.follow), kept to be closed after the test. */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(from.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return launch(expected, next).get();
    }

    /** The app as the splash opens it, on the mine tab once the device is registered. */
    static MainActivity mineTab() {
        MainActivity main = launch(MainActivity.class, null).get();
        waitFor("the registration", () -> SPUtils.getInstance().getInt("sp_key_user_id") > 0);
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(2).select();
        waitFor("the mine page", () -> main.findViewById(R.id.tvUserSub) != null);
        return main;
    }

    /** Mine tab → 商家 (R.id.tvMerchant) or 代理 (R.id.tvAgent) → account login: the mine tab then shows the role's card. */
    static MainActivity loginAs(int entry, String user, String password) {
        MainActivity main = mineTab();
        LoginActivity login = tapTo(main, entry, LoginActivity.class);
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        login.<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        tap(login, R.id.btn_login);
        waitFor("the login", login::isFinishing);
        int name = entry == R.id.tvAgent ? R.id.tv_agent_name : R.id.tv_business_name;
        waitFor("the role's card", () -> main.findViewById(name) != null && text(main, name).length() > 0);
        return main;
    }

    /** The consumer CONSUMER logs in by SMS from the mine tab's 会员券 and is back on the main screen. */
    static MainActivity loginConsumer() {
        MainActivity main = mineTab();
        LoginPhoneActivity login = tapTo(main, R.id.tvVipTicket, LoginPhoneActivity.class);
        type(login, R.id.et_username, CONSUMER);
        login.<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        VerificationCodeActivity code = tapTo(login, R.id.btn_login, VerificationCodeActivity.class);
        waitFor("the SMS code", () -> Server.lastSmsCode(CONSUMER) != null && text(code, R.id.tv_resend_hint).contains("s 后"));
        type(code, R.id.et_verification_code, Server.lastSmsCode(CONSUMER));
        waitFor("the login", () -> code.isFinishing() && login.isFinishing());
        return main;
    }

    /** A tap, then the time the app's tap guard needs before the next one. */
    static void tap(View view) {
        assertTrue(view + " is not shown", view.isShown());
        view.performClick();
        idle(1100);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static <T extends Activity> T tapTo(Activity from, int id, Class<T> next) {
        return tapTo(from, from.findViewById(id), next);
    }

    static <T extends Activity> T tapTo(Activity from, View view, Class<T> next) {
        tap(view);
        return started(from, next);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
        idle(0);
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row at an adapter position, scrolled into view and laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> {
            idle(20);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of a screen once it holds this many rows. */
    static RecyclerView list(View root, int rows) {
        RecyclerView rv = root.findViewById(R.id.rv);
        waitFor(rows + " rows", () -> {
            idle(20);
            return rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == rows;
        });
        return rv;
    }

    static RecyclerView list(Activity screen, int rows) {
        return list(screen.getWindow().getDecorView(), rows);
    }

    /** The dialog the app showed last, once shown. */
    static Dialog dialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the last toast (utilcode draws its own view; XToastUtils uses a plain one). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return String.join("", visibleTexts(toast.getView()));
    }

    static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(toast()));
    }

    /** The text a QR image holds, read as a scanner would. */
    static String qr(ImageView image) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("no QR code in the picture", e);
        }
    }

    /** Hands an activity's result back to the one that started it for a result, as the system would. */
    static void returnResult(Activity from, Activity started) {
        waitFor("the result", started::isFinishing);
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle(0);
    }

    // ---- the stand-in server, for a test's starting state (another party's doing) and for checks

    /** A request as the given party (a role token, or the consumer's user id); returns the reply's data. */
    static JsonElement server(String party, String route, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(System.getProperty("app.server") + route).toURL().openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (party.matches("\\d+")) c.setRequestProperty("user-id", party);
            else c.setRequestProperty("Authorization", "Bearer " + party);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
                if (reply.get("code").getAsInt() != 1) throw new AssertionError(route + ": " + reply.get("msg"));
                return reply.get("data");
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The access token of a role account logging in ("agent/login" or "merchant/login"). */
    static String token(String login, String user, String password) {
        return server("0", login, "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject().getAsJsonObject("token").get("access_token").getAsString();
    }

    static String shop01() {
        return token("merchant/login", "shop01", "shop123");
    }

    /** The seeded consumer (user 1) activates a ticket it holds; returns the 20-digit coupon code that brings. */
    static String activatedCouponCode() {
        for (JsonElement t : server("1", "Coupon/myVipCodeLists", "{}").getAsJsonObject().getAsJsonArray("data")) {
            if (t.getAsJsonObject().get("status").getAsInt() != 1) continue;
            String ticket = "{\"coupon_vip_code_id\":" + t.getAsJsonObject().get("coupon_vip_code_id") + "}";
            server("1", "Coupon/activate", ticket);
            return server("1", "Coupon/getVipBindConsumptionCodeList", ticket).getAsJsonObject().getAsJsonArray("data")
                    .get(0).getAsJsonObject().get("coupon_code").getAsString();
        }
        throw new AssertionError("no ticket left to activate");
    }

    /** The view of a ViewPager2 page (FragmentStateAdapter tags its fragments "f" + position), once created. */
    static View page(FragmentActivity activity, int position) {
        waitFor("page " + position, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /** A view of the fragment added last to a screen that stacks its steps in one container. */
    static View top(FragmentActivity activity, int id) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).requireView().findViewById(id);
    }

    /** Starts the activity the given one started, keeping its controller (to pause and resume it later). */
    static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> expected) {
        tap(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }
}
