// Stand-in for io.objectbox.BoxStore (ObjectBox), for machines without ObjectBox's native library:
// the objects are kept in memory, by store directory, while the process runs.
package io.objectbox;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/** An open store: one Box per entity class of the model. */
public class BoxStore implements Closeable {
    /** The stored objects of each directory, by entity id, as the real store keeps them on disk. */
    private static final Map<String, Map<Integer, Table>> DIRECTORIES = new HashMap<>();

    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Integer, Set<Integer>> modelProperties = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final Map<Integer, Table> tables;
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        Map<String, Integer> modelEntities = new HashMap<>();
        Integer entityId = null;
        for (String line : new String(builder.model, StandardCharsets.UTF_8).split("\n")) {
            String[] part = line.split(" ");
            if (part[0].equals("E")) {
                entityId = Integer.valueOf(part[2]);
                modelEntities.put(part[1], entityId);
                modelProperties.put(entityId, new HashSet<>());
            } else if (part[0].equals("P")) {
                modelProperties.get(entityId).add(Integer.valueOf(part[2]));
            }
        }
        for (EntityInfo<?> info : builder.entities) {
            Integer id = modelEntities.get(info.getDbName());
            if (id == null || id != info.getEntityId()) {
                throw new IllegalStateException("Entity " + info.getDbName() + " (id " + info.getEntityId()
                        + ") is not in the model");
            }
            entities.put(info.getEntityClass(), info);
        }
        synchronized (DIRECTORIES) {
            tables = DIRECTORIES.computeIfAbsent(builder.directory.getAbsolutePath(), dir -> new HashMap<>());
            for (EntityInfo<?> info : builder.entities) {
                tables.computeIfAbsent(info.getEntityId(), id -> new Table());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        return (Box<T>) boxes.computeIfAbsent(entityClass, type -> {
            EntityInfo<?> info = entities.get(type);
            if (info == null) {
                throw new IllegalArgumentException(type + " is not a known entity");
            }
            return new Box<>(this, (EntityInfo<T>) info);
        });
    }

    @Override
    public void close() {
        closed = true;
        boxes.clear();
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    Table table(EntityInfo<?> info) {
        return tables.get(info.getEntityId());
    }

    Set<Integer> modelProperties(EntityInfo<?> info) {
        return modelProperties.get(info.getEntityId());
    }

    /** The objects of one entity: property values by property id, by object id. */
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;

        synchronized long put(long id, Map<Integer, Object> values) {
            long key = id != 0 ? id : lastId + 1;
            lastId = Math.max(lastId, key);
            rows.put(key, values);
            return key;
        }

        synchronized Map<Integer, Object> get(long id) {
            return rows.get(id);
        }

        synchronized TreeMap<Long, Map<Integer, Object>> snapshot() {
            return new TreeMap<>(rows);
        }

        synchronized boolean remove(long id) {
            return rows.remove(id) != null;
        }

        synchronized void clear() {
            rows.clear();
        }
    }
}
