package com.ixvovex.project.content;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixvovex.project.AppTestBase;
import com.ixvovex.project.ui.MainActivity;
import com.ixvovex.project.ui.SearchActivity;
import com.ixvovex.project.ui.VideoChooseActivity;
import com.ixvovex.project.ui.fragment.HistoryFragment;
import com.ixvovex.project.ui.fragment.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import top.renvaza.duanju.R;

/** Helpers of the content tests: the main screen of a new user, its feed, rows, toasts and the server's answers. */
abstract class ContentTestBase extends AppTestBase {

    /** The main screen, once the server has registered the new user. */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the registration", () -> SPUtils.getInstance().getInt("sp_key_user_id") > 0);
        return main;
    }

    /** The feed (首页 → 精选) once its first rows are laid out. */
    static RecyclerView feed(MainActivity main) {
        Fragment recommend = page((HomeFragment) main.getFragments().get(0), 0);
        RecyclerView rv = recommend.requireView().findViewById(R.id.rv);
        waitFor("the feed", () -> rv.getChildCount() > 0);
        return rv;
    }

    /** The page that a fragment's ViewPager2 shows at a position (FragmentStateAdapter tags it "f" + position), once created. */
    static Fragment page(Fragment parent, int position) {
        waitFor("page " + position, () -> {
            Fragment f = parent.getChildFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null;
        });
        return parent.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The player opened from the first drama of the feed (its 选集 bar), once its episodes are laid out. */
    static VideoChooseActivity player(MainActivity main) {
        tap(row(feed(main), 0).findViewById(R.id.ll_episodes));
        VideoChooseActivity player = follow(main, VideoChooseActivity.class);
        waitFor("the episodes", () -> ((RecyclerView) player.findViewById(R.id.rv)).getChildCount() > 0);
        return player;
    }

    /** The search screen, opened by the feed's search icon. */
    static SearchActivity openSearch(MainActivity main) {
        tap(((HomeFragment) main.getFragments().get(0)).requireView().findViewById(R.id.iv_search));
        return follow(main, SearchActivity.class);
    }

    /** The laid-out row of a list at an adapter position. */
    static View row(RecyclerView rv, int position) {
        waitFor("row " + position, () -> {
            idle(20); // lets the next frame lay the list out
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view and lets the app settle (taps are debounced for 500 ms). */
    static void tap(View view) {
        assertTrue(view.isShown());
        view.performClick();
        idle(600);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The first shown TextView under root with this text. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the licence check of the row's player to refuse and returns what the play-error layer shows. */
    static String refusal(View row) {
        waitFor("the licence refusal", () -> visibleTexts(row).stream().anyMatch(t -> t.startsWith("播放失败")));
        return visibleTexts(row).stream().filter(t -> t.startsWith("播放失败")).findFirst().get();
    }

    /** The text of the last toast (utilcode shows it in its own view). */
    static String toast() {
        return String.join("", visibleTexts(ShadowToast.getLatestToast().getView()));
    }

    /** The mine tab's history list with this title (我看过 / 我想追 / 点赞), once it has loaded. */
    static RecyclerView historyList(MainActivity main, String title) {
        TabLayout.Tab mine = ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(2);
        if (!mine.isSelected()) tap(mine.view);
        HistoryFragment[] found = new HistoryFragment[1];
        waitFor("the list " + title, () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HistoryFragment && title.equals(f.requireArguments().getString("param1")) && f.getView() != null) {
                    found[0] = (HistoryFragment) f;
                }
            }
            return found[0] != null && ((RecyclerView) found[0].requireView().findViewById(R.id.rv)).getChildCount() > 0;
        });
        return found[0].requireView().findViewById(R.id.rv);
    }

    /** What the stand-in server answers to a request (the data of its reply). */
    static JsonElement server(String route, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server") + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    static int userId() {
        return SPUtils.getInstance().getInt("sp_key_user_id");
    }
}
