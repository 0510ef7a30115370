/*
 * Wraps a ConstraintLayout root and its RecyclerView with id list. inflate creates
 * R.layout.recycler and passes it to bind, which looks the list up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.emotion.R;

public final class RecyclerBinding {
    public final ConstraintLayout root;

    public final RecyclerView list;

    public RecyclerBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the recycler layout into parent (attached only when attachToParent is set). */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives root the parent's layout params.
        // When attachToParent is true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding bind(View root) {
        RecyclerView list = root.findViewById(R.id.list);
        if (list == null) {
            // A layout without list fails here, with the id's resource name in the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.list));
        }
        // Throws ClassCastException when root is not a ConstraintLayout.
        return new RecyclerBinding((ConstraintLayout) root, list);
    }
}
