/*
 * Binds the views of the ivp_fragment_festival layout, a RelativeLayout root with seven required
 * children, to typed final fields so callers reach them without repeated ID lookups. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up the children in a fixed order
 * and either builds an instance or throws, naming the first ID it could not find. The fields never
 * change after construction.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpFragmentFestivalBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout bottom;

    @NonNull
    public final ImageView charge;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView time;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Stores the given views as they are, with no lookups or null checks; bind is the path that
     * confirms each one was found under the root.
     */
    public IvpFragmentFestivalBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout ivpMissionFestivalBottom,
            @NonNull ImageView ivpMissionFestivalIvCharge,
            @NonNull ImageView ivpMissionFestivalIvEmpty,
            @NonNull RelativeLayout ivpMissionFestivalRlEmpty,
            @NonNull TextView ivpMissionFestivalTvDetail,
            @NonNull TextView ivpMissionFestivalTvTime,
            @NonNull RecyclerView recycler) {
        this.root = rootView;
        this.bottom = ivpMissionFestivalBottom;
        this.charge = ivpMissionFestivalIvCharge;
        this.emptyImage = ivpMissionFestivalIvEmpty;
        this.emptyLayout = ivpMissionFestivalRlEmpty;
        this.detail = ivpMissionFestivalTvDetail;
        this.time = ivpMissionFestivalTvTime;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static IvpFragmentFestivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation; attaching is done
     * separately with addView. attachToParent set to true requires a non-null parent, since
     * parent.addView is called on it directly.
     */
    @NonNull
    public static IvpFragmentFestivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_fragment_festival, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpFragmentFestivalBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so a break out of this block leaves
        // id pointing at the first missing view; lookups after it never run.
        missingId: {
            id = R.id.ivp_mission_festival_bottom;
            RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.ivp_mission_festival_iv_charge;
            ImageView charge = ViewBindings.findChildViewById(rootView, id);
            if (charge == null) {
                break missingId;
            }

            id = R.id.ivp_mission_festival_iv_empty;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.ivp_mission_festival_rl_empty;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.ivp_mission_festival_tv_detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.ivp_mission_festival_tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires the layout's root to
            // be a RelativeLayout, otherwise a ClassCastException is thrown instead of the
            // missing-view error.
            return new IvpFragmentFestivalBinding((RelativeLayout) rootView, bottom, charge, emptyImage, emptyLayout, detail, time, recycler);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so a missing time
        // view reports the name of R.id.ivp_mission_festival_tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
