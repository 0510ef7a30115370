/*
 * Two chart styles, Bar and Line, with ordinals 0 and 1 in that order.
 */
package carbon.beta;

public enum ChartType {
	Bar,
	Line
}
