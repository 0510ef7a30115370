// Stand-in for io.objectbox.annotation.Id (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the long id property; assignable lets the caller choose the id of a new object. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    boolean assignable() default false;
}
