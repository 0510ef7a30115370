/*
 * A final class whose constructor takes a ResultLoader and keeps no reference to it.
 */
package app.account2;

import app.coroutine.util.ResultLoader;

public final class HiltHolder {
    public HiltHolder(ResultLoader resultLoader) {
    }
}
