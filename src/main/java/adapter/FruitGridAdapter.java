package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.bean.response.Fruit3WarehouseResponse;
import com.welvidor.natives.ivp.common.util.FruitImageUtils;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

/** The fruit panel's grid: each fruit gift held, its picture, name and count; the screen marks the chosen one. */
public class FruitGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<Fruit3WarehouseResponse.FruitGift> gifts;

    public FruitGridAdapter(Context context, List<Fruit3WarehouseResponse.FruitGift> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Fruit3WarehouseResponse.FruitGift getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.ivp_fruit_gift_item, parent, false);
        Fruit3WarehouseResponse.FruitGift gift = getItem(position);
        int giftId;
        try {
            giftId = Integer.parseInt(gift.getGiftSn());
        } catch (NumberFormatException e) {
            giftId = 0;
        }
        ((ImageView) cell.findViewById(R.id.iv_fruit_gift)).setImageResource(FruitImageUtils.getGiftImage(giftId));
        ((TextView) cell.findViewById(R.id.tv_fruit_gift_name)).setText(gift.getGiftName());
        ((TextView) cell.findViewById(R.id.tv_num)).setText("x " + gift.getGiftNum());
        cell.findViewById(R.id.iv_giftselect).setVisibility(View.GONE);
        return cell;
    }
}
