package circle;

import android.graphics.Color;

import com.welvidor.ivp.core.data.model.CircleLevel;
import com.welvidor.natives.emotion.R;
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleLevelAward;

import android.support.v4.media.LiveRoomUtils;

import java.util.List;

public abstract class CircleLevelTable {
    /**
     * Eight levels in order 1 to 8, and the third value rises with each. A malformed colour string
     * would make parseColor throw during class initialisation.
     */
    public static final List<CircleLevel> levels = LiveRoomUtils.INSTANCE.listOfVarargs(new CircleLevel[]{new CircleLevel(1, R.drawable.circle_level_1, 10, "路人", Color.parseColor("#ACA7A7")), new CircleLevel(2, R.drawable.circle_level_2, 150, "乡贤", Color.parseColor("#73A458")), new CircleLevel(3, R.drawable.circle_level_3, 800, "名士", Color.parseColor("#42AFA7")), new CircleLevel(4, R.drawable.circle_level_4, 2500, "侠魁", Color.parseColor("#417CCB")), new CircleLevel(5, R.drawable.circle_level_5, 6000, "诸子", Color.parseColor("#D23368")), new CircleLevel(6, R.drawable.circle_level_6, 12000, "翰林", Color.parseColor("#E150A4")), new CircleLevel(7, R.drawable.circle_level_7, 30000, "总纂", Color.parseColor("#7A30AD")), new CircleLevel(8, R.drawable.circle_level_8, 60000, "天策", Color.parseColor("#F19B2B"))});

    /**
     * The awards the circle screen shows for the level levelId of levels; null when no level has
     * that id (or no exposure has arrived yet). Every level shows the same fixed awards.
     */
    public static CircleLevelAward get(Integer levelId) {
        for (CircleLevel level : levels) {
            if (levelId != null && level.getLevel() == levelId) {
                return CircleLevelAward.INSTANCE;
            }
        }
        return null;
    }
}
