package com.ixvovex.project.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.ScanActivity;
import com.ixvovex.project.ui.TicketManageActivity;
import com.ixvovex.project.ui.VerificationManagementActivity;
import com.ixvovex.project.ui.business.AddTicketActivity;
import com.ixvovex.project.ui.business.BindTicketActivity;
import com.ixvovex.project.ui.business.BusinessMovieTicketActivity;
import com.ixvovex.project.ui.business.TicketCodeActivity;
import com.xuexiang.xqrcode.XQRCode;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.camera.CameraStandIn;
import top.renvaza.duanju.R;

/** The merchant card of the mine tab after logging in as shop01. */
public class MerchantTicketsTest extends TicketsTestBase {

    /**
     * loginAs returns only once the merchant card's name is non-empty, so callers can read the
     * card at once.
     */
    static MainActivity merchant() {
        return loginAs(R.id.tvMerchant, "shop01", "shop123");
    }

    static BusinessMovieTicketActivity batches(MainActivity main) {
        BusinessMovieTicketActivity batches = tapTo(main, R.id.tv_business_vip, BusinessMovieTicketActivity.class);
        // Waits until the total count leaves "0" so that the first load has finished before counts
        // or rows are read.
        waitFor("the counts", () -> !text(batches, R.id.tv_business_count).equals("0"));
        return batches;
    }

    /** The merchant card (name, level); 商家码 shows the promotion QR code, to save or share. */
    @Test
    public void merchantCardAndPromotionQr() {
        MainActivity main = merchant();
        assertEquals("光影影城", text(main, R.id.tv_business_name));
        assertEquals("三星商户", text(main, R.id.tv_business_level));
        // A second tap opens a fresh sheet for the share button; dialog() always returns the
        // latest shown dialog.
        tap(main, R.id.tv_business_qrcode);
        Dialog sheet = dialog();
        // qr decodes the bitmap's pixels, so this checks the picture actually encodes the merchant
        // code, not just that an image is set.
        assertEquals("MC0001", qr(sheet.findViewById(R.id.iv_qrcode)));
        tap(sheet.findViewById(R.id.btn_save));
        waitForToast("已保存到相册");
        tap(main, R.id.tv_business_qrcode);
        tap(dialog().findViewById(R.id.btn_share));
        waitForToast("微信客户端不可用,请先安装微信客户端");
    }

    /** 核销 → the camera sees the consumer's coupon QR → the coupon is redeemed. */
    @Test
    public void redeemCouponByScan() throws Exception {
        // The code is activated over the server as user "1" before the merchant logs in.
        String code = activatedCouponCode();
        MainActivity main = merchant();
        CameraStandIn.setFrame(XQRCode.createQRCodeWithLogo(code, 400, 400, null));
        ScanActivity scan = tapTo(main, R.id.tv_business_verification, ScanActivity.class);
        // The scan screen's result is handed back to the main screen, which then sends the
        // redemption.
        returnResult(main, scan);
        waitForToast("核销成功");
        // The consumer's used list, queried as user "1", must start with the scanned code.
        JsonObject used = server("1", "Coupon/myConsumptionUsed", "{}").getAsJsonObject();
        assertEquals(code, used.getAsJsonArray("data").get(0).getAsJsonObject().get("coupon_code").getAsString());
    }

    /** 核销管理 lists who redeemed which coupon; a merchant with no redemptions sees the empty state. */
    @Test
    public void verificationRecords() {
        // One redemption is made directly as shop01, so the records list has exactly one row.
        server(shop01(), "verification/scan", "{\"coupon_consumption_code\":\"" + activatedCouponCode() + "\"}");
        VerificationManagementActivity records = tapTo(merchant(), R.id.tv_business_verification_management, VerificationManagementActivity.class);
        List<String> texts = visibleTexts(row(list(records, 1), 0));
        assertTrue(texts.toString(), texts.containsAll(List.of("影迷小王", "满50减10代金券 10.00元", "10.00")));

        // Clearing the preferences drops shop01's saved session before shop02 logs in.
        SPUtils.getInstance().clear(); // another merchant's device
        records = tapTo(loginAs(R.id.tvMerchant, "shop02", "shop456"), R.id.tv_business_verification_management, VerificationManagementActivity.class);
        // Zero data rows; the empty-state text is then found among the list's visible texts.
        list(records, 0);
        assertTrue(visibleTexts(records.findViewById(R.id.rv)).contains("暂无内容"));
    }

