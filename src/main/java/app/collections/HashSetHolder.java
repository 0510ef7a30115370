/*
 * Creates one empty HashSet and discards it when the class initializes.
 */
package app.collections;

import java.util.HashSet;

public final class HashSetHolder {
    static {
        new HashSet<>();
    }
}
