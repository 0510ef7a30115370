package com.welvidor.natives.ivp.common.mobilegame;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

/**
 * The fruit game's notice, on ivp_common_fruit_dialog once the screen has set it as the content: type 0 the
 * VIP badge the game needs (vipLimit), 2 a round without a result, 3 the chat connection lost and 5 a network
 * error (both with reconnect: 1, and cancel: 0, told to the callback), 4 the game closed to this version.
 */
public class FruitDialog extends Dialog {
    public interface FruitDialogCallback {
        void onResult(int result);
    }

    private static final int[] VIP_BADGES = {R.drawable.ivp_common_vip0, R.drawable.ivp_common_vip1,
            R.drawable.ivp_common_vip2, R.drawable.ivp_common_vip3, R.drawable.ivp_common_vip4,
            R.drawable.ivp_common_vip5, R.drawable.ivp_common_vip6, R.drawable.ivp_common_vip7,
            R.drawable.ivp_common_vip8, R.drawable.ivp_common_vip9, R.drawable.ivp_common_vip10};

    private final int type;
    private final int vipLimit;
    private final FruitDialogCallback callback;

    public FruitDialog(Context context, int theme, int type) {
        this(context, theme, type, 0, null);
    }

    public FruitDialog(Context context, int theme, int type, int vipLimit) {
        this(context, theme, type, vipLimit, null);
    }

    public FruitDialog(Context context, int theme, int type, FruitDialogCallback callback) {
        this(context, theme, type, 0, callback);
    }

    private FruitDialog(Context context, int theme, int type, int vipLimit, FruitDialogCallback callback) {
        super(context, theme);
        this.type = type;
        this.vipLimit = vipLimit;
        this.callback = callback;
    }

    /** As app.norsatia's copy of this notice: one panel by the type, the reconnect buttons answering. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View vipTips = findViewById(R.id.ll_vip_tips);
        View reconnect = findViewById(R.id.ll_reconn);
        TextView tips = (TextView) findViewById(R.id.tv_tips);
        findViewById(R.id.tv_reconn_confirm).setOnClickListener(v -> answer(1));
        findViewById(R.id.tv_reconn_cancel).setOnClickListener(v -> answer(0));
        vipTips.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        reconnect.setVisibility(type == 3 || type == 5 ? View.VISIBLE : View.INVISIBLE);
        tips.setVisibility(type == 2 || type == 4 ? View.VISIBLE : View.INVISIBLE);
        if (type == 0 && vipLimit >= 0 && vipLimit < VIP_BADGES.length) {
            findViewById(R.id.iv_vip_center).setBackgroundResource(VIP_BADGES[vipLimit]);
        } else if (type == 2) {
            tips.setText(R.string.imi_fruit_prize_error);
        } else if (type == 4) {
            tips.setText(R.string.imi_fruit_new_version);
        }
    }

    private void answer(int result) {
        dismiss();
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
