/*
 * Static helpers for the skill screens. They map an achievement type to a fixed text label and
 * format a duration as zero-padded hours and minutes, with padTwoDigits formatting each field.
 * They also map a level to a drawable resource id for a large or a list background. Every method
 * has a fallback result for input outside its known cases.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill;

import com.welvidor.natives.ivp.R;

import org.jetbrains.annotations.NotNull;

public final class SkillHelperKt {
    @NotNull
    public static final String getAchievementTitle(int type) {
        String str;
        // Only types 1, 3, 6 and 7 have their own text; any other value, including 0 or a
        // negative, gets the default text.
        switch (type) {
            case 1:
                str = "个人成就等级达到1级";
                break;
            case 3:
                str = "达成成就“精灵守护”";
                break;
            case 6:
                str = "成为本房间黄金守护,vip等级达到9级";
                break;
            case 7:
                str = "成就达到6级且VIP等级到达10";
                break;
            default:
                str = "个人成就等级达到4级";
        }
        return str;
    }

    public static final String padTwoDigits(int value) {
        StringBuilder builder;
        // Only 0 to 9 get a leading zero: 7 becomes "07", 12 stays "12", and -3 stays "-3" because
        // negatives skip padding.
        if (((0 <= value) ? (value < 10) : false)) {
            builder = new StringBuilder();
            builder.append("0");
        } else {
            builder = new StringBuilder();
        }
        builder.append(value);
        return builder.toString();
    }

    @NotNull
    public static final String formatDuration(int duration) {
        String str;
        if (duration <= 0) {
            str = "00:00";
        } else {
            // Example: 3725 gives min 62 and hour 1, then min 2 and second 5, so the result is
            // "01:02"; 45 gives no hours or minutes but 45 seconds, so min becomes 1 and the
            // result is "00:01".
            int min = duration / 60;
            int hour = min / 60;
            // Reached from 360000 upward, where the hour count would need three digits.
            if (hour > 99) {
                str = "99:59:59";
            } else {
                min %= 60;
                int second = duration - hour * 3600 - min * 60;
                // Shows at least one minute while only seconds remain.
                if (hour == 0 && min == 0 && second != 0) {
                    min = 1;
                }
                str = padTwoDigits(hour) + ":" + padTwoDigits(min);
            }
        }
        return str;
    }

    public static final int getSkillBigBackground(int level) {
        // Levels 1 to 7 each pick their own drawable; any other level falls back to the default
        // head drawable.
        int i = R.drawable.ivp_skill_iv_default_head;
        switch (level) {
            case 1:
                i = R.drawable.ivp_skill_list_bg_big_1;
                return i;
            case 2:
                i = R.drawable.ivp_skill_list_bg_big_2;
                return i;
            case 3:
                i = R.drawable.ivp_skill_list_bg_big_3;
                return i;
            case 4:
                i = R.drawable.ivp_skill_list_bg_big_4;
                return i;
            case 5:
                i = R.drawable.ivp_skill_list_bg_big_5;
                return i;
            case 6:
                i = R.drawable.ivp_skill_list_bg_6;
                return i;
            case 7:
                i = R.drawable.ivp_skill_list_bg_big_7;
                return i;
            default:
                return i;
        }
    }

    public static final int getSkillListBackground(int level) {
        // Same 1 to 7 mapping for the list-sized backgrounds, again falling back to the default
        // head drawable.
        int i = R.drawable.ivp_skill_iv_default_head;
        switch (level) {
            case 1:
                i = R.drawable.ivp_skill_list_bg_1;
                return i;
            case 2:
                i = R.drawable.ivp_skill_list_bg_2;
                return i;
            case 3:
                i = R.drawable.ivp_skill_list_bg_3;
                return i;
            case 4:
                i = R.drawable.ivp_skill_list_bg_4;
                return i;
            case 5:
                i = R.drawable.ivp_skill_list_bg_5;
                return i;
            case 6:
                i = R.drawable.ivp_skill_list_bg_6;
                return i;
            case 7:
                i = R.drawable.ivp_skill_list_bg_7;
                return i;
            default:
                return i;
        }
    }
}
