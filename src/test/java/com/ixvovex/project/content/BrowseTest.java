/*
 * Runs the browsing screens under Robolectric against seeded stub data: the home shelves, search,
 * the theater tab and the mine-tab history lists. Most tests start the main screen and reach a
 * RecyclerView through page, row or historyList. They assert on the titles, counts, spans and tags
 * shown, then tap a row and follow to VideoChooseActivity to check the drama it opens. The
 * liked-list test first fills the likes through direct server calls, then scrolls the list until
 * load-more reports End.
 */
package com.ixvovex.project.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.ixvovex.project.adapter.VideoHistoryAdapter;
import com.ixvovex.project.bean.HistoryVideoInfo;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.SearchActivity;
import com.ixvovex.project.ui.VideoChooseActivity;
import com.ixvovex.project.ui.fragment.HomeFragment;
import com.ixvovex.project.ui.fragment.TheaterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import top.renvaza.duanju.R;

/** Drama lists, search, the theater tab and the history lists, with the rules they rest on. */
public class BrowseTest extends ContentTestBase {

    /** 首页 → 剧单 shows titled shelves of dramas; a card opens the player on that drama. */
    @Test
    public void dramaListsShowShelvesAndOpenThePlayer() {
        MainActivity main = start();
        HomeFragment home = (HomeFragment) main.getFragments().get(0);
        // Tab 1 of the home TabLayout is the drama-list page, which page(home, 1) then returns.
        tap(((TabLayout) home.requireView().findViewById(R.id.tl)).getTabAt(1).view);
        RecyclerView shelves = page(home, 1).requireView().findViewById(R.id.rv);
        View weekly = row(shelves, 0);
        assertEquals("本周必看", text(weekly, R.id.tv_title));
        assertEquals("古风精选", text(row(shelves, 1), R.id.tv_title));
        RecyclerView cards = weekly.findViewById(R.id.rv);
        // The weekly shelf carries three drama cards in its own nested list.
        assertEquals(3, cards.getAdapter().getItemCount());
        assertTrue(visibleTexts(row(cards, 1)).containsAll(List.of("重生之我是大侦探", "全3集")));

        tap(row(cards, 1));
        VideoChooseActivity player = follow(main, VideoChooseActivity.class);
        // The player's episode count must match the 全3集 shown on the card.
        waitFor("the episodes", () -> player.getMAdapter().getData().size() == 3);
        assertEquals("重生之我是大侦探", text(row(player.findViewById(R.id.rv), 0), R.id.tv_name));
    }

    /** A keyword search lists the matching dramas with the keyword highlighted and their tags; a result opens the player. */
    @Test
    public void searchHighlightsTheKeywordAndOpensTheDrama() {
        SearchActivity search = openSearch(start());
        ((EditText) search.findViewById(R.id.et_search)).setText("契约");
        tap(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.rv);
        waitFor("the results", () -> results.getAdapter().getItemCount() > 0);
        View result = row(results, 0);
        CharSequence name = ((TextView) result.findViewById(R.id.tv_name)).getText();
        assertEquals("总裁的契约新娘", name.toString());
        // Exactly one highlight, spanning characters 3 to 5 with the end exclusive. In 总裁的契约新娘
        // that is indexes 3 and 4, 契约, the typed keyword.
        ForegroundColorSpan[] spans = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, ((Spanned) name).getSpanStart(spans[0]));
        assertEquals(5, ((Spanned) name).getSpanEnd(spans[0]));
        assertEquals(List.of("都市", "甜宠"), visibleTexts(result.findViewById(R.id.ftl_tag)));

