package com.welvidor.natives.ivp.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;
import com.welvidor.natives.ivp.sdk.R;

/**
 * A room user's card: nickname, number and levels, with gift (8002), talk to (8003) and whisper (8004),
 * which go to the listener after the card closes.
 */
public class AudienceInfoDialog extends Dialog {
    public interface InfoDialogListener {
        void onAction(int action);
    }

    private final InfoDialogListener listener;
    private TextView info;
    private RoomAudienceInfo audience;

    public AudienceInfoDialog(Context context, int theme, InfoDialogListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    public void setAudienceInfo(RoomAudienceInfo audience, RoomData roomData) {
        this.audience = audience;
        if (info != null) {
            showInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(0xFFFFFFFF);
        info = new TextView(getContext());
        card.addView(info);
        int[] names = {R.string.imi_fruit_card_gift, R.string.imi_fruit_card_chat, R.string.imi_fruit_card_whisper};
        for (int i = 0; i < names.length; i++) {
            int action = 8002 + i;
            Button button = new Button(getContext());
            button.setText(names[i]);
            button.setOnClickListener(v -> {
                dismiss();
                listener.onAction(action);
            });
            card.addView(button);
        }
        setContentView(card);
        showInfo();
    }

    private void showInfo() {
        if (audience != null) {
            info.setText(getContext().getString(R.string.imi_fruit_card_info, audience.name, audience.goodNum,
                    audience.level, audience.getRichLevel(), audience.vip));
        }
    }
}
