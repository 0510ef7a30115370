/*
 * Pages a list of prebuilt Views through a ViewPager, adding a view to the container when its page
 * is instantiated and removing it when the page is destroyed. The constructor fixes mode, and mode
 * picks which overload pair does the work: the no-argument constructor uses the View-container
 * forms, the list constructor the ViewGroup forms. isViewFromObject matches pages by identity, so
 * each instantiate call must return the very View it added. Neither mode keeps any saved state
 * across a restore.
 */
package app.live.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * mode selects the behaviour: 0 uses the View forms of instantiateItem and destroyItem, and 1 the
 * ViewGroup forms. The base class handles the other method of each pair.
 */
public final class ListPagerAdapter extends PagerAdapter {
    // 0: views are added by instantiating through g(), 1: views are added through f().
    public final int mode;
    /**
     * Read only through get and size; mode 0 casts it to ArrayList, so any other List type fails
     * there.
     */
    public List items;

    /**
     * Mode 0 leaves items null. An ArrayList must be assigned before getCount() is called, or it throws.
     */
    public ListPagerAdapter() {
        this.mode = 0;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewGroup vp = (ViewGroup) container;
        switch (this.mode) {
            case 0:
                // Removes the view the list holds at position now, not the passed object, so it is
                // the added view only while the list is unchanged.
                vp.removeView((View) ((ArrayList) items).get(position));
                return;
            default:
                super.destroyItem(container, position, object);
                return;
        }
    }

    @Override
    public void destroyItem(ViewGroup vp, int position, Object object) {
        switch (this.mode) {
            case 1:
                vp.removeView((View) object);
                return;
            default:
                super.destroyItem(vp, position, object);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // In mode 0 a null or non-ArrayList items fails here, since nothing in mode 0
                // assigns it.
                return ((ArrayList) items).size();
            default:
                return items.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup vp, int position) {
        switch (this.mode) {
            case 1:
                // Mode 1 adds the view at the end of the container and returns it as the page key.
                View view = (View) items.get(position);
                vp.addView(view);
                return view;
            default:
                // In mode 0 the PagerAdapter base forwards this call to the View overload below,
                // which does the work.
                return super.instantiateItem(vp, position);
        }
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ViewGroup vp = (ViewGroup) container;
        switch (this.mode) {
            case 0:
                // Index 0 puts the new page first in the container, beneath the views already
                // there in drawing order.
                vp.addView((View) ((ArrayList) items).get(position), 0);
                // Returns the same View that was added, so isViewFromObject can match it.
                return ((ArrayList) items).get(position);
            default:
                return super.instantiateItem(container, position);
        }
    }

    @Override
    public final boolean isViewFromObject(View arg, Object object) {
        // A page belongs to a view only when the key object is that view itself.
        return arg == object;
    }

    /**
     * Restoring is a no-op in both modes, so whatever saveState produced is ignored.
     */
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        switch (this.mode) {
            case 0:
                // Mode 0 saves nothing; mode 1 takes the base class result.
                return null;
            default:
                return super.saveState();
        }
    }

    public ListPagerAdapter(ArrayList items) {
        // Mode 1 routes work through the ViewGroup overloads and accepts any list of Views.
        this.mode = 1;
        this.items = items;
    }
}
