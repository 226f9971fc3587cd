/*
 * A RecyclerView adapter that lists FilterAreaData names and styles each row by its isCheck flag.
 * The flag is stored on the data objects themselves, so a check survives rebinding and is shared
 * with anything else holding those objects. setData swaps in a new list and clears every check;
 * setCheckItemByPosition marks at most one item and refreshes the list. onBindViewHolder applies
 * checked or unchecked styling, records the checked position in currentIndex and sends row clicks
 * to the listener.
 */
package com.valsazo.citylibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import unnamed.ListUtils;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    public Context mContext;
    public List<FilterAreaData> data;
    public FilterAreaData filterData;
    /**
     * Set only while a checked row is bound, so it holds the position of the last checked row
     * drawn, not the result of setCheckItemByPosition itself.
     */
    public int currentIndex;

    public static final int[] defaultColors = new int[]{
            Color.parseColor("#F5F5F5"),
            Color.parseColor("#eeeeee")};

    public int[] colors = defaultColors;
    public boolean showLine;
    /**
     * When true, which is the default, a checked row only changes text color; when false, the
     * checked row also shows an underline in select_color.
     */
    public boolean isNeedSetItemBackground = true;
    public boolean isNeedsUnderLine;//是否需要下划线

    public FilterAdapter(Context context) {
        this(context, null);
    }

    public FilterAdapter(Context context, List<FilterAreaData> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * Returns null when the list is empty or the position is out of range, instead of throwing.
     */
    public FilterAreaData getItem(int position) {
        if (ListUtils.isEmpty(data) ||
                position >= data.size()
                || position < 0) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_filter_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        FilterAreaData filterData = data.get(position);
        // The listener is read when the click happens, but the position is the one from this bind,
        // so it is accurate only until the list changes and is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(filterData, position);
                }
            }
        });

        String title = filterData.getName();
        if (!TextUtils.isEmpty(title)) {
            holder.tvTitle.setText(title);
        } else {
            holder.tvTitle.setText("");
        }

        if (filterData.isCheck) {

            if (isNeedSetItemBackground) {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.base_text));
            } else {
                holder.underLine.setVisibility(View.VISIBLE);
                holder.underLine.setBackgroundColor(mContext.getResources().getColor(R.color.select_color));
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.select_color));
            }

            currentIndex = position;
            // showLine affects checked rows only; unchecked rows always hide the line.
            if (showLine) {
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
            }
            // This runs after the mode-specific branch, so a checked row's title always ends up in
            // select_color.
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.select_color));

        } else {
            holder.line.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.base_text));
            // INVISIBLE rather than GONE keeps the underline's space, so rows keep the same height
            // whichever mode is used.
            if (isNeedsUnderLine) {
                holder.underLine.setVisibility(View.VISIBLE);
                holder.underLine.setBackgroundColor(mContext.getResources().getColor(R.color.divider_line_color));
            }else{
                holder.underLine.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // An empty source id becomes 0, so several items can report the same id.
        return data.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * A position of -1, or any out-of-range value, clears every check; an empty or null list is
     * left as is and no refresh is issued.
     */
    public void setCheckItemByPosition(int position) {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                FilterAreaData filterData = data.get(i);
                if (i == position)
                    filterData.isCheck = true;
                else
                    filterData.isCheck = false;
            }
            notifyDataSetChanged();
        }
    }

    public void setData(List<FilterAreaData> list) {
        this.data = list;
        // A new list starts with nothing checked, and is shown even when it is null or empty.
        setCheckItemByPosition(-1);
        notifyDataSetChanged();
    }

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FilterAreaData data, int position);
    }

    public void setItemColors(int[] colors) {
        this.colors = colors;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * @description RecyclerView需要用包含整个ItemView的ViewHolder
     */
    public class FilterHolder extends RecyclerView.ViewHolder {
        /**
         * This field points to the same view as the inherited ViewHolder.itemView.
         */
        public View itemView;
        public TextView tvTitle;
        public ImageView ivLocation;

        public View line;
        public View underLine;//下划线

        public FilterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tvTitle);
            underLine = itemView.findViewById(R.id.underLine);
            ivLocation = itemView.findViewById(R.id.ivLocation);
            line = itemView.findViewById(R.id.line);
        }


    }


}
