// Stand-in for uCrop's UCropFragmentCallback (com.yalantis:ucrop, not served by the Maven registry).
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
