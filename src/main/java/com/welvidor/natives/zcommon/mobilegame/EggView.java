/*
 * Runs a three-egg lottery game and shows its results. Tapping an intact egg while hammers remain
 * does four things: it plays the hammer animation, shows a cracked egg, and asks EggController for
 * a lottery result for that egg index and the chat room id, passing along this view's handler. The
 * handler parses the reply, then writes chatRoom.amount and AppConfig.hammerCount, shows an empty
 * or prize egg, and notifies the listener. It also schedules a second message that returns the egg
 * to intact two seconds later. Each egg's state lives in its image view's tag, and init must run
 * before any tap so the tags and animations exist.
 */
package com.welvidor.natives.zcommon.mobilegame;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class EggView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private ChatRoomData chatRoom;
    private ImageView eggImage1;
    private ImageView eggImage2;
    private ImageView eggImage3;
    private ImageView hammerImage1;
    private ImageView hammerImage2;
    private ImageView hammerImage3;
    private TextView countText;

    private EggViewListener listener;

    private Animation hitAnimation;
    private Animation prizeAnimation;

    /**
     * These are egg state values kept in each egg image's view tag. resetEgg writes intactState
     * and a sent request writes emptyState, and only eggs tagged intact accept taps.
     */
    private final int intactState = 0;
    private final int emptyState = 1;
    private final int prizeState = 2;

    public EggView(Context context) {
        super(context);
    }

    public EggView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reset the egg back to the intact state.
     * 
     * @param eggId the egg index which to be reset, from 1 to 3.
     */
    private void resetEgg(int eggId) {
        // Any eggId other than 1 or 2 falls to the third egg, so an index such as 0 or 4 resets
        // egg 3.
        if (eggId == 1) {
            eggImage1.setImageResource(R.drawable.ivp_common_egg_intact);
            eggImage1.setTag(intactState);
        } else if (eggId == 2) {
            eggImage2.setImageResource(R.drawable.ivp_common_egg_intact);
            eggImage2.setTag(intactState);
        } else {
            eggImage3.setImageResource(R.drawable.ivp_common_egg_intact);
            eggImage3.setTag(intactState);
        }
    }

    /**
     * show result on the special egg, then reset it after a delay.
     * 
     * @param eggId the egg index which result come from, from 1 to 3.
     * @param result the result of lottery, 0 mean empty, otherwise prize.
     */
    private void showResult(int eggId, int result) {
        // A result of 0 shows the empty shell without animation. Any other value, which is 1 or 2
        // from the handler, shows the prize image and pulses it.
        if (result == 0) {
            if (eggId == 1) {
                eggImage1.setImageResource(R.drawable.ivp_common_egg_empty);
            } else if (eggId == 2) {
                eggImage2.setImageResource(R.drawable.ivp_common_egg_empty);
            } else {
                eggImage3.setImageResource(R.drawable.ivp_common_egg_empty);
            }
        } else {
            if (eggId == 1) {
                eggImage1.setImageResource(R.drawable.ivp_common_egg_prize);
                eggImage1.startAnimation(prizeAnimation);
            } else if (eggId == 2) {
                eggImage2.setImageResource(R.drawable.ivp_common_egg_prize);
                eggImage2.startAnimation(prizeAnimation);
            } else {
                eggImage3.setImageResource(R.drawable.ivp_common_egg_prize);
                eggImage3.startAnimation(prizeAnimation);
            }
        }

        // Every result, empty or prize, is cleared by a what=2 message after 2000 ms. That message
        // returns the egg to intact, so it can be tapped again.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = eggId;
        handler.sendMessageDelayed(msg, 2 * 1000);
    }

    private void initAnimations() {
        // The cast requires the loaded resource to be an animation set. The same instance is
        // shared by all three hammers.
        hitAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.imi_egg_hamer_hit);

        // Scales from 90% to 100% around the egg's centre. A repeat count of 1 plays it twice, so
        // the pulse lasts 2 × 300 = 600 ms.
        prizeAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                                            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        prizeAnimation.setRepeatCount(1);
        prizeAnimation.setDuration(300);
    }

    /**
     * update the lottery count text in view.
     */
    public void updateCountText() {
        // Reads the shared AppConfig.hammerCount, which each successful lottery reply overwrites
        // with totalTimes. A count of zero or less shows the no-hammer text.
        if (AppConfig.hammerCount > 0) {
            countText.setText(context.getString(R.string.imi_egg_tip_hamer_num, AppConfig.hammerCount));
        } else {
            countText.setText(R.string.imi_egg_tip_hamer_num_none);
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view. It is handed to EggController with each request and expects what=1 messages
     * carrying the raw reply string in obj and the egg index in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Lottery from server
                    String data = (String) msg.obj;
                    int eggIndex = msg.arg1;
                    Logger.d("EggView", "return: data = " + data);
                    // A bare "1", "2" or "3" in place of JSON is treated as a failed request, and
                    // the egg goes back to intact without any parsing.
                    if (data.equals("1") || data.equals("2") || data.equals("3")) {
                        Logger.d("EggView", "[notifyUserActivity] error! = " + data);

                        resetEgg(eggIndex);

                        return;
                    }

                    try {
                        JSONObject jObj = new JSONObject(data);
                        String code = jObj.getString("code");

                        if (code.equals("200")) {
                            int result;
                            JSONObject dataObj = jObj.getJSONObject("data");
                            result = dataObj.getInt("result");

                            // 0 is empty, otherwise a prize
                            int prizeType = 0;
                            // Example: result 1 with lotteryType 1 gives prizeType 2, and result 1
                            // with any other lotteryType gives 1. Any result other than 1 keeps 0,
                            // which shows the empty shell.
                            if (1 == result) {// not empty
                                if (1 == dataObj.getInt("lotteryType")) {
                                    prizeType = 2;
                                } else {// params lotteryType is not 1
                                    prizeType = 1;
                                }
                            }

                            // If lotteryData or totalTimes is missing, the read throws after
                            // chatRoom.amount has already been written, and the catch resets the
                            // egg with no result shown.
                            chatRoom.amount = dataObj.getInt("amount");// update the local amount
                            int honeyOrGift = dataObj.getInt("lotteryData");
                            AppConfig.hammerCount = dataObj.getInt("totalTimes");

                            // The count text is redrawn after the result so it shows the new
                            // totalTimes. The listener is told last, with prizeType and the
                            // lotteryData value.
                            showResult(eggIndex, prizeType);

                            updateCountText();

                            if (listener != null) {
                                listener.onPrize(prizeType, honeyOrGift);
                            }
                        } else {
                            resetEgg(eggIndex);
                        }
                    } catch (JSONException e) {
                        // A malformed reply returns the egg to intact, as a non-200 code does.
                        Logger.d("EggView", "[notifyUserActivity] json exception!");
                        e.printStackTrace();
                        resetEgg(eggIndex);
                    }
                    break;
                // obj holds the egg index that showResult boxed from an int.
                case 2:
                    // Reset egg image
                    int eggId = (Integer) msg.obj;
                    resetEgg(eggId);
                    break;
            }
        }
    };

    /**
     * Must run after the layout is inflated and before any tap. It binds the child views, sets all
     * three egg tags through refreshAll, and loads the animations that taps and prize results use.
     */
    public void init(Context context, ChatRoomData chatRoom) {
        this.context = context;
        this.chatRoom = chatRoom;

        eggImage1 = (ImageView) findViewById(R.id.img_egg_1);
        eggImage1.setOnClickListener(this);
        eggImage2 = (ImageView) findViewById(R.id.img_egg_2);
        eggImage2.setOnClickListener(this);
        eggImage3 = (ImageView) findViewById(R.id.img_egg_3);
        eggImage3.setOnClickListener(this);
        hammerImage1 = (ImageView) findViewById(R.id.img_egg_hammer_1);
        hammerImage2 = (ImageView) findViewById(R.id.img_egg_hammer_2);
        hammerImage3 = (ImageView) findViewById(R.id.img_egg_hammer_3);
        countText = (TextView) findViewById(R.id.tv_egg_hamer);

        Button btnCharge = (Button) findViewById(R.id.btn_charge);
        btnCharge.setOnClickListener(this);

        ImageButton imgBtnDismiss = (ImageButton) findViewById(R.id.imgBtn_dismiss);
        imgBtnDismiss.setOnClickListener(this);

        refreshAll();

        initAnimations();
    }

    private Toast toast = null;

    /**
     * Puts all three eggs back to intact, with their tags, and redraws the hammer count.
     */
    public void refreshAll() {
        resetEgg(1);
        resetEgg(2);
        resetEgg(3);

        updateCountText();
    }

    /**
     * An egg tap is ignored unless that egg's tag is intact and at least one hammer remains.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_egg_1:
                // If egg is in intact state and hammer count > 0, response the
                // click
                if ((Integer) v.getTag() == intactState && AppConfig.hammerCount > 0) {
                    hammerImage1.startAnimation(hitAnimation);
                    eggImage1.setImageResource(R.drawable.ivp_common_egg_crack);
                    // The tag moves to empty only if the request was sent. Otherwise it stays
                    // intact while showing the crack image, so the egg can be tapped again to
                    // retry.
                    boolean sendSucceed = EggController.getInstance().requestLottery(context, 1, chatRoom.roomId, handler);
                    if (sendSucceed) {
                        eggImage1.setTag(emptyState);
                    }
                }
                break;
            case R.id.img_egg_2:
                // If egg is in intact state and hammer count > 0, response the
                // click
                if ((Integer) v.getTag() == intactState && AppConfig.hammerCount > 0) {
                    hammerImage2.startAnimation(hitAnimation);
                    eggImage2.setImageResource(R.drawable.ivp_common_egg_crack);
                    boolean sendSucceed = EggController.getInstance().requestLottery(context, 2, chatRoom.roomId, handler);
                    if (sendSucceed) {
                        eggImage2.setTag(emptyState);
                    }
                }
                break;
            case R.id.img_egg_3:
                if ((Integer) v.getTag() == intactState && AppConfig.hammerCount > 0) {
                    hammerImage3.startAnimation(hitAnimation);
                    eggImage3.setImageResource(R.drawable.ivp_common_egg_crack);
                    boolean sendSucceed = EggController.getInstance().requestLottery(context, 3, chatRoom.roomId, handler);
                    if (sendSucceed) {
                        eggImage3.setTag(emptyState);
                    }
                }
                break;
            // Charge and dismiss taps are forwarded to the listener.
            case R.id.btn_charge:
                if (listener != null) {
                    listener.onCharge();
                }
                break;
            case R.id.imgBtn_dismiss:
                listener.onDismiss();
                break;
        }
    }

    /**
     * Implemented by the host. onPrize receives the prizeType computed from the reply (0 empty, 1
     * or 2 a prize) and the reply's lotteryData value.
     */
    public interface EggViewListener {
        /** 点击充值按钮 */
        void onCharge();

        /** callbacks when Lottery is finished */
        void onPrize(int prizeType, int honeyOrGift);

        /** 点击X关闭*/
        void onDismiss();
    }

    public void setListener(EggViewListener listener) {
        this.listener = listener;
    }
}
