/*
 * Shows a list of preset message strings, one per row, with each string placed as-is in the row's
 * single text view and no formatting applied.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.ivp.core.base.RecyclerViewHolder;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

public class FastMessageAdapter extends BaseRecyclerAdapter<String> {

    public FastMessageAdapter(List<String> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_fast_message;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        holder.getTextView(R.id.tv_item_fast_message).setText(item);
    }
}
