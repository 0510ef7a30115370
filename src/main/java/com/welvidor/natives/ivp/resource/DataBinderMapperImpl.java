/*
 * Data-binding mapper for one layout, full_screen_loading. getDataBinder turns a layout resource
 * id into a local constant through layoutIds, checks the root view's tag and builds
 * FullScreenLoadingBinding. getLayoutId does the reverse lookup from tag to resource id.
 * collectDependencies names the base-adapters mapper so the data-binding runtime also consults it.
 */
package com.welvidor.natives.ivp.resource;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.resource.databinding.FullScreenLoadingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout does not belong to this mapper.
     */
    public static final int LAYOUT_FULLSCREENLOADING = 1;

    public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(1);

    static {
        layoutIds.put(R.layout.full_screen_loading, LAYOUT_FULLSCREENLOADING);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 maps to "_all"; any other id yields null.
        return DataBindingKeys.keys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A layout id that is not in layoutIds gives 0 and falls through to null, which leaves it
        // to other mappers.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FULLSCREENLOADING: {
                    // The tag must match exactly, so a root tagged, for example,
                    // layout/full_screen_loading_1 throws instead of binding.
                    if ("layout/full_screen_loading_0".equals(tag)) {
                        return new FullScreenLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for full_screen_loading is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup. For a known layout, only the
        // presence of a tag on the first view is checked, and the result is still null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        // An unknown tag gives 0, the same not-found value that layoutIds uses.
        Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> idsByTag;

        static {
            idsByTag = new HashMap<String, Integer>(1);
            idsByTag.put("layout/full_screen_loading_0", R.layout.full_screen_loading);
        }
    }

    public static class DataBindingKeys {

        public static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(1);

        static {
            keys.put(0, "_all");
        }

    }
}
