/*
 * Builds an overlay debug panel inside a host ViewGroup and keeps it fed with data from three info
 * providers, shown one per tab in a ViewPager2. The constructor inflates the layout, registers
 * this object with DebugManager and wires the buttons. Tapping the show icon or the error text
 * starts a Timer whose task makes every provider update and then refreshes each tab's error
 * marker. Closing the panel stops the timer and shows a collapsed bar with the summed error count.
 * enginePlay hands the playing engine to every provider and restarts the timer if the panel is
 * open, while release stops everything and detaches the view.
 */
package com.ss.ttvideoengine.debugtool2.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ss.ttvideoengine.TTVideoEngineInterface;
import com.ss.ttvideoengine.debug.DebugListener;
import com.ss.ttvideoengine.debug.DebugManager;
import com.ss.ttvideoengine.debugtool2.R;
import com.ss.ttvideoengine.debugtool2.provider.DebugInfo;
import com.ss.ttvideoengine.debugtool2.provider.InfoProvider;
import com.ss.ttvideoengine.debugtool2.provider.InitInfoProvider;
import com.ss.ttvideoengine.debugtool2.provider.MediaInfoProvider;
import com.ss.ttvideoengine.debugtool2.provider.PlayLogProvider;
import com.ss.ttvideoengine.debugtool2.utils.FileHelper;
import com.ss.ttvideoengine.debugtool2.utils.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DebugViewController implements DebugListener {
    private final View mDebugView;
    private final View mDebugInfoView;
    private final View mLlShowInfo;
    private final TextView mTvErrorInfo;
    private final Timer mTimer;
    /**
     * The order here fixes the index used everywhere: page i of the pager, tab i and entry i of
     * mTableLayouts all refer to provider i.
     */
    private final List<InfoProvider> mInfoProviders = new ArrayList<>();
    /**
     * Filled by the mediator callback, one entry per tab in creation order. Tabs are held weakly,
     * so an entry can read null and updateTabs skips it.
     */
    private final List<WeakReference<TabLayout.Tab>> mTableLayouts = new ArrayList<>();
    private ViewGroup mContainerView;
    /**
     * True between start and stop; setVideoEngine reads it to decide whether the timer must be
     * restarted.
     */
    private boolean mStart;

    public DebugViewController(ViewGroup containerView) {
        final Context cxt = containerView.getContext();
        // FileHelper is initialised before any save can happen, and release releases it again.
        FileHelper.getInstance().init(cxt);
        mInfoProviders.add(new PlayLogProvider(cxt));
        mInfoProviders.add(new MediaInfoProvider(cxt));
        mInfoProviders.add(new InitInfoProvider(cxt));
        // Registering makes DebugManager deliver enginePlay callbacks to this controller.
        DebugManager.setListener(this);
        // Inflated with attachToRoot false, so the container's layout params are applied while the
        // view is still added explicitly below.
        mDebugView = LayoutInflater.from(cxt).inflate(R.layout.debug_tool, containerView, false);
        mContainerView = containerView;
        containerView.addView(mDebugView);
        mDebugInfoView = mDebugView.findViewById(R.id.ll_info);
        mLlShowInfo = mDebugView.findViewById(R.id.ll_showinfo);
        mTvErrorInfo = mDebugView.findViewById(R.id.tv_errorinfo);
        mTvErrorInfo.setOnClickListener(v -> start());
        mDebugView.findViewById(R.id.iv_showinfo).setOnClickListener(v -> start());
        mDebugView.findViewById(R.id.iv_closeinfo).setOnClickListener(v -> stop());
        // The save result is posted to the debug view, so the toast is shown on the UI thread
        // whatever thread the listener is called from.
        mDebugView.findViewById(R.id.bt_save_info).setOnClickListener(v -> saveInfo(success -> mDebugView.post(() -> {
            StringBuilder content = new StringBuilder();
            if (success) {
                // On success the toast also tells the user where the log was written.
                content.append(cxt.getString(R.string.save_success)).append(" ").append(FileHelper.getInstance().getLogPath());
            } else {
                content.append(cxt.getString(R.string.save_fail));
            }

            Toast.makeText(cxt, content.toString(), Toast.LENGTH_LONG).show();
        })));
        ViewPager2 viewPager = mDebugView.findViewById(R.id.view_pager);
        // The adapter is given the same list object, so its page count and order match
        // mInfoProviders.
        PagerAdapter pagerAdapter = new PagerAdapter(mInfoProviders);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = mDebugView.findViewById(R.id.tab_layout);
        // Called once per tab when the mediator attaches. It gives the tab a custom view titled by
        // the provider at the same position and records the tab for updateTabs.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            InfoProvider infoProvider = mInfoProviders.get(position);
            tab.setCustomView(R.layout.layout_tab);
            View customView = tab.getCustomView();
            if (infoProvider != null && null != customView) {
                TextView title = customView.findViewById(R.id.tab_title);
                title.setText(infoProvider.geTitle());
            }
            mTableLayouts.add(new WeakReference<>(tab));
        });
        // Attaching creates the tabs; before this call mTableLayouts is empty.
        tabLayoutMediator.attach();

        // Each tick updates every non-null provider and then refreshes the tab error markers from
        // the new counts.
        mTimer = new Timer(() -> {
            for (InfoProvider item : mInfoProviders) {
                if (item != null) {
                    item.update();
                    updateTabs();
                }
            }
        });
    }

    /**
     * Moves the panel to another container. It does nothing when either argument is null or the
     * panel is already there, and it removes the panel from its old parent first because a view
     * can have only one parent.
     */
    public void setContainerView(ViewGroup containerView) {
        if (null != mDebugView && null != containerView) {
            ViewGroup parent = (ViewGroup) mDebugView.getParent();
            if (parent == containerView) {
                return;
            }
            if (null != parent) {
                parent.removeView(mDebugView);
            }
            mContainerView = containerView;
            containerView.addView(mDebugView);
        }
    }

    /**
     * Synchronized like start, stop and release. When the panel is open, stopping and starting the
     * timer restarts polling after the providers have switched to the new engine.
     */
    public synchronized void setVideoEngine(TTVideoEngineInterface engine) {
        for (InfoProvider item : mInfoProviders) {
            if (null != item) {
                item.setTTVideoEngine(engine);
            }
        }
        if (mStart && null != mTimer) {
            mTimer.stop();
            mTimer.start();
        }
    }

    /**
     * stop runs while the providers still exist, so its error count is computed before they are
     * released and the list is cleared. Afterwards timer ticks and saves find no providers.
     */
    public synchronized void release() {
        FileHelper.getInstance().release();
        stop();
        for (InfoProvider item : mInfoProviders) {
            if (item != null) {
                item.release();
            }
        }
        mInfoProviders.clear();
        mTableLayouts.clear();
        if (mContainerView != null && mDebugView != null) {
            mContainerView.removeView(mDebugView);
            mContainerView = null;
        }
    }

    /**
     * Hides the collapsed bar, shows the info pages and starts polling; it does nothing if the
     * info view was not found.
     */
    private synchronized void start() {
        if (null == mDebugInfoView) return;
        mStart = true;
        mLlShowInfo.setVisibility(View.GONE);
        mDebugInfoView.setVisibility(View.VISIBLE);
        if (null != mTimer) {
            mTimer.start();
        }
    }

    /**
     * The timer is stopped before the view check, so polling halts even when the info view is
     * missing.
     */
    private synchronized void stop() {
        mStart = false;

        if (null != mTimer) {
            mTimer.stop();
        }

        if (null == mDebugInfoView) return;

        mLlShowInfo.setVisibility(View.VISIBLE);
        mDebugInfoView.setVisibility(View.GONE);

        // Errors are summed over all providers. For example, counts of 2, 0 and 1 produce the text
        // show_error followed by "(3)".
        int errorNum = 0;
        for (InfoProvider item : mInfoProviders) {
            if (item != null) {
                errorNum += item.getErrorNum();
            }
        }

        if (errorNum > 0) {
            mTvErrorInfo.setVisibility(View.VISIBLE);
            String showError = mTvErrorInfo.getContext().getString(R.string.show_error);
            mTvErrorInfo.setText(showError + "(" + errorNum +")");
        } else {
            mTvErrorInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Collects every provider's entries in provider order and lets FileHelper write them,
     * reporting the result through listener.
     */
    private void saveInfo(FileHelper.SaveInfoListener listener) {
        List<DebugInfo> data = new ArrayList<>();
        for (InfoProvider item : mInfoProviders) {
            data.addAll(item.getData());
        }
        FileHelper.getInstance().saveInfo(data, listener);
    }

    @Override
    public void enginePlay(TTVideoEngineInterface engine) {
        setVideoEngine(engine);
    }

    /**
     * Pairs tab i with provider i by index and shows that tab's error marker only while the
     * provider reports at least one error.
     */
    private void updateTabs() {
        for (int index = 0; index < mTableLayouts.size(); index ++) {
            WeakReference<TabLayout.Tab> tabWeakReference = mTableLayouts.get(index);

            if (tabWeakReference != null) {
                TabLayout.Tab tab = tabWeakReference.get();
                if (tab != null) {
                    InfoProvider infoProvider = mInfoProviders.get(index);
                    if (null != infoProvider) {
                        View view = tab.getCustomView();
                        if (null != view) {
                            View error = view.findViewById(R.id.tab_error);
                            error.setVisibility(infoProvider.getErrorNum() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
        }
    }
}
