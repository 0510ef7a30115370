/*
 * Fills seventeen Object fields in one of three ways. The no-argument constructor builds
 * index-aligned tables: thirteen titles, thirteen normal icon ids, thirteen selected icon ids and
 * thirteen lists of (level, text) pairs. vipProgressLayout gathers those lists in title order, so
 * entry i of each table belongs to the same title. The other two constructors store views from two
 * layouts, and several fields hold different widget classes in each. Because every field is
 * Object, a caller must know which constructor ran and cast accordingly.
 */
package app.binding;

import android.support.v4.media.LiveRoomUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.emotion.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

import kotlin.Pair;

import java.util.List;

// Holds either the VIP privilege tables (no-argument constructor) or the views of one of two layouts.
public final class VipPrivilegeBinding {

    /**
     * Holds a String[] of thirteen titles from the no-argument constructor and a WelnoVoView from
     * both layout constructors.
     */
    public final Object vipLevelBadge;

    /**
     * Holds an Integer[] of thirteen _normal drawable ids aligned by index with vipLevelBadge, or
     * an android TextView from either layout.
     */
    public final Object vipNormalTab;

    /**
     * Holds the _selected counterparts of vipNormalTab, so index i of the two arrays gives the two
     * states of one icon; a TextView in either layout.
     */
    public final Object vipSelectedTab;

    /**
     * In the tables it is entry 3 of vipProgressLayout, matching the rank icons: nine pairs at
     * levels 1, 2, 3, 4, 5, 7, 9, 10 and 11. A MaterialButton in both layouts.
     */
    public final Object vipGuideBtn;

    /**
     * Entry 0, matching the enter_room icons: one pair at level 1. A TextView in both layouts.
     */
    public final Object vipBottomTitle;

    /**
     * Entry 5, matching the emoji icons: one pair at level 3. An ImageView in both layouts.
     */
    public final Object vipBottomImage;

    /**
     * Entry 6, matching the car icons: four pairs at levels 4 to 7. An ImageView in both layouts.
     */
    public final Object vipBottomBg;

    /**
     * Entry 7, matching the farm icons: one pair at level 4. An ImageView in both layouts.
     */
    public final Object vipBottomDecor1;

    /**
     * Entry 10, matching the kick icons: three pairs at levels 7, 8 and 9. A RecyclerView in both
     * layouts.
     */
    public final Object vipPrivilegeList;

    /**
     * Entry 8, matching the shut icons: seven pairs at levels 5 to 11. An ImageView in both
     * layouts.
     */
    public final Object vipBottomDecor2;

    /**
     * Entry 1, matching the multiple_room icons: one pair at level 1. A TextView in both layouts.
     */
    public final Object vipProgressTxt;

    /**
     * Entry 2, matching the prevent_kick icons: pairs at levels 1 and 2. A TextView in both
     * layouts.
     */
    public final Object vipProgressTip;

    /**
     * Entry 11, matching the invisible icons: one pair at level 9. The first layout constructor
     * stores a carbon TextView here and the second a RecyclerView.
     */
    public final Object vipMsgList;

    /**
     * Entry 12, matching the horn icons: one pair at level 11. A TextView in the first layout and
     * a Toolbar in the second.
     */
    public final Object toolbar;

    /**
     * Entry 4, matching the prevent_shut icons: five pairs at levels 2 to 6. A MaterialButton in
     * both layouts.
     */
    public final Object upgradeBtn;

    /**
     * Entry 9, matching the prop icons: seven pairs at levels 5 to 11. A MaterialButton in the
     * first layout and an ImageView in the second.
     */
    public final Object divider;

    /**
     * In the tables it is the list of all thirteen description lists; for example, entry 3 is the
     * vipGuideBtn list. A MaterialButton in the first layout and a ConstraintLayout in the second.
     */
    public final Object vipProgressLayout;

