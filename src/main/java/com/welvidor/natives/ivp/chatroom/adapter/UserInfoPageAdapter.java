/*
 * Shows a list of prebuilt views as ViewPager pages, each view being its own page key. The list is
 * held by reference, so its current size sets the page count.
 */
package com.welvidor.natives.ivp.chatroom.adapter;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class UserInfoPageAdapter extends PagerAdapter {
    public List<View> pageViews;

    public UserInfoPageAdapter(List<View> mListViews) {
        this.pageViews = mListViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    /**
     * The container must be a ViewPager or the cast fails; each view is added at child index 0.
     */
    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(pageViews.get(arg1), 0);
        return pageViews.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    /**
     * Looks the view up by position, so the list must not shift while its pages are shown.
     */
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(pageViews.get(arg1));
    }
}
