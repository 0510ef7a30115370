// Stand-in for io.objectbox.Box (ObjectBox), for machines without ObjectBox's native library:
// puts go through the generated cursor, reads build the objects back from the stored values.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** The stored objects of one entity class. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final BoxStore.Table table;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        this.table = store.table(info);
    }

    /** Stores the object (a new one when its id is 0) and gives its id, which is also set on it. */
    public long put(T entity) {
        store.checkOpen();
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), Cursor.nextHandle(), store);
        try {
            return cursor.put(entity);
        } finally {
            cursor.close();
        }
    }

    public void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    /** The object stored under this id, or null. */
    public T get(long id) {
        store.checkOpen();
        Map<Integer, Object> row = table.get(id);
        return row == null ? null : read(id, row);
    }

    /** Every stored object, by id. */
    public List<T> getAll() {
        store.checkOpen();
        List<T> all = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : table.snapshot().entrySet()) {
            all.add(read(row.getKey(), row.getValue()));
        }
        return all;
    }

    public boolean remove(T entity) {
        store.checkOpen();
        return table.remove(info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        for (T entity : entities) {
            remove(entity);
        }
    }

    public void removeAll() {
        store.checkOpen();
        table.clear();
    }

    public QueryBuilder<T> query() {
        store.checkOpen();
        return new QueryBuilder<>(this);
    }

    /**
     * Builds an object from its stored values: through the no-argument constructor and its fields,
     * or, when the class has none, through the constructor that takes every property in order.
     */
    private T read(long id, Map<Integer, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        Class<T> type = info.getEntityClass();
        try {
            Constructor<T> noArgs = null;
            try {
                noArgs = type.getDeclaredConstructor();
            } catch (NoSuchMethodException ignored) {
                // read through the constructor with every property below
            }
            if (noArgs != null) {
                noArgs.setAccessible(true);
                T entity = noArgs.newInstance();
                for (Property<T> property : properties) {
                    if (isId(property) || row.containsKey(property.id)) {
                        Field field = field(type, property.name);
                        field.set(entity, convert(isId(property) ? id : row.get(property.id), field.getType()));
                    }
                }
                return entity;
            }
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == properties.length) {
                    Object[] args = new Object[parameters.length];
                    for (int i = 0; i < parameters.length; i++) {
                        Property<T> property = properties[i];
                        args[i] = convert(isId(property) ? id : row.get(property.id), parameters[i]);
                    }
                    constructor.setAccessible(true);
                    return type.cast(constructor.newInstance(args));
                }
            }
            throw new IllegalStateException(type + " has no constructor to read it with");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type, e);
        }
    }

    private boolean isId(Property<T> property) {
        return property.isId || property == info.getIdProperty();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || !(value instanceof Number)) {
            if (value == null && type.isPrimitive()) {
                return type == boolean.class ? Boolean.FALSE : convert(0L, type);
            }
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == char.class || type == Character.class) {
            return (char) number.intValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return value;
    }
}
