// Stand-in for io.objectbox.ModelBuilder (ObjectBox), for machines without ObjectBox's native library.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the data model that MyObjectBox describes: each entity with its id and the ids of its
 * properties, one line each ("E name id", then "P name id"), read back by BoxStore.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One entity; its lines are written when entityDone is called. */
    public class EntityBuilder {
        private final String name;
        private final StringBuilder properties = new StringBuilder();
        private int id;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this, name);
        }

        public ModelBuilder entityDone() {
            model.append("E ").append(name).append(' ').append(id).append('\n').append(properties);
            return ModelBuilder.this;
        }
    }

    /** One property; its line is written when its id is given. */
    public class PropertyBuilder {
        private final EntityBuilder entity;
        private final String name;

        PropertyBuilder(EntityBuilder entity, String name) {
            this.entity = entity;
            this.name = name;
        }

        public PropertyBuilder id(int id, long uid) {
            entity.properties.append("P ").append(name).append(' ').append(id).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}
