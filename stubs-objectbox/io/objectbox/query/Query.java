// Stand-in for io.objectbox.query.Query (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox.query;

import io.objectbox.Box;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/** Finds or removes the stored objects that meet every condition, in id order. */
public class Query<T> implements Closeable {
    private final Box<T> box;
    private final List<QueryFilter<T>> conditions;

    Query(Box<T> box, List<QueryFilter<T>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (matches(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Removes the matching objects and gives how many they were. */
    public long remove() {
        List<T> found = find();
        box.remove(found);
        return found.size();
    }

    /** Holds nothing native, so there is nothing to release. */
    @Override
    public void close() {
    }

    private boolean matches(T entity) {
        for (QueryFilter<T> condition : conditions) {
            if (!condition.keep(entity)) {
                return false;
            }
        }
        return true;
    }
}
