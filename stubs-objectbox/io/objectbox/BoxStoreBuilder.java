// Stand-in for io.objectbox.BoxStoreBuilder (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Collects the model, the entities and the directory of a store, then opens it. */
public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();
    File directory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStore build() {
        if (directory == null) {
            directory = new File(DEFAULT_NAME);
        }
        return new BoxStore(this);
    }
}
