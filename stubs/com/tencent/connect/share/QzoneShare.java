// Stand-in for the QQ open SDK's com.tencent.connect.share.QzoneShare (the bundle keys of a share to Qzone).
package com.tencent.connect.share;

public class QzoneShare {
    public static final String SHARE_TO_QZONE_KEY_TYPE = "share_to_qzone_key_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
    public static final String SHARE_TO_QQ_TITLE = "share_to_qzone_title";
    public static final String SHARE_TO_QQ_SUMMARY = "share_to_qzone_summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "share_to_qzone_target_url";
    public static final String SHARE_TO_QQ_IMAGE_URL = "share_to_qzone_image_url";
}
