/*
 * Shows a list of drawable resource ids as image cells, one cell per id. setItems swaps the list
 * and asks the bound view to redraw. getView reuses recycled cells through a ViewHolder kept in
 * each view's tag, so binding a cell only sets the image's background to that cell's id.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class EmotionAdapter extends BaseAdapter {
    public List<Integer> items;

    public void setItems(List<Integer> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the adapter can be attached to its grid before
        // setItems is ever called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh cell is inflated and has its image looked up; a recycled cell already
        // carries its holder in the tag.
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            View view = View.inflate(parent.getContext(), R.layout.ivp_common_room_emotion_item, null);
            viewHolder.image = view.findViewById(R.id.qv_fview_imgview_item);

            view.setTag(viewHolder);
            convertView = view;
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        viewHolder.image.setBackgroundResource(items.get(position));

        return convertView;
    }

    public static class ViewHolder {
        public ImageView image;
    }
}
