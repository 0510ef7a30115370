/*
 * Final class without members, passed on as the extra argument of bottom navigation item clicks.
 */
package carbon.widget;

public final class EmptyHolder {
}
