/*
 * Builds a settings-style row by inflating its layout into itself and filling it from XML
 * attributes: a name with a left icon, optional hint fields, optional right text, and toggles for
 * the top line, bottom line and arrow. The setters later show a field and set its text, and the
 * getters read the typed or shown text back. Only the constructors taking attributes inflate
 * anything. After the one-argument constructor every view field and the context stay null, so the
 * setters and getters need one of the other constructors.
 */
package com.welvidor.natives.ivp.mainpage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;

public class FindItemLayout extends FrameLayout {
    public Context context;
    public TextView detailTv;
    public TextView rightTv;
    public EditText detailEt;
    public TextView tabCountTv;
    public View arrowView;
    public TextView nameTv;

    public FindItemLayout(Context context) {
        super(context);
    }

    public FindItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        // Values are read by position in the imi_FindItemLayout styleable array, so changing the
        // order of the declared attributes changes which value each index returns.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.imi_FindItemLayout, defStyle, 0);
        String nameStr = attributes.getString(9);
        String rightStr = attributes.getString(4);
        String detailEtStr = attributes.getString(0);
        String detailTvStr = attributes.getString(1);
        Drawable leftIcon = attributes.getDrawable(3);
        Boolean showTopLine = attributes.getBoolean(8, false);
        Boolean showRightArrow = attributes.getBoolean(2, false);
        Boolean showBottomLongLine = attributes.getBoolean(5, false);

        View view = inflate(context, R.layout.ivp_main_activity_find_item, this);
        // This local view shows the name and left icon. The nameTv field is bound to a different
        // view, imi_tv_name, which the auth-state and gift methods use.
        TextView nameTv = view.findViewById(R.id.item_text);
        detailTv = view.findViewById(R.id.imi_tv_detail);
        rightTv = view.findViewById(R.id.imi_right_tv);
        detailEt = view.findViewById(R.id.imi_et_detail);
        tabCountTv = view.findViewById(R.id.tab_tv_count);
        arrowView = view.findViewById(R.id.imi_found_iv_arrow);
        this.nameTv= view.findViewById(R.id.imi_tv_name);
        View topLine = view.findViewById(R.id.top_line);
        View bottomLineLong =view.findViewById(R.id.bottom_line_long);
        nameTv.setText(nameStr);

        // Optional fields keep their layout visibility unless their attribute is non-empty. The
        // attribute value becomes a hint, not text.
        if (!TextUtils.isEmpty(detailEtStr)) {
            detailEt.setVisibility(View.VISIBLE);
            detailEt.setHint(detailEtStr);
        }

        if (!TextUtils.isEmpty(rightStr)) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(rightStr);
        }

        if (!TextUtils.isEmpty(detailTvStr)) {
            detailTv.setVisibility(View.VISIBLE);
            detailTv.setHint(detailTvStr);
        }

        nameTv.setCompoundDrawablesWithIntrinsicBounds(leftIcon,null,null,null);

        topLine.setVisibility(showTopLine?View.VISIBLE:View.GONE);
        // A true attribute hides the arrow; false, the default, shows it.
        arrowView.setVisibility(showRightArrow?View.GONE:View.VISIBLE);
        bottomLineLong.setVisibility(showBottomLongLine?View.VISIBLE:View.GONE);

        // Every attribute has been copied out above, so the array can be recycled here.
        attributes.recycle();
    }

    /**
     * @param state 认证状态，大于0时显示提示文字，等于1时显示计数标记
     */
    public void setAristocratAuthState(int state){
        // Acts on the nameTv field, not the name label. The tip text is set on every call, even
        // when the view is hidden.
        if(state>0){
            nameTv.setVisibility(View.VISIBLE);
        }else{
            nameTv.setVisibility(View.INVISIBLE);
        }
        if(state==1){
            tabCountTv.setVisibility(View.VISIBLE);
        }else{
            tabCountTv.setVisibility(View.INVISIBLE);
        }

        nameTv.setText(context.getResources().getString(R.string.imi_found_aristocrat_auth_tip));
    }

    public void setDetailEt(String text) {
        detailEt.setVisibility(View.VISIBLE);
        detailEt.setText(text);
        // Moves the cursor to the end of the new text; text must not be null.
        detailEt.setSelection(text.length());
    }

    public void setDetailTv(String text) {
        detailTv.setVisibility(View.VISIBLE);
        detailTv.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to both
     * the count tag and the label, which always gets the gift text.
     */
    public void setFoundGiftVisible(int visiable) {
        tabCountTv.setVisibility(visiable);
        nameTv.setVisibility(visiable);
        nameTv.setText(context.getResources().getString(R.string.find_item_gift));
    }
    public void setRightTvString(String text) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(text);

    }

    public EditText getDetailEt() {
        return detailEt;
    }

    public String getDetailEtString() {
        return detailEt.getText().toString();
    }

    public String getDetailTvString() {
        return detailTv.getText().toString();
    }

    public String getRightTvString() {
        return rightTv.getText().toString();
    }
}
