/*
 * A title bar that inflates its layout into itself and reads custom XML attributes. These set the
 * title text, the right-hand text and its colour, whether the back icon shows, and a type number
 * that reveals extra child views. After construction, callers reach the center text and the image
 * buttons through the getters or public fields, then set text or attach listeners.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

public class Title extends RelativeLayout implements View.OnClickListener {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_RANK = 1;
    public static final int TYPE_CHARGE = 2;
    public static final int TYPE_SEARCH = 3;
    public static final int TYPE_LIST = 4;
    public TextView centerTv;
    public ImageView ivSearch;
    public ImageView sortBtn;
    public ImageView centerRightBtn;

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to this RelativeLayout.
        View view = inflater.inflate(R.layout.ivp_title_main, this);
        view.findViewById(R.id.title_parent);
        centerTv = (TextView) view.findViewById(R.id.title_center);
        centerRightBtn = (ImageView) view.findViewById(R.id.title_center_right);
        sortBtn = (ImageView) view.findViewById(R.id.title_sort);
        ivSearch = (ImageView) view.findViewById(R.id.title_search);

        View llSearch = view.findViewById(R.id.ll_search);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Title);
        // A missing type attribute gives 0, TYPE_DEFAULT, which reveals nothing extra.
        int type = a.getInt(R.styleable.Title_title_type, 0);
        // The right text colour falls back to black when the attribute is unset.
        tvRight.setTextColor(a.getColor(R.styleable.Title_right_tv_color, Color.BLACK));
        String rightText = a.getString(R.styleable.Title_right_text);
        if (rightText != null) {
            tvRight.setText(rightText);
        }
        String title = a.getString(R.styleable.Title_title);
        if (title != null) {
            centerTv.setText(title);
        }
        // The back icon is GONE unless the back attribute is true, and its clicks go to this
        // class's onClick.
        ivBack.setVisibility(a.getBoolean(R.styleable.Title_back, false) ? VISIBLE : GONE);
        ivBack.setOnClickListener(this);
        // Values 5 and 6 have no named constant. TYPE_CHARGE, TYPE_LIST and any unknown value
        // reach the default branch and change nothing.
        switch (type) {
            case 6:
                tvRight.setVisibility(VISIBLE);
                break;
            case TYPE_SEARCH:
                ivSearch.setVisibility(VISIBLE);
                break;
            case 5:
                llSearch.setVisibility(VISIBLE);
                break;
            case TYPE_RANK:
                // The rank type replaces any title given in XML with this fixed string.
                centerTv.setText("排行榜");
                centerTv.setVisibility(VISIBLE);
                ivSearch.setVisibility(VISIBLE);
                break;
            case TYPE_DEFAULT:
            default:
                break;
        }
        // Recycled only after every attribute has been read, because a recycled TypedArray must
        // not be read again.
        a.recycle();
    }

    public ImageView getCenterRightBtn() {
        return centerRightBtn;
    }

    public ImageView getIvSearch() {
        return ivSearch;
    }

    public ImageView getSortBtn() {
        return sortBtn;
    }

    public TextView getTitleCenterTv() {
        return centerTv;
    }

    /**
     * Replaces the center text at run time, including a title set from XML or by the rank type.
     */
    public void setCenterTv(String titleStr) {
        centerTv.setText(titleStr);
    }

    @Override
    public void onClick(View view) {
    }
}
