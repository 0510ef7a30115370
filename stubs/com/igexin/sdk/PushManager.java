// Stand-in for Getui's com.igexin.sdk.PushManager: the push service is not available, so no client id is issued.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Tag[] mTags = new Tag[0];

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /** No client id: the service never registers this device. */
    public String getClientid(Context context) {
        return "";
    }

    /** Returns 0 when the tags are stored. */
    public int setTag(Context context, Tag[] tags, String sn) {
        mTags = tags == null ? new Tag[0] : tags.clone();
        return 0;
    }
}