    // Privilege titles, their normal and selected icons, and for each privilege a list of (level, description) pairs.
    public VipPrivilegeBinding() {
        // Thirteen escaped strings, one per entry of the icon arrays and of vipProgressLayout.
        // Keeping all four at the same length and order keeps index i pointing at the same title
        // in each.
        vipLevelBadge = new String[]{"\u8fdb\u4eba\u6ee1\u623f", "\u623f\u95f4\u591a\u5f00", "\u623f\u95f4\u9632\u8e22",
                "\u6392\u5e8f\u9760\u524d", "\u9632\u7981\u8a00", "\u5c0a\u8d35\u8868\u60c5",
                "\u66f4\u591a\u5ea7\u9a7e", "\u519c\u573a\u4e2d\u5956", "\u623f\u95f4\u7981\u8a00",
                "\u6bcf\u6708\u798f\u5229", "\u623f\u95f4\u8e22\u4eba", "\u9690\u8eab\u8fdb\u623f",
                "\u5c0a\u8d35\u5e7f\u64ad"};
        // R.drawable values are ints, so each is autoboxed into the Integer array.
        vipNormalTab = new Integer[]{R.drawable.vip_privilege_enter_room_normal, R.drawable.vip_privilege_multiple_room_normal,
                R.drawable.vip_privilege_prevent_kick_normal, R.drawable.vip_privilege_rank_normal,
                R.drawable.vip_privilege_prevent_shut_normal, R.drawable.vip_privilege_emoji_normal,
                R.drawable.vip_privilege_car_normal, R.drawable.vip_privilege_farm_normal,
                R.drawable.vip_privilege_shut_normal, R.drawable.vip_privilege_prop_normal,
                R.drawable.vip_privilege_kick_normal, R.drawable.vip_privilege_invisible_normal,
                R.drawable.vip_privilege_horn_normal};
        vipSelectedTab = new Integer[]{R.drawable.vip_privilege_enter_room_selected, R.drawable.vip_privilege_multiple_room_selected,
                R.drawable.vip_privilege_prevent_kick_selected, R.drawable.vip_privilege_rank_selected,
                R.drawable.vip_privilege_prevent_shut_selected, R.drawable.vip_privilege_emoji_selected,
                R.drawable.vip_privilege_car_selected, R.drawable.vip_privilege_farm_selected,
                R.drawable.vip_privilege_shut_selected, R.drawable.vip_privilege_prop_selected,
                R.drawable.vip_privilege_kick_selected, R.drawable.vip_privilege_invisible_selected,
                R.drawable.vip_privilege_horn_selected};
        // Levels are boxed Integers reused as the first element of every raw Pair, so each pair
        // holds an Integer and a String.
        Integer level1 = 1;
        // singletonListOf builds the one-pair lists, and listOfVarargs builds the lists with
        // several levels.
        vipBottomTitle = LiveRoomUtils.INSTANCE.singletonListOf(new Pair(level1, "\u53ef\u8fdb\u5165\u4eba\u6ee1\u623f\u95f4"));
        this.vipProgressTxt = LiveRoomUtils.INSTANCE.singletonListOf(new Pair(level1,
                "\u53ef\u540c\u65f6\u6253\u5f00\u591a\u4e2a\u76f4\u64ad\u623f\u95f4"));
        // Pairs are built in ascending level and passed in that order, so each list runs from its
        // lowest level up; here level 1 comes before level 2.
        Pair preventKickAtLevel1 = new Pair(level1, "\u9632\u6b62\u88abVIP8\u4ee5\u4e0b\u7528\u6237\u8e22\u51fa\u623f\u95f4");
        Integer level2 = 2;
        vipProgressTip = LiveRoomUtils.INSTANCE.listOfVarargs(new Pair[]{preventKickAtLevel1,
                new Pair(level2, "\u9632\u6b62\u88abVIP9\u4ee5\u4e0b\u7528\u6237\u8e22\u51fa\u623f\u95f4")});
        // The rank pairs skip levels 6 and 8, so the nine pairs do not map one-to-one onto levels
        // 1 to 11.
        Pair rankAtLevel1 = new Pair(level1,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u5fa1\u53f2\u201d\u4e4b\u524d");
        Pair rankAtLevel2 = new Pair(level2,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u77e5\u5e9c\u201d\u4e4b\u524d");
        Integer level3 = 3;
        Pair rankAtLevel3 = new Pair(level3,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u603b\u7763\u201d\u4e4b\u524d");
        Integer level4 = 4;
        Pair rankAtLevel4 = new Pair(level4,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u5c1a\u4e66\u201d\u4e4b\u524d");
        Integer level5 = 5;
        Pair rankAtLevel5 = new Pair(level5,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u4eb2\u738b\u201d\u4e4b\u524d");
        Integer level7 = 7;
        Pair rankAtLevel7 = new Pair(level7,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u7687\u5e1d\u201d\u4e4b\u524d");
        Integer level9 = 9;
        Pair rankAtLevel9 = new Pair(level9,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u4ed9\u541b\u201d\u4e4b\u524d");
        Integer level10 = 10;
        Pair rankAtLevel10 = new Pair(level10,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u9f99\u738b\u201d\u4e4b\u524d");
        Integer level11 = 11;
        // Copies the field just assigned into a local of the same name. In the final
        // vipProgressLayout call, the unqualified names vipProgressTxt and vipGuideBtn resolve to
        // these locals, which hold the values just stored.
        Object vipProgressTxt = this.vipProgressTxt;
        this.vipGuideBtn = LiveRoomUtils.INSTANCE.listOfVarargs(new Pair[]{rankAtLevel1, rankAtLevel2, rankAtLevel3, rankAtLevel4, rankAtLevel5,
                rankAtLevel7, rankAtLevel9, rankAtLevel10,
                new Pair(level11,
                "\u7528\u6237\u5217\u8868\u4e2d\u6392\u540d\u5728\u201c\u5929\u738b\u201d\u4e4b\u524d")});
        // The mute-protection pairs start at level 2 and end with a level 6 pair.
        Pair preventMuteAtLevel2 = new Pair(level2, "\u9632\u6b62\u88abVIP7\u4ee5\u4e0b\u7528\u6237\u7981\u8a00");
        Pair preventMuteAtLevel3 = new Pair(level3, "\u9632\u6b62\u88abVIP8\u4ee5\u4e0b\u7528\u6237\u7981\u8a00");
        Pair preventMuteAtLevel4 = new Pair(level4, "\u9632\u6b62\u88abVIP9\u4ee5\u4e0b\u7528\u6237\u7981\u8a00");
        Pair preventMuteAtLevel5 = new Pair(level5, "\u9632\u6b62\u88abVIP10\u4ee5\u4e0b\u7528\u6237\u7981\u8a00");
        Integer level6 = 6;
        Object vipGuideBtn = this.vipGuideBtn;
        upgradeBtn = LiveRoomUtils.INSTANCE.listOfVarargs(new Pair[]{preventMuteAtLevel2, preventMuteAtLevel3, preventMuteAtLevel4,
                preventMuteAtLevel5,
                new Pair(level6, "\u9632\u6b62\u88ab\u4e3b\u64ad\u7981\u8a00")});
        vipBottomImage = LiveRoomUtils.INSTANCE.singletonListOf(new Pair(level3, "\u53ef\u4ee5\u4f7f\u7528\u7279\u6b8a\u8868\u60c5"));
        // Four pairs, one per level from 4 to 7.
        vipBottomBg = LiveRoomUtils.INSTANCE.listOfVarargs(new Pair[]{new Pair(level4,
                "\u53ef\u5151\u6362\u5e7d\u9ed8\u7c7b\u5ea7\u9a7e"),
                new Pair(level5, "\u53ef\u5151\u6362\u4f4e\u8c03\u7c7b\u5ea7\u9a7e"),
                new Pair(level6, "\u53ef\u5151\u6362\u8dd1\u8f66\u7c7b\u5ea7\u9a7e"),
                new Pair(level7, "\u53ef\u5151\u6362\u5962\u534e\u7c7b\u5ea7\u9a7e")});
        vipBottomDecor1 = LiveRoomUtils.INSTANCE.singletonListOf(new Pair(level4,
                "\u9001\u51fa\u519c\u573a\u79cd\u690d\u7684\u852c\u83dc\u53ef\u4e2d\u5956"));
        Pair muteAtLevel5 = new Pair(level5, "\u53ef\u7981\u8a00\u975e\u7cbe\u82f1\u7684VIP0\u7528\u6237");
        Pair muteAtLevel6 = new Pair(level6, "\u53ef\u7981\u8a00VIP1\u7528\u6237\u548cVIP0\u7cbe\u82f1");
        Pair muteAtLevel7 = new Pair(level7, "\u53ef\u7981\u8a00VIP2\u7528\u6237\u548cVIP1\u7cbe\u82f1");
        Integer level8 = 8;
        // Seven pairs, one per level from 5 to 11 with none skipped.
        vipBottomDecor2 = LiveRoomUtils.INSTANCE.listOfVarargs(new Pair[]{muteAtLevel5, muteAtLevel6, muteAtLevel7,
                new Pair(level8, "\u53ef\u7981\u8a00VIP3\u7528\u6237\u548cVIP2\u7cbe\u82f1"),
                new Pair(level9, "\u53ef\u7981\u8a00VIP4\u7528\u6237\u548cVIP3\u7cbe\u82f1"),
                new Pair(level10, "\u53ef\u7981\u8a00VIP6\u7528\u6237\u548cVIP4\u7cbe\u82f1"),
                new Pair(level11, "\u53ef\u7981\u8a00VIP7\u7528\u6237\u548cVIP5\u7cbe\u82f1")});
        // Also levels 5 to 11; vipBottomDecor2 and divider are the only lists with seven pairs.
        divider = LiveRoomUtils.INSTANCE.listOfVarargs(new Pair[]{new Pair(level5,
                "\u6bcf\u6708\u8d60\u90015\u4e2a\u76d6\u7ae0\uff0c5\u4e2a\u98de\u5c4f"),
                new Pair(level6, "\u6bcf\u6708\u8d60\u900110\u4e2a\u76d6\u7ae0\uff0c10\u4e2a\u98de\u5c4f"),
                new Pair(level7, "\u6bcf\u6708\u8d60\u900125\u4e2a\u76d6\u7ae0\uff0c25\u4e2a\u98de\u5c4f"),
                new Pair(level8, "\u6bcf\u6708\u8d60\u900150\u4e2a\u76d6\u7ae0\uff0c50\u4e2a\u98de\u5c4f"),
                new Pair(level9, "\u6bcf\u6708\u8d60\u9001100\u4e2a\u76d6\u7ae0\uff0c100\u4e2a\u98de\u5c4f"),
                new Pair(level10, "\u6bcf\u6708\u8d60\u9001150\u4e2a\u76d6\u7ae0\uff0c150\u4e2a\u98de\u5c4f"),
                new Pair(level11, "\u6bcf\u6708\u8d60\u9001200\u4e2a\u76d6\u7ae0\uff0c200\u4e2a\u98de\u5c4f")});
        // Three pairs, at levels 7, 8 and 9.
        vipPrivilegeList = LiveRoomUtils.INSTANCE.listOfVarargs(new Pair[]{new Pair(level7,
                "\u6bcf\u59295\u6b21\u673a\u4f1a\u5c06VIP0\u7528\u6237\u8e22\u51fa\u76f4\u64ad\u95f4"),
                new Pair(level8,
                "\u6bcf\u59295\u6b21\u673a\u4f1a\u5c06VIP1\u7528\u6237\u8e22\u51fa\u76f4\u64ad\u95f4"),
                new Pair(level9,
                "\u6bcf\u59295\u6b21\u673a\u4f1a\u5c06VIP1\u7cbe\u82f1\u7528\u6237\u8e22\u51fa\u76f4\u64ad\u95f4\uff1b\u6210\u4e3a\u7cbe\u82f1\u540e\u53ef\u4ee5\u8e22\u51fa\u8be5\u623f\u95f4\u5185\u975e\u7cbe\u82f1\u7684\u4f4e\u7ea7VIP\u7528\u6237")});
        vipMsgList = LiveRoomUtils.INSTANCE.singletonListOf(new Pair(level9, "\u53ef\u9690\u8eab\u8fdb\u5165\u76f4\u64ad\u95f4"));
        // Last of the thirteen lists. The statement that follows reads every list field, and the
        // compiler rejects reading a final field before it is assigned, so that grouping must stay
        // after all list assignments.
        toolbar = LiveRoomUtils.INSTANCE.singletonListOf(new Pair(level11,
                "\u767b\u5f55\u540e\u8fdb\u5165\u4efb\u610f\u76f4\u64ad\u95f4\uff0c\u81ea\u52a8\u53d1\u9001\u5168\u7ad9\u5e7f\u64ad\u6b22\u8fce"));
        // All description lists, in the order of the privilege titles.
        vipProgressLayout = LiveRoomUtils.INSTANCE.listOfVarargs(new List[]{(List) vipBottomTitle, (List) vipProgressTxt, (List) vipProgressTip,
                (List) vipGuideBtn, (List) upgradeBtn, (List) vipBottomImage, (List) vipBottomBg,
                (List) vipBottomDecor1, (List) vipBottomDecor2, (List) divider, (List) vipPrivilegeList,
                (List) vipMsgList, (List) toolbar});
    }

    /**
     * Stores the first layout's views; rootView is not kept, and parameter order differs from both
     * field order and the other layout constructor. vipMsgList is a carbon.widget.TextView because
     * that class is the imported TextView, while the other text views are written as
     * android.widget.TextView.
     */
    public VipPrivilegeBinding(
            ConstraintLayout rootView,
            MaterialButton vipGuideBtn,
            MaterialButton upgradeBtn,
            WelnoVoView vipLevelBadge,
            ImageView vipBottomImage,
            ImageView vipBottomBg,
            ImageView vipBottomDecor1,
            ImageView vipBottomDecor2,
            MaterialButton divider,
            RecyclerView vipPrivilegeList,
            TextView vipMsgList,
            android.widget.TextView vipNormalTab,
            android.widget.TextView vipSelectedTab,
            android.widget.TextView vipBottomTitle,
            android.widget.TextView vipProgressTxt,
            android.widget.TextView vipProgressTip,
            android.widget.TextView toolbar,
            MaterialButton vipProgressLayout) {
        this.vipGuideBtn = vipGuideBtn;
        this.upgradeBtn = upgradeBtn;
        this.vipLevelBadge = vipLevelBadge;
        this.vipBottomImage = vipBottomImage;
        this.vipBottomBg = vipBottomBg;
        this.vipBottomDecor1 = vipBottomDecor1;
        this.vipBottomDecor2 = vipBottomDecor2;
        this.divider = divider;
        this.vipPrivilegeList = vipPrivilegeList;
        this.vipMsgList = vipMsgList;
        this.vipNormalTab = vipNormalTab;
        this.vipSelectedTab = vipSelectedTab;
        this.vipBottomTitle = vipBottomTitle;
        this.vipProgressTxt = vipProgressTxt;
        this.vipProgressTip = vipProgressTip;
        this.toolbar = toolbar;
        this.vipProgressLayout = vipProgressLayout;
    }

    /**
     * In the second layout, vipMsgList is a RecyclerView, toolbar a Toolbar, divider an ImageView
     * and vipProgressLayout a ConstraintLayout. Several TextView and ImageView parameters share a
     * class, so a misordered call compiles and stores views in the wrong fields; rootView is not
     * kept.
     */
    public VipPrivilegeBinding(
            ConstraintLayout rootView,
            WelnoVoView vipLevelBadge,
            android.widget.TextView vipNormalTab,
            android.widget.TextView vipSelectedTab,
            MaterialButton vipGuideBtn,
            android.widget.TextView vipBottomTitle,
            ImageView vipBottomImage,
            ImageView vipBottomBg,
            ImageView vipBottomDecor1,
            android.widget.TextView vipProgressTxt,
            RecyclerView vipPrivilegeList,
            ImageView vipBottomDecor2,
            android.widget.TextView vipProgressTip,
            RecyclerView vipMsgList,
            Toolbar toolbar,
            MaterialButton upgradeBtn,
            ImageView divider,
            ConstraintLayout vipProgressLayout) {
        this.vipLevelBadge = vipLevelBadge;
        this.vipNormalTab = vipNormalTab;
        this.vipSelectedTab = vipSelectedTab;
        this.vipGuideBtn = vipGuideBtn;
        this.vipBottomTitle = vipBottomTitle;
        this.vipBottomImage = vipBottomImage;
        this.vipBottomBg = vipBottomBg;
        this.vipBottomDecor1 = vipBottomDecor1;
        this.vipProgressTxt = vipProgressTxt;
        this.vipPrivilegeList = vipPrivilegeList;
        this.vipBottomDecor2 = vipBottomDecor2;
        this.vipProgressTip = vipProgressTip;
        this.vipMsgList = vipMsgList;
        this.toolbar = toolbar;
        this.upgradeBtn = upgradeBtn;
        this.divider = divider;
        this.vipProgressLayout = vipProgressLayout;
    }
}
