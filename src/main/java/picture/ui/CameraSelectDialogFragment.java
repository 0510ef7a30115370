/*
 * Bottom dialog offering photo, video and cancel choices. The layout is inflated in onCreateView,
 * its views are wired to this listener in onViewCreated, and the window is sized and animated in
 * onStart. A click is forwarded to the PickerFragment held by presenter, which shows a permission
 * explanation and then requests the camera permission group with a callback that differs between
 * photo and video. Every click ends by dismissing the dialog, and show commits its own transaction
 * while allowing state loss.
 */
package picture.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.MultiAdapter;
import app.border.LifecycleHelper;
import app.coroutine2.TaggedDelegate;
import app.host.TraceLogger;
import app.permission.PermissionHelper;
import app.sensitive.DelegateWrapper;

import com.luck.picture.lib.R;
import com.welvidor.ivp.core.util.ScreenUtils;

import permissions.PermissionGroups;

import picker.PickerFragment;

public class CameraSelectDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Its target must be a PickerFragment. While this is null, a click only dismisses the dialog.
     */
    public TaggedDelegate presenter;
    /**
     * When this is set, its target is cast to PickerFragment on dismiss.
     */
    public DelegateWrapper callbackHolder;

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // setup is skipped.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(1);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(17170445);
            }
        }
        return layoutInflater.inflate(R.layout.ps_dialog_camera_selected, viewGroup);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DelegateWrapper delegateWrapper = this.callbackHolder;
        if (delegateWrapper != null) {
            ((PickerFragment) delegateWrapper.target).config.getClass();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full screen width and wrapped height. Gravity.BOTTOM pins the dialog to the screen bottom.
                window.setLayout(ScreenUtils.getScreenWidth(getContext()), -2);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // All three ids must exist in the layout; a missing one makes findViewById return null and
        // the setOnClickListener call throw.
        TextView textView = (TextView) view.findViewById(R.id.ps_tv_photo);
        View findViewById = view.findViewById(R.id.ps_tv_video);
        View findViewById2 = view.findViewById(R.id.ps_tv_cancel);
        findViewById.setOnClickListener(this);
        textView.setOnClickListener(this);
        findViewById2.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cancel view, or any other id, matches neither branch and only dismisses.
        int id = view.getId();
        TaggedDelegate taggedDelegate = this.presenter;
        if (taggedDelegate != null) {
            PickerFragment fragment = (PickerFragment) taggedDelegate.target;
            // Photo and video both ask for this same group; only the callback passed to
            // requestPermissions differs.
            String[] cameraPermissions = PermissionGroups.CAMERA;
            if (id == R.id.ps_tv_photo) {
                fragment.config.getClass();
                // The explanation is shown before the permission request is made.
                fragment.showPermissionExplain();
                fragment.config.getClass();
                PermissionHelper permissionHelper = PermissionHelper.getInstance();
                TraceLogger callback = new TraceLogger(fragment);
                permissionHelper.getClass();
                PermissionHelper.requestPermissions(fragment, cameraPermissions, callback);
            } else if (id == R.id.ps_tv_video) {
                fragment.config.getClass();
                fragment.showPermissionExplain();
                fragment.config.getClass();
                PermissionHelper permissionHelper = PermissionHelper.getInstance();
                MultiAdapter callback = new MultiAdapter(25, fragment);
                permissionHelper.getClass();
                PermissionHelper.requestPermissions(fragment, cameraPermissions, callback);
            }
        }
        // Runs for every click, even without a presenter. The allow-state-loss variant avoids an
        // IllegalStateException when state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager fragmentManager, String str) {
        // Builds its own transaction instead of calling super.show, so it can commit with
        // commitAllowingStateLoss, which tolerates a manager whose state is already saved.
        androidx.fragment.app.FragmentTransaction transaction = LifecycleHelper.beginTransaction(fragmentManager, fragmentManager);
        transaction.add(this, str);
        transaction.commitAllowingStateLoss();
    }
}
