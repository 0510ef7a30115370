/*
 * Shows an alert built from the html field. The HTML is parsed with image ids resolved by
 * DialogImageGetter, each ImageSpan is replaced with a TextImageSpan that has a 10 dp vertical
 * offset, and the result goes into tv_msg. A click on the OK button dismisses the dialog, and the
 * window is sized to 270 by 220 dp.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui2.CommonUtils;
import app.ui2.DimensionUtil;

import com.welvidor.natives.ivp.common.util.TextImageSpan;
import com.welvidor.natives.ivp.sdk.R;

public final class LootAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be set before the dialog is first shown, because onCreate reads it to build the
     * message.
     */
    public String html;

    public LootAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ivp_common_room_loot_alert);

        Spanned spanned = Html.fromHtml(html, new DialogImageGetter(this), null);
        // The swap needs a mutable SpannableStringBuilder; for any other Spanned result the
        // original ImageSpans are kept.
        if (spanned instanceof SpannableStringBuilder) {
            Object[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
            for (Object imageSpan : imageSpans) {
                ImageSpan span = (ImageSpan) imageSpan;
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                // The new span reuses this drawable, so the bounds from DialogImageGetter carry
                // over, and it covers the same range before the old span is removed.
                Drawable drawable = span.getDrawable();
                int verticalOffset = CommonUtils.dpToPx(getContext(), 10.0F);
                TextImageSpan textImageSpan = new TextImageSpan(drawable, 0);
                textImageSpan.verticalOffset = verticalOffset;
                ((SpannableStringBuilder) spanned).setSpan(textImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) spanned).removeSpan(span);
            }
        }

        TextView tvMsg = findViewById(R.id.tv_msg);
        tvMsg.setText(spanned);
        findViewById(R.id.btn_ok).setOnClickListener(this);

        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // At density 2 this gives a 540 by 440 pixel window.
        attributes.width = (int) (270 * DimensionUtil.getDisplayMetrics().density);
        attributes.height = (int) (220 * DimensionUtil.getDisplayMetrics().density);
        getWindow().setAttributes(attributes);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
    }
}
