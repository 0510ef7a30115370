/*
 * Two arrangement choices, List and Grid, with ordinals 0 and 1.
 */
package carbon.beta;

public enum ListOrGrid {
	List,

	Grid
}
