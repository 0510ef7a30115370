package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * The views of ivp_room_guard_pay_dialog, the guard purchase sheet: the sliding frame, the content
 * panel with its links, the two included purchase blocks and the container for the pay page.
 */
public final class IvpRoomGuardPayDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flGuardContainer;

    @NonNull
    public final FrameLayout frameIxnoNor;

    @NonNull
    public final LinearLayout guardContentLayout;

    @NonNull
    public final IvpRoomGuardPayContentBinding guardPayContent;

    @NonNull
    public final TextView guardPayLink;

    @NonNull
    public final TextView guardianEntry;

    @NonNull
    public final IvpRoomGuardPayOptionBinding payLayout;

    @NonNull
    public final TextView roomGuardPayTvMore;

    private IvpRoomGuardPayDialogBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flGuardContainer, @NonNull FrameLayout frameIxnoNor,
            @NonNull LinearLayout guardContentLayout,
            @NonNull IvpRoomGuardPayContentBinding guardPayContent, @NonNull TextView guardPayLink,
            @NonNull TextView guardianEntry, @NonNull IvpRoomGuardPayOptionBinding payLayout,
            @NonNull TextView roomGuardPayTvMore) {
        this.rootView = rootView;
        this.flGuardContainer = flGuardContainer;
        this.frameIxnoNor = frameIxnoNor;
        this.guardContentLayout = guardContentLayout;
        this.guardPayContent = guardPayContent;
        this.guardPayLink = guardPayLink;
        this.guardianEntry = guardianEntry;
        this.payLayout = payLayout;
        this.roomGuardPayTvMore = roomGuardPayTvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IvpRoomGuardPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IvpRoomGuardPayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ivp_room_guard_pay_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IvpRoomGuardPayDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_guard_container;
            FrameLayout flGuardContainer = ViewBindings.findChildViewById(rootView, id);
            if (flGuardContainer == null) {
                break missingId;
            }
            id = R.id.frame_ixno_nor;
            FrameLayout frameIxnoNor = ViewBindings.findChildViewById(rootView, id);
            if (frameIxnoNor == null) {
                break missingId;
            }
            id = R.id.guard_content_layout;
            LinearLayout guardContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (guardContentLayout == null) {
                break missingId;
            }
            id = R.id.guard_pay_content;
            View guardPayContent = ViewBindings.findChildViewById(rootView, id);
            if (guardPayContent == null) {
                break missingId;
            }
            IvpRoomGuardPayContentBinding binding_guardPayContent =
                    IvpRoomGuardPayContentBinding.bind(guardPayContent);
            id = R.id.guard_pay_link;
            TextView guardPayLink = ViewBindings.findChildViewById(rootView, id);
            if (guardPayLink == null) {
                break missingId;
            }
            id = R.id.guardian_entry;
            TextView guardianEntry = ViewBindings.findChildViewById(rootView, id);
            if (guardianEntry == null) {
                break missingId;
            }
            id = R.id.pay_layout;
            View payLayout = ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }
            IvpRoomGuardPayOptionBinding binding_payLayout = IvpRoomGuardPayOptionBinding.bind(payLayout);
            id = R.id.room_guard_pay_tv_more;
            TextView roomGuardPayTvMore = ViewBindings.findChildViewById(rootView, id);
            if (roomGuardPayTvMore == null) {
                break missingId;
            }
            return new IvpRoomGuardPayDialogBinding((LinearLayout) rootView, flGuardContainer,
                    frameIxnoNor, guardContentLayout, binding_guardPayContent, guardPayLink,
                    guardianEntry, binding_payLayout, roomGuardPayTvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
