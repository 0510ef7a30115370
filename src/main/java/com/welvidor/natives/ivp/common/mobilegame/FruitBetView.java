package com.welvidor.natives.ivp.common.mobilegame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.common.util.FruitImageUtils;
import com.welvidor.natives.ivp.sdk.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fruit board's pictures and bet texts. Fruits (betId 1..6): apple, grape, orange, strawberry, pineapple,
 * banana; they stand on the cells 0, 3, 5, 9, 12 and 15 of the 18-cell wheel, the only cells that take bets.
 */
public final class FruitBetView {
    static final int[] FRUIT_CELLS = {0, 3, 5, 9, 12, 15};
    static final String[] FRUIT_NAMES = {"苹果", "葡萄", "橙子", "草莓", "菠萝", "香蕉"};
    static final int[] DIGITS = {R.drawable.ivp_common_yellow_digit_0, R.drawable.ivp_common_yellow_digit_1,
            R.drawable.ivp_common_yellow_digit_2, R.drawable.ivp_common_yellow_digit_3,
            R.drawable.ivp_common_yellow_digit_4, R.drawable.ivp_common_yellow_digit_5,
            R.drawable.ivp_common_yellow_digit_6, R.drawable.ivp_common_yellow_digit_7,
            R.drawable.ivp_common_yellow_digit_8, R.drawable.ivp_common_yellow_digit_9};

    private FruitBetView() {
    }

    /** The fruit (betId) on a cell, 0 for a cell that takes no bets. */
    public static int getBetId(int cellIndex) {
        for (int i = 0; i < FRUIT_CELLS.length; i++) {
            if (FRUIT_CELLS[i] == cellIndex) {
                return i + 1;
            }
        }
        return 0;
    }

    public static String getFruitName(int betId) {
        return betId >= 1 && betId <= FRUIT_NAMES.length ? FRUIT_NAMES[betId - 1] : "";
    }

    /** The fruit's picture, or none for 0 (a cell with no fruit). */
    public static void setFruitImage(ImageView view, int betId) {
        // A fruit's gift is 100 + its betId.
        view.setImageResource(betId == 0 ? 0 : FruitImageUtils.getGiftImage(100 + betId));
    }

    /** A bet answer's data: its "bet" list. */
    public static void showBetInfo(JSONObject data, TextView apple, TextView grape, TextView orange,
                                   TextView strawberry, TextView pineapple, TextView banana) {
        showBetInfo(data.optJSONArray("bet"), apple, grape, orange, strawberry, pineapple, banana);
    }

    /** The user's bets of the round, each {betId, coin}: each fruit's text shows its coins. */
    public static void showBetInfo(JSONArray bets, TextView apple, TextView grape, TextView orange,
                                   TextView strawberry, TextView pineapple, TextView banana) {
        TextView[] texts = {apple, grape, orange, strawberry, pineapple, banana};
        for (int i = 0; bets != null && i < bets.length(); i++) {
            JSONObject bet = bets.optJSONObject(i);
            int betId = bet == null ? 0 : bet.optInt("betId");
            if (betId >= 1 && betId <= texts.length) {
                texts[betId - 1].setText(String.valueOf(bet.optLong("coin")));
            }
        }
    }

    /** Two digits of the seconds left (99 at most). */
    public static void setTimerDigits(ImageView tens, ImageView ones, int seconds) {
        int s = Math.max(0, Math.min(99, seconds));
        tens.setBackgroundResource(DIGITS[s / 10]);
        ones.setBackgroundResource(DIGITS[s % 10]);
    }

    public static void setCoinDigit(ImageView view, Integer digit) {
        view.setBackgroundResource(DIGITS[digit]);
    }

    /** The won cell's fruit over the board, blinking: shown on even steps, hidden on odd ones. */
    public static void setPrizeFrame(ImageView view, int cellIndex, int step) {
        setFruitImage(view, getBetId(cellIndex));
        view.setVisibility(step % 2 == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
