package com.ixvovex.project.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.MovieTicketActivity;

import org.junit.Test;

import java.util.List;

import top.renvaza.duanju.R;

/** The ticket wallet reached from the mine tab after the SMS login. */
public class ConsumerTicketsTest extends TicketsTestBase {

    static MovieTicketActivity wallet(MainActivity main) {
        MovieTicketActivity wallet = tapTo(main, R.id.tvVipTicket, MovieTicketActivity.class);
        waitFor("the counts", () -> text(wallet, R.id.tv_movie_ticket_count_value).length() > 0);
        return wallet;
    }

    /** 会员券 → my movie tickets with their counts: the two seeded tickets, not yet activated. */
    @Test
    public void myTicketsAndCounts() {
        MovieTicketActivity wallet = wallet(loginConsumer());
        assertEquals("2张", text(wallet, R.id.tv_movie_ticket_count_value));
        assertEquals("0张", text(wallet, R.id.tv_ticket_count_value));
        RecyclerView rv = list(wallet.findViewById(R.id.view_pager), 2);
        List<String> first = visibleTexts(row(rv, 0));
        assertTrue(first.toString(), first.containsAll(List.of("月度观影权益券", "光影国际影城（徐汇店）", "￥29.90", "有效期30天 | 赠1张消费券", "激活")));
    }

    /** 激活 → confirm: the ticket shows as activated with its consumption coupon, and the counts change. */
    @Test
    public void activateTicket() {
        MovieTicketActivity wallet = wallet(loginConsumer());
        RecyclerView rv = list(wallet.findViewById(R.id.view_pager), 2);
        tap(row(rv, 0).findViewById(R.id.tv_activation));
        tap(dialog().findViewById(R.id.btn_confirm));
        waitForToast("激活成功");
        waitFor("the new counts", () -> text(wallet, R.id.tv_ticket_count_value).equals("1张"));
        waitFor("the activated row", () -> visibleTexts(row(rv, 0)).contains("已激活"));
        assertTrue(visibleTexts(row(rv, 0)).contains("￥10.00 满50减10代金券"));
        assertEquals("2张", text(wallet, R.id.tv_movie_ticket_count_value));
    }

    /** An activated ticket's coupon → 查看券码: the QR picture holds the 20-digit code the merchant's scan takes. */
    @Test
    public void showCouponQrCode() {
        String code = activatedCouponCode();
        MovieTicketActivity wallet = wallet(loginConsumer());
        View activated = row(list(wallet.findViewById(R.id.view_pager), 2), 0);
        waitFor("the coupon row", () -> activated.findViewById(R.id.tv_view) != null && activated.findViewById(R.id.tv_view).isShown());
        tap(activated.findViewById(R.id.tv_view));
        Dialog shown = dialog();
        assertEquals(20, code.length());
        assertEquals(code, qr(shown.findViewById(R.id.iv_qrcode)));
        assertEquals(String.join(" ", code.split("(?<=\\G.{4})")), text(shown.findViewById(R.id.tv_num)));
        assertEquals("满50减10代金券", text(shown.findViewById(R.id.tv_title)));
    }

    /** 消费券 → the coupons by status, each tab only its own: unused ones grouped by merchant, used ones listed, none expired. */
    @Test
    public void couponsByStatus() {
        activatedCouponCode();
        server(shop01(), "verification/scan", "{\"coupon_consumption_code\":\"" + activatedCouponCode() + "\"}");
        MovieTicketActivity wallet = wallet(loginConsumer());
        waitFor("the counts", () -> text(wallet, R.id.tv_ticket_count_value).equals("1张"));
        tap(wallet, R.id.ll_right);
        View coupons = page(wallet, 1);
        TabLayout tabs = coupons.findViewById(R.id.tl);

        RecyclerView all = list(coupons, 2);
        assertTrue(visibleTexts(row(all, 0)).containsAll(List.of("光影国际影城（徐汇店）", "￥10.00 满50减10代金券", "查看券码")));
        assertTrue(visibleTexts(row(all, 1)).containsAll(List.of("满50减10代金券", "已使用", "光影国际影城（徐汇店）")));
        tabs.getTabAt(1).select();
        List<String> unused = visibleTexts(row(list(coupons, 1), 0));
        assertTrue(unused.toString(), unused.contains("光影国际影城（徐汇店）") && !unused.contains("已使用"));
        tabs.getTabAt(2).select();
        tabs.getTabAt(3).select(); // at once, before the reply 已使用 asked for is in
        long settled = System.currentTimeMillis() + 1000;
        waitFor("the reply to 已使用", () -> System.currentTimeMillis() > settled);
        assertTrue(visibleTexts(list(coupons, 0)).contains("暂无内容"));
        tabs.getTabAt(2).select();
        assertTrue(visibleTexts(row(list(coupons, 1), 0)).contains("已使用"));
    }
}
