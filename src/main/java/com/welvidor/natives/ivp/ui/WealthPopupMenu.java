/*
 * Shows a small popup with day, week and month rows and passes a tap on any row to the listener
 * given at construction, then dismisses itself. The constructor inflates the layout, fades it in,
 * sizes the window and wires each row to this popup's onClick. Optional labels replace the text of
 * each row's first child.
 */
package com.welvidor.natives.ivp.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;

public class WealthPopupMenu extends PopupWindow implements View.OnClickListener {
    public View.OnClickListener itemClickListener;
    public View contentView;

    public WealthPopupMenu(final Activity context, View.OnClickListener itemsOnClick) {
        // Passes null labels, so the rows keep the text from the layout.
        this(context, itemsOnClick, null);
    }

    public WealthPopupMenu(final Activity context, View.OnClickListener itemsOnClick, String[] itemsText) {
        super(context);

        itemClickListener = itemsOnClick;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ivp_common_popup_wealth, null);

        //添加动画效果
        Animation animation = new AlphaAnimation(0, 1);
        // Fades the content once from fully transparent to opaque over 300 ms. fillAfter keeps it
        // at full opacity after the animation ends.
        animation.setDuration(300);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        contentView.startAnimation(animation);

        setContentView(contentView);
        // The width is 70 dp converted to pixels: at density 3.0 that is 210 px, and the int cast
        // drops any fraction.
        setWidth((int) (70 * context.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);

        LinearLayout llDay = (LinearLayout) contentView.findViewById(R.id.ll_day);
        llDay.setOnClickListener(this);
        LinearLayout llWeek = (LinearLayout) contentView.findViewById(R.id.ll_week);
        llWeek.setOnClickListener(this);
        LinearLayout llMonth = (LinearLayout) contentView.findViewById(R.id.ll_month);
        llMonth.setOnClickListener(this);
        // When given, itemsText is read at indexes 0, 1 and 2, for day, week and month in that
        // order.
        if (itemsText != null) {
            setItemText(llDay, itemsText[0]);
            setItemText(llWeek, itemsText[1]);
            setItemText(llMonth, itemsText[2]);
        }
    }

    /**
     * Expects the row's first child to be a TextView.
     */
    public final void setItemText(LinearLayout ll, String text) {
        ((TextView) ll.getChildAt(0)).setText(text);
    }

    @Override
    public void onClick(View v) {
        // The caller's listener receives the tapped row view, so it can tell the rows apart by
        // view id.
        itemClickListener.onClick(v);
        dismiss();
    }
}
