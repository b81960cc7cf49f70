package com.ixvovex.project.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.bytedance.playerkit.player.playback.VideoView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixvovex.project.adapter.RecommendAdapter;
import com.ixvovex.project.bean.VideoInfo;
import com.ixvovex.project.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import top.renvaza.duanju.R;

/** The recommended feed, liking and following, sharing. */
public class FeedTest extends ContentTestBase {

    /** The feed loads, binds each row's source and plays the current page up to the licence refusal; pull to refresh reloads it. */
    @Test
    public void feedPlaysTheCurrentPageAndReloadsOnPull() throws Exception {
        RecyclerView feed = feed(start());
        RecommendAdapter adapter = (RecommendAdapter) feed.getAdapter();
        assertEquals(6, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        VideoInfo first = adapter.getData().get(0);
        View row = row(feed, 0);
        assertEquals(first.getName(), text(row, R.id.tv_name));
        assertEquals(first.getVideo_id(), ((VideoView) row.findViewById(R.id.videoView)).getDataSource().getMediaId());
        assertTrue(refusal(row).contains("授权无效"));

        feed.smoothScrollToPosition(1);
        View second = row(feed, 1);
        assertEquals(adapter.getData().get(1).getVideo_id(), ((VideoView) second.findViewById(R.id.videoView)).getDataSource().getMediaId());
        refusal(second);

        for (int i = 0; i < 2; i++) pull((SwipeRefreshLayout) feed.getParent());
        assertEquals(6, adapter.getData().size());
        assertEquals(first.getPlaylet_id(), adapter.getData().get(0).getPlaylet_id());
    }

    /** Like and follow in the feed, then unlike and unfollow in the player; the counts, states and history tabs follow. */
    @Test
    public void likeAndFollowInFeedAndPlayerShowInHistoryTabs() {
        MainActivity main = start();
        RecyclerView feed = feed(main);
        View row = row(feed, 0);
        String name = text(row, R.id.tv_name);
        int likes = Integer.parseInt(text(row, R.id.tv_likes));
        tap(row.findViewById(R.id.tv_likes));
        waitFor("the like", () -> text(row, R.id.tv_likes).equals(String.valueOf(likes + 1)));
        tap(row.findViewById(R.id.tv_collect));
        waitFor("the follow", () -> text(row, R.id.tv_collect).equals("已追"));
        assertTrue(visibleTexts(historyList(main, "点赞")).contains(name));
        assertTrue(visibleTexts(historyList(main, "我想追")).contains(name));

        tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(0).view);
        View first = row(player(main).findViewById(R.id.rv), 0);
        assertEquals("已追", text(first, R.id.tv_collect));
        int dramaLikes = Integer.parseInt(text(first, R.id.tv_likes)); // the player shows the drama's likes
        tap(first.findViewById(R.id.tv_likes));
        waitFor("the unlike", () -> text(first, R.id.tv_likes).equals(String.valueOf(dramaLikes - 1)));
        tap(first.findViewById(R.id.tv_collect));
        waitFor("the unfollow", () -> text(first, R.id.tv_collect).equals("追剧"));
        waitFor("the emptied lists", () -> visibleTexts(historyList(main, "点赞")).contains("暂无内容")
                && visibleTexts(historyList(main, "我想追")).contains("暂无内容"));
    }

    /** Share from a feed row and from the player: the server's share data reaches the share service, which finds no WeChat. */
    @Test
    public void shareFromFeedAndPlayerReachesTheShareService() {
        MainActivity main = start();
        View row = row(feed(main), 0);
        tap(row.findViewById(R.id.tv_share));
        waitFor("the share", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("微信客户端不可用,请先安装微信客户端", toast());

        tap(row(player(main).findViewById(R.id.rv), 0).findViewById(R.id.tv_share));
        waitFor("the share", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("微信客户端不可用,请先安装微信客户端", toast());
    }

    /** Pulls the list to refresh (Robolectric draws nothing, so the spinner's end-of-pull animation is skipped) and waits for the reload. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitFor("the reload", () -> !layout.isRefreshing());
    }
}
