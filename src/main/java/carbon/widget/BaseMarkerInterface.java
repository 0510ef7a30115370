/*
 * Interface with no methods, so implementing it adds no obligations.
 */
package carbon.widget;

public interface BaseMarkerInterface {
}