    /**
     * 会员券 → batches with counts; 查看 lists a batch's codes (a tap copies one); 二维码 shows them one by one, as QR
     * pictures of the codes. 全部 still answers after a visit to the third tab.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the downloaded QR picture's pixels
    public void batchesCodesAndQrCodes() {
        BusinessMovieTicketActivity batches = batches(merchant());
        assertEquals(List.of("6", "4", "2", "0"), List.of(text(batches, R.id.tv_business_count), text(batches, R.id.tv_audit_count),
                text(batches, R.id.tv_pass_count), text(batches, R.id.tv_refuse_count)));
        // Page 0 is the fragment tagged "f0"; its list must hold exactly one batch.
        View batch = row(list(page(batches, 0), 1), 0);
        assertTrue(visibleTexts(batch).containsAll(List.of("月度观影权益券", "待发放", "·已发 2张 | 剩余 4张", "查看", "二维码")));
        assertFalse(batch.findViewById(R.id.tv_bind).isShown());

        TicketCodeActivity codes = tapTo(batches, batch.findViewById(R.id.tv_watch), TicketCodeActivity.class);
        // Six codes, matching the row's 2 sent plus 4 remaining.
        View first = row(list(codes, 6), 0);
        tap(first.findViewById(R.id.tv_code_num));
        waitForToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) codes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(first.findViewById(R.id.tv_code_num)), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Visits the other tabs and creates page 2 before returning to the first tab, so the row
        // read below shows that the first page still loads after that visit.
        tap(batches, R.id.ll_audit);
        tap(batches, R.id.ll_pass);
        page(batches, 2);
        tap(batches, R.id.ll_all);
        tap(row(list(page(batches, 0), 1), 0).findViewById(R.id.tv_qrcode));
        Dialog qr = dialog();
        // "1/4" is the first of the batch's 4 remaining codes.
        waitFor("the first code", () -> text(qr.findViewById(R.id.tv_num)).equals("1/4"));
        assertEquals("月度观影权益券", text(qr.findViewById(R.id.tv_title)));
        assertEquals("满50.00减10.00代金券", text(qr.findViewById(R.id.tv_subtitle)));
        waitFor("the QR picture", () -> qr.<ImageView>findViewById(R.id.iv_qrcode).getDrawable() instanceof BitmapDrawable);
        // The server's first code of batch 101 must be the one drawn in the picture.
        String shown = server(shop01(), "CouponMerchant/vipShow", "{\"coupon_vip_id\":101,\"page\":1}") // the seed's first batch
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("coupon_code").getAsString();
        assertEquals(shown, qr(qr.findViewById(R.id.iv_qrcode)));
        // A tap on the picture advances to the next code.
        tap(qr.findViewById(R.id.iv_qrcode));
        waitFor("the next code", () -> text(qr.findViewById(R.id.tv_num)).equals("2/4"));
    }

    /** A batch the agent just gave → 绑定 → pick a coupon → the batch has no unbound tickets left. */
    @Test
    public void bindCouponToBatch() {
        // The 3-ticket batch is given before login, so it lists first among the page's two rows.
        giveMerchant(3);
        BusinessMovieTicketActivity batches = batches(merchant());
        RecyclerView rv = list(page(batches, 0), 2);
        assertTrue(visibleTexts(row(rv, 0)).contains("·已发 0张 | 剩余 3张"));
        BindTicketActivity bind = tapTo(batches, row(rv, 0).findViewById(R.id.tv_bind), BindTicketActivity.class);
        // Position 1 is the second of the two listed coupons.
        View coupon = row(list(bind, 2), 1);
        assertTrue(visibleTexts(coupon).containsAll(List.of("满50减10代金券", "代金券", "有效期：30天 | 满50.00可用")));
        tap(coupon);
        tap(bind, R.id.btn_confirm);
        waitForToast("绑定成功");
        // Handing back the bind result makes the batch list reload; with all 3 tickets bound, the
        // bind button disappears.
        returnResult(batches, bind);
        waitFor("the bind button to go", () -> !row(rv, 0).findViewById(R.id.tv_bind).isShown());
    }

