package com.ixvovex.project.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.ScanActivity;
import com.ixvovex.project.ui.TicketManageActivity;
import com.ixvovex.project.ui.agent.AgentMovieTicketActivity;
import com.ixvovex.project.ui.agent.SelectBusinessActivity;
import com.ixvovex.project.ui.business.AddTicketActivity;
import com.ixvovex.project.ui.business.BindTicketActivity;
import com.ixvovex.project.ui.business.BusinessMovieTicketActivity;
import com.xuexiang.xqrcode.XQRCode;

import org.junit.Test;

import stubs.camera.CameraStandIn;
import top.renvaza.duanju.R;

/** The rules, branches and refusals the ticket jobs rest on. */
public class TicketRulesTest extends TicketsTestBase {

    /** A coupon already redeemed is refused on a second scan, with the server's reason. */
    @Test
    public void redeemedCouponIsRefusedOnSecondScan() throws Exception {
        String code = activatedCouponCode();
        server(shop01(), "verification/scan", "{\"coupon_consumption_code\":\"" + code + "\"}");
        MainActivity main = MerchantTicketsTest.merchant();
        CameraStandIn.setFrame(XQRCode.createQRCodeWithLogo(code, 400, 400, null));
        returnResult(main, tapTo(main, R.id.tv_business_verification, ScanActivity.class));
        waitForToast("该券已核销");
    }

