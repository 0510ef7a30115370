/*
 * Drop-down popup listing album folders through an AlbumFolderAdapter. setFolders fills the
 * adapter and sizes the list. showAsDropDown shows the popup, fades the content in, rotates the
 * arrow and marks folders that match items in mediaSource. dismiss hides the content, rotates the
 * arrow back and posts the real dismissal. The dismissing flag links them: it blocks repeated
 * dismiss calls until the next show clears it.
 */
package picture.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiAdapter;
import app.sensitive.SensitiveMediaSource;
import app.util.SharedUtils;
import picker.adapter.AlbumFolderAdapter;
import task.TaskHolder;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public final class FolderPopupWindow extends PopupWindow {
    public AlbumFolderAdapter adapter;
    public MultiAdapter arrowListener;
    public View contentView;
    public boolean dismissing;
    public SensitiveMediaSource mediaSource;
    /**
     * Height cap for the list, used when there are more than 8 folders.
     */
    public int maxHeight;
    public RecyclerView recyclerView;

    public static void dismissImmediately(FolderPopupWindow popupWindow) {
        // Goes straight to PopupWindow.dismiss; the overridden dismiss would return early here
        // because dismissing is already true.
        popupWindow.callSuperDismiss();
    }

    public final void setFolders(List list) {
        AlbumFolderAdapter albumFolderAdapter = this.adapter;
        albumFolderAdapter.getClass();
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        albumFolderAdapter.folders = new ArrayList(list);
        albumFolderAdapter.notifyDataSetChanged();
        // For example, 9 folders cap the height at maxHeight, while 8 or fewer set it to -2.
        this.recyclerView.getLayoutParams().height = list.size() > 8 ? this.maxHeight : -2;
    }

    public final LocalMediaFolder getFirstFolder() {
        // Returns null for an empty folder list instead of failing on get(0).
        if (this.adapter.getFolders().size() <= 0 || this.adapter.getFolders().size() <= 0) {
            return null;
        }
        return (LocalMediaFolder) this.adapter.getFolders().get(0);
    }

    @Override // android.widget.PopupWindow
    public final void dismiss() {
        if (this.dismissing) {
            return;
        }
        // The content is hidden first, so the popup looks gone before the posted dismissal runs.
        this.contentView.setAlpha(0.0f);
        MultiAdapter multiAdapter = this.arrowListener;
        if (multiAdapter != null) {
            ((TaskHolder) multiAdapter.target).owner.getClass();
            SharedUtils.rotateArrow(((TaskHolder) multiAdapter.target).binding.getImageArrow(), false);
        }
        // Set before posting, so a second dismiss in the meantime returns at once.
        this.dismissing = true;
        // The actual dismissal is posted to run after the content has been hidden
        this.contentView.post(() -> dismissImmediately(this));
    }

    @Override // android.widget.PopupWindow
    public final void showAsDropDown(View view) {
        List folders = this.adapter.getFolders();
        // With no folders, the popup is not shown and no state changes.
        if (folders.size() == 0) {
            return;
        }
        // On API level 24 only, it is placed at the anchor's bottom edge in window coordinates
        // through showAtLocation instead of showAsDropDown.
        if (Build.VERSION.SDK_INT == 24) {
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            int i = iArr[1];
            showAtLocation(view, 0, 0, view.getHeight() + i);
        } else {
            super.showAsDropDown(view);
        }
        // Clearing the flag lets dismiss work again for this showing.
        this.dismissing = false;
        MultiAdapter multiAdapter = this.arrowListener;
        if (multiAdapter != null) {
            ((TaskHolder) multiAdapter.target).owner.getClass();
            SharedUtils.rotateArrow(((TaskHolder) multiAdapter.target).binding.getImageArrow(), true);
        }
        // Fades in over 250 ms after a 250 ms delay, undoing the alpha of 0 set by dismiss.
        this.contentView.animate().alpha(1.0f).setDuration(250L).setStartDelay(250L).start();
        SensitiveMediaSource sensitiveMediaSource = this.mediaSource;
        List folders2 = this.adapter.getFolders();
        for (int i2 = 0; i2 < folders2.size(); i2++) {
            LocalMediaFolder localMediaFolder = (LocalMediaFolder) folders2.get(i2);
            // Each folder's f is reset here and set again only on the first match, after which the
            // inner loop breaks.
            localMediaFolder.f = false;
            this.adapter.notifyItemChanged(i2);
            for (int i3 = 0; i3 < sensitiveMediaSource.mediaItems.size(); i3++) {
                LocalMedia localMedia = (LocalMedia) sensitiveMediaSource.getMediaItems().get(i3);
                // A folder matches when c() equals some item's C or its a is -1. With no items in
                // mediaSource the inner loop never runs, so even a folder whose a is -1 stays
                // false.
                if (TextUtils.equals(localMediaFolder.c(), localMedia.C) || localMediaFolder.a == -1) {
                    localMediaFolder.f = true;
                    this.adapter.notifyItemChanged(i2);
                    break;
                }
            }
        }
    }

    private void callSuperDismiss() {
        super.dismiss();
    }
}
