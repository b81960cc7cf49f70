package com.ixvovex.project.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.agent.AgentMovieTicketActivity;
import com.ixvovex.project.ui.agent.MyExpandActivity;
import com.ixvovex.project.ui.agent.SelectBusinessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import top.renvaza.duanju.R;

/** The agent card of the mine tab after logging in as agent01. */
public class AgentTicketsTest extends TicketsTestBase {

    static MainActivity agent() {
        return loginAs(R.id.tvAgent, "agent01", "agent123");
    }

    static AgentMovieTicketActivity stock(MainActivity main) {
        return tapTo(main, R.id.tv_agent_vip, AgentMovieTicketActivity.class);
    }

    /** The agent card (name, level); 收益 shows the promotion QR code. */
    @Test
    public void agentCardAndPromotionQr() {
        MainActivity main = agent();
        assertEquals("星河代理", text(main, R.id.tv_agent_name));
        assertEquals("金牌代理", text(main, R.id.tv_agent_level));
        tap(main, R.id.tv_agent_profit);
        assertEquals("AG0001", qr(dialog().findViewById(R.id.iv_qrcode)));
    }

    /** 会员券 → the agent's ticket stock: given and remaining per ticket type. */
    @Test
    public void ticketStock() {
        RecyclerView rv = list(stock(agent()), 2);
        assertTrue(visibleTexts(row(rv, 0)).containsAll(List.of("月度观影权益券", "￥29.90", "有效期：30天", "已赠送: 6张 | 剩余: 194张", "赠送商家")));
        assertTrue(visibleTexts(row(rv, 1)).containsAll(List.of("季度观影权益券", "已赠送: 0张 | 剩余: 50张")));
    }

    /** Give one type to a merchant found by sort and search; then several types at once from my merchants. */
    @Test
    public void giveTicketsToMerchants() {
        MainActivity main = agent();
        AgentMovieTicketActivity stock = stock(main);
        RecyclerView lots = list(stock, 2);
        SelectBusinessActivity select = tapTo(stock, row(lots, 1).findViewById(R.id.tvGiveBusiness), SelectBusinessActivity.class);
        RecyclerView merchants = list(select, 2);
        assertTrue(visibleTexts(row(merchants, 0)).contains("银幕时光影院（静安店）")); // newest first
        tap(select, R.id.tv_time);
        waitFor("oldest first", () -> visibleTexts(row(merchants, 0)).contains("光影国际影城（徐汇店）"));
        EditText search = select.findViewById(R.id.et_search);
        search.setText("银幕");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list(select, 1);
        tap(row(merchants, 0).findViewById(R.id.tv_select_business));
        Dialog count = dialog();
        type(count.findViewById(R.id.et_gift_number), "5");
        tap(count.findViewById(R.id.btn_confirm));
        Dialog confirm = dialog();
        assertEquals("赠送数量: 5张", text(confirm.findViewById(R.id.tv_gift_num)));
        tap(confirm.findViewById(R.id.btn_confirm));
        waitForToast("赠送成功");
        select.onBackPressed();
        returnResult(stock, select);
        waitFor("the new stock", () -> visibleTexts(row(lots, 1)).contains("已赠送: 5张 | 剩余: 45张"));

        ActivityController<MyExpandActivity> mine = Robolectric.buildActivity(MyExpandActivity.class, myMerchants(main).getIntent()).setup();
        View shop01 = row(list(page(mine.get(), 0), 4), 2);
        assertTrue(visibleTexts(shop01).contains("光影国际影城（徐汇店）"));
        tap(shop01.findViewById(R.id.tv_give_ticket));
        mine.recreate(); // the screen turns with the dialog open: it comes back for the same merchant
        DialogFragment choose = (DialogFragment) mine.get().getSupportFragmentManager().findFragmentByTag("ChooseTicketFragmentDialog");
        RecyclerView types = list(choose.requireView(), 2);
        type(row(types, 0).findViewById(R.id.et_gift_number), "99999999999"); // more than an int holds: capped to the stock left
        assertEquals("194", text(row(types, 0).findViewById(R.id.et_gift_number)));
        type(row(types, 0).findViewById(R.id.et_gift_number), "2");
        tap(row(types, 0));
        type(row(types, 1).findViewById(R.id.et_gift_number), "1");
        tap(row(types, 1));
        assertEquals("3 张\n赠送观影券总数量", text(choose.requireView().findViewById(R.id.tv_gift_number)));
        tap(choose.requireView().findViewById(R.id.btn_give));
        waitForToast("赠送成功");
        waitFor("the dialog to close", () -> choose.getDialog() == null || !choose.getDialog().isShowing());
        com.google.gson.JsonArray left = server(token("agent/login", "agent01", "agent123"), "couponAgent/lists", "{}").getAsJsonObject().getAsJsonArray("data");
        assertEquals(8, left.get(0).getAsJsonObject().get("stock_sent").getAsInt());
        assertEquals(6, left.get(1).getAsJsonObject().get("stock_sent").getAsInt());
    }

    /**
     * 我的拓展 (收益 → 拓展记录) → my merchants with counts per status; a status tab lists only its merchants; back on
     * 全部 after the third tab, its sort header still asks for the list.
     */
    @Test
    public void myMerchantsByStatus() {
        MyExpandActivity mine = myMerchants(agent());
        assertEquals(List.of("4", "1", "2", "1"), List.of(text(mine, R.id.tv_business_count), text(mine, R.id.tv_audit_count),
                text(mine, R.id.tv_pass_count), text(mine, R.id.tv_refuse_count)));
        list(page(mine, 0), 4);
        tap(mine, R.id.ll_audit);
        View auditing = row(list(page(mine, 1), 1), 0);
        assertTrue(visibleTexts(auditing).containsAll(List.of("星空电影小馆", "待审核")));
        tap(mine, R.id.ll_pass);
        list(page(mine, 2), 2);
        tap(mine, R.id.ll_business);
        tap(page(mine, 0).findViewById(R.id.tvTime));
        waitFor("oldest first", () -> visibleTexts(row(list(page(mine, 0), 4), 0)).contains("老街放映厅"));
    }

    /** 解除绑定 → back to the consumer's mine page (its 分享 is the share test of AccountJobsTest). */
    @Test
    public void leaveAgentRole() {
        MainActivity main = agent();
        tap(main, R.id.btn_unbind_agent);
        waitFor("the consumer page", () -> main.findViewById(R.id.tvAgent) != null && main.findViewById(R.id.tvAgent).isShown());
        assertEquals(-1, SPUtils.getInstance().getInt("sp_key_user_type"));
    }

    /** 收益 → the QR sheet's 拓展记录 → my merchants, once their counts are in. */
    static MyExpandActivity myMerchants(MainActivity main) {
        tap(main, R.id.tv_agent_profit);
        MyExpandActivity mine = tapTo(main, dialog().findViewById(R.id.tv_record), MyExpandActivity.class);
        waitFor("the counts", () -> !text(mine, R.id.tv_business_count).equals("0"));
        return mine;
    }
}
