/*
 * Defines levels 0 to 10, each with a flag. NONE is level 0 unflagged, the odd levels 1 to 9 are
 * flagged, and the even ones are not. VALUES is indexed by level for 0 to 10 and adds a flagged
 * level 10 at index 11.
 */
package app.level;

public final class LevelFlag {
    public static final LevelFlag NONE = new LevelFlag(0, false);
    public static final LevelFlag LEVEL_TWO;
    public static final LevelFlag LEVEL_FOUR;
    public static final LevelFlag LEVEL_SIX;
    public static final LevelFlag LEVEL_NINE;
    public static final LevelFlag[] VALUES;

    public final int level;
    public final boolean flagged;

    static {
        LevelFlag levelOne = new LevelFlag(1, true);
        LEVEL_TWO = new LevelFlag(2, false);
        LevelFlag levelThree = new LevelFlag(3, true);
        LEVEL_FOUR = new LevelFlag(4, false);
        LevelFlag levelFive = new LevelFlag(5, true);
        LEVEL_SIX = new LevelFlag(6, false);
        LevelFlag levelSeven = new LevelFlag(7, true);
        LevelFlag levelEight = new LevelFlag(8, false);
        LEVEL_NINE = new LevelFlag(9, true);
        VALUES = new LevelFlag[] {
                NONE,
                levelOne,
                LEVEL_TWO,
                levelThree,
                LEVEL_FOUR,
                levelFive,
                LEVEL_SIX,
                levelSeven,
                levelEight,
                LEVEL_NINE,
                new LevelFlag(10, false),
                new LevelFlag(10, true),
        };
    }

    public LevelFlag(int level, boolean flagged) {
        this.level = level;
        this.flagged = flagged;
    }

    public final boolean isBelow(LevelFlag levelFlag) {
        // True for a strictly lower level, or for an equal level when this is unflagged or is the
        // LEVEL_NINE instance itself, compared by reference. LEVEL_TWO.isBelow(LEVEL_TWO) is true,
        // while a flagged level 3 against itself is false.
        return this.level < levelFlag.level ||
                (!this.flagged || LEVEL_NINE == this) && this.level == levelFlag.level;
    }

    // A flagged level steps down to the unflagged one just below it.
    public final LevelFlag previous() {
        // Level 3 gives VALUES[2], which is LEVEL_TWO; level 1 gives VALUES[0], which is NONE.
        return this.flagged ? (VALUES[this.level - 1].flagged ? NONE : VALUES[this.level - 1]) : this;
    }
}
