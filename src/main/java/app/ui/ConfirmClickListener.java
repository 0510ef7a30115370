/*
 * Handles a button click on a RollerNumDialog. Both kinds check dialog.goodNum against
 * dialog.items with CommonUtils.isIndexOutOfBounds. When the check passes, they launch a coroutine
 * in the dialog's lifecycle scope. Kind 0 launches SubmitGoodNumJob and logs a warning when the
 * check fails. Other kinds launch MissionType and do nothing on failure. The which argument is not
 * read.
 */
package app.ui;

import android.content.DialogInterface;

import app.callback.CallbackHub;
import app.ui2.CommonUtils;
import app.ui2.LogHolder;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RollerNumDialog owner;

    public ConfirmClickListener(RollerNumDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface unused, int which) {
        switch (kind) {
            case 0: {
                RollerNumDialog dialog = owner;
                ArrayList items = dialog.items;
                if (CommonUtils.isIndexOutOfBounds(dialog.goodNum, items)) {
                    LogHolder.logger.getClass();
                    CollectionsKt.joinToString(items, ", ", "", "", -1, "...", null);
                    Object[] args = new Object[0];
                    CallbackHub.logWarn(args);
                } else {
                    // Launching in the dialog's lifecycleScope ties the job to the dialog, so it
                    // is cancelled once that lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitGoodNumJob(dialog, null));
                }
                break;
            }

            default: {
                RollerNumDialog dialog = owner;
                ArrayList items = dialog.items;
                // A goodNum outside items' range skips the launch with no log.
                if (!CommonUtils.isIndexOutOfBounds(dialog.goodNum, items)) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MissionType(dialog, null));
                }
                break;
            }
        }
    }
}
