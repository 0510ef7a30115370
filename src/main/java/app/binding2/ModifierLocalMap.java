package app.binding2;

import java.util.HashMap;
import java.util.Map;

/** The modifier-local values that one node provides, keyed by their local. */
public final class ModifierLocalMap {
    private final Map<PropertyHolder, Object> values = new HashMap<>();

    public boolean contains(PropertyHolder key) {
        return values.containsKey(key);
    }

    public Object get(PropertyHolder key) {
        return values.get(key);
    }

    public void set(PropertyHolder key, Object value) {
        values.put(key, value);
    }
}
