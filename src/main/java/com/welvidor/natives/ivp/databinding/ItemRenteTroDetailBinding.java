/*
 * Binds the item_post_reward_detail layout: an androidx ConstraintLayout root with four platform
 * ImageViews and two platform TextViews. inflate builds the tree and passes the root to bind. bind
 * looks the six children up in a fixed order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id that was
 * not found.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemRenteTroDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView rewardAvatar;

    @NonNull
    public final TextView rewardDetail;

    @NonNull
    public final TextView rewardNickname;

    @NonNull
    public final ImageView richLevel;

    @NonNull
    public final ImageView vipLevel;

    /**
     * The constructor does no validation. Going through bind is what guarantees all six references
     * are non-null and match the layout.
     */
    public ItemRenteTroDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView giftIcon, @NonNull ImageView rewardAvatar,
            @NonNull TextView rewardDetail, @NonNull TextView rewardNickname,
            @NonNull ImageView richLevel, @NonNull ImageView vipLevel) {
        this.rootView = rootView;
        this.giftIcon = giftIcon;
        this.rewardAvatar = rewardAvatar;
        this.rewardDetail = rewardDetail;
        this.rewardNickname = rewardNickname;
        this.richLevel = richLevel;
        this.vipLevel = vipLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenteTroDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRenteTroDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource name differs from the class name. This class binds item_post_reward_detail.
        View root = inflater.inflate(R.layout.item_post_reward_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenteTroDetailBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and its id is reported.
        int id;
        // The lookup order is gift_icon, reward_avatar, reward_detail, reward_nickname,
        // rich_level, vip_level. If, say, reward_nickname and vip_level are both missing, the
        // fourth check breaks out first, and only reward_nickname is reported.
        missingId: {
            id = R.id.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.reward_avatar;
            ImageView rewardAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rewardAvatar == null) {
                break missingId;
            }

            id = R.id.reward_detail;
            // Declaring this as a TextView makes the lookup cast the found view. A view of another
            // class under reward_detail throws ClassCastException.
            TextView rewardDetail = ViewBindings.findChildViewById(rootView, id);
            if (rewardDetail == null) {
                break missingId;
            }

            id = R.id.reward_nickname;
            TextView rewardNickname = ViewBindings.findChildViewById(rootView, id);
            if (rewardNickname == null) {
                break missingId;
            }

            id = R.id.rich_level;
            ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
            if (richLevel == null) {
                break missingId;
            }

            id = R.id.vip_level;
            // The last check: reaching the return below means every one of the six lookups found a
            // view.
            ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
            if (vipLevel == null) {
                break missingId;
            }

            // The root must be the androidx ConstraintLayout, or this cast throws even though
            // every child was found.
            return new ItemRenteTroDetailBinding((ConstraintLayout) rootView, giftIcon,
                    rewardAvatar, rewardDetail, rewardNickname, richLevel, vipLevel);
        }
        // id still holds the failing lookup's id, so the message names a single view, such as one
        // ending in id/rich_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
