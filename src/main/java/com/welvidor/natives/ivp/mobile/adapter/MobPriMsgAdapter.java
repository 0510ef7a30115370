/*
 * Binds each SpannableStringBuilder in the list to one row of the talk list layout.
 * BaseQuickAdapter inflates the row and calls convert for each position, and convert fills that
 * row's single TextView.
 */
package com.welvidor.natives.ivp.mobile.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvidor.natives.ivp.mobile.IvpBaseLiveRoomActivity;
import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

import logging.Logger;

public class MobPriMsgAdapter extends BaseQuickAdapter<SpannableStringBuilder, BaseViewHolder> {
    public static final String logTag = "MobPriMsgAdapter";

    public Context context;

    public MobPriMsgAdapter(Context context, List<SpannableStringBuilder> list) {
        super(R.layout.ivp_talk_list_item, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SpannableStringBuilder s) {
        TextView tv = baseViewHolder.getView(R.id.talk_history_list_item_iv);
        // The line is shown only when the context is a live-room activity and the line has text.
        if (context instanceof IvpBaseLiveRoomActivity && !TextUtils.isEmpty(s)) {
            Logger.debug(logTag, "convert -------------s:" + s);
            tv.setText(s);
            // Without a LinkMovementMethod, clickable spans inside the text would not respond to
            // taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Rows are reused while scrolling, so clearing the text here stops a recycled row from
            // keeping the previous line's text.
            tv.setText("");
        }
    }
}
