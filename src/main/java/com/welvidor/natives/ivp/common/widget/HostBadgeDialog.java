/*
 * Shows a chatroom badge's details, chosen by the badge type carried in an HonorBadgeResponseInfo.
 * showBadgeInfo is the entry point: it sets the layout and, only for non-null info, looks up every
 * view, wires the close and OK buttons to dismiss, and fills in the content. bindBadgeInfo
 * branches on the type to set the description, icons and progress counts. Type 0 is handed to
 * bindGiftBadge, which loads gift icons by id through UrlHelper and BitmapHelper. Views are cached
 * in public fields, so bindViews has to run before any binding method.
 */
package com.welvidor.natives.ivp.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo;
import com.welvidor.natives.ivp.common.helper.BitmapHelper;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.sdk.R;

/**
 * 主播勋章弹出框
 */
public class HostBadgeDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for string lookups and image loading; set once in the constructor.
     */
    public Context context;

    /**
     * Only showBadgeInfo sets this field. The bind methods read it without a null check, so they
     * run only after showBadgeInfo has confirmed it is non-null.
     */
    public HonorBadgeResponseInfo badgeInfo;

    public ImageView badgeAvatar;

    public TextView badgeName;
    public TextView badgeDesc;
    public TextView badgeGetDesc;

    public LinearLayout processLayout1;
    public LinearLayout processLayout2;
    public LinearLayout getDetailLayout;
    public TextView getDetail1;
    public TextView getDetail2;
    /**
     * This single current/total pair inside getDetailLayout is used by types 1, 2, 6 and 7.
     */
    public TextView currentNum, totalNum;

    /**
     * These four numbered progress slots are used by types 0, 3 and 4. Type 3 fills slots 0 to 2,
     * type 4 fills all four, and type 0 fills one slot per gift.
     */
    public ImageView getIcon0, getIcon1, getIcon2, getIcon3;
    public TextView currentNum0, currentNum1, currentNum2, currentNum3;
    public TextView totalNum0, totalNum1, totalNum2, totalNum3;

    public HostBadgeDialog(Context context) {
        // With a theme id of 0, Dialog falls back to the default dialog theme of the context.
        this(context, 0);
    }

    public HostBadgeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void showBadgeInfo(HonorBadgeResponseInfo badgeInfo) {
        this.badgeInfo = badgeInfo;
        // The layout is set again on every call. A call with null info therefore shows a fresh
        // layout with no bound content and no click listeners.
        setContentView(R.layout.ivp_common_host_badge_dialog);
        if (this.badgeInfo != null) {
            bindViews();
            bindClickListeners();
            bindBadgeInfo();
        }
    }

    public final void bindBadgeInfo() {
        badgeName.setText(badgeInfo.getBadgeName());
        // Cases only switch layouts to VISIBLE; apart from type 0 making getDetailLayout
        // INVISIBLE, nothing is hidden. What other parts show therefore depends on the layout's
        // own defaults. An unknown type sets only the badge name.
        switch (badgeInfo.getType()) {
            case 0:// 需购买特定礼物的类型
                bindGiftBadge();
                break;
            case 1:
            case 2:
                getDetailLayout.setVisibility(View.VISIBLE);
                badgeGetDesc.setText(context.getString(R.string.imi_chatroom_honor_process_desc));
                currentNum.setText(String.valueOf(badgeInfo.getNum()));
                // Types 1 and 2 share the same views and differ only in their texts and the small
                // avatar drawable.
                if (badgeInfo.getType() == 1) {
                    badgeDesc.setText(context.getString(R.string.imi_chatroom_honor_guard_desc));
                    getDetail1.setText(context.getString(R.string.imi_chatroom_host_new_guard));
                    totalNum.setText(context.getString(R.string.imi_chatroom_honor_guard_num));
                    badgeAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_guard_small);
                } else {
                    badgeDesc.setText(context.getString(R.string.imi_chatroom_honor_angel_desc));
                    getDetail1.setText(context.getString(R.string.imi_chatroom_host_getprize));
                    totalNum.setText(context.getString(R.string.imi_chatroom_honor_angel_num));
                    badgeAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_angel_small);
                }
                break;
            case 3:
                processLayout1.setVisibility(View.VISIBLE);
                processLayout2.setVisibility(View.VISIBLE);
                badgeGetDesc.setText(context.getString(R.string.imi_chatroom_honor_process_desc));
                badgeDesc.setText(context.getString(R.string.imi_chatroom_honor_lover_desc));
                getIcon0.setBackgroundResource(R.drawable.ivp_chatroom_honor_marry);
                getIcon1.setBackgroundResource(R.drawable.ivp_chatroom_honor_rose);
                getIcon2.setBackgroundResource(R.drawable.ivp_chatroom_honor_kiss);
                currentNum0.setText(String.valueOf(badgeInfo.getProposeNum()) + "");
                currentNum1.setText(String.valueOf(badgeInfo.getRoseNum()) + "");
                currentNum2.setText(String.valueOf(badgeInfo.getKissNum()) + "");
                totalNum0.setText(context.getString(R.string.imi_chatroom_honor_lover_num_1));
                totalNum1.setText(context.getString(R.string.imi_chatroom_honor_lover_num_2));
                // Slots 1 and 2 share the same total string, and slot 3 is not touched for this
                // type.
                totalNum2.setText(context.getString(R.string.imi_chatroom_honor_lover_num_2));
                badgeAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_lover_small);
                break;
            case 4:
                processLayout1.setVisibility(View.VISIBLE);
                processLayout2.setVisibility(View.VISIBLE);
                badgeDesc.setText(context.getString(R.string.imi_chatroom_honor_car_desc));
                badgeGetDesc.setText(context.getString(R.string.imi_chatroom_honor_process_desc));
                getIcon0.setBackgroundResource(R.drawable.ivp_chatroom_honor_motorcade);
                getIcon1.setBackgroundResource(R.drawable.ivp_chatroom_honor_flametank);
                getIcon2.setBackgroundResource(R.drawable.ivp_chatroom_honor_sportcar);
                getIcon3.setBackgroundResource(R.drawable.ivp_chatroom_honor_spirit);
                // Appending an empty string turns the count into text, the same result as
                // String.valueOf in the other cases.
                currentNum0.setText(badgeInfo.getCarFleetNum() + "");
                currentNum1.setText(badgeInfo.getChariotNum() + "");
                currentNum2.setText(badgeInfo.getCarNum() + "");
                currentNum3.setText(badgeInfo.getSpiritNum() + "");
                totalNum0.setText(context.getString(R.string.imi_chatroom_honor_car_num_1));
                totalNum1.setText(context.getString(R.string.imi_chatroom_honor_car_num_2));
                totalNum2.setText(context.getString(R.string.imi_chatroom_honor_car_num_3));
                totalNum3.setText(context.getString(R.string.imi_chatroom_honor_car_num_4));
                badgeAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_car_small);
                break;
            case 6:
                getDetailLayout.setVisibility(View.VISIBLE);
                getDetail2.setVisibility(View.VISIBLE);
                // This takes the first character of the badge name, so this type needs a non-empty
                // name. For example, a name "Aqua" puts "A" into both format strings below.
                String firstWord = badgeInfo.getBadgeName().substring(0, 1);

                badgeDesc.setText(String.format(context.getString(R.string.imi_chatroom_honor_badge_spirit_desc), firstWord));
                badgeGetDesc.setText(R.string.imi_chatroom_honor_badge_spirit_get_desc);
                // setTextSize with a bare float uses sp, so the first detail line is 16sp for this
                // type only.
                getDetail1.setTextSize(16f);
                getDetail1.setText(String.format(context.getString(R.string.imi_chatroom_honor_badge_spirit_detail1), firstWord));
                currentNum.setText(String.valueOf(badgeInfo.getScores()));

                // The detail string is formatted with the rank and the score gap and then parsed
                // as HTML, so markup in the string resource is rendered rather than shown as text.
                Spanned text = Html.fromHtml(String.format(context.getString(R.string.imi_chatroom_honor_badge_spirit_detail2), badgeInfo.getRankNum(), badgeInfo.getDiffScores()));
                getDetail2.setText(text);

                // Here getSmallIcon is used as a drawable resource id, whereas types 1 to 4 use
                // fixed drawables.
                badgeAvatar.setBackgroundResource(badgeInfo.getSmallIcon());
                break;
            case 5:// 此为神宠未定名时的情况
                badgeDesc.setText(R.string.imi_chatroom_honor_badge_spirit_undefined_desc);
                badgeGetDesc.setText(R.string.imi_chatroom_honor_badge_spirit_undefined_get_desc);
                badgeAvatar.setBackgroundResource(R.drawable.ivp_chatroom_honor_sprite_undefined_small);
                break;
            case 7:
                getDetailLayout.setVisibility(View.VISIBLE);
                // The required coin amount is formatted into the description, and currentNum shows
                // the coins spent so far.
                badgeDesc.setText(String.format(context.getString(R.string.imi_chatroom_honor_biao_desc), badgeInfo.getCarConsumeCoin()));
                badgeGetDesc.setText(R.string.imi_chatroom_honor_biao_get_desc);
                getDetail1.setText(context.getString(R.string.imi_chatroom_honor_badge_biao_detail));
                currentNum.setText(String.valueOf(badgeInfo.getHadConsumeCoin()));
                badgeAvatar.setBackgroundResource(badgeInfo.getSmallIcon());
                break;
            default:
                break;
        }

    }

    /**
     * Shows up to four gift rows, one per gift id. Rows 0 and 1 sit in processLayout1, rows 2 and
     * 3 in processLayout2. getGiftNum and getSolsaTix must be at least as long as getGiftId. With
     * zero ids or more than four, every row stays hidden.
     */
    public final void bindGiftBadge() {
        // INVISIBLE rather than GONE keeps the space the detail layout occupies.
        getDetailLayout.setVisibility(View.INVISIBLE);
        loadImage(badgeAvatar, badgeInfo.getBadgeImgLight());
        badgeDesc.setText(badgeInfo.getBadgeDesc());
        int[] giftIds = badgeInfo.getGiftId();
        int size = giftIds.length;
        int[] num = badgeInfo.getGiftNum();
        int[] limit = badgeInfo.getSolsaTix();
        if (size > 0) {
            switch (size) {
                case 1: {
                    int id = giftIds[0];
                    int n = num[0];
                    int l = limit[0];
                    processLayout1.setVisibility(View.VISIBLE);
                    loadImage(getIcon0, UrlHelper.getGiftImageUrl(id));
                    currentNum0.setText("" + n);
                    // The total is prefixed with a slash and two spaces so that it reads as
                    // current / limit next to the count.
                    totalNum0.setText("/  " + l);
                }
                break;
                // Example: giftIds {12, 30}, num {3, 0} and limit {5, 1} reach this case and show
                // "3" beside "/  5" and "0" beside "/  1".
                case 2: {
                    processLayout1.setVisibility(View.VISIBLE);
                    loadImage(getIcon0, UrlHelper.getGiftImageUrl(giftIds[0]));
                    currentNum0.setText("" + num[0]);
                    totalNum0.setText("/  " + limit[0]);
                    loadImage(getIcon1, UrlHelper.getGiftImageUrl(giftIds[1]));
                    currentNum1.setText("" + num[1]);
                    totalNum1.setText("/  " + limit[1]);
                }
                break;
                case 3: {
                    processLayout1.setVisibility(View.VISIBLE);
                    // Three or four gifts need the second row as well. With three gifts, slot 3
                    // keeps whatever the layout shows.
                    processLayout2.setVisibility(View.VISIBLE);
                    loadImage(getIcon0, UrlHelper.getGiftImageUrl(giftIds[0]));
                    currentNum0.setText("" + num[0]);
                    totalNum0.setText("/  " + limit[0]);
                    loadImage(getIcon1, UrlHelper.getGiftImageUrl(giftIds[1]));
                    currentNum1.setText("" + num[1]);
                    totalNum1.setText("/  " + limit[1]);
                    loadImage(getIcon2, UrlHelper.getGiftImageUrl(giftIds[2]));
                    currentNum2.setText("" + num[2]);
                    totalNum2.setText("/  " + limit[2]);
                }

                break;
                case 4: {
                    processLayout1.setVisibility(View.VISIBLE);
                    processLayout2.setVisibility(View.VISIBLE);
                    loadImage(getIcon0, UrlHelper.getGiftImageUrl(giftIds[0]));
                    currentNum0.setText("" + num[0]);
                    totalNum0.setText("/  " + limit[0]);
                    loadImage(getIcon1, UrlHelper.getGiftImageUrl(giftIds[1]));
                    currentNum1.setText("" + num[1]);
                    totalNum1.setText("/  " + limit[1]);
                    loadImage(getIcon2, UrlHelper.getGiftImageUrl(giftIds[2]));
                    currentNum2.setText("" + num[2]);
                    totalNum2.setText("/  " + limit[2]);
                    loadImage(getIcon3, UrlHelper.getGiftImageUrl(giftIds[3]));
                    currentNum3.setText("" + num[3]);
                    totalNum3.setText("/  " + limit[3]);
                }
                break;
            }
        }
    }

    public void loadImage(ImageView iv, String imgUrl) {
        // Every badge image, both the avatar and the gift icons, is loaded through BitmapHelper
        // with the dialog's context.
        BitmapHelper.displayImage(context, iv, imgUrl);
    }

    public final void bindClickListeners() {
        findViewById(R.id.iv_hostbadge_close).setOnClickListener(this);
        findViewById(R.id.btn_hostbadge_ok).setOnClickListener(this);
    }

    public final void bindViews() {
        badgeAvatar = (ImageView) findViewById(R.id.iv_hostbadge_avatar);
        badgeName = (TextView) findViewById(R.id.tv_hostbadge_name);
        badgeDesc = (TextView) findViewById(R.id.tv_hostbadge_desc);
        badgeGetDesc = (TextView) findViewById(R.id.tv_hostbadge_get_desc);
        processLayout1 = (LinearLayout) findViewById(R.id.ll_process_1);
        processLayout2 = (LinearLayout) findViewById(R.id.ll_process_2);
        getDetailLayout = (LinearLayout) findViewById(R.id.ll_get_detail);
        getDetail1 = (TextView) findViewById(R.id.tv_get_detail1);
        getDetail2 = (TextView) findViewById(R.id.tv_get_detail2);
        currentNum = (TextView) findViewById(R.id.tv_get_currentnum);
        totalNum = (TextView) findViewById(R.id.tv_get_totaltnum);

        getIcon0 = (ImageView) findViewById(R.id.iv_hostbadge_get_0);
        getIcon1 = (ImageView) findViewById(R.id.iv_hostbadge_get_1);
        getIcon2 = (ImageView) findViewById(R.id.iv_hostbadge_get_2);
        getIcon3 = (ImageView) findViewById(R.id.iv_hostbadge_get_3);
        currentNum0 = (TextView) findViewById(R.id.tv_hostbadge_cureentnum_0);
        currentNum1 = (TextView) findViewById(R.id.tv_hostbadge_cureentnum_1);
        currentNum2 = (TextView) findViewById(R.id.tv_hostbadge_cureentnum_2);
        currentNum3 = (TextView) findViewById(R.id.tv_hostbadge_cureentnum_3);
        totalNum0 = (TextView) findViewById(R.id.tv_hostbadge_totaltnum_0);
        totalNum1 = (TextView) findViewById(R.id.tv_hostbadge_totaltnum_1);
        totalNum2 = (TextView) findViewById(R.id.tv_hostbadge_totaltnum_2);
        totalNum3 = (TextView) findViewById(R.id.tv_hostbadge_totaltnum_3);
    }

    @Override
    public void onClick(View v) {
        // The close icon and the OK button both only dismiss; neither reports a choice back to the
        // caller.
        if (v.getId() == R.id.iv_hostbadge_close || v.getId() == R.id.btn_hostbadge_ok) {
            dismiss();
        }
    }
}
