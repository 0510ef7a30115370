package emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/** The emoji panel's pages for its ViewFlow: each page a grid of its emoji pictures; a tap goes to the listener. */
public class EmojiAdapter extends BaseAdapter {
    public interface ItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /** Emojis a row. */
    static final int COLUMNS = 6;

    private final List<List<Integer>> pages;
    private ItemClickListener listener;

    public EmojiAdapter(List<List<Integer>> pages) {
        this.pages = pages;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public List<Integer> getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridView grid = convertView instanceof GridView ? (GridView) convertView : new GridView(parent.getContext());
        grid.setNumColumns(COLUMNS);
        List<Integer> images = getItem(position);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Integer getItem(int i) {
                return images.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup p) {
                ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(p.getContext());
                image.setImageResource(images.get(i));
                return image;
            }
        });
        grid.setOnItemClickListener((p, view, i, id) -> {
            if (listener != null) {
                listener.onItemClick(p, view, i, id);
            }
        });
        return grid;
    }
}
