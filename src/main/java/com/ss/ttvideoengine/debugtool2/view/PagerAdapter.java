/*
 * Supplies ViewPager2 with one page per info provider, each page holding a vertical RecyclerView.
 * When a page is bound, its list is given that provider's own adapter. The list passed to the
 * constructor is kept as is, so the page count follows that list.
 */
package com.ss.ttvideoengine.debugtool2.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.ttvideoengine.debugtool2.R;
import com.ss.ttvideoengine.debugtool2.provider.InfoProvider;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends RecyclerView.Adapter<PagerAdapter.DebugViewHolder>{
    /**
     * Starts empty, so a null argument to the constructor yields zero pages.
     */
    private List<InfoProvider> mData = new ArrayList<>();
    static class DebugViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView mRecyclerView;
        public DebugViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rv_info);
            // The vertical layout manager is set once when the holder is created; only the adapter
            // changes per bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    public PagerAdapter(List<InfoProvider> data) {
        if (data != null) {
            mData = data;
        }
    }
    
    @NonNull
    @Override
    public DebugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_info_pager, parent, false);
        return new DebugViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DebugViewHolder holder, int position) {
        // The adapter is set on every bind because a page holder can be reused for a different
        // position.
        InfoProvider InfoProvider = mData.get(position);
        if (null != InfoProvider && null != holder.mRecyclerView) {
            holder.mRecyclerView.setAdapter(InfoProvider.getAdapter());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
