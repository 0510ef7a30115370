/*
 * Data-binding mapper for five layouts of this module that links each layout resource id to its
 * generated binding class. getDataBinder maps the resource id to a local constant through
 * layoutIds, requires the root view's tag to equal the expected layout tag, and constructs the
 * matching binding. getLayoutId maps a tag back to a resource id. collectDependencies returns the
 * base-adapters mapper and the resource module's mapper, so layouts such as full_screen_loading
 * are served by that mapper rather than this one.
 */
package com.welvidor.natives.ivp.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.sdk.databinding.ActivityCashierDeskBinding;
import com.welvidor.natives.ivp.sdk.databinding.ActivityFishBinding;
import com.welvidor.natives.ivp.sdk.databinding.ActivityImageDisplayBinding;
import com.welvidor.natives.ivp.sdk.databinding.DialogRankPackBinding;
import com.welvidor.natives.ivp.sdk.databinding.ViewRankPackBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants run from 1 to 5; 0 stays unused because SparseIntArray.get returns 0 for a
     * key it lacks.
     */
    public static final int LAYOUT_ACTIVITYCASHIERDESK = 1;

    public static final int LAYOUT_ACTIVITYFISH = 2;

    public static final int LAYOUT_ACTIVITYIMAGEDISPLAY = 3;

    public static final int LAYOUT_DIALOGRANKPACK = 4;

    public static final int LAYOUT_VIEWRANKPACK = 5;

    /**
     * Keyed by layout resource id and valued by the local constants above; the capacity of 5
     * matches the five puts below.
     */
    public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(5);

    static {
        layoutIds.put(R.layout.activity_cashier_desk, LAYOUT_ACTIVITYCASHIERDESK);
        layoutIds.put(R.layout.activity_fish, LAYOUT_ACTIVITYFISH);
        layoutIds.put(R.layout.activity_image_display, LAYOUT_ACTIVITYIMAGEDISPLAY);
        layoutIds.put(R.layout.dialog_rank_pack, LAYOUT_DIALOGRANKPACK);
        layoutIds.put(R.layout.view_rank_pack, LAYOUT_VIEWRANKPACK);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The base-adapters mapper comes first and the resource module's mapper second; each call
        // creates new instances.
        result.add(new com.welvidor.natives.ivp.resource.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so every other id returns null.
        return DataBindingKeys.keys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a view inflated from dialog_rank_pack gives 4 here, and the tag
        // layout/dialog_rank_pack_0 then selects DialogRankPackBinding; a layout id from another
        // module gives 0, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error, not a fall-through to null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCASHIERDESK: {
                    if ("layout/activity_cashier_desk_0".equals(tag)) {
                        return new ActivityCashierDeskBinding(component, view);
                    }
                    // Any other tag for this layout, such as one with a _1 suffix, is rejected
                    // rather than bound.
                    throw new IllegalArgumentException("The tag for activity_cashier_desk is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFISH: {
                    if ("layout/activity_fish_0".equals(tag)) {
                        return new ActivityFishBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fish is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGEDISPLAY: {
                    if ("layout/activity_image_display_0".equals(tag)) {
                        return new ActivityImageDisplayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_display is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGRANKPACK: {
                    if ("layout/dialog_rank_pack_0".equals(tag)) {
                        return new DialogRankPackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rank_pack is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWRANKPACK: {
                    if ("layout/view_rank_pack_0".equals(tag)) {
                        return new ViewRankPackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_rank_pack is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For every layout in this mapper, the array form only requires a tag on the first view
        // and then returns null; null or empty input has already returned null before the lookup.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_fish_0" yields R.layout.activity_fish, while an unknown or
        // null tag yields 0.
        Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> idsByTag;

        static {
            // These tags are the same strings that getDataBinder compares against, so both tables
            // must change together when a layout is added.
            idsByTag = new HashMap<String, Integer>(5);
            idsByTag.put("layout/activity_cashier_desk_0", R.layout.activity_cashier_desk);
            idsByTag.put("layout/activity_fish_0", R.layout.activity_fish);
            idsByTag.put("layout/activity_image_display_0", R.layout.activity_image_display);
            idsByTag.put("layout/dialog_rank_pack_0", R.layout.dialog_rank_pack);
            idsByTag.put("layout/view_rank_pack_0", R.layout.view_rank_pack);
        }
    }

    public static class DataBindingKeys {

        public static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(1);

        static {
            keys.put(0, "_all");
        }

    }
}
