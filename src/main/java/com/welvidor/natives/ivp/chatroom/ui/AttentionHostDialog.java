/*
 * Shows a dialog with a host's avatar, nickname and level icon, plus one button that sends a
 * follow request. newInstance packs the three values into the fragment arguments. onAttach copies
 * them into fields and keeps the context, and initViews later draws them into the bound views.
 * Pressing the button posts an AttentionEvent on the default EventBus and closes the dialog.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bd.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.chatroom.entity.AttentionEvent;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.R2;

import en.EventBus;

import nd.LevelUtil;

import org.jetbrains.annotations.NotNull;

import xc.BaseDialogFragment;

public class AttentionHostDialog extends BaseDialogFragment {

    @BindView(R2.id.tv_dialog_attention_nick) public TextView mTvNick;
    @BindView(R2.id.iv_attention_host_avatar) public ImageView mIvAvatar;

    private String hostNick;
    private String hostAvatar;
    private int hostLevel;

    /**
     * The bundle keys used here must match the ones onAttach reads back.
     */
    public static AttentionHostDialog newInstance(String hostAvatar, String hostNick, int level) {
        AttentionHostDialog dialog = new AttentionHostDialog();
        Bundle bundle = new Bundle();
        bundle.putString("hostAvatar", hostAvatar);
        bundle.putString("hostNick", hostNick);
        bundle.putInt("hostLevel", level);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_attention_host;
    }

    /**
     * Relies on onAttach having filled the fields first; with no arguments the nick is null and
     * the level is 0.
     */
    @Override public void initViews() {
        ImageLoader.load(context, mIvAvatar, hostAvatar);
        mTvNick.setText(hostNick);
        // Puts the level icon to the left of the nickname; 0 in the other three slots means no
        // drawable there.
        mTvNick.setCompoundDrawablesWithIntrinsicBounds(LevelUtil.getLevelIcon(hostLevel), 0, 0, 0);
    }

    @OnClick(R2.id.btn_attention_host) public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_attention_host) {
            EventBus.getDefault().post(new AttentionEvent());
            dismissDialog();
        }
    }

    @Override public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle bundle = getArguments();
        if (bundle != null) {
            hostAvatar = bundle.getString("hostAvatar");
            hostNick = bundle.getString("hostNick");
            hostLevel = bundle.getInt("hostLevel");
        }
    }
}
