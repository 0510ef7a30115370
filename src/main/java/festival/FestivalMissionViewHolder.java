/*
 * Row holder for festival missions: it inflates the mission item layout and checks that its four
 * required children exist, keeping them with the root in an IxnoNorBinding that
 * FestivalMissionAdapter reads when binding.
 */
package festival;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.ivp.sdk.R;

import app.ixnonor.ui.IxnoNorBinding;

import binding.ViewLookup;

public final class FestivalMissionViewHolder extends RecyclerView.ViewHolder {

    public final IxnoNorBinding binding;

    public FestivalMissionViewHolder(@NonNull ViewGroup parent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params while leaving attachment to RecyclerView.
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ivp_item_mission, parent, false));
    }

    private FestivalMissionViewHolder(@NonNull View itemView) {
        super(itemView);
        // The id of the view looked up last names the missing one in the error.
        int id = R.id.ivp_goddness_btn_obtain;
        TextView btnObtain = (TextView) ViewLookup.findChildViewById(id, itemView);
        // The checks run button, icon, name, prize, so only the first missing view is reported
        // even if several are absent.
        if (btnObtain != null) {
            id = R.id.ivp_goddness_iv_icon;
            ImageView ivIcon = (ImageView) ViewLookup.findChildViewById(id, itemView);
            if (ivIcon != null) {
                id = R.id.ivp_goddness_tv_name;
                TextView tvName = (TextView) ViewLookup.findChildViewById(id, itemView);
                if (tvName != null) {
                    id = R.id.ivp_goddness_tv_prize;
                    TextView tvPrize = (TextView) ViewLookup.findChildViewById(id, itemView);
                    if (tvPrize != null) {
                        // The layout root must be a RelativeLayout, otherwise this cast throws
                        // ClassCastException.
                        this.binding = new IxnoNorBinding((RelativeLayout) itemView, btnObtain, ivIcon, tvName, tvPrize);
                        return;
                    }
                }
            }
        }
        // For a missing icon, for example, the message ends in the resource name of
        // ivp_goddness_iv_icon in package:id/name form.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