    /** A picture without a QR code comes back from the camera as a failed scan (result_type 2, no text). */
    @Test
    public void pictureWithoutQrIsAFailedScan() {
        MainActivity main = MerchantTicketsTest.merchant();
        CameraStandIn.setFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        ScanActivity scan = tapTo(main, R.id.tv_business_verification, ScanActivity.class);
        waitFor("the scan", scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(2, shadowOf(scan).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("", shadowOf(scan).getResultIntent().getStringExtra("result_data"));
    }

    /** A coupon with less stock than the batch's unbound tickets binds only part: the batch keeps the rest to bind. */
    @Test
    public void bindingTakesOnlyWhatWasBoundOffTheBatch() {
        MerchantTicketsTest.giveMerchant(5);
        server(shop01(), "CouponMerchant/create", "{\"type\":2,\"count\":2,\"discount_amount\":5}");
        BusinessMovieTicketActivity batches = MerchantTicketsTest.batches(MerchantTicketsTest.merchant());
        RecyclerView rv = list(page(batches, 0), 2);
        for (String coupon : new String[] {"5元代金券", "满50减10代金券"}) {
            BindTicketActivity bind = tapTo(batches, row(rv, 0).findViewById(R.id.tv_bind), BindTicketActivity.class);
            int usable = coupon.startsWith("5") ? 3 : 2; // a coupon bound to its whole stock is no longer offered
            RecyclerView coupons = list(bind, usable);
            for (int i = 0; i < usable; i++) if (visibleTexts(row(coupons, i)).contains(coupon)) tap(row(coupons, i));
            tap(bind, R.id.btn_confirm);
            returnResult(batches, bind);
            idle(100);
            assertEquals(coupon, coupon.startsWith("5") , row(rv, 0).findViewById(R.id.tv_bind).isShown());
        }
    }

    /** A coupon made from a batch's bind sheet is bound to that batch when the merchant confirms 绑定. */
    @Test
    public void couponMadeFromBindSheetIsBoundToTheBatch() {
        MerchantTicketsTest.giveMerchant(3);
        BusinessMovieTicketActivity batches = MerchantTicketsTest.batches(MerchantTicketsTest.merchant());
        BindTicketActivity bind = tapTo(batches, row(list(page(batches, 0), 2), 0).findViewById(R.id.tv_bind), BindTicketActivity.class);
        AddTicketActivity add = tapTo(bind, R.id.ll_add, AddTicketActivity.class);
        tap(top(add, R.id.rb2));
        type(top(add, R.id.et_price), "20");
        tap(top(add, R.id.btn_next));
        type(top(add, R.id.et_gift_number), "10");
        tap(top(add, R.id.btn_next));
        tap(top(add, R.id.btn_submit));
        Dialog ask = dialog();
        assertEquals("是否绑定观影券", text(ask.findViewById(R.id.tv_title)));
        tap(ask.findViewById(R.id.btn_confirm));
        waitForToast("绑定成功");
        assertTrue(add.isFinishing());
        JsonObject batch = server(shop01(), "CouponMerchant/vipCoupons", "{}")
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(0, batch.get("stock_unbind").getAsInt());
        assertEquals(7, MerchantTicketsTest.coupon("20元代金券").get("stock_unbind").getAsInt());
    }

    /** Making a coupon: a step's missing or too large value keeps it on that step, and back goes one step back. */
    @Test
    public void couponStepsCheckTheirValuesAndGoBackOneStep() {
        TicketManageActivity manage = tapTo(MerchantTicketsTest.merchant(), R.id.tv_business_ticket_management, TicketManageActivity.class);
        AddTicketActivity add = tapTo(manage, R.id.ll_add, AddTicketActivity.class);
        tap(top(add, R.id.btn_next)); // an exchange coupon needs its name
        assertEquals("请输入券名称", ((EditText) top(add, R.id.et_name)).getError().toString());
        tap(top(add, R.id.rb2));
        type(top(add, R.id.et_price), "20");
        tap(top(add, R.id.btn_next));
        type(top(add, R.id.et_gift_number), "501");
        tap(top(add, R.id.btn_next));
        waitForToast("发放数量不能大于500");
        type(top(add, R.id.et_gift_number), "99999999999"); // more than an int holds
        tap(top(add, R.id.btn_next));
        waitForToast("发放数量不能大于500");
        assertTrue(top(add, R.id.et_gift_number).isShown());
        add.onBackPressed();
        idle(100);
        assertTrue(top(add, R.id.rb2).isShown());
        assertFalse(add.isFinishing());
        add.onBackPressed();
        assertTrue(add.isFinishing());
    }

    /** An order-fill threshold chosen, then changed back to 无门槛 after a step back, is not sent. */
    @Test
    public void thresholdChangedBackIsNotSent() {
        TicketManageActivity manage = tapTo(MerchantTicketsTest.merchant(), R.id.tv_business_ticket_management, TicketManageActivity.class);
        AddTicketActivity add = tapTo(manage, R.id.ll_add, AddTicketActivity.class);
        tap(top(add, R.id.rb2));
        type(top(add, R.id.et_price), "20");
        tap(top(add, R.id.btn_next));
        type(top(add, R.id.et_gift_number), "100");
        tap(top(add, R.id.rb_order_fill));
        type(top(add, R.id.et_order_fill), "30");
        tap(top(add, R.id.btn_next));
        add.onBackPressed();
        idle(100);
        tap(top(add, R.id.rb_normal));
        tap(top(add, R.id.btn_next));
        tap(top(add, R.id.btn_submit));
        waitFor("the coupon to be made", add::isFinishing);
        assertEquals("", MerchantTicketsTest.coupon("20元代金券").get("min_amount").getAsString());
    }

    /** Giving tickets: no count is refused at once; more than the remaining stock is refused by the server. */
    @Test
    public void giftsBeyondTheStockAreRefused() {
        AgentMovieTicketActivity stock = AgentTicketsTest.stock(AgentTicketsTest.agent());
        SelectBusinessActivity select = tapTo(stock, row(list(stock, 2), 1).findViewById(R.id.tvGiveBusiness),
                SelectBusinessActivity.class);
        tap(row(list(select, 2), 0).findViewById(R.id.tv_select_business));
        Dialog count = dialog();
        tap(count.findViewById(R.id.btn_confirm));
        waitForToast("请输入有效数量");
        type(count.findViewById(R.id.et_gift_number), "51");
        tap(count.findViewById(R.id.btn_confirm));
        tap(dialog().findViewById(R.id.btn_confirm));
        waitForToast("季度观影权益券库存不足");
    }
}
