package com.welvidor.natives.zcommon.chatroom.viewflow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The room layouts' page dots under the emotion pager: the common indicator, under the name those
 * layouts inflate.
 */
public class ChgCircleFlowIndicator
        extends com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator {

    public ChgCircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
