/*
 * Supplies the drawable for each img tag when a LootAlertDialog parses its HTML, loading it from
 * the dialog's own resources.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

import app.ui2.DimensionUtil;

/**
 * {@link Html.ImageGetter} that returns {@link Drawable} to use when rendering HTML.
 */
public final class DialogImageGetter implements Html.ImageGetter {
    public final LootAlertDialog dialog;

    public DialogImageGetter(LootAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The src attribute must be a decimal resource id; any other text makes parseInt throw
        // NumberFormatException.
        int resId = Integer.parseInt(source);
        Drawable drawable = dialog.getContext().getResources().getDrawable(resId);
        if (drawable != null) {
            // Sizes every image to 50 by 20 dp; at density 3 that is 150 by 60 pixels.
            drawable.setBounds(0, 0, (int) (50 * DimensionUtil.getDisplayMetrics().density), (int) (20 * DimensionUtil.getDisplayMetrics().density));
        }
        return drawable;
    }
}
