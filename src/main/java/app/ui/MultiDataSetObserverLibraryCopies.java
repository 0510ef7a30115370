package app.ui;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Decompiled copies of library internals that the shrinker had merged into MultiDataSetObserver
 * (AppCompat's list popup, TabLayout's pager adapter and ViewPager's pager observers), moved out of
 * it: the libraries hold their own, and nothing in the app constructs these kinds.
 */
public final class MultiDataSetObserverLibraryCopies extends DataSetObserver {
    public final Object target;

    public final int kind;

    public MultiDataSetObserverLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 1:
                androidx.appcompat.widget.y1_2 popup = (androidx.appcompat.widget.y1_2) target;
                if (popup.z.isShowing()) {
                    popup.m();
                }
                break;
            case 2:
                ((TabLayout) target).k();
                break;
            default:
                ((ViewPager) target).f();
                break;
        }
    }

    @Override
    public void onInvalidated() {
        // Numbering differs from onChanged: only kind 4 targets a ViewPager.
        switch (kind) {
            case 1:
                ((androidx.appcompat.widget.y1_2) target).dismiss();
                break;
            case 2:
                ((TabLayout) target).k();
                break;
            case 4:
                ((ViewPager) target).f();
                break;
            default:
                super.onInvalidated();
                break;
        }
    }
}
