package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import permissions.PermissionCallback;

/**
 * Runtime permissions of the picture selector: a request whose permissions are all held opens the
 * camera at once; otherwise the fragment asks for them and its result (handed back through
 * onRequestPermissionsResult) opens the camera when all are granted, else cancels.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 10000;
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionCallback pending;

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        if (isGranted(fragment.requireContext(), permissions)) {
            callback.openCamera();
            return;
        }
        INSTANCE.pending = callback;
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = pending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        pending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.openCamera();
        } else {
            callback.setCancelledState();
        }
    }
}
