// Stand-in for io.objectbox.annotation.apihint.Internal (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks generated members that only the store calls. */
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
