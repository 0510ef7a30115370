/*
 * Builds a two-fighter panel from XML attributes: the constructor reads two drawable resource ids
 * and a lucky flag, inflates its layout into itself, shows each fighter image and shows or hides
 * the lucky marker. The two animation views are only looked up here, and all four image views are
 * exposed through public fields and getters.
 */
package com.welvidor.natives.ivp.game.norsatia.role;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.sdk.R;

public class NorsatiaFightView extends LinearLayout {
    public final int roleA;
    public final int roleB;
    public final boolean lucky;

    public final ImageView fighterA;
    public final ImageView fighterB;
    public final ImageView animA;
    public final ImageView animB;

    public NorsatiaFightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Every attribute is read before recycle(), as the TypedArray must not be used afterwards;
        // an unset role id comes back as 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NorsatiaFightView);
        roleA = typedArray.getResourceId(R.styleable.NorsatiaFightView_role_a, 0);
        roleB = typedArray.getResourceId(R.styleable.NorsatiaFightView_role_b, 0);
        lucky = typedArray.getBoolean(R.styleable.NorsatiaFightView_lucky, false);
        typedArray.recycle();
        // With this as root, inflate returns this view itself, so the lookups below search its own
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_norsatia_fight, this);
        fighterA = view.findViewById(R.id.iv_norsatia_fight_a);
        animA = view.findViewById(R.id.iv_norsatia_fight_a_anim);
        fighterB = view.findViewById(R.id.iv_norsatia_fight_b);
        animB = view.findViewById(R.id.iv_norsatia_fight_b_anim);
        ImageView luckyView = view.findViewById(R.id.iv_norsatia_fight_lucky);

        fighterA.setImageResource(roleA);
        fighterB.setImageResource(roleB);
        luckyView.setVisibility(lucky ? VISIBLE : GONE);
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
