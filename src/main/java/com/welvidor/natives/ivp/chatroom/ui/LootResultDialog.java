/*
 * Dialog that shows an HTML-formatted message with an OK button that dismisses it. onCreate
 * inflates the layout, and setupViews binds the text and sizes the window. After the first layout
 * pass it adjusts the text: a message that fits on one line gets two blank lines appended and is
 * fully centred, while a longer one is only centred vertically.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvidor.ivp.core.util.SizeExt;
import com.welvidor.natives.ivp.sdk.R;

public class LootResultDialog extends Dialog implements View.OnClickListener {
    public String message;

    public LootResultDialog(Context context, String message) {
        super(context, R.style.imi_GiftStarDialog);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_room_loot_result);

        setupViews();
    }

    public TextView messageView;

    public final void setupViews() {
        messageView = findViewById(R.id.tv_msg);
        messageView.setText(Html.fromHtml(message));

        // 单行文本时补空行并居中显示
        messageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the padding is appended only once; setting the text
                // again re-lays out the view and would otherwise fire this listener again.
                messageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                if (messageView.getLineCount() <= 1) {
                    messageView.setText(messageView.getText() + "\r\n\r\n");
                    messageView.setGravity(Gravity.CENTER);
                } else {
                    messageView.setGravity(Gravity.CENTER_VERTICAL);
                }
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        // The window is made square, 345 times the SizeExt density factor on each side, and is set
        // after setContentView.
        params.width = (int) (345 * SizeExt.getDensity());
        params.height = (int) (345 * SizeExt.getDensity());
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
