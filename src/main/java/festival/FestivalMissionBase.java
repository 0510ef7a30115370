/*
 * Abstract base with no members, extended by FestivalMissionActivity.
 */
package festival;

public abstract class FestivalMissionBase {
}
