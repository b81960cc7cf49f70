package com.ixvovex.project.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.playerkit.player.playback.VideoView;
import com.google.gson.JsonElement;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.SearchActivity;
import com.ixvovex.project.ui.VideoChooseActivity;
import com.ixvovex.project.ui.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import top.renvaza.duanju.R;

/** The drama's detail page and the episode player with its episode sheet, speed and clear screen. */
public class PlayerTest extends ContentTestBase {

    /** The feed's 详情 opens the drama's page (name, tags, description, episodes); a tapped episode opens the player there. */
    @Test
    @Config(qualifiers = "h800dp") // the page does not scroll: its episode grid is below the default 470dp screen
    public void detailPageShowsTheDramaAndOpensThePlayerAtATappedEpisode() {
        MainActivity main = start();
        tap(row(feed(main), 0).findViewById(R.id.tv_comment));
        VideoDetailsActivity details = follow(main, VideoDetailsActivity.class);
        waitFor("the drama", () -> text(details.getWindow().getDecorView(), R.id.tv_title).length() > 0);
        assertEquals("总裁的契约新娘", text(details.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(List.of("都市", "甜宠"), visibleTexts(details.findViewById(R.id.ftl_tag)));
        assertEquals("一纸契约，她成了他名义上的妻子，却在朝夕相处中动了真心。", text(details.getWindow().getDecorView(), R.id.etv_desc));
        assertEquals("已完结 共4集", text(details.getWindow().getDecorView(), R.id.tv_episode_total));
        RecyclerView episodes = details.findViewById(R.id.rv_episode);
        assertEquals(4, episodes.getAdapter().getItemCount());

        tap(row(episodes, 2));
        assertTrue(details.isFinishing());
        VideoChooseActivity player = follow(details, VideoChooseActivity.class);
        RecyclerView rows = player.findViewById(R.id.rv);
        refusal(row(rows, 2));
        assertTrue(visibleTexts(player.findViewById(R.id.titleBar)).contains("第3集"));
        waitFor("the watch record", () -> history().get("number").getAsInt() == 3);
    }

    /** The player opens at the chosen episode with its play data, plays it up to the licence refusal and records watching; a swipe moves on to the next episode. */
    @Test
    public void playerPlaysEpisodeByEpisodeAndRecordsWatching() {
        VideoChooseActivity player = player(start());
        RecyclerView rows = player.findViewById(R.id.rv);
        assertEquals(4, player.getMAdapter().getData().size());
        View first = row(rows, 0);
        assertEquals("v0d00101", ((VideoView) first.findViewById(R.id.video_view)).getDataSource().getMediaId());
        assertTrue(refusal(first).contains("授权无效"));
        assertEquals("选集 · 1/全4集 ", text(first, R.id.tv_episodes));

        rows.smoothScrollToPosition(1);
        View second = row(rows, 1);
        assertEquals("v0d00102", ((VideoView) second.findViewById(R.id.video_view)).getDataSource().getMediaId());
        refusal(second);
        assertTrue(visibleTexts(player.findViewById(R.id.titleBar)).contains("第2集"));
        waitFor("the watch record", () -> history().get("number").getAsInt() == 2);
    }

    /** 选集 opens the episode sheet; the episode picked there is shown and played. */
    @Test
    public void episodeSheetJumpsToThePickedEpisode() {
        VideoChooseActivity player = player(start());
        RecyclerView rows = player.findViewById(R.id.rv);
        tap(row(rows, 0).findViewById(R.id.tv_episodes));
        DialogFragment sheet = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag(" ideoEpisodeDialog");
        assertTrue(visibleTexts(sheet.requireView()).contains("总裁的契约新娘"));
        RecyclerView episodes = sheet.requireView().findViewById(R.id.rv_episode);
        assertEquals(4, episodes.getAdapter().getItemCount());

        tap(row(episodes, 3));
        assertNull(player.getSupportFragmentManager().findFragmentByTag(" ideoEpisodeDialog"));
        assertTrue(visibleTexts(player.findViewById(R.id.titleBar)).contains("第4集"));
        refusal(row(rows, 3));
    }

    /** The speed chosen in the speed sheet is set on the playing player and shown. */
    @Test
    public void chosenSpeedIsSetOnThePlayerAndShown() {
        VideoChooseActivity player = player(start());
        View first = row(player.findViewById(R.id.rv), 0);
        refusal(first);
        tap(player.findViewById(R.id.iv_speed));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView speeds = sheet.findViewById(R.id.rv_speed);
        View twice = null;
        for (int i = 0; i < speeds.getChildCount(); i++) {
            if (text(speeds.getChildAt(i), R.id.tv_speed).equals("2.0x")) twice = speeds.getChildAt(i);
        }
        tap(twice);
        assertFalse(sheet.isShowing());
        assertEquals(" 2.0x", text(player.getWindow().getDecorView(), R.id.tv_speed));
        assertEquals(2f, ((VideoView) first.findViewById(R.id.video_view)).player().getSpeed(), 0f);
    }

    /** A speed picked on an episode the user may not play yet (no play token: VIP) is shown, and the player keeps running. */
    @Test
    public void speedOnAnEpisodeWithoutPlayRightsIsKept() {
        SearchActivity search = openSearch(start());
        ((EditText) search.findViewById(R.id.et_search)).setText("凤鸣九天");
        tap(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.rv);
        tap(row(results, 0));
        VideoChooseActivity player = follow(search, VideoChooseActivity.class);
        RecyclerView rows = player.findViewById(R.id.rv);
        waitFor("the episodes", () -> rows.getChildCount() > 0);
        rows.smoothScrollToPosition(2);
        View locked = row(rows, 2);
        idle(1000); // the play token asked for is refused
        assertNull(((VideoView) locked.findViewById(R.id.video_view)).getDataSource());

        tap(player.findViewById(R.id.tv_speed));
        RecyclerView speeds = ShadowDialog.getLatestDialog().findViewById(R.id.rv_speed);
        tap(speeds.getChildAt(1)); // 2.0x
        assertEquals(" 2.0x", text(player.getWindow().getDecorView(), R.id.tv_speed));
        assertFalse(player.isFinishing());
    }

    /** The clear-screen control hides the overlay of every episode and brings it back. */
    @Test
    public void clearScreenHidesAndRestoresTheOverlay() {
        VideoChooseActivity player = player(start());
        View first = row(player.findViewById(R.id.rv), 0);
        tap(first.findViewById(R.id.iv_clear_screen));
        assertFalse(first.findViewById(R.id.tv_name).isShown());
        assertFalse(first.findViewById(R.id.ll_episodes).isShown());
        tap(first.findViewById(R.id.iv_clear_screen));
        assertTrue(first.findViewById(R.id.tv_name).isShown());
        assertTrue(first.findViewById(R.id.ll_episodes).isShown());
    }

    /** The user's watch record of the drama played (我看过, from the server). */
    private static com.google.gson.JsonObject history() {
        try {
            JsonElement list = server("history/getList", "{\"user_id\":" + userId() + "}").getAsJsonObject().get("data");
            return list.getAsJsonArray().get(0).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
