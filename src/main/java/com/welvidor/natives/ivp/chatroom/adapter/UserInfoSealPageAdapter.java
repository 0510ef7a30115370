/*
 * Feeds a list of prebuilt views to a ViewPager, one page per element, each view being its own
 * page key.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class UserInfoSealPageAdapter extends PagerAdapter {
    public List<View> pageViews;

    public UserInfoSealPageAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so it must not already be attached elsewhere when the
        // pager adds it.
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the object that instantiateItem returned, so removal does not depend on the list
        // order.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
