/*
 * Final serializable class with no fields, so serializing it stores no state.
 */
package carbon.widget;

import java.io.Serializable;

public final class SerializableMarker implements Serializable {
}
