/*
 * One cost row: the constructor inflates its layout into this RelativeLayout and keeps the image,
 * cost text and button, which the setters then fill; setButton sets the button's label, background
 * drawable and click listener in one call.
 */
package com.welvidor.natives.ivp.mainpage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.emotion.R;

/**
 * 技能详情单个消费项目
 */
public class SkillDetailItem extends RelativeLayout {
    public final ImageView ivCount;

    public final TextView tvCost;
    public final Button btn;

    public SkillDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, the returned view is this layout, so the lookups below find its own
        // children.
        View view = inflater.inflate(R.layout.ivp_item_skill_detail, this);

        ivCount = (ImageView) view.findViewById(R.id.skill_detail_iv_count);
        tvCost = (TextView) view.findViewById(R.id.skill_detail_consume_tv_count);
        btn = (Button) view.findViewById(R.id.skill_detail_btn_cost);
    }

    public void setCostTv(String costCount) {
        tvCost.setText(costCount);
    }

    public void setIv(int id) {
        // Sets the drawable id as the view's background, not as its image source.
        ivCount.setBackgroundResource(id);
    }

    public void setButton(String text, int background, View.OnClickListener listener) {
        btn.setText(text);
        btn.setBackgroundResource(background);
        btn.setOnClickListener(listener);
    }
}
