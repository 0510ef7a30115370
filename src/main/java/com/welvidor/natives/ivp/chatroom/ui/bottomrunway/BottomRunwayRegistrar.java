/*
 * Registers the canonical class names of two bottom-runway dialog classes as tags on the given
 * FragmentManager through WindowFlags, making one call for each class.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway;

import androidx.fragment.app.FragmentManager;
import app.runway.AcceptGuardDialog;
import app.runway.BottomRunwayTextDialog;
import app.ui2.WindowFlags;

public abstract class BottomRunwayRegistrar {

    public static final void registerFragments(FragmentManager fragmentManager) {
        WindowFlags.registerTag(fragmentManager, BottomRunwayTextDialog.class.getCanonicalName());
        WindowFlags.registerTag(fragmentManager, AcceptGuardDialog.class.getCanonicalName());
    }

}
