/*
 * Final class that adds no members to FestivalMissionBase, its abstract parent.
 */
package festival;

public final class FestivalMissionActivity
        extends FestivalMissionBase {
}
