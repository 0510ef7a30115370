/*
 * Wraps a root, a RecyclerView and a SmartRefreshLayout in public fields. inflate leaves both the
 * inflation and the attachToParent handling to FragmentGalleryBinding. It then copies that
 * binding's rootView, galleryList and srlGallery into a new instance, and the
 * FragmentGalleryBinding itself is not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvidor.natives.ivp.databinding.FragmentGalleryBinding;

public final class RefreshRecyclerBinding {
    public final ViewGroup root;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public RefreshRecyclerBinding(ViewGroup rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /** The gallery list's layout (fragment_gallery). */
    public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        FragmentGalleryBinding b = FragmentGalleryBinding.inflate(inflater, parent, attachToParent);
        return new RefreshRecyclerBinding(b.rootView, b.galleryList, b.srlGallery);
    }
}
