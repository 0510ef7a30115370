/*
 * Shows one of several prompts in a shared dialog layout, chosen by dialogType when the dialog is
 * created: a VIP-level tip, a reconnect confirm/cancel row, or a text tip. Callers pick the
 * content through the constructor: the form with vipLimit feeds the VIP tip, and the form with
 * ReconnListener wires the reconnect buttons. onCreate inflates the layout, hooks both buttons and
 * then toggles the visibility of the three areas; each button reports its choice to reconnListener
 * and dismisses the dialog.
 */
package com.welvidor.natives.ivp.game.norsatia;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.game.GameViewUtil;
import com.welvidor.natives.ivp.sdk.R;

public class NorsatiaDialog extends Dialog {

    public Context context;

    /**
     * -1 matches no case in onCreate, so a dialog built with the context-only constructor shows
     * the layout with nothing toggled.
     */
    public int dialogType = -1;

    public int vipLimit;

    /**
     * Only the ReconnListener constructor sets this, and both button handlers call it, so it must
     * be set before a button is tapped.
     */
    public ReconnListener reconnListener;

    public static final int RECONNECT_CANCEL = 0;

    public static final int RECONNECT_CONFIRM = 1;

    public interface ReconnListener {

        void onReconnect(int type);

    }

    public NorsatiaDialog(Context context) {
        super(context);
        this.context = context;
    }

    public final void onConfirmClick(View view) {
        // The listener runs before dismiss, so it sees the dialog still showing.
        reconnListener.onReconnect(RECONNECT_CONFIRM);
        dismiss();
    }

    public final void onCancelClick(View view) {
        reconnListener.onReconnect(RECONNECT_CANCEL);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivp_common_fruit_dialog);
        LinearLayout llVipTips = findViewById(R.id.ll_vip_tips);
        LinearLayout llReconn = findViewById(R.id.ll_reconn);
        TextView tvTips = findViewById(R.id.tv_tips);
        TextView tvReconnConfirm = findViewById(R.id.tv_reconn_confirm);
        TextView tvReconnCancel = findViewById(R.id.tv_reconn_cancel);
        tvReconnConfirm.setOnClickListener(v -> onConfirmClick(v));
        tvReconnCancel.setOnClickListener(v -> onCancelClick(v));
        ImageView ivVipCenter = findViewById(R.id.iv_vip_center);
        switch (dialogType) {
        case 0:
            llVipTips.setVisibility(View.VISIBLE);
            GameViewUtil.setVipBackground(ivVipCenter, vipLimit);
            // INVISIBLE rather than GONE keeps the space of the hidden areas in the layout.
            tvTips.setVisibility(View.INVISIBLE);
            llReconn.setVisibility(View.INVISIBLE);
            break;

        case 3:
            llReconn.setVisibility(View.VISIBLE);
            llVipTips.setVisibility(View.INVISIBLE);
            tvTips.setVisibility(View.INVISIBLE);
            break;

        // Types 3 and 5 show the same reconnect row; inside this dialog they differ only in the
        // value the caller passed.
        case 5:
            llReconn.setVisibility(View.VISIBLE);
            llVipTips.setVisibility(View.INVISIBLE);
            tvTips.setVisibility(View.INVISIBLE);
            break;

        case 4:
            // 版本过低提示
            tvTips.setText(R.string.imi_fruit_new_version);
            tvTips.setVisibility(View.VISIBLE);
            llVipTips.setVisibility(View.INVISIBLE);
            llReconn.setVisibility(View.INVISIBLE);
            break;

        // Type 2 reuses the text-tip area with the prize error string.
        case 2:
            tvTips.setText(R.string.imi_fruit_prize_error);
            tvTips.setVisibility(View.VISIBLE);
            llVipTips.setVisibility(View.INVISIBLE);
            llReconn.setVisibility(View.INVISIBLE);
            break;

        default:
            break;
        }
    }

    public NorsatiaDialog(Context context, int themeResId, int whichDialog) {
        super(context, themeResId);
        this.context = context;
        this.dialogType = whichDialog;
    }

    public NorsatiaDialog(Context context, int themeResId, int whichDialog, int vipLimit) {
        super(context, themeResId);
        this.context = context;
        this.dialogType = whichDialog;
        this.vipLimit = vipLimit;
    }

    public NorsatiaDialog(Context context, int themeResId, int whichDialog, ReconnListener reconnListener) {
        super(context, themeResId);
        this.context = context;
        this.dialogType = whichDialog;
        this.reconnListener = reconnListener;
    }

}
