/*
 * Shows one photo slot with a title, a warning line, an image and a delete button, filled from XML
 * attributes. At first the delete button is handled by this view, which hides the button and puts
 * back the default image; setDeleteListener replaces that handler. Only the constructors taking
 * attributes inflate the layout, and the one-argument constructor leaves the view fields null.
 */
package com.welvidor.natives.ivp.mainpage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;

/**
 * 可自定义的身份证拍照
 */
public class IdCardItem extends FrameLayout implements View.OnClickListener {
    public TextView warningTv;
    public ImageView idIv;
    public Button deleteBtn;
    public Context context;

    public IdCardItem(Context context) {
        super(context);
    }

    public IdCardItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IdCardItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.imi_IdCardItem, defStyle, 0);
        // Title and warning are read by position in the imi_IdCardItem styleable array and copied
        // out before recycling.
        String titleStr = array.getString(1);
        String warningStr = array.getString(2);
        array.recycle();

        View view = inflate(context, R.layout.ivp_id_card, this);
        TextView titleTv = view.findViewById(R.id.id_card_title);
        TextView warningTv = view.findViewById(R.id.id_card_warning);
        idIv = view.findViewById(R.id.id_card_img);
        deleteBtn = view.findViewById(R.id.imi_btn_delete);
        deleteBtn.setOnClickListener(this);
        titleTv.setText(titleStr);
        // The warning attribute must be a non-empty string. The span covers index 0 to 1, so only
        // the first character is painted.
        Spannable wordTemp = new SpannableString(warningStr);
        // 0xffff0000 is opaque red in ARGB.
        wordTemp.setSpan(new ForegroundColorSpan(0xffff0000), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        warningTv.setText(wordTemp);
    }

    @Override
    public void onClick(View v) {
        // Runs only while this view is still the delete button's listener.
        if (v.getId() == R.id.imi_btn_delete) {
            deleteBtn.setVisibility(View.GONE);
            resetIdImage();
        }
    }

    @Deprecated
    public void resetIdImage() {
        idIv.setImageDrawable(context.getResources().getDrawable(R.drawable.imi_step1_id_card_iv_default));
    }

    public ImageView getIdIv() {
        return idIv;
    }

    @Deprecated
    public void setDeleteBtnVisible(boolean visi) {
        if (visi) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces this view as the delete handler, so the built-in hide and reset in onClick no
     * longer run.
     */
    public void setDeleteListener(OnClickListener listener) {
        deleteBtn.setOnClickListener(listener);
    }

    public void setIv(Drawable drawable) {
        idIv.setImageDrawable(drawable);
    }
    public void setIvClickListener(OnClickListener listener){
        idIv.setOnClickListener(listener);
    }
}