    /** 券管理 → ＋ → a 20 yuan voucher in three steps → it is in the list. */
    @Test
    public void createCouponInThreeSteps() {
        // open returns the controller rather than the activity, so the list screen can be paused
        // and resumed after the coupon is made.
        ActivityController<TicketManageActivity> manage = open(merchant(), R.id.tv_business_ticket_management, TicketManageActivity.class);
        // Waiting for the two existing coupons first means the count of 3 checked below proves
        // exactly one new row.
        list(manage.get(), 2);
        AddTicketActivity add = tapTo(manage.get(), R.id.ll_add, AddTicketActivity.class);
        // top reads from the newest fragment because the add screen stacks its steps in one
        // container; rb2 leads to price, issue count, then the note.
        tap(top(add, R.id.rb2));
        type(top(add, R.id.et_price), "20");
        tap(top(add, R.id.btn_next));
        type(top(add, R.id.et_gift_number), "100");
        tap(top(add, R.id.btn_next));
        type(top(add, R.id.et_auto_check), "周末可用");
        tap(top(add, R.id.btn_submit));
        waitFor("the coupon to be made", add::isFinishing);
        // A pause and resume makes the list reload; the new coupon then lists first.
        manage.pause().resume();
        View made = row(list(manage.get(), 3), 0);
        assertTrue(visibleTexts(made).toString(), visibleTexts(made).containsAll(List.of("20元代金券", "20.00", "正常")));
    }

    /** 券管理 lists the coupons; 禁用 disables one and 启用 enables it again. */
    @Test
    public void enableAndDisableCoupons() {
        TicketManageActivity manage = tapTo(merchant(), R.id.tv_business_ticket_management, TicketManageActivity.class);
        View popcorn = row(list(manage, 2), 0);
        assertTrue(visibleTexts(popcorn).containsAll(List.of("爆米花兑换券", "正常", "禁用", "永久有效 | 面值15.00")));
        tap(popcorn.findViewById(R.id.tv_enable_disable));
        // The row is looked up again, since the list rebinds its rows after the status change.
        waitFor("disabled", () -> visibleTexts(row((RecyclerView) manage.findViewById(R.id.rv), 0)).containsAll(List.of("禁用", "启用")));
        // The server's status must agree with the row: "hidden" after disabling, "normal" after
        // enabling.
        assertEquals("hidden", coupon("爆米花兑换券").get("status").getAsString());
        tap(row((RecyclerView) manage.findViewById(R.id.rv), 0).findViewById(R.id.tv_enable_disable));
        waitFor("enabled", () -> visibleTexts(row((RecyclerView) manage.findViewById(R.id.rv), 0)).contains("正常"));
        assertEquals("normal", coupon("爆米花兑换券").get("status").getAsString());
    }

    /** The agent agent01 gives shop01 a new batch of count 月度观影权益券 (a new batch lists first). */
    static void giveMerchant(int count) {
        // Fetches agent01's token, then sends merchant 1 this count of tickets from the agent's
        // stock entry 1.
        server(token("agent/login", "agent01", "agent123"), "couponAgent/sendSingle",
                "{\"merchant_id\":1,\"count\":" + count + ",\"coupon_vip_agent_id\":1}");
    }

    /** shop01's consumption coupon of this name, as the server holds it. */
    static JsonObject coupon(String name) {
        // Returns the first coupon whose name matches, so a duplicate name yields the one listed
        // earliest.
        for (var c : server(shop01(), "CouponMerchant/consumerCoupons", "{}").getAsJsonObject().getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("name").getAsString().equals(name)) return c.getAsJsonObject();
        }
        // No match fails the test rather than returning null.
        throw new AssertionError("no coupon " + name);
    }
}
