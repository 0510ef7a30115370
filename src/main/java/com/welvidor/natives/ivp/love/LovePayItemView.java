/*
 * A selectable plan option: the constructor inflates its layout into itself, labels it with a
 * month count from the length attribute and applies the checked attribute through setChecked,
 * which keeps the checked flag, the background and the check icon in step.
 */
package com.welvidor.natives.ivp.love;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.sdk.R;

import java.util.Locale;

public class LovePayItemView extends FrameLayout {
    public final View itemView;
    public final ImageView checkIcon;
    private boolean checked;

    public LovePayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this as root returns this view, so backgrounds set on itemView in
        // setChecked cover the whole item.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_love_pay, this);
        TextView text = itemView.findViewById(R.id.tv_love_pay_item);
        checkIcon = itemView.findViewById(R.id.iv_love_pay_item);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LovePayItemView);
        // A missing length defaults to 1; e.g. length 3 shows "3个月".
        int length = typedArray.getInt(R.styleable.LovePayItemView_length, 1);
        text.setText(String.format(Locale.getDefault(), "%1$d个月", length));
        // Called only after checkIcon is found, since setChecked changes its visibility.
        setChecked(typedArray.getBoolean(R.styleable.LovePayItemView_checked, false));
        typedArray.recycle();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            itemView.setBackgroundResource(R.drawable.gradient_button_bg);
            checkIcon.setVisibility(VISIBLE);
        } else {
            itemView.setBackgroundColor(Color.parseColor("#bdbdd9"));
            checkIcon.setVisibility(GONE);
        }
    }

    public boolean isChecked() {
        return checked;
    }
}
