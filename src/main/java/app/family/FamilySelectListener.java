/*
 * Handles a tap in a family list shown inside a dialog. It maps the tapped position to a family
 * id, asks the home activity to load that family, then closes the dialog.
 */
package app.family;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.welvidor.ivp.core.api.model.NetGustFamily;
import com.welvidor.ivp.core.api.model.NetMyFamily;
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity;

import java.util.List;

public final class FamilySelectListener implements AdapterView.OnItemClickListener {
    public final IvpFamilyHomeActivity activity;
    public final Dialog dialog;
    public final List families;
    public final boolean isOwner;
    public final NetMyFamily myFamily;

    public FamilySelectListener(boolean isOwner, NetMyFamily myFamily, List families, IvpFamilyHomeActivity activity, Dialog dialog) {
        this.isOwner = isOwner;
        this.myFamily = myFamily;
        this.families = families;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int none = IvpFamilyHomeActivity.$stable;
        // When the user has an own family, it is listed first, ahead of the guest families
        int familyId = this.isOwner ? position == 0 ? this.myFamily.getFamilyId() : ((NetGustFamily) this.families.get(position - 1)).getFamilyId() : ((NetGustFamily) this.families.get(position)).getFamilyId();
        // Example: for an owner, position 0 gives myFamily's id and position 3 gives
        // families.get(2)'s id; for a non-owner, position 3 gives families.get(3)'s id. myFamily
        // is read only for an owner at position 0, and list elements must be NetGustFamily or the
        // cast throws.
        this.activity.loadFamilyInfo(familyId);
        // The dialog is dismissed only after the load call returns; if loadFamilyInfo throws, the
        // dialog stays open.
        this.dialog.dismiss();
    }
}
