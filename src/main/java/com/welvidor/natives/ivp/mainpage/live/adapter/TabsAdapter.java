/*
 * Builds the tab chooser list, one row per live-page title, each showing the title with a matching
 * icon. The constructor copies icon resource ids out of a typed array up front. Each bound row
 * stores its position as a tag, and the shared click handler reads that tag back to report which
 * row was tapped to an optional listener.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;

import com.welvidor.ivp.core.base.ItemClickListener;

public class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.ViewHolder> implements
        View.OnClickListener {

    private String[] titles;
    private int[] imageResIds;
    /**
     * Holds only the most recently inflated row.
     */
    private View mView;
    private ItemClickListener mOnRecyclerViewItemClickListener;

    public TabsAdapter(final Context context) {
        titles = context.getResources().getStringArray(R.array.imi_main_page_live);
        TypedArray imageIds = context.getResources().obtainTypedArray(R.array.image_live_tab);
        imageResIds = new int[imageIds.length()];
        for (int i = 0; i < imageResIds.length; i++) {
            // A missing or non-resource entry yields 0, which later leaves that row without an
            // image.
            imageResIds[i] = imageIds.getResourceId(i, 0);
        }
        // The typed array is recycled only after all ids have been copied into the plain int
        // array.
        imageIds.recycle();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_tabs_item, parent, false);
        // Every row shares this adapter as its click listener; rows are told apart by their tag,
        // not by the view.
        mView.setOnClickListener(this);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTextView.setText(titles[position]);
        // The icon array may be shorter than the title list; rows past its end are bound with
        // resource 0, so no stale icon is left from a recycled row.
        holder.mIv.setImageResource(position < imageResIds.length ? imageResIds[position] : 0);
        // The position is saved here so onClick can report it; a row keeps the tag from its latest
        // bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public void setOnItemClickListener(final ItemClickListener listener) {
        this.mOnRecyclerViewItemClickListener = listener;
    }

    @Override
    public void onClick(final View v) {
        // Taps are ignored until a listener is set with setOnItemClickListener.
        if (mOnRecyclerViewItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnRecyclerViewItemClickListener
                    .onItemClick(v, (Integer) v.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTextView;
        final ImageView mIv;

        public ViewHolder(final View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_tab);
            mIv = (ImageView) itemView.findViewById(R.id.iv_tab);
        }
    }
}
