/*
 * Static helpers for roller prizes. One remaps board positions; the other shows a prize gift
 * image, taken from local resources for small ids and loaded from a URL for larger ones.
 */
package com.welvidor.natives.ivp.game.roller;

import android.widget.ImageView;

import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.game.GameViewUtil;

public class RollerPrizeUtil {
    /**
     * The bound is inclusive, so gift id 60 still uses a local image and 61 is fetched from the
     * network.
     */
    public static final int MAX_LOCAL_PRIZE_ID = 60;

    public RollerPrizeUtil() {
    }

    /**
     * Only positions 5 to 13 are remapped, for example 5 to 9, 8 to 18 and 13 to 5. Every other
     * value, including 0 to 4, is returned unchanged.
     */
    public static int mapRollerPosition(int position) {
        switch (position) {
            case 5:
                position = 9;
                break;
            case 6:
                position = 14;
                break;
            case 7:
                position = 19;
                break;
            case 8:
                position = 18;
                break;
            case 9:
                position = 17;
                break;
            case 10:
                position = 16;
                break;
            case 11:
                position = 15;
                break;
            case 12:
                position = 10;
                break;
            case 13:
                position = 5;
                break;
            default:
                break;
        }
        return position;
    }

    /**
     * 将抽奖得到的礼物奖品图片设置到ImageView，若id不大于{@link #MAX_LOCAL_PRIZE_ID}则使用本地资源图片，
     * 否则从服务器下载其图片。
     *
     * @param imageView 显示奖品礼物图片的ImageView
     * @param giftId    礼物ID
     */
    public static void setPrizeImage(ImageView imageView, int giftId) {
        if (giftId > MAX_LOCAL_PRIZE_ID) {
            // 先清空旧图片，再加载网络图片
            imageView.setImageDrawable(null);
            BitmapHelper.loadImage(imageView.getContext(), imageView, UrlHelper.giftPngUrl(giftId));
        } else {
            GameViewUtil.setGiftRollerImage(imageView, giftId);
        }
    }
}
