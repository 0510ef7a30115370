/*
 * Shows a dialog with a gift value and a description, then reports a join tap to a listener.
 * newInstance stores the value in the arguments bundle, onAttach reads it back into giftValue, and
 * onContentViewCreated formats it into HTML text. This relies on onAttach running before the
 * content view is built, as the fragment lifecycle orders them. Close only dismisses the dialog,
 * while join dismisses it and then notifies the listener.
 */
package com.welvidor.natives.ivp.love;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.BaseDialogFragment;
import com.welvidor.natives.ivp.sdk.R;

import org.jetbrains.annotations.NotNull;

public class LoveJoinDialogFragment extends BaseDialogFragment {
    public OnJoinLoveListener listener;
    public TextView giftValueView;
    public TextView giftDescView;
    /**
     * Stays 0 when the fragment has no arguments bundle.
     */
    public int giftValue;

    public static LoveJoinDialogFragment newInstance(int giftValue) {
        LoveJoinDialogFragment fragment = new LoveJoinDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("giftValue", giftValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_love_join;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        giftValueView = contentView.findViewById(R.id.tv_love_join_gift_value);
        giftDescView = contentView.findViewById(R.id.tv_love_join_gift_desc);

        giftValueView.setText(Html.fromHtml(String.format(getString(R.string.love_join_gift_format), giftValue)));
        // The description is formatted with the fixed value 8000, not with giftValue.
        giftDescView.setText(Html.fromHtml(String.format(getString(R.string.love_join_desc_format), 8000)));

        contentView.findViewById(R.id.iv_love_join_close).setOnClickListener(this::onCloseClicked);
        contentView.findViewById(R.id.btn_love_join).setOnClickListener(this::onJoinClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onJoinClicked(View view) {
        // The dialog is dismissed before the listener is called. With no listener set, a join tap
        // only closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onJoin();
        }
    }

    public void setListener(OnJoinLoveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            giftValue = args.getInt("giftValue");
        }
    }

    public interface OnJoinLoveListener {
        void onJoin();
    }
}
