/*
 * A custom LinearLayout that inflates a host card and picks one of two text layouts from a styled
 * attribute when built from XML. Mode 1 shows the name and count over the image and hides the
 * bottom bar. Mode 2 hides those and shows the bottom bar. The other values leave the inflated
 * layout as it is. Callers set the text and image through the setters. They size the card with
 * adjustSize, which works from the screen width.
 */
package com.welvidor.natives.ivp.mainpage.live.multirecyclerview.host;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.a_2;
import com.welvidor.natives.ivp.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import transform.ImageTransformation;

import util.Logger;
import com.welvidor.ivp.core.util.ScreenUtils;

public class LiveHostItem extends LinearLayout {
    public static final String TAG = "LiveHostItem";
    public TextView nameTv;
    public TextView bottomNameTv;
    public TextView countTv;
    public TextView bottomCountTv;
    public ImageView hostIv;
    public ImageView personIv;
    public ImageView ivHostIcon;
    public RelativeLayout bottomLayout;
    public View annualTag;
    /**
     * These values must match the integers that layouts give the first attribute of imi_HostItem,
     * because the switch in the XML constructor compares the attribute against them.
     */
    public final int modeOne = 1;
    public final int modeTwo = 2;
    public Context mContext;
    public View parentView;

    /**
     * This constructor only calls super. It inflates nothing and leaves mContext and every view
     * field null, so the setters here need the attribute constructor.
     */
    public LiveHostItem(Context context) {
        super(context);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    public LiveHostItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.imi_HostItem);
        // Index 0 is the first attribute of the styleable. When a layout leaves it unset, the
        // value is 0, which falls to the default branch and changes no visibility.
        int modeType = ta.getInteger(0, 0);
        inflate(context, R.layout.ivp_live_host_item_rl, this);
        parentView = findViewById(R.id.parent);
        hostIv = findViewById(R.id.ivp_host_iv);
        personIv = findViewById(R.id.ivp_host_iv_person);
        nameTv = findViewById(R.id.ivp_host_tv_name);
        bottomNameTv = findViewById(R.id.ivp_host_tv_bottom_name);
        countTv = findViewById(R.id.ivp_live_host_count);
        bottomCountTv = findViewById(R.id.ivp_live_host_bottom_count);
        bottomLayout = findViewById(R.id.ivp_host_rl_bottom);
        annualTag = findViewById(R.id.iv_annual_tag);
        // The two modes show opposite sets of views: either the overlay name and count, or the
        // bottom bar.
        switch (modeType) {
            case modeOne:
                bottomLayout.setVisibility(GONE);
                ivHostIcon.setVisibility(GONE);
                nameTv.setVisibility(VISIBLE);
                countTv.setVisibility(VISIBLE);
                break;
            case modeTwo:
                ivHostIcon.setVisibility(VISIBLE);
                nameTv.setVisibility(GONE);
                countTv.setVisibility(GONE);
                bottomLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        // The TypedArray is recycled only after the mode has been read and applied, since it
        // cannot be read once recycled.
        ta.recycle();
    }

    public void setCountTv(String count) {
        countTv.setText(count);
    }

    public void setNameTv(String name) {
        nameTv.setText(name);
    }

    public ImageView getHostIv() {
        return hostIv;
    }

    public View getIvAnnualTag() {
        return annualTag;
    }

    public void setHostIv(String imageUrl) {
        // The URL is loaded into hostIv at immediate priority with two transforms: an
        // ImageTransformation, then rounded corners whose radius is the 5dp gap dimension and
        // whose margin is 0. The whole chain needs mContext, so it works only after the attribute
        // constructor.
        a_2.D(mContext)
                .r(imageUrl)
                .F0(Priority.IMMEDIATE)
                .V0(
                        new ImageTransformation(),
                        new RoundedCornersTransformation(
                                mContext.getResources().getDimensionPixelOffset(R.dimen.imi_gap_5dp),
                                0
                        )
                )
                .p1(hostIv);
    }

    /**
     * 按屏幕宽度比例设置容器的宽高
     */
    public void adjustSize(double width, int height) {
        // The screen holds 4.5 width units plus 2.5 gaps of 10dp. For example, a 1080px screen
        // with a 30px gap gives (1080 - 75) / 4.5 = 223.33px per unit.
        double imageWidthUnit = (ScreenUtils.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.imi_gap_10dp) * 2.5) / 4.5;
        // The height unit is two thirds of the width unit, so the image area keeps a 3:2 ratio. In
        // the example this is 148.89px.
        double imageHeightUnit = imageWidthUnit * 2 / 3;
        Logger.debug(TAG, "(int)(imageWidthUnit*width)+(int)(imageHeightUnit*height)" + (int) (imageWidthUnit * width) + "    " + (int) (imageHeightUnit * width));
        // The image height comes from the width factor, not from the height argument. The height
        // argument is then added as extra pixels. With width 1 and height 40 in the example, the
        // card is 223 by 148 + 40 = 188.
        int layoutParamHeight = (int) (imageHeightUnit * width) + height;
        ScreenUtils.setViewSize(parentView, (int) (imageWidthUnit * width), layoutParamHeight);

    }
}
