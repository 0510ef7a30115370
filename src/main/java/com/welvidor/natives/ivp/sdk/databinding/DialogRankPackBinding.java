/*
 * Binds the root of dialog_rank_pack to eight required child views: three ImageViews, four
 * TextViews and a RecyclerView. inflate creates the layout and passes its root to bind. bind looks
 * the IDs up in declaration order and builds the instance only when all eight are found. Otherwise
 * it throws, naming the first missing one. The binding only holds these references and sets no
 * content, listeners or list adapter on any of them.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogRankPackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView rankPackBg;
    /**
     * The buy control is a plain ImageView, not a button, so any click handling must be attached
     * to it by the caller.
     */
    @NonNull
    public final ImageView rankPackBuy;
    @NonNull
    public final ImageView rankPackClose;
    @NonNull
    public final TextView rankPackCongratulation;
    @NonNull
    public final TextView rankPackHint;
    /**
     * The binding sets no adapter or layout manager on this list; callers must supply both before
     * it shows rows.
     */
    @NonNull
    public final RecyclerView rankPackList;
    @NonNull
    public final TextView rankPackListTitle;
    @NonNull
    public final TextView rankPackPrice;

    public DialogRankPackBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView rankPackBg,
                                 @NonNull ImageView rankPackBuy,
                                 @NonNull ImageView rankPackClose,
                                 @NonNull TextView rankPackCongratulation,
                                 @NonNull TextView rankPackHint,
                                 @NonNull RecyclerView rankPackList,
                                 @NonNull TextView rankPackListTitle,
                                 @NonNull TextView rankPackPrice) {
        this.rootView = rootView;
        this.rankPackBg = rankPackBg;
        this.rankPackBuy = rankPackBuy;
        this.rankPackClose = rankPackClose;
        this.rankPackCongratulation = rankPackCongratulation;
        this.rankPackHint = rankPackHint;
        this.rankPackList = rankPackList;
        this.rankPackListTitle = rankPackListTitle;
        this.rankPackPrice = rankPackPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRankPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRankPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the return value is the layout root itself; passing true would
        // return parent and make bind search the wrong tree.
        View root = inflater.inflate(R.layout.dialog_rank_pack, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the one-argument inflate
            // avoids this path by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRankPackBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        missingId: {
            // Lookup order decides which ID the error reports: with rank_pack_bg present and
            // rank_pack_buy and rank_pack_list both absent, id stops at R.id.rank_pack_buy and the
            // message names it.
            id = R.id.rank_pack_bg;
            ImageView rankPackBg = ViewBindings.findChildViewById(rootView, id);
            if (rankPackBg == null) {
                break missingId;
            }

            id = R.id.rank_pack_buy;
            ImageView rankPackBuy = ViewBindings.findChildViewById(rootView, id);
            if (rankPackBuy == null) {
                break missingId;
            }

            id = R.id.rank_pack_close;
            ImageView rankPackClose = ViewBindings.findChildViewById(rootView, id);
            if (rankPackClose == null) {
                break missingId;
            }

            id = R.id.rank_pack_congratulation;
            TextView rankPackCongratulation = ViewBindings.findChildViewById(rootView, id);
            if (rankPackCongratulation == null) {
                break missingId;
            }

            id = R.id.rank_pack_hint;
            TextView rankPackHint = ViewBindings.findChildViewById(rootView, id);
            if (rankPackHint == null) {
                break missingId;
            }

            id = R.id.rank_pack_list;
            // The assignment casts to RecyclerView, so a view with this ID of another class throws
            // ClassCastException instead of reaching the null check.
            RecyclerView rankPackList = ViewBindings.findChildViewById(rootView, id);
            if (rankPackList == null) {
                break missingId;
            }

            id = R.id.rank_pack_list_title;
            TextView rankPackListTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankPackListTitle == null) {
                break missingId;
            }

            id = R.id.rank_pack_price;
            TextView rankPackPrice = ViewBindings.findChildViewById(rootView, id);
            if (rankPackPrice == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
            // The three ImageViews and four TextViews share types, so their argument order must
            // match the constructor exactly or fields silently point at the wrong views.
            return new DialogRankPackBinding((ConstraintLayout) rootView, rankPackBg, rankPackBuy, rankPackClose,
                    rankPackCongratulation, rankPackHint, rankPackList, rankPackListTitle, rankPackPrice);
        }
        // Runs only after a break; the int ID is turned into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
