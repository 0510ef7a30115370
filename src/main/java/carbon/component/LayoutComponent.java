/*
 * Base for components whose view is inflated from a layout resource against a parent.
 */
package carbon.component;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Component based on layout resource
 */
public abstract class LayoutComponent<DataType> extends Component<DataType> {
    public LayoutComponent(@NonNull ViewGroup parent, int resource) {
        // Passing false uses parent only to build the inflated view's layout params and leaves the
        // view detached from it.
        a = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
    }
}
