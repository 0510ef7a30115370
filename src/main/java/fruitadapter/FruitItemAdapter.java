package fruitadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.mobilegame.FruitBetView;
import com.welvidor.natives.ivp.common.mobilegame.FruitItem;
import com.welvidor.natives.ivp.common.util.FruitImageUtils;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

/** The first fruit game's store grid: each fruit gift held, its picture, name and count; the screen marks the chosen one. */
public class FruitItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<FruitItem> items;

    public FruitItemAdapter(Context context, List<FruitItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FruitItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.ivp_fruit_gift_item, parent, false);
        FruitItem item = getItem(position);
        ((ImageView) cell.findViewById(R.id.iv_fruit_gift)).setImageResource(FruitImageUtils.getGiftImage(item.getFruitId()));
        ((TextView) cell.findViewById(R.id.tv_fruit_gift_name)).setText(FruitBetView.getFruitName(item.getFruitId() - 100));
        ((TextView) cell.findViewById(R.id.tv_num)).setText("x " + item.getFruitNum());
        cell.findViewById(R.id.iv_giftselect).setVisibility(View.GONE);
        return cell;
    }
}
