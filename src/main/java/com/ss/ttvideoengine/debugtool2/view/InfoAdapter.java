/*
 * Shows one provider's DebugInfo entries in a RecyclerView. It reads the provider's current list
 * on every count, type and bind call instead of keeping a copy. Each entry's type selects the row
 * layout: type 0 is a name/value row and any other type is a section title. Rows whose value is
 * empty are collapsed to zero height rather than removed, and rows flagged as errors get a red
 * background.
 */
package com.ss.ttvideoengine.debugtool2.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.ttvideoengine.debugtool2.R;
import com.ss.ttvideoengine.debugtool2.provider.DebugInfo;
import com.ss.ttvideoengine.debugtool2.provider.InfoProvider;
import com.ss.ttvideoengine.debugtool2.utils.Utils;

import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final InfoProvider mInfoProvider;

    /**
     * Holds the section title and the divider drawn above it.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTvName;
        public final View mDivide;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mTvName = itemView.findViewById(R.id.title_name);
            this.mDivide = itemView.findViewById(R.id.divide);
        }
    }
    static class InfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTvName;
        public final TextView mTvValue;
        /**
         * The root item view is kept so its height, margin and background can be changed per bind.
         */
        public final View mView;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mView = itemView;
            this.mTvName = itemView.findViewById(R.id.name);
            this.mTvValue = itemView.findViewById(R.id.value);
        }
    }

    public InfoAdapter(InfoProvider provider) {
        mInfoProvider = provider;
    }

    @Override
    public int getItemViewType(int position) {
        List<DebugInfo> data = getData();
        if (null == data) return super.getItemViewType(position);

        DebugInfo debugInfo = data.get(position);
        if (null == debugInfo) {
            return super.getItemViewType(position);
        }
        return debugInfo.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // type 0 is a key/value row, anything else is a section title
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_info_item, parent, false);
            return new InfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_title_item, parent, false);
            return new TitleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<DebugInfo> data = getData();
        if (null == data) return;

        DebugInfo debugInfo = data.get(position);
        if (null == debugInfo) return;

        if (holder instanceof InfoViewHolder) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
            String value = debugInfo.getValue();
            // A null or empty value collapses the row instead of dropping it, so adapter positions
            // stay aligned with the provider's list.
            if (TextUtils.isEmpty(value)) {
                updateParam(infoViewHolder, false);
                return;
            }

            updateParam(infoViewHolder, true);

            String name = debugInfo.getName();
            if (null != name) infoViewHolder.mTvName.setText(name);

            infoViewHolder.mTvValue.setText(value);

            // The background is set in both cases so a recycled holder does not keep the red of an
            // earlier error row.
            infoViewHolder.mView.setBackgroundColor(debugInfo.isError() ? Color.RED : Color.TRANSPARENT);
        }

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder infoViewHolder = (TitleViewHolder) holder;
            String name = debugInfo.getName();
            if (null != name) {
                infoViewHolder.mTvName.setText(name);
            }

            // The first item hides its divider, so the list does not start with a line.
            infoViewHolder.mDivide.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        List<DebugInfo> data = getData();
        if (null == data) return 0;

        return data.size();
    }


    /**
     * Showing sets WRAP_CONTENT height with a 10dp top margin. Hiding clears both texts and sets
     * height and margin to 0. setLayoutParams is called at the end so the change takes effect.
     */
    private void updateParam(InfoViewHolder holder, boolean show) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mView.getLayoutParams();
        if (show) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = Utils.dp2px(holder.mTvName.getContext(), 10);
        } else {
            holder.mTvName.setText("");
            holder.mTvValue.setText("");
            params.height = 0;
            params.topMargin = Utils.dp2px(holder.mTvName.getContext(), 0);
        }
        holder.mView.setLayoutParams(params);
    }

    private List<DebugInfo> getData() {
        if (null == mInfoProvider) return null;
        return mInfoProvider.getData();
    }
}
