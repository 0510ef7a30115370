/*
 * Context wrapper tied to a fragment's lifecycle. It answers layout_inflater requests with an
 * inflater cloned into itself and passes every other service lookup to its base context.
 */
package app.injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import observer.ContextLifecycleObserver;

public final class LayoutInflaterContext extends ContextWrapper {

    public LayoutInflater baseInflater;

    public LayoutInflater cachedInflater;

    public LayoutInflaterContext(LayoutInflater layoutInflater, Fragment owner) {
        super(layoutInflater.getContext());
        // These getClass calls throw NullPointerException early if the inflater or base context is
        // null.
        layoutInflater.getClass();
        getBaseContext().getClass();
        ContextLifecycleObserver observer = new ContextLifecycleObserver(2, this);
        this.baseInflater = layoutInflater;
        owner.getClass();
        owner.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String str) {
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        // The clone is made once and then cached. The Context constructor leaves baseInflater
        // null, so the base context's inflater is fetched first.
        if (this.cachedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            this.cachedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.cachedInflater;
    }

    public LayoutInflaterContext(Context context, Fragment owner) {
        super(context);
        context.getClass();
        // Registers the same kind of observer on the owner's lifecycle as the other constructor
        // does.
        ContextLifecycleObserver observer = new ContextLifecycleObserver(2, this);
        this.baseInflater = null;
        owner.getClass();
        owner.getLifecycle().addObserver(observer);
    }
}
