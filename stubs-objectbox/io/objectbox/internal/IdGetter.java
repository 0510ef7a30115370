// Stand-in for io.objectbox.internal.IdGetter (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox.internal;

/** Reads an entity's id. */
public interface IdGetter<T> {
    long getId(T entity);
}
