/*
 * Maps integer codes to drawables and applies them to an ImageView. setGiftRollerImage sets the
 * image content for roller flags 0 to 60, and setVipBackground sets the view background for VIP
 * levels 0 to 10. Both are static helpers with no fields, so each call depends only on its
 * arguments and the view passed in.
 */
package com.welvidor.natives.ivp.game;

import android.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

public class GameViewUtil {
    /**
     * Walks an if-else chain and sets the image resource for the first flag that matches. Flags
     * below 0 or above 60 match nothing, so the view keeps whatever image it already had; a view
     * that is reused for a new item with such a flag still shows the previous item's roller. Most
     * flags pick the drawable with the same number, for example flag 7 sets ivp_common_roller_7.
     */
    public static void setGiftRollerImage(ImageView imageResource, int rollerFlag) {
        // Some flags share a drawable instead of using their own number: flag 15 shows roller_3,
        // flags 16 and 17 show roller_8, flag 28 shows roller_27, and flags 58, 59 and 60 show
        // roller_57. This method never references roller_15, 16, 17, 28, 58, 59 or 60, so changing
        // one of the shared drawables changes every flag mapped to it.
        if (rollerFlag == 0) imageResource.setImageResource(R.drawable.ivp_common_roller_0);
        else if (rollerFlag == 1) imageResource.setImageResource(R.drawable.ivp_common_roller_1);
        else if (rollerFlag == 2) imageResource.setImageResource(R.drawable.ivp_common_roller_2);
        else if (rollerFlag == 3) imageResource.setImageResource(R.drawable.ivp_common_roller_3);
        else if (rollerFlag == 4) imageResource.setImageResource(R.drawable.ivp_common_roller_4);
        else if (rollerFlag == 5) imageResource.setImageResource(R.drawable.ivp_common_roller_5);
        else if (rollerFlag == 6) imageResource.setImageResource(R.drawable.ivp_common_roller_6);
        else if (rollerFlag == 7) imageResource.setImageResource(R.drawable.ivp_common_roller_7);
        else if (rollerFlag == 8) imageResource.setImageResource(R.drawable.ivp_common_roller_8);
        else if (rollerFlag == 9) imageResource.setImageResource(R.drawable.ivp_common_roller_9);
        else if (rollerFlag == 10) imageResource.setImageResource(R.drawable.ivp_common_roller_10);
        else if (rollerFlag == 11) imageResource.setImageResource(R.drawable.ivp_common_roller_11);
        else if (rollerFlag == 12) imageResource.setImageResource(R.drawable.ivp_common_roller_12);
        else if (rollerFlag == 13) imageResource.setImageResource(R.drawable.ivp_common_roller_13);
        else if (rollerFlag == 14) imageResource.setImageResource(R.drawable.ivp_common_roller_14);
        else if (rollerFlag == 15) imageResource.setImageResource(R.drawable.ivp_common_roller_3);
        else if (rollerFlag == 16) imageResource.setImageResource(R.drawable.ivp_common_roller_8);
        else if (rollerFlag == 17) imageResource.setImageResource(R.drawable.ivp_common_roller_8);
        else if (rollerFlag == 18) imageResource.setImageResource(R.drawable.ivp_common_roller_18);
        else if (rollerFlag == 19) imageResource.setImageResource(R.drawable.ivp_common_roller_19);
        else if (rollerFlag == 20) imageResource.setImageResource(R.drawable.ivp_common_roller_20);
        else if (rollerFlag == 21) imageResource.setImageResource(R.drawable.ivp_common_roller_21);
        else if (rollerFlag == 22) imageResource.setImageResource(R.drawable.ivp_common_roller_22);
        else if (rollerFlag == 23) imageResource.setImageResource(R.drawable.ivp_common_roller_23);
        else if (rollerFlag == 24) imageResource.setImageResource(R.drawable.ivp_common_roller_24);
        else if (rollerFlag == 25) imageResource.setImageResource(R.drawable.ivp_common_roller_25);
        else if (rollerFlag == 26) imageResource.setImageResource(R.drawable.ivp_common_roller_26);
        else if (rollerFlag == 27) imageResource.setImageResource(R.drawable.ivp_common_roller_27);
        else if (rollerFlag == 28) imageResource.setImageResource(R.drawable.ivp_common_roller_27);
        else if (rollerFlag == 29) imageResource.setImageResource(R.drawable.ivp_common_roller_29);
        else if (rollerFlag == 30) imageResource.setImageResource(R.drawable.ivp_common_roller_30);
        else if (rollerFlag == 31) imageResource.setImageResource(R.drawable.ivp_common_roller_31);
        else if (rollerFlag == 32) imageResource.setImageResource(R.drawable.ivp_common_roller_32);
        else if (rollerFlag == 33) imageResource.setImageResource(R.drawable.ivp_common_roller_33);
        else if (rollerFlag == 34) imageResource.setImageResource(R.drawable.ivp_common_roller_34);
        else if (rollerFlag == 35) imageResource.setImageResource(R.drawable.ivp_common_roller_35);
        else if (rollerFlag == 36) imageResource.setImageResource(R.drawable.ivp_common_roller_36);
        else if (rollerFlag == 37) imageResource.setImageResource(R.drawable.ivp_common_roller_37);
        else if (rollerFlag == 38) imageResource.setImageResource(R.drawable.ivp_common_roller_38);
        else if (rollerFlag == 39) imageResource.setImageResource(R.drawable.ivp_common_roller_39);
        else if (rollerFlag == 40) imageResource.setImageResource(R.drawable.ivp_common_roller_40);
        else if (rollerFlag == 41) imageResource.setImageResource(R.drawable.ivp_common_roller_41);
        else if (rollerFlag == 42) imageResource.setImageResource(R.drawable.ivp_common_roller_42);
        else if (rollerFlag == 43) imageResource.setImageResource(R.drawable.ivp_common_roller_43);
        else if (rollerFlag == 44) imageResource.setImageResource(R.drawable.ivp_common_roller_44);
        else if (rollerFlag == 45) imageResource.setImageResource(R.drawable.ivp_common_roller_45);
        else if (rollerFlag == 46) imageResource.setImageResource(R.drawable.ivp_common_roller_46);
        else if (rollerFlag == 47) imageResource.setImageResource(R.drawable.ivp_common_roller_47);
        else if (rollerFlag == 48) imageResource.setImageResource(R.drawable.ivp_common_roller_48);
        else if (rollerFlag == 49) imageResource.setImageResource(R.drawable.ivp_common_roller_49);
        else if (rollerFlag == 50) imageResource.setImageResource(R.drawable.ivp_common_roller_50);
        else if (rollerFlag == 51) imageResource.setImageResource(R.drawable.ivp_common_roller_51);
        else if (rollerFlag == 52) imageResource.setImageResource(R.drawable.ivp_common_roller_52);
        else if (rollerFlag == 53) imageResource.setImageResource(R.drawable.ivp_common_roller_53);
        else if (rollerFlag == 54) imageResource.setImageResource(R.drawable.ivp_common_roller_54);
        else if (rollerFlag == 55) imageResource.setImageResource(R.drawable.ivp_common_roller_55);
        else if (rollerFlag == 56) imageResource.setImageResource(R.drawable.ivp_common_roller_56);
        else if (rollerFlag == 57) imageResource.setImageResource(R.drawable.ivp_common_roller_57);
        else if (rollerFlag == 58) imageResource.setImageResource(R.drawable.ivp_common_roller_57);
        else if (rollerFlag == 59) imageResource.setImageResource(R.drawable.ivp_common_roller_57);
        else if (rollerFlag == 60) imageResource.setImageResource(R.drawable.ivp_common_roller_57);
    }

