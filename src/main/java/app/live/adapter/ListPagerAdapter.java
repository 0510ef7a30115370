package app.live.adapter;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * mode selects the behaviour: 0 uses g() and a(), and 1 uses f() and b(). The base class handles
 * the other method of each pair.
 */
public final class ListPagerAdapter extends r8.a_2 {
    // 0: views are added by instantiating through g(), 1: views are added through f().
    public final int mode;
    public List items;

    /**
     * Mode 0 leaves items null. An ArrayList must be assigned before d() is called, or d() throws.
     */
    public ListPagerAdapter() {
        this.mode = 0;
    }

    public void a(ViewPager vp, int position) {
        switch (this.mode) {
            case 0:
                // Removal is by position, so items must still hold this view at that index.
                vp.removeView((View) ((ArrayList) items).get(position));
                return;
            default:
                super.a(vp, position);
                return;
        }
    }

    public void b(ViewPager vp, int position, Object object) {
        switch (this.mode) {
            case 1:
                vp.removeView((View) object);
                return;
            default:
                super.b(vp, position, object);
                return;
        }
    }

    public final int d() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) items).size();
            default:
                return items.size();
        }
    }

    public Object f(ViewPager vp, int position) {
        switch (this.mode) {
            case 1:
                View view = (View) items.get(position);
                vp.addView(view);
                return view;
            default:
                return super.f(vp, position);
        }
    }

    public Object g(ViewPager vp, int position) {
        switch (this.mode) {
            case 0:
                // Inserted as the first child of the ViewPager instead of being appended.
                vp.addView((View) ((ArrayList) items).get(position), 0);
                return ((ArrayList) items).get(position);
            default:
                return super.g(vp, position);
        }
    }

    public final boolean h(View arg, Object object) {
        // Each page object is the view itself, so identity decides which view belongs to a page.
        return arg == object;
    }

    /**
     * Restoring state does nothing in either mode.
     */
    public void j(Parcelable parcelable, ClassLoader loader) {
    }

    public Parcelable k() {
        switch (this.mode) {
            case 0:
                // Mode 0 saves no state.
                return null;
            default:
                return super.k();
        }
    }

    public ListPagerAdapter(ArrayList items) {
        this.mode = 1;
        this.items = items;
    }
}
