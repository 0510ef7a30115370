/*
 * Shows a VIP relegation notice whose text is a numbered list of causes. The causes are chosen by
 * comparing three levels read from the arguments in onCreate. They are joined as HTML with inline
 * img tags whose sources are drawable resource ids, and loadImageDrawable turns each id back into
 * a Drawable with bounds set. The charge button opens the recharge page.
 */
package com.welvidor.natives.ivp.mainpage.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.natives.ivp.common.util.RechargeUtil;
import com.welvidor.natives.ivp.common.util.UserLevelUtils;
import com.welvidor.natives.ivp.sdk.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class VipRelegationDialogFragment extends Hilt_VipRelegationDialogFragment implements
        View.OnClickListener {

    public static final String TAG = "VipRelegationDialogFragment";

    /**
     * All three are set in onCreate from the arguments and read as 0 if a key is missing.
     */
    public int goodNum;
    public int rebateVipLevel;
    public int currentVipLevel;

    public VipRelegationDialogFragment() {
        setStyle(STYLE_NO_FRAME, R.style.imi_dialog);
        X0(true);
    }

    @Override
    public int getLayoutId() {
        return com.welvidor.natives.ivp.R.layout.ivp_common_dlg_vip_relegation_dlg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(com.welvidor.natives.ivp.R.id.iv_close).setOnClickListener(this);
        view.findViewById(com.welvidor.natives.ivp.R.id.btn_known).setOnClickListener(this);
        view.findViewById(com.welvidor.natives.ivp.R.id.btn_charge).setOnClickListener(this);

        // Causes are numbered in the order they are added. Example: goodNum 5, rebateVipLevel 2,
        // currentVipLevel 4 adds the first cause as 1. and skips the rebate cause, so the final
        // cause becomes 2.
        int caseNum = 1;
        String str = "";
        if (goodNum >= currentVipLevel) {
            str += caseNum++ + ". " + getString(R.string.imi_vip_relegation_cause_retrieve)
                    + "\n";
        }
        if (rebateVipLevel >= currentVipLevel) {
            str += caseNum++ + ". " + getString(R.string.imi_vip_relegation_cause_no_rebate,
                    "<img src='" + UserLevelUtils.getVipLevelIcon(rebateVipLevel) + "'/>") + "\n";
        }
        str += caseNum + ". " + getString(R.string.imi__vip_relegation_cause_no_privilege,
                "<img src='" + UserLevelUtils.getVipLevelIcon(currentVipLevel) + "'/>");
        // Newlines become br tags because Html.fromHtml treats plain newlines as whitespace.
        str = str.replace("\n", "<br />");
        Log.d(TAG, str);
        // img sources are drawable resource ids
        Spanned spanned = Html.fromHtml(str, source -> loadImageDrawable(source), null);
        ((TextView) view.findViewById(com.welvidor.natives.ivp.R.id.tv_text)).setText(spanned);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.welvidor.natives.ivp.R.id.iv_close) {
            K0();
        } else if (view.getId() == com.welvidor.natives.ivp.R.id.btn_known) {
            K0();
        } else if (view.getId() == com.welvidor.natives.ivp.R.id.btn_charge) {
            rechargeAndDismiss();
            K0();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here. onCreate runs before initView, so the comparisons
        // there see these values.
        goodNum = getArguments().getInt("goodNumKeepVip");
        rebateVipLevel = getArguments().getInt("rebateVip");
        currentVipLevel = getArguments().getInt("currentVip");
    }

    public final void rechargeAndDismiss() {
        RechargeUtil.openRecharge();
        K0();
    }

    /**
     * Returns null when the source is not an integer or names no drawable. The exception is
     * printed, not rethrown.
     */
    public final Drawable loadImageDrawable(String source) {
        Drawable drawable = null;
        try {
            final Resources resources = getResources();

            int resoId = Integer.parseInt(source);
            drawable = resources.getDrawable(resoId);
            // Bounds must be set, or the image span draws at zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } catch (Resources.NotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
