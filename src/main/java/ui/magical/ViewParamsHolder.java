/*
 * Shares one static list of ViewParams across callers; getViewParams returns the entry at key, or
 * null when key is past the end.
 */
package ui.magical;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;

public abstract class ViewParamsHolder {
    public static final ArrayList viewParamsList = new ArrayList();

    public static ViewParams getViewParams(int key) {
        ArrayList list = viewParamsList;
        // A negative key passes this size check, so get throws IndexOutOfBoundsException.
        if (list.size() > key) return (ViewParams) list.get(key);
        else return null;
    }
}
