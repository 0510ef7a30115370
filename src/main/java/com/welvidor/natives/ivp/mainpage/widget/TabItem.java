/*
 * A navigation tab view that inflates an icon, a name, a count view and a badge, then picks its
 * icon and label from the location attribute. At construction a stored annual-ceremony flag
 * chooses one of two icon arrays and one of two name colors, and applyIcons reads the icon at
 * index location from the chosen array. After that, callers change the tab through setIv, the
 * color setters, setRedPointVisible and setBadgeCount.
 */
package com.welvidor.natives.ivp.mainpage.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.welvidor.ivp.core.util.SPUtil;
import com.welvidor.natives.ivp.R;

public class TabItem extends ConstraintLayout implements View.OnClickListener {

    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvCount;
    public TextView tvBadge;
    public View rootView;

    public Activity activity;

    public int location;
    public int tabType;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, or this cast throws ClassCastException; applyIcons
        // later reads its string resources through it.
        activity = (Activity) context;
        rootView = LayoutInflater.from(context).inflate(R.layout.ivp_item_tab, this);
        ivIcon = rootView.findViewById(R.id.tab_iv);
        tvName = rootView.findViewById(R.id.tab_tv_name);
        tvCount = rootView.findViewById(R.id.tab_tv_count);
        // The count view starts hidden, and only setRedPointVisible shows it again.
        tvCount.setVisibility(GONE);
        tvBadge = rootView.findViewById(R.id.tab_count);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.imi_ItemTab);
        // Location defaults to 0, so a tab declared without the attribute gets the first icon and
        // the live label.
        location = typedArray.getInt(R.styleable.imi_ItemTab_location, 0);
        tabType = typedArray.getInt(R.styleable.imi_ItemTab_tab_type, 0);

        TypedArray annualIcons = getResources().obtainTypedArray(R.array.navigation_annual_off_icons);
        TypedArray defaultIcons = getResources().obtainTypedArray(R.array.navigation_default_off_icons);

        String annualCeremony = SPUtil.getInstance().getString("KEY_ANNUAL_CEREMONY");
        // An empty stored value or "0" selects the default icons and color; any other number, such
        // as "1", selects the annual set.
        if (TextUtils.isEmpty(annualCeremony) || Integer.valueOf(annualCeremony) == 0) {
            applyIcons(defaultIcons);
            setNameTvColor(ContextCompat.getColor(context, R.color.imi_tab_tv_default));
        } else {
            applyIcons(annualIcons);
            setNameTvColor(ContextCompat.getColor(context, com.welvidor.natives.ivp.sdk.R.color.imi_tab_tv_annual));
        }
        // These arrays are recycled only after applyIcons, because it reads resource ids from the
        // chosen one.
        annualIcons.recycle();
        defaultIcons.recycle();
        typedArray.recycle();
    }

    /**
     * Location is both the index into the icon array and the switch key for the label. For
     * example, location 2 takes the icon at index 2 and the message string. A location outside 0
     * to 3 leaves the icon and name as inflated.
     */
    public final void applyIcons(TypedArray icons) {
        switch (location) {
            case 0:
                ivIcon.setImageResource(icons.getResourceId(location, 0));
                tvName.setText(activity.getResources().getString(R.string.imi_tab_live));
                break;
            case 1:
                ivIcon.setImageResource(icons.getResourceId(location, 0));
                tvName.setText(activity.getResources().getString(R.string.imi_tab_rank));
                break;
            case 2:
                ivIcon.setImageResource(icons.getResourceId(location, 0));
                tvName.setText(activity.getResources().getString(R.string.imi_tab_message));
                break;
            case 3:
                ivIcon.setImageResource(icons.getResourceId(location, 0));
                tvName.setText(activity.getResources().getString(R.string.imi_tab_mine));
                break;
        }
    }

    public TabItem(Context context) {
        this(context, null);
    }

    public ImageView getIv() {
        return ivIcon;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void setIv(int drawableId) {
        ivIcon.setImageResource(drawableId);
    }

    public void setNameTvColor(int color) {
        tvName.setTextColor(color);
    }

    public void setCountTvColor(int color) {
        tvCount.setTextColor(color);
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // Focus is requested on the name view and then the count view before the listener is
        // passed to the superclass.
        tvName.requestFocus();
        tvCount.requestFocus();
        super.setOnClickListener(l);
    }

    /**
     * This changes the count view, not the badge; callers pass VISIBLE, INVISIBLE or GONE.
     */
    public void setRedPointVisible(int visibility) {
        tvCount.setVisibility(visibility);
    }

    /**
     * Shows the count on the badge, or hides the badge when the count is not positive.
     */
    public void setBadgeCount(int count) {
        if (count > 0) {
            tvBadge.setVisibility(VISIBLE);
            tvBadge.setText(String.valueOf(count));
        } else {
            tvBadge.setVisibility(GONE);
            // The text is cleared so a hidden badge keeps no old number; a count of 0 or -2 both
            // end here.
            tvBadge.setText("");
        }
    }
}
