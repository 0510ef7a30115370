/*
 * Turns a list of pages, each a list of drawable ids, into one grid view per page, each grid
 * backed by its own EmotionAdapter. Clicks on a cell in any page's grid go to the single listener
 * set through setItemClickListener. That listener gets the inner grid, the cell view, and the
 * position within that page. Move events on a grid are reported as handled, so the grid does not
 * act on them itself.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class EmotionPagerAdapter extends BaseAdapter {
    public List<List<Integer>> pages;
    public OnSubGridItemClickListener itemClickListener;

    public EmotionPagerAdapter(List<List<Integer>> data) {
        pages = data;
    }

    /**
     * Returning true for ACTION_MOVE stops the grid from handling the move itself. Down and up
     * events return false, so the grid still sees taps and item clicks still fire.
     */
    public static boolean isMoveEvent(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    /**
     * Every page's grid calls this. It does nothing while no listener is set, so clicks made
     * before setItemClickListener are dropped.
     */
    public final void dispatchItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
    }

    public void setItemClickListener(OnSubGridItemClickListener l) {
        this.itemClickListener = l;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the page index, not the page's id list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new page view gets its grid, an empty EmotionAdapter and the selector once; every
        // later bind reuses that adapter.
        if (convertView == null) {
            View view = View.inflate(parent.getContext(), R.layout.pager_emotion, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.grid = view.findViewById(R.id.qv_fView_emo_window);
            EmotionAdapter adapter = new EmotionAdapter();
            viewHolder.grid.setAdapter(adapter);
            viewHolder.grid.setSelector(R.drawable.ivp_common_list_item_selectable_background);
            view.setTag(viewHolder);
            convertView = view;
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // A recycled page view keeps its inner adapter and only its id list is swapped. For
        // example, a view that showed page 0 shows page 2's ids after binding position 2.
        EmotionAdapter adapter = (EmotionAdapter) viewHolder.grid.getAdapter();
        adapter.setItems(pages.get(position));

        // Touch moves are reported as handled
        viewHolder.grid.setOnTouchListener(EmotionPagerAdapter::isMoveEvent);
        // The listener is set again on every bind, whether or not the view was recycled.
        viewHolder.grid.setOnItemClickListener(this::dispatchItemClick);

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public class ViewHolder {
        public GridView grid;
    }

    public interface OnSubGridItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
