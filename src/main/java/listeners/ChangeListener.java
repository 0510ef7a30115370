/*
 * Listener contract with two notices: onCleared with no data, onUpdated with a raw List.
 */
package listeners;

import java.util.List;

public interface ChangeListener {
    void onCleared();

    void onUpdated(List list);
}
