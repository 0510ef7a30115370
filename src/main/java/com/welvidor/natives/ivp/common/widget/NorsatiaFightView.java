/*
 * Builds a two-fighter display by inflating view_norsatia_fight into this LinearLayout and filling
 * it from XML attributes. The three-argument constructor reads role_a, role_b and lucky first and
 * only then inflates, because the inflation step applies those values to the child images. The
 * getters hand out the child ImageViews after construction.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Compound view that inflates view_norsatia_fight into itself. The two fighter images come from the
 * role_a and role_b attributes, and the lucky badge is shown only when the lucky attribute is
 * true.
 */
public class NorsatiaFightView extends LinearLayout {

    /**
     * Kept so that readAttributes and initViews, both run from the constructor, can reach the
     * styled attributes and the inflater.
     */
    private final Context context;

    /**
     * Drawable id taken from role_a, or 0 when the attribute is absent.
     */
    private int fighterAResId;

    private int fighterBResId;

    private boolean lucky;

    private ImageView animA;

    private ImageView animB;

    private ImageView fighterA;

    private ImageView fighterB;

    public NorsatiaFightView(Context context) {
        this(context, null);
    }

    public NorsatiaFightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NorsatiaFightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must come before initViews, which copies these fields into the images and into the lucky
        // badge's visibility.
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NorsatiaFightView);
        fighterAResId = a.getResourceId(R.styleable.NorsatiaFightView_role_a, 0);
        fighterBResId = a.getResourceId(R.styleable.NorsatiaFightView_role_b, 0);
        lucky = a.getBoolean(R.styleable.NorsatiaFightView_lucky, false);
        // The TypedArray is returned once all three values are copied out, and it is not read
        // after this.
        a.recycle();
    }

    private void initViews() {
        // Passing this as root attaches the layout's children to this view, so the returned view
        // is this one and the lookups below search its subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_norsatia_fight, this);
        fighterA = (ImageView) view.findViewById(R.id.iv_norsatia_fight_a);
        animA = (ImageView) view.findViewById(R.id.iv_norsatia_fight_a_anim);
        fighterB = (ImageView) view.findViewById(R.id.iv_norsatia_fight_b);
        animB = (ImageView) view.findViewById(R.id.iv_norsatia_fight_b_anim);
        ImageView luckyImageView = (ImageView) view.findViewById(R.id.iv_norsatia_fight_lucky);

        fighterA.setImageResource(fighterAResId);
        fighterB.setImageResource(fighterBResId);
        // GONE is used rather than INVISIBLE, so a hidden badge takes no space.
        luckyImageView.setVisibility(lucky ? VISIBLE : GONE);
    }

    public ImageView getAnimA() {
        return animA;
    }

    public ImageView getAnimB() {
        return animB;
    }

    public ImageView getFighterA() {
        return fighterA;
    }

    public ImageView getFighterB() {
        return fighterB;
    }
}
