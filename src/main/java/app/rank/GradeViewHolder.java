/*
 * A view holder that inflates ivp_item_grade under the given parent without attaching it, then
 * resolves its image and two text views into an IvpItemGradeBinding. The public constructor
 * inflates the layout. The private one checks each child in turn and throws a NullPointerException
 * naming the first one that is missing.
 */
package app.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.databinding.IvpItemGradeBinding;

import com.welvidor.natives.emotion.R;

public final class GradeViewHolder extends RecyclerView.ViewHolder {

    public GradeViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ivp_item_grade, parent, false));
    }

    public final IvpItemGradeBinding binding;

    private GradeViewHolder(View root) {
        super(root);
        // Every child view of the item layout must be present
        int viewId = R.id.item_grade_iv;
        // viewId is set before each step, so after a null result it still names the view that was
        // not found.
        ImageView image = (ImageView) z1.c.h(viewId, root);
        if (image != null) {
            viewId = R.id.item_grade_tv_detail;
            TextView detail = (TextView) z1.c.h(viewId, root);
            if (detail != null) {
                viewId = R.id.item_grade_tv_name;
                TextView name = (TextView) z1.c.h(viewId, root);
                if (name != null) {
                    // The cast requires the layout root to be a LinearLayout; any other root
                    // throws ClassCastException.
                    this.binding = new IvpItemGradeBinding((LinearLayout) root, image, detail, name);
                    return;
                }
            }
        }
        // For example, if item_grade_tv_detail is absent, viewId still holds its ID and the
        // message names that resource.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
