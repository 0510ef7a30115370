// Stand-in for io.objectbox.query.QueryFilter (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox.query;

/** Keeps or drops each object that a query's conditions matched. */
public interface QueryFilter<T> {
    boolean keep(T entity);
}