        tap(result);
        VideoChooseActivity player = follow(search, VideoChooseActivity.class);
        // The search result for 总裁的契约新娘 opens the player with drama id 1.
        assertEquals(1, player.getIntent().getIntExtra("intent_playlet_id", 0));
    }

    /** Search refuses an empty keyword (a toast, no query). */
    @Test
    public void emptySearchKeywordIsRefused() {
        SearchActivity search = openSearch(start());
        tap(search.findViewById(R.id.tv_search));
        // Idles 1.5 s so any query the empty tap might have started would have filled the list
        // before the count is checked.
        idle(1500);
        assertEquals("请输入搜索内容", toast());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** The theater tab: 推荐 filters by the tag picked (the first preselected), the other categories list their dramas; a card opens the player. */
    @Test
    public void theaterListsCategoriesAndFiltersByTag() {
        MainActivity main = start();
        tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(1).view);
        TheaterFragment theater = (TheaterFragment) main.getFragments().get(1);
        Fragment recommend = page(theater, 0);
        RecyclerView tags = recommend.requireView().findViewById(R.id.rv_tag);
        RecyclerView grid = recommend.requireView().findViewById(R.id.rv);
        // The 推荐 page is ready once four tag rows and at least one drama card are attached.
        waitFor("the tags and dramas", () -> tags.getChildCount() == 4 && grid.getChildCount() > 0);
        // The first tag is preselected, so before any tap the grid shows only its dramas.
        assertEquals(Set.of("总裁的契约新娘", "逆风翻盘的外卖小哥", "甜蜜的味道"), titles(grid)); // 都市
        tap(tags.getChildAt(1)); // 甜宠
        assertEquals(List.of("甜宠"), visibleTexts(tags.getChildAt(1)));
        waitFor("the 甜宠 dramas", () -> titles(grid).equals(Set.of("总裁的契约新娘", "甜蜜的味道")));

        // The category tabs are found by their visible text; 抢先看 is page 3 of the theater pager.
        tap(withText(theater.requireView().findViewById(R.id.magicIndicator), "抢先看"));
        RecyclerView first = page(theater, 3).requireView().findViewById(R.id.rv);
        waitFor("the 抢先看 dramas", () -> titles(first).equals(Set.of("凤鸣九天", "甜蜜的味道")));
        // With only two dramas, the first load already reaches End and no further page is asked
        // for.
        assertEquals(LoadMoreStatus.End, ((com.ixvovex.project.adapter.VideoTheaterAdapter) first.getAdapter()).getLoadMoreModule().getLoadMoreStatus());
        tap(withText(theater.requireView().findViewById(R.id.magicIndicator), "新剧"));
        RecyclerView fresh = page(theater, 1).requireView().findViewById(R.id.rv);
        waitFor("the new dramas", () -> fresh.getChildCount() > 0);
        // 甜蜜的味道 comes first in the new-drama list; its card opens drama id 5 below.
        assertEquals("甜蜜的味道", text(row(fresh, 0), R.id.tv_title));

        tap(row(fresh, 0));
        VideoChooseActivity player = follow(main, VideoChooseActivity.class);
        assertEquals(5, player.getIntent().getIntExtra("intent_playlet_id", 0));
    }

    /** The mine tab lists what was watched (看到N集), shows the empty state where nothing is, opens the player from an entry and follows the watching it records. */
    @Test
    public void historyListsWatchedDramasAndShowsTheEmptyState() {
        MainActivity main = start();
        feed(main);
        RecyclerView watched = historyList(main, "我看过");
        waitFor("the watched drama", () -> visibleTexts(watched).containsAll(List.of("总裁的契约新娘", "看到1集")));
        // An empty list shows only the placeholder text and no drama rows.
        assertEquals(List.of("暂无内容"), visibleTexts(historyList(main, "我想追")));

        tap(row(watched, 0));
        VideoChooseActivity player = follow(main, VideoChooseActivity.class);
        RecyclerView rows = player.findViewById(R.id.rv);
        waitFor("the episodes", () -> rows.getChildCount() > 0);
        // Reaching the second episode must move the watched entry from 看到1集 to 看到2集.
        rows.smoothScrollToPosition(1);
        refusal(row(rows, 1));
        waitFor("the list to follow", () -> visibleTexts(watched).contains("看到2集"));
    }

    /** The liked list (the only one the seed can fill past a page: likes are per episode) pages without repeating or dropping a page. */
    @Test
    public void likedListPagesWithoutRepeatsOrGaps() throws Exception {
        MainActivity main = start();
        int liked = 0;
        // Likes each episode of dramas 1 to 6 through the server, reading the chapter ids and
        // numbers from theater/play; liked counts the likes made.
        for (int drama = 1; drama <= 6; drama++) {
            JsonElement play = server("theater/play", "{\"playlet_id\":" + drama + ",\"number\":1,\"user_id\":" + userId() + "}");
            for (JsonElement e : play.getAsJsonObject().getAsJsonArray("list")) {
                server("thumb/do", "{\"playlet_id\":" + drama + ",\"chapter_id\":" + e.getAsJsonObject().get("id") + ",\"number\":"
                        + e.getAsJsonObject().get("number") + ",\"user_id\":" + userId() + "}");
                liked++;
            }
        }
        // More than ten likes, so the list cannot be satisfied by a single page.
        assertTrue(liked > 10);
        RecyclerView list = historyList(main, "点赞");
        VideoHistoryAdapter adapter = (VideoHistoryAdapter) list.getAdapter();
        // Scrolling to the last row starts load-more; the wait below idles 50 ms per check until
        // its status is End.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // A final copy, so the lambdas and assertions read a fixed count.
        int all = liked;
        waitFor("the last page", () -> {
            idle(50);
            return adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        Set<Integer> chapters = adapter.getData().stream().map(HistoryVideoInfo::getChapter_id).collect(Collectors.toSet());
        // The row count alone would not catch a repeated page that replaced a dropped one. The
        // chapter ids counted as a set must also equal all, since a repeat shrinks the set and a
        // dropped page shrinks the list.
        assertEquals(all, adapter.getData().size());
        assertEquals(all, chapters.size());
    }

    /** The titles of the dramas a theater grid shows. */
    private static Set<String> titles(RecyclerView grid) {
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only attached child views are read; a view without tv_title is the load-more footer
            // and is skipped.
            if (grid.getChildAt(i).findViewById(R.id.tv_title) != null) titles.add(text(grid.getChildAt(i), R.id.tv_title)); // not the load-more footer
        }
        return titles;
    }
}
