/*
 * Holds four fixed award descriptions, each with a title, an explanatory text and a drawable,
 * built once in the static initializer and shared as constants.
 */
package circle;

import com.welvidor.natives.emotion.R;
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleLevelAward;

public abstract class CircleAwardConstants {
    public static final CircleLevelAward.Award awardBackground;
    public static final CircleLevelAward.Award awardCustomization;
    public static final CircleLevelAward.Award awardGift;
    public static final CircleLevelAward.Award awardHighlight;

    static {
        // The texts are user-facing Chinese; this one says a fixed nameplate background appears
        // under the user's name once they reach a certain level in the private circle.
        CircleLevelAward.Award award2 = new CircleLevelAward.Award("铭牌背景", "您在私密圈中，达到一定等级后，将会自动在您的名称下显示固定的铭牌背景，以彰显您的身份。", R.drawable.circle_award_display_bg);
        awardBackground = award2;
        CircleLevelAward.Award award6 = new CircleLevelAward.Award("打赏醒目", "您在私密圈中，达到一定等级后，您在给对方打赏时，您的打赏记录将会在动态页面显示以独特样式显示。", R.drawable.circle_award_display_highlight);
        awardHighlight = award6;
        CircleLevelAward.Award award4 = new CircleLevelAward.Award("打赏礼物", "您在私密圈中，达到一定等级后，您在给对方打赏时，您可以使用打赏目录中符合您荣誉等级的新礼物。", R.drawable.circle_award_display_gift);
        awardGift = award4;
        // Unlike the other three, this one applies only at the top level, 天策, which is level 8 in
        // CircleLevelTable.
        CircleLevelAward.Award award8 = new CircleLevelAward.Award("定制服务", "您在私密圈中，达到最高天策等级后，您可以联系官方客服或运营人员定制您的专属背景铭牌。", R.drawable.circle_award_display_customization);
        awardCustomization = award8;
    }
}
