/*
 * Supplies one image cell per entry of items, setting each entry, an Integer drawable resource ID,
 * as the cell's background. Recycled cells keep their EmotionViewHolder in the view tag, so only
 * freshly inflated cells run findViewById.
 */
package app.emotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public final class EmotionAdapter extends BaseAdapter {

    /**
     * Raw list of Integer resource IDs; null counts as empty in getCount, but getItem and getView
     * index it directly.
     */
    public List items;


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        EmotionViewHolder holder;
        if (view == null) {
            holder = new EmotionViewHolder();
            view = View.inflate(viewGroup.getContext(), R.layout.ivp_common_room_emotion_item,
                    null);
            holder.image = view.findViewById(R.id.qv_fview_imgview_item);
            view.setTag(holder);
        } else {
            holder = (EmotionViewHolder) view.getTag();
        }
        holder.image.setBackgroundResource((int) items.get(i));


        return view;
    }
}
