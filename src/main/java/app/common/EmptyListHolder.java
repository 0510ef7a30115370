/*
 * Two static fields, both referring to the same immutable Collections.EMPTY_LIST.
 */
package app.common;

import java.util.Collections;
import java.util.List;

public abstract class EmptyListHolder {
    public static final List emptyList = Collections.EMPTY_LIST;
    public static final List emptyListCopy = emptyList;
}
