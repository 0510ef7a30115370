/*
 * Click handler that opens the profile of the card's user through IvpCommonUtils.openProfile,
 * passing 2 and true.
 */
package app.ui;

import android.view.View;

import com.welvidor.ivp.core.api.model.NetworkUserCardInfo;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;

public final class UserCardClickListener implements View.OnClickListener {

    public final int position;

    public final NetworkUserCardInfo info;

    public UserCardClickListener(LiveUserDialogFragment activity, NetworkUserCardInfo info,
                                 int position) {
        this.position = position;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // Both branches make the same call, so position never changes which profile opens or how.
        switch (position) {
            case 0:
                IvpCommonUtils.openProfile(info.getUserId(), 2, true);
                break;
            default:
                IvpCommonUtils.openProfile(info.getUserId(), 2, true);
                break;
        }
    }
}
