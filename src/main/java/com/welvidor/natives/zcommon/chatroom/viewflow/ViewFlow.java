package com.welvidor.natives.zcommon.chatroom.viewflow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The room layouts' emotion pager: the common ViewFlow, plus the page its adapter is filling.
 */
public class ViewFlow extends com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow {

    /** Set by the screen while it builds each page's grid, read by that grid's adapter. */
    public int currentPage;

    public ViewFlow(Context context) {
        super(context);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
