/*
 * Shows a slide-up panel of prop exchange offers for one room, where each row's button requests
 * the exchange of its prop. The constructor inflates the root, adds one row per entry of the
 * resource arrays and prepares two 250 ms translate animations. show and hide start those
 * animations and set the shown flag, while the animations switch the visibility: visible when the
 * slide-in starts, gone when the slide-out ends. An exchange click reads the prop id from the
 * button tag, sends the request and shows the server's message in a toast; on result 1 it calls
 * PopupHelper.refresh.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import af.PopupHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

import mf.HttpClient;

import org.json.JSONObject;

import rf.ApiRequest;

import sf.ApiParams;

import tf.ApiObserver;

import app.ui2.ToastUtils;

public class SpritePropExchange extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "SpritePropExchange";
    public LinearLayout contentLayout;

    public TranslateAnimation slideInAnimation;

    public TranslateAnimation slideOutAnimation;

    public Context context;
    /**
     * Set as soon as show or hide starts, not when the animation ends.
     */
    public boolean shown;

    public String roomId;

    public SpritePropExchange(Context context, String roomId) {
        super(context);

        this.context = context;
        this.roomId = roomId;

        View root = LayoutInflater.from(context).inflate(R.layout.ivp_common_chatroom_sprite_prop_exchange, null);
        // The root gets a listener so taps on it are handled here; onClick ignores them because
        // they don't come from an exchange button.
        root.setOnClickListener(this);
        contentLayout = root.findViewById(R.id.ll_content);

        populateItems();

        addView(root);

        initAnimations();
    }

    public final void populateItems() {
        TypedArray iconRes = getResources().obtainTypedArray(R.array.imi_sprite_prop_exchange_prop);
        TypedArray spriteTypeRes = getResources().obtainTypedArray(R.array.imi_sprite_prop_exchange_reward_sprite_type);
        String[] rewardGold = getResources().getStringArray(R.array.imi_sprite_prop_exchange_reward_gold);
        String[] rewardSprite = getResources().getStringArray(R.array.imi_sprite_prop_exchange_reward_sprite_num);
        int[] propId = getResources().getIntArray(R.array.imi_sprite_prop_exchange_id);

        // The row count comes from the gold array, so each other array needs at least as many
        // entries or indexing fails.
        for (int i = 0; i < rewardGold.length; i++) {
            View item = LayoutInflater.from(context)
                    .inflate(R.layout.ivp_common_chatroom_sprite_prop_exchange_item, null);
            ImageView propIconIv = item.findViewById(R.id.iv_prop);
            propIconIv.setImageDrawable(iconRes.getDrawable(i));

            TextView propRewardGoldTv = item.findViewById(R.id.tv_award_gold);
            propRewardGoldTv.setText(rewardGold[i]);

            TextView propRewardSpriteTv = item.findViewById(R.id.tv_award_sprite);
            propRewardSpriteTv.setText(rewardSprite[i]);
            propRewardSpriteTv.setBackground(spriteTypeRes.getDrawable(i));

            Button exchangeBtn = item.findViewById(R.id.btn_exchange);
            exchangeBtn.setOnClickListener(this);
            // The prop id is stored as a boxed Integer and read back by the cast in onClick.
            exchangeBtn.setTag(propId[i]);

            contentLayout.addView(item);
        }
        // The TypedArrays are released after use; the plain string and int arrays need no release.
        iconRes.recycle();
        spriteTypeRes.recycle();
    }

    public void hide() {
        startAnimation(slideOutAnimation);

        shown = false;
    }

    public void hideImmediately() {
        // Skips the slide-out animation and hides the panel at once.
        setVisibility(View.GONE);

        shown = false;
    }

    public final void initAnimations() {
        // The panel starts one full own height below its place (Y from 1 to 0), so it slides up
        // into view.
        slideInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        slideInAnimation.setInterpolator(new LinearInterpolator());
        slideInAnimation.setDuration(250);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The panel may be GONE after a hide, so it is made visible at the start for the
                // slide-in to be seen.
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        // Moves the panel from its place to one own height below.
        slideOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        slideOutAnimation.setInterpolator(new LinearInterpolator());
        slideOutAnimation.setDuration(250);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Going GONE at the end means the hidden panel takes no layout space and no
                // touches.
                setVisibility(View.GONE);
            }
        });
    }

    public final void exchangeProp(int propId) {
        // The request carries the room id given at construction and the tapped prop's id.
        HttpClient.getInstance().request(ApiRequest.create(ApiParams.getPropExchangeParams(roomId, propId), 2365))
                .subscribe(new ApiObserver<JSONObject>() {

                    @Override
                    public void onNext(JSONObject response) {
                        // The message is toasted whatever the result; optString yields an empty
                        // string when the key is missing.
                        ToastUtils.showToast(context, response.optString("message"));
                        int result = response.optInt("result");
                        // Only result 1 triggers the refresh; optInt gives 0 when the key is
                        // missing.
                        if (result == 1) {
                            PopupHelper.refresh();
                        }
                    }
                });
    }

    public void show() {
        startAnimation(slideInAnimation);

        shown = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_exchange) {
            // The cast relies on the Integer tag that populateItems set on every exchange button.
            exchangeProp((Integer) v.getTag());
        }
    }

    public boolean getShow() {
        return shown;
    }

    /**
     * Changes only the flag, with no animation and no visibility change.
     */
    public void setShow(boolean show) {
        shown = show;
    }
}
