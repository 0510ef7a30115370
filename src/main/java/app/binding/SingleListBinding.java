/*
 * Pairs a root ViewGroup with one RecyclerView and exposes them through ViewBinding. Both
 * factories go through find, which looks up the list by id. If the list is absent, find throws a
 * NullPointerException naming the id rather than returning a binding with a null list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * A root with one list. inflate builds it from fragment_animated_avatar (list avatar_list);
 * bind reads a view whose list is message_list (fragment_norsatia_chat).
 */
public final class SingleListBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final RecyclerView recyclerView;

    public SingleListBinding(ViewGroup rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false and adds the root by hand, so the returned root is the
     * inflated view itself; inflating with true would return parent instead. parent is still
     * passed so the root gets layout params from it. With attachToParent true and a null parent,
     * addView fails.
     */
    public static SingleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_animated_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return find(root, R.id.avatar_list);
    }

    /**
     * Looks for message_list rather than avatar_list, so a root produced by inflate binds here
     * only if that layout also contains message_list.
     */
    public static SingleListBinding bind(View rootView) {
        return find(rootView, R.id.message_list);
    }

    private static SingleListBinding find(View rootView, int id) {
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            // The message uses getResourceName, so it shows the id's full resource name rather
            // than its number.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new SingleListBinding((ViewGroup) rootView, list);
    }
}
