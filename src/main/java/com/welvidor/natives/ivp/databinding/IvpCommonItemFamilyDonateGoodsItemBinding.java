/*
 * Gives typed access to the family donate goods item layout. Its RelativeLayout root holds a badge
 * name, benefit tips, a buy button, a buying limit, an item icon, a price and a title, plus an
 * icon FrameLayout. The inflate overloads inflate this layout and call bind. bind requires the
 * seven fixed children and throws on the first one absent, but looks up icon_layout without a
 * check, so iconLayout is null whenever the inflated layout has no such view. Code using the
 * binding must test iconLayout before use; the other fields bind sets are never null.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonItemFamilyDonateGoodsItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView badgeNameTv;

    @NonNull
    public final TextView benefitTipsTv;

    @NonNull
    public final Button buyBtn;

    @NonNull
    public final TextView buyingLimitTv;

    @NonNull
    public final ImageView itemIconIv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The only nullable field; it is null when bind found no icon_layout beneath the root.
     */
    @Nullable
    public final FrameLayout iconLayout;

    /**
     * Unlike the other parameters, iconLayout is annotated as nullable, so callers may pass null
     * for it.
     */
    public IvpCommonItemFamilyDonateGoodsItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView familyIconBadgeNameTv, @NonNull TextView goodsBenefitTips,
            @NonNull Button goodsBuyBtn, @NonNull TextView goodsBuyingLimitTv,
            @NonNull ImageView goodsItemIconIv, @NonNull TextView goodsPriceTv,
            @NonNull TextView goodsTitleTv, @Nullable FrameLayout iconLayout) {
        this.root = rootView;
        this.badgeNameTv = familyIconBadgeNameTv;
        this.benefitTipsTv = goodsBenefitTips;
        this.buyBtn = goodsBuyBtn;
        this.buyingLimitTv = goodsBuyingLimitTv;
        this.itemIconIv = goodsItemIconIv;
        this.priceTv = goodsPriceTv;
        this.titleTv = goodsTitleTv;
        this.iconLayout = iconLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static IvpCommonItemFamilyDonateGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpCommonItemFamilyDonateGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the RelativeLayout root that bind
        // expects.
        View root = inflater.inflate(R.layout.ivp_common_item_family_donate_goods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpCommonItemFamilyDonateGoodsItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Seven required lookups run first; for example, with goods_price_tv missing, id equals
        // R.id.goods_price_tv at the break, so the message names it, and goods_title_tv and
        // icon_layout are never checked.
        missingId: {
            id = R.id.family_icon_badge_name_tv;
            TextView familyIconBadgeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (familyIconBadgeNameTv == null) {
                break missingId;
            }

            id = R.id.goods_benefit_tips;
            TextView goodsBenefitTips = ViewBindings.findChildViewById(rootView, id);
            if (goodsBenefitTips == null) {
                break missingId;
            }

            id = R.id.goods_buy_btn;
            Button goodsBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (goodsBuyBtn == null) {
                break missingId;
            }

            id = R.id.goods_buying_limit_tv;
            TextView goodsBuyingLimitTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsBuyingLimitTv == null) {
                break missingId;
            }

            id = R.id.goods_item_icon_iv;
            ImageView goodsItemIconIv = ViewBindings.findChildViewById(rootView, id);
            if (goodsItemIconIv == null) {
                break missingId;
            }

            id = R.id.goods_price_tv;
            TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsPriceTv == null) {
                break missingId;
            }

            id = R.id.goods_title_tv;
            TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsTitleTv == null) {
                break missingId;
            }

            // The icon layout is optional and may be absent.
            id = R.id.icon_layout;
            // id is updated but no break follows, so a missing icon_layout never reaches the error
            // code; the null result goes straight into the constructor.
            FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);

            // The cast requires rootView to be a RelativeLayout.
            return new IvpCommonItemFamilyDonateGoodsItemBinding((RelativeLayout) rootView, familyIconBadgeNameTv,
                    goodsBenefitTips, goodsBuyBtn, goodsBuyingLimitTv, goodsItemIconIv, goodsPriceTv,
                    goodsTitleTv, iconLayout);
        }
        // Reached only from one of the seven breaks above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
