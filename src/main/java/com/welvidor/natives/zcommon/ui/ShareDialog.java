package com.welvidor.natives.zcommon.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.util.ShareUtils;

/**
 * The greeting card's share popup (width x height): the card's page goes to a WeChat friend or to
 * the moments through the app's WeChat share (ShareUtils); the subject is part of the card's page.
 */
public class ShareDialog {
    private final Context context;
    private final int width;
    private final int height;
    private final String url;
    private final int toUser;

    public ShareDialog(Context context, int width, int height, String url, int toUser, int subjectId) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.url = url;
        this.toUser = toUser;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(context, R.style.GiftStarDialog);
        final String title = context.getString(R.string.imi_popup_overflow_greeting_card);
        // toUser 1 is a card to oneself, 2 one to one's crush.
        final String desc = context.getString(toUser == 2 ? R.string.imi_card_friends : R.string.tv_card_myself);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        Button friend = new Button(context);
        friend.setText(R.string.imi_share_wx_friend);
        friend.setOnClickListener(v -> {
            dialog.dismiss();
            ShareUtils.shareWeChatWithResId(context, url, title, desc, R.drawable.ivp_common_app_icon);
        });
        root.addView(friend);
        Button moments = new Button(context);
        moments.setText(R.string.imi_share_wx_circle);
        moments.setOnClickListener(v -> {
            dialog.dismiss();
            ShareUtils.shareTimelineWithResId(context, url, title, desc, R.drawable.ivp_common_app_icon);
        });
        root.addView(moments);
        dialog.setContentView(root, new LinearLayout.LayoutParams(width, height));
        dialog.show();
    }
}
