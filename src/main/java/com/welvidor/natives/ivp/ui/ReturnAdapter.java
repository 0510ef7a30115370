/*
 * Binds ReturnPrize items to one fixed item layout in a RecyclerView. Each row shows the prize
 * description and an icon chosen from a five-entry drawable table by prize type.
 */
package com.welvidor.natives.ivp.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.model.ReturnPrize;

import java.util.List;

public class ReturnAdapter extends BaseRecyclerAdapter<ReturnPrize> {

    /**
     * The table is indexed by prize type minus one, so type 1 maps to the first entry and type 5
     * to the last.
     */
    @DrawableRes
    public final int[] prizeIcons;

    public ReturnAdapter(List<ReturnPrize> list) {
        super(list);
        prizeIcons = new int[]{
                R.drawable.dialog_return_gift_exp,
                R.drawable.dialog_return_gift_token,
                R.drawable.dialog_return_gift_conch,
                R.drawable.dialog_return_gift_coin,
                R.drawable.dialog_return_gift_badge};
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_return_dialog;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ReturnPrize item) {
        ImageView prizeIcon = holder.getImageView(R.id.iv_item_return_prize);
        TextView prizeText = holder.getTextView(R.id.tv_item_return_prize);

        int prizeId = item.getPrizeType();
        // Prize types start at 1, so type 3 gives index 2, the conch icon. Types outside 1..5 skip
        // setImageResource and leave the icon view unchanged. The bound 5 matches the table
        // length.
        int index = prizeId - 1;
        if (index >= 0 && index < 5) {
            prizeIcon.setImageResource(prizeIcons[index]);
        }

        prizeText.setText(item.getPrizeDesc());
    }
}