    /**
     * Uses the same chain pattern to set the background instead of the image. Levels 0 to 10 pick
     * the ivp_common_vip drawable with the same number, for example level 3 sets ivp_common_vip3.
     * Any other level leaves the current background in place, so a reused view keeps its old VIP
     * badge.
     */
    public static void setVipBackground(ImageView v, int vipLevel) {
        // setBackgroundResource sets the drawable behind the view's content, so an image set on
        // the same view with setImageResource still draws on top of it.
        if (vipLevel == 0) v.setBackgroundResource(R.drawable.ivp_common_vip0);
        else if (vipLevel == 1) v.setBackgroundResource(R.drawable.ivp_common_vip1);
        else if (vipLevel == 2) v.setBackgroundResource(R.drawable.ivp_common_vip2);
        else if (vipLevel == 3) v.setBackgroundResource(R.drawable.ivp_common_vip3);
        else if (vipLevel == 4) v.setBackgroundResource(R.drawable.ivp_common_vip4);
        else if (vipLevel == 5) v.setBackgroundResource(R.drawable.ivp_common_vip5);
        else if (vipLevel == 6) v.setBackgroundResource(R.drawable.ivp_common_vip6);
        else if (vipLevel == 7) v.setBackgroundResource(R.drawable.ivp_common_vip7);
        else if (vipLevel == 8) v.setBackgroundResource(R.drawable.ivp_common_vip8);
        else if (vipLevel == 9) v.setBackgroundResource(R.drawable.ivp_common_vip9);
        else if (vipLevel == 10) v.setBackgroundResource(R.drawable.ivp_common_vip10);
    }
}
