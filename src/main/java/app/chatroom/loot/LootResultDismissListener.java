/*
 * When a dialog is dismissed, shows a new LootAlertDialog whose HTML message embeds the rich-level
 * icon for the stored index.
 */
package app.chatroom.loot;

import android.content.DialogInterface;

import app.border.LifecycleHelper;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.ui.LootAlertDialog;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.natives.ivp.sdk.R;

public final class LootResultDismissListener implements DialogInterface.OnDismissListener {
    public final RoomLayoutInitActivity activity;
    public final int index;

    public LootResultDismissListener(RoomLayoutInitActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int resId = R.string.imi_loot_result_not_reachable;
        // The icon is looked up for index + 1. For example, index 0 requests the level 1 icon
        // resource.
        int level = IvpCommonUtils.getRichLevelIconRes(this.index + 1);
        // The icon's resource id is wrapped in an img tag, so the format argument is HTML markup
        // rather than plain text.
        Object formatArg0 = LifecycleHelper.wrap(level, "<img src='", "'/>");
        // The img markup becomes the first format argument of the not-reachable string.
        String message = activity.getString(resId, new Object[]{formatArg0});
        int theme = R.style.imi_GiftStarDialog;

        LootAlertDialog dialog = new LootAlertDialog(activity, theme);

        dialog.html = message;
        dialog.show();
    }
}
