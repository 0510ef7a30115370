/*
 * Presents a centered dialog with a returning user's level detail text, a horizontal list of
 * prizes and a button that closes it. newInstance stores the ReturnInfo in the fragment arguments,
 * and onAttach reads it back into returnInfo. onContentViewCreated then finds the views, builds a
 * ReturnAdapter and fills it. The window has no title and a translucent colored background.
 */
package com.welvidor.natives.ivp.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.ivp.core.base.BaseRecyclerAdapter;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.BaseDialogFragment;
import com.welvidor.natives.ivp.mainpage.model.ReturnInfo;
import com.welvidor.natives.ivp.mainpage.model.ReturnPrize;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 用于页面回流弹框
 */

public class ReturnDialogFragment extends BaseDialogFragment {
    /**
     * This Bundle key is shared by newInstance, which writes the ReturnInfo, and onAttach, which
     * reads it.
     */
    public static final String ARG_RETURN_EVENT_KEY = "ARG_RETURN_EVENT";

    public TextView levelDetailView;
    public RecyclerView prizeList;
    public ReturnInfo returnInfo;

    public static ReturnDialogFragment newInstance(ReturnInfo returnInfo) {
        ReturnDialogFragment dialog = new ReturnDialogFragment();
        Bundle bundle = new Bundle();
        // The data is kept in the arguments rather than only in a field, so it comes back when the
        // system recreates the fragment.
        bundle.putParcelable(ARG_RETURN_EVENT_KEY, returnInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_return;
    }

    @Override
    public int getThemeStyle() {
        return com.welvidor.natives.ivp.sdk.R.style.NoBackgroundDimDialog;
    }

    @Override
    public int getWindowGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void makeBackgroundTransparent() {
        super.makeBackgroundTransparent();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(
                    ContextCompat.getColor(context, R.color.imi_translucent)));
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Bundle argument = getArguments();
        if (argument != null) {
            // returnInfo stays null when no arguments were set, and then onContentViewCreated
            // stops right after finding its views.
            returnInfo = argument.getParcelable(ARG_RETURN_EVENT_KEY);
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        levelDetailView = (TextView) contentView.findViewById(R.id.tv_return_level_detail);
        prizeList = (RecyclerView) contentView.findViewById(R.id.rl_return_prize);

        // Without data, the layout manager, adapter, level text and close-button handler are never
        // set up.
        if (returnInfo == null) {
            return;
        }

        prizeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts empty and is filled by addAll after it is attached, so the list shows
        // exactly the prizes in returnInfo.
        BaseRecyclerAdapter<ReturnPrize> returnAdapter = new ReturnAdapter(new ArrayList<>());
        prizeList.setAdapter(returnAdapter);
        levelDetailView.setText(returnInfo.getLevelDetail());
        returnAdapter.addAll(returnInfo.getPrizeList());

        contentView.findViewById(R.id.btn_return).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
