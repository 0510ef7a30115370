/*
 * Exposes a ConstraintLayout root, a RecyclerView and a Toolbar as a ViewBinding. It is built
 * either directly or from the views of an ActivityProfileGiftDetailBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welvidor.natives.ivp.databinding.ActivityProfileGiftDetailBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final RecyclerView list;
    public final Toolbar toolbar;

    public RecyclerToolbarBinding(ConstraintLayout root, RecyclerView list, Toolbar toolbar) {
        this.root = root;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates R.layout.activity_profile_gift_detail: its gift_list is the list. */
    public static RecyclerToolbarBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached to any view.
        ActivityProfileGiftDetailBinding b = ActivityProfileGiftDetailBinding.inflate(inflater);
        return new RecyclerToolbarBinding(b.rootView, b.giftList, b.toolbar);
    }
}
