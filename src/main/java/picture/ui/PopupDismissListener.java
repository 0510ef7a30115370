/*
 * Click listener that dismisses a FolderPopupWindow. Mode 0 always dismisses; any other mode
 * dismisses only below API level 23 and otherwise does nothing.
 */
package picture.ui;

import android.os.Build;
import android.view.View;

public final class PopupDismissListener implements View.OnClickListener {
    public final int mode;
    public final FolderPopupWindow popup;

    public PopupDismissListener(FolderPopupWindow popupWindow, int i) {
        this.mode = i;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.popup.dismiss();
                return;
            default:
                // For example, mode 1 on API level 23 or higher leaves the popup open.
                if (Build.VERSION.SDK_INT < 23) {
                    this.popup.dismiss();
                    return;
                }
                return;
        }
    }
}
