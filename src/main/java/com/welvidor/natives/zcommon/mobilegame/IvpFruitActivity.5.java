package com.welvidor.natives.zcommon.mobilegame;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvidor.librtmpwrapper.RtmpWrapper;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.BaseActivity2;
import com.welvidor.natives.zcommon.AppConfig;
import com.welvidor.natives.zcommon.chatroom.ChatRoomCallback;
import com.welvidor.natives.zcommon.chatroom.ChatRoomData;
import com.welvidor.natives.zcommon.chatroom.ChatRoomMsgReceiver;
import com.welvidor.natives.zcommon.chatroom.listener.ChatConnCallback;
import mainpage.ChatMessageListener;
import com.welvidor.natives.zcommon.chatroom.ui.AudiencePanel;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.AppUtils;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.util.TextFormatter;
import com.welvidor.natives.zcommon.widget.ClearEditText;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IvpFruitActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener,
        View.OnClickListener, RtmpWrapper.RtmpConnectListener, RtmpWrapper.RtmpListenerExt, ChatRoomCallback,
        ChatMessageListener, ChatConnCallback, ChatRoomMsgReceiver.ChatRoomEventListener, HttpClient.ResponseListener {

    private AudiencePanel.AudienceView mAudienceView;

    private ImageView mIvClearContent;

    private ViewPager mViewPager;

    private boolean bTalk2All;

    private BaseActivity2 mActivity;

    private boolean mbShowInput;

    private ClearEditText mEdtToolbarInput;

    private LinearLayout mLlToolbarEmoflipView;

    private InputMethodManager qv_imm;

    private boolean mIsEmoShow;

    private View fruitGiftView;// 给果果View
    private TextView tvFruitTip;
    private GridView gvFruit;
    private FruitItemAdapter fruitItemAdapter;

    private boolean isFruitShow;

    private ArrayList<FruitItem> flist;
    private ArrayList<FruitItem> flistTemp;

    private ChatRoomData mRoomData;

    private SimpleDateFormat sdf;


    private int mFruitId;
    private View mFruitPreView;

    private TextView tvFruitMoney;
    private EditText etFruitNum;

    private Handler mWarehouseHandler;
    private boolean isFirstShowFruit;

    public Handler mEnterRoomHandler;

    private TextView tv_coins_num;
    private WebView mMsgShowingWebView;// 显示直播消息


    /********************** 水果机 start *********************/

    private TextView tvBetStatus;

    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;

    private int currentPos;
    private int stopPos0;
    private int leftSteps;

    private int currentLuckyPos;
    private int leftLuckySteps1;
    private int leftLuckySteps2;
    private int stopPos1;
    private int stopPos2;


    private int luckyFlag;//是否幸运转动标记

    //--水果机一开场金币自动兑换功能--//
    private List<HashMap<String, Integer>> giftList;

    public void cleanBetInfo() {
        tv0.setText("");
        tv1.setText("");
        tv2.setText("");
        tv3.setText("");
        tv4.setText("");
        tv5.setText("");
    }

    /**
     * 计算剩余步数
     */
    public void calLeftSteps() {
        // Positions form a ring of 18 slots, so leftSteps is the forward distance from the current
        // slot to stopPos0, always 0..17 here. Example: currentPos 40 is slot 4; with stopPos0 2
        // that gives 18-(4-2) = 16. A negative currentPos would give a negative remainder.
        if(stopPos0>=currentPos%18) {
            leftSteps = stopPos0-currentPos%18;
        }else {
            leftSteps = 18-(currentPos%18-stopPos0);
        }
        Logger.info("IvpFruitActivity", "000 leftSteps: "+leftSteps);
        // Only luckyFlag == 1 takes the lucky path. Its two extra legs are measured backwards
        // (decreasing slot) from stopPos0 to stopPos1, then from stopPos1 to stopPos2. Example:
        // stopPos0 5, stopPos1 10 gives 5+18-10 = 13. Each leg is 0..17, and equal positions give
        // 0.
        if(luckyFlag == 1) {
            if(stopPos1<=stopPos0) {
                leftLuckySteps1 = stopPos0-stopPos1;
            }else {
                leftLuckySteps1 = stopPos0+18-stopPos1;
            }

            if(stopPos2<=stopPos1) {
                leftLuckySteps2 = stopPos1-stopPos2;
            }else {
                leftLuckySteps2 = stopPos1+18-stopPos2;
            }

            // The lucky legs start where the main spin stops.
            currentLuckyPos = stopPos0;

            Logger.info("IvpFruitActivity", "leftLuckySteps1: "+leftLuckySteps1);
            Logger.info("IvpFruitActivity", "leftLuckySteps2: "+leftLuckySteps2);
        }else {
            // A normal spin adds two full laps, so leftSteps is 36..53. Landing on the current
            // slot still turns 36 steps.
            leftSteps += 18*2;
        }
        Logger.info("IvpFruitActivity", "111 currentPos: "+currentPos%18);
        Logger.info("IvpFruitActivity", "111 leftSteps: "+leftSteps);
    }

    /**
     * Swapping changes which lucky stop is reached first. It has to run before calLeftSteps,
     * because the leg lengths are computed from this order.
     */
    public void changePos() {
        int temp = stopPos1;
        stopPos1 = stopPos2;
        stopPos2 = temp;
    }

    public enum ChatConnState {
        // UNKOWN:未连接
        // CONNECTING:正连接
        // SUCCESS:连接成功
        // FAILED:连接失败
        // TIMEOUT:重连接超时
        CHAT_CONN_UNKOWN, CHAT_CONN_CONNECTING, CHAT_CONN_SUCCESS, CHAT_CONN_FAILED, CHAT_CONN_TIMEOUT,
    }

    /**
     * A zero-length array used only as the monitor for the rtmp handle state.
     */
    private byte[] lock = new byte[0];
    private int chatfms_handle = 0;// rtmp handle
    private boolean bchatfmsReleasing = false;
    private boolean bOnStop;

    class BlinkTimer extends CountDownTimer {

        int tickCount;

        protected BlinkTimer() {
            super(0, 0);
        }

        @Override
        public void onFinish() {
            // Resetting the count makes the next run start again on the even tick.
            tickCount = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tickCount % 2 == 0) {
            } else {
            }
            tickCount++;
        }
    }

    private static ArrayList<String> chatUserNames;

    /**
     * arg1 says why the list is refreshed. showFruitGiftView passes 0 and OnFruitUpdate passes 1.
     * The exchange message sets arg1 = 2.
     */
    private void notifyFruit(String response, int arg1) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A non-numeric code throws NumberFormatException, which is caught below, so the list
            // stays as it was.
            if (Integer.valueOf(jsonObject.getString("code"))==200) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray gifts = data.getJSONArray("gifts");
                mRoomData.virtualCurrency = data.getLong("virtualCurrency");
                if(tvFruitMoney!=null) {
                    tvFruitMoney.setText(mRoomData.virtualCurrency+"");
                }
                if(tv_coins_num!=null) {
                    tv_coins_num.setText(mRoomData.virtualCurrency+"");
                }
                int fruitNumAll=gifts.length();
                // The old size is kept so a change in item count can be detected after flist is
                // rebuilt.
                int temp=flist.size();
                // The old entries are copied before clear(), since clear() empties the same list
                // object.
                flistTemp=new ArrayList<>();
                for (int i=0;i<flist.size();i++) {
                    flistTemp.add(flist.get(i));
                }
                flist.clear();
                for (int i = 0; i < fruitNumAll; i++) {
                    JSONObject gift = gifts.getJSONObject(i);
                    int fruitId = gift.getInt("gift_sn");
                    int fruitNum = gift.getInt("gift_num");
                    int fruitPrice=gift.getInt("price");
                    Logger.debug("IvpFruitActivity","fruitId>>"+fruitId+"fruitNum>>"+fruitNum);
                    // Entries with a count of 0 or less are dropped. flist indices therefore need
                    // not match indices in the gifts array.
                    if(fruitNum > 0){
                        FruitItem f_item = new FruitItem();
                        f_item.setId(fruitId);
                        f_item.setNum(fruitNum);
                        f_item.setPrice(fruitPrice);
                        flist.add(f_item);
                    }
                }

                initFruitGiftView();
                Logger.error("IvpFruitActivity","arg1>>"+arg1);
                boolean isThisFruit = isFruitSame();
                // The selection index is kept only when the list was empty before or kept its
                // size. Otherwise mFruitId could point at a different fruit, so it is reset below.
                if (temp == 0 || temp == flist.size()){
                    // After an exchange (arg1 2), if the same fruit is still selected and still
                    // has more than one left, only the count label of that cell is updated.
                    // Rebuilding the adapter here would drop the selection.
                    if (isFruitShow && mFruitId >= 0 && mFruitId < flist.size()
                            && flist.get(mFruitId).getNum() > 1 && isThisFruit && arg1 == 2) {
                        //如果是原来播放的果子：同步显示修改数量...
                        // 时机500ms后...
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // mFruitId and flist can change during the 500 ms delay, so the
                                // index is checked again before use.
                                if (mFruitId >= 0) {
                                    View rl = gvFruit.getChildAt(mFruitId);
                                    if (rl!=null) {
                                        TextView tv = (TextView)rl.findViewById(R.id.tv_num);
                                        if (mFruitId < flist.size() ) {
                                            FruitItem item = flist.get(mFruitId);
                                            if (item != null)
                                                tv.setText("x " + item.getNum());
                                        }
                                    }
                                }
                            }
                        }, 500);
                    } else if (isFruitShow) {
                        // An update from outside (arg1 1) rebuilds the grid and clears the
                        // selection and preview. A first show (arg1 0) rebuilds only once, until
                        // isFirstShowFruit is set again.
                        if (arg1==1){
                            this.fruitItemAdapter.notifyDataSetChanged();
                            mFruitId = -1;
                            if (mFruitPreView != null) {
                                mFruitPreView.setVisibility(View.GONE);
                                mFruitPreView = null;
                            }
                        }else if (arg1==0 && isFirstShowFruit){
                            fruitItemAdapter.notifyDataSetChanged();
                            isFirstShowFruit = false;
                        }
                    }
                } else {
                    this.fruitItemAdapter.notifyDataSetChanged();
                    mFruitId = -1;
                    if (mFruitPreView != null) {
                        mFruitPreView.setVisibility(View.GONE);
                        mFruitPreView = null;
                    }
                }
                // The empty tip and the grid swap visibility only on first show, or on an outside
                // update while the panel is open.
                if(arg1==0 || (arg1==1 && isFruitShow) ){
                    if(flist.size()==0){
                        tvFruitTip.setVisibility(View.VISIBLE);
                        gvFruit.setVisibility(View.GONE);
                    }else {
                        tvFruitTip.setVisibility(View.GONE);
                        gvFruit.setVisibility(View.VISIBLE);
                    }
                }

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onUserInfoAction(int which) {
        switch (which) {
            case 8001:
                // A negative userId means not logged in, so the action is replaced by the login
                // prompt.
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                } else {
                    mAudienceView.hide();
                }
                return;
            case 8002:
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                qv_imm.hideSoftInputFromWindow(
                        mEdtToolbarInput.getWindowToken(), 0);
                mbShowInput = false;

                showFruitGiftView();
                mAudienceView.hide();
                return;
            case 8003:
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                } else {
                    addChatUser(mRoomData.selectedUser.getUserId(), mRoomData.selectedUser.getNickname());

                    talkWithUser(false, 0);
                }
                mAudienceView.hide();

                this.bTalk2All = false;
                this.mIvClearContent.setVisibility(View.VISIBLE);
                this.mEdtToolbarInput.setHint(getString(R.string.ivp_chatroom_chat_to, mRoomData.selectedUser.getNickname()));
                return;
            case 8004:
                if (mRoomData.userId < 0) {
                    showLoginPromptDlg(2333);
                    return;
                }
                // Whispering needs user level 8 or higher, or VIP level 2 or higher.
                if (AppConfig.getInstance(mActivity).userLevel < 8
                        && AppConfig.getInstance(mActivity).vipLevel < 2) {
                    showToast(R.string.imi_const_tip_whisper_limited);
                    return;
                }
                addChatUser(mRoomData.selectedUser.getUserId(), mRoomData.selectedUser.getNickname());

                talkWithUser(true, 1);
                mAudienceView.hide();

                this.bTalk2All = false;
                this.mIvClearContent.setVisibility(View.VISIBLE);
                this.mEdtToolbarInput
                        .setHint(this.getString(
                                R.string.ivp_chatroom_whisper_to,
                                AppUtils.formatNickname(mRoomData.selectedUser.getNickname())));
            default:
                return;
        }
    }




    /**
     * 判断自己是否仍在禁言中
     *
     * @return true 被禁言，false 没被禁
     */
    private boolean proShutUp() {
        // The user counts as silenced until shutUpDuration has passed since shutUpTime. After that
        // the stored mark and the flag are cleared, so later sends skip this check.
        if (System.currentTimeMillis() - mRoomData.shutUpTime  < ChatRoomData.shutUpDuration)
            return true;

        // 删除过时可能存在的标记
        this.mActivity
                .getSharedPreferences("shutupProfile", 0).edit()
                .remove(mRoomData.shutUpKey).commit();
        mRoomData.isShutUp = false;
        return false;
    }

    private void qv_sendMsg(String talkWords, int ti, String tn, int fi,
                             String fn) {
        Logger.debug("IvpFruitActivity", "==> qv_sendMsg");
        if (!mRoomData.isConnected) {
            showToast(this.getString(R.string.imi_toast_common_connecting_server));
            return;
        }

        // A negative sender id is a guest, who may not talk.
        if (fi < 0) {
            showToast(this.getString(R.string.imi_const_tip_traveler_nottalk));
            return;
        }

        if ("".equals(talkWords)) {
            showToast(this.getString(R.string.imi_const_tip_talk_msg_notempty));
            return;
        }

        // 判断该用户是否被禁言了
        if (mRoomData.isShutUp && proShutUp()) {
            showToast(this.getString(R.string.imi_const_tip_nottalk_five_minute));
            return;
        }

        if (ti == fi) {
            showToast(this.getString(R.string.imi_const_tip_nottakl_to_yourself));
            return;
        }

        int iMsgType;
        int iActType;

        // Message type and act: whisper 3/0, public to a chosen user (ti > 0) 2/1, public to all
        // 2/0.
        if (mRoomData.isWhisper) {
            iMsgType = 3;
            iActType = 0;
        } else {
            if (ti > 0) {
                // message to a chosen user
                iMsgType = 2;
                iActType = 1;
            } else {
                iMsgType = 2;
                iActType = 0;
            }

        }

        mRoomData.sendMsgCount++;
        // The suffix is added to the 1st, 11st, 21st... message sent. It is added before
        // URL-encoding, so it is sent as part of msg.
        if (mRoomData.sendMsgCount % 10 == 1) {
            if (AppConfig.getAppVariant(this.mActivity) < 2)
                talkWords += getString(R.string.imi_msg_send_from_android_tip,
                        getString(R.string.imi_quavevo_netaddress));
            else
                talkWords += getString(R.string.imi_msg_send_from_android_tip,
                        getString(R.string.imi_quavevo_netaddress_2));
        }

        JSONObject mSendContent = new JSONObject();
        try {
            mSendContent.put("type", iMsgType);
            mSendContent.put("act", iActType);
            mSendContent.put("msg", URLEncoder.encode(talkWords));
            mSendContent.put("timestamp", sdf.format(new Date()));
            mSendContent.put("ti", ti);
            mSendContent.put("tn", TextFormatter.encode(tn));
            mSendContent.put("fi", fi);
            mSendContent.put("fn", TextFormatter.encode(fn));
            mSendContent.put("code", 0);
            mSendContent.put("info", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String msg = mSendContent.toString();
        Logger.debug("IvpFruitActivity", msg);
        if (!mActivity.isFinishing()) {
            Logger.info("IvpFruitActivity", "==> ivp_rtmp_sendmsg...");
            // The handle and the releasing flag are read under the same lock. A handle of 0 means
            // there is no connection.
            synchronized (lock) {
                if (chatfms_handle != 0 && !bchatfmsReleasing) {
                    RtmpWrapper.ivp_rtmp_sendmsg(chatfms_handle, msg, "public");
                } else {
                    Logger.error("IvpFruitActivity", String.format(
                            "==> ivp_rtmp_sendmsg failed: hd=%d bchatRel=%s",
                            chatfms_handle, (bchatfmsReleasing ? "true"
                                    : "false")));
                }
            }
        }
    }

    private void qv_showInput() {
        mbShowInput = true;
        mEdtToolbarInput.setFocusable(true);
        qv_imm.showSoftInput(mEdtToolbarInput,
                InputMethodManager.SHOW_FORCED);
        if (mMsgShowingWebView != null)
            mMsgShowingWebView.setVisibility(View.VISIBLE);
        // The public view is hidden only when the private view has been registered through addJs.
        if ((mRoomData == null) || (mRoomData.privateWebView == null)) {
            return;
        }

        mRoomData.privateWebView.setVisibility(View.GONE);
        mRoomData.publicWebView.setVisibility(View.GONE);
    }

    private void reqEnterChatroom(int hostid) {
        mRoomData.roomKey = "9002-5-7a6eebe372d7b89d118556ee2e46c0d3";
        if (!AppConfig.enterChatRoom(this.mActivity.getApplicationContext(),
                mRoomData.userId, mRoomData.roomKey, "", "0", AppConfig
                        .getInstance(mActivity).sessionKey, 1, mRoomData, mEnterRoomHandler)) {
            // If the enter request cannot be started, the room is left at once.
            doChatroomExit();
        }
    }

    @Override
    public void OnFruitUpdate() {
        // When the panel is closed, the next refresh with arg1 0 is marked to rebuild the grid.
        if(!isFruitShow){
            this.isFirstShowFruit = true;
        }
        getFruitData(1);
    }


    private void sendFruit() {
        if(mFruitId < 0) {
            showToast(getString(R.string.toast_fruit_exchange_gift_tip));
        } else {
            String fruitNum=etFruitNum.getText().toString();
            // An empty entry or "0" is rejected before the request is built.
            if(!isNumeric(fruitNum) || fruitNum.equals("") || fruitNum.equals("0")){
                showToast(getString(R.string.toast_fruit_input_num_tip));
            }else {
                if(mFruitId >= 0){
                    String giftUrl = ApiParams.getUrl(304)
                            +"?callback=mobile&"
                            +"userId="+mRoomData.userId
                            +"&hostId=9002"
                            +"&userSecretKey="+mRoomData.userSecretKey
                            +"&giftId="+flist.get(mFruitId).getId()
                            +"&nums="+fruitNum;
                    Logger.info("IvpFruitActivity", "AAA sendFruit giftExchange");
                    HttpClient.with(this).url(giftUrl).request(new HttpClient.HttpCallback() {
                        @Override
                        public void onResult(JSONObject jsonObject) {
                            Logger.info("IvpFruitActivity", "AAA giftExchange result: "+jsonObject.toString());
                            // Only result 1 counts as success. The warehouse refresh is posted 200
                            // ms later with arg1 2, so the selected cell's count is updated in
                            // place.
                            if ( jsonObject.optInt("result") == 1) {
                                showToast(mActivity.getString(R.string.toast_fruit_exchagne_success));
                                Message msg= new Message();
                                msg.what = 2;
                                msg.arg1 = 2;//表示兑换后需要立即更新
                                mWarehouseHandler.sendMessageDelayed(msg, 200);
                            }
                        }
                    });

                }
            }
        }
    }

    private void showBetStatus(int result, int value) {
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) tvBetStatus.getLayoutParams();
        if(result == 1) {
            // Widths are dp scaled by density, e.g. 140 × 2.0 = 280 px.
            params.width = (int) (140 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(0xffffffff);
            tvBetStatus.setText(BetDisplayHelper.formatValue(value)+" "+getString(R.string.imi_fruit_bet_success));
        } else if(result == -7) {
            params.width = (int) (220 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(Color.RED);
            tvBetStatus.setText(getString(R.string.imi_fruit_not_betting));
        } else if(result == -14) {
            params.width = (int) (200 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(0xffffffff);
            tvBetStatus.setText(getString(R.string.imi_fruit_bet_again));
        } else if(result == -13 || result == -999) {
            params.width = (int) (200 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(Color.RED);
            tvBetStatus.setText(BetDisplayHelper.formatValue(value)+" "+getString(R.string.imi_fruit_bet_failed));
        } else {
            params.width = (int) (140 * AppConfig.density);
            tvBetStatus.setLayoutParams(params);
            tvBetStatus.setTextColor(0xffffffff);
            tvBetStatus.setText(R.string.imi_fruit_bet_failed_system);
        }
        tvBetStatus.setVisibility(View.VISIBLE);
        // A pending hide is cancelled, so the latest status always stays visible for a full
        // second. statusHdl must be set before this runs.
        if(statusRunnable != null) {
            statusHdl.removeCallbacks(statusRunnable);
        }
        statusRunnable = new Runnable() {

            @Override
            public void run() {
                tvBetStatus.setVisibility(View.INVISIBLE);
                statusRunnable = null;
            }
        };
        statusHdl.postDelayed(statusRunnable, 1000);
    }

    /**
     * 处理中会被刷新 需全局变量
     */
    private Handler statusHdl;
    private Runnable statusRunnable;


    /**
     * 给果果
     */
    private void showFruitGiftView(){
        initFruitGiftView();
        fruitGiftView.setVisibility(View.VISIBLE);
        isFruitShow = true;
        getFruitData(0);
    }

    private void talkWithUser(boolean isSilent, int index) {
        Logger.debug("IvpFruitActivity", "talkWithUser" + isSilent);
        // index selects the pager page: 0 for public talk, 1 for whisper.
        mViewPager.setCurrentItem(index);
        if (mIsEmoShow) {
            hideInputEmotion();
        }

        if (isSilent) {
            // turn to silent
            mRoomData.isWhisper = true;
        } else
            mRoomData.isWhisper = false;

        if (chatUserNames != null) {
        }
    }

    private void togglePrivateOrPublicPanel() {
        // Page 0 passes false and any other page passes true.
        if (mViewPager.getCurrentItem() == 0) {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(false)");
        } else {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(true)");
        }
    }

    @Override
    public void OnFruitExchange() {
        if (!bOnStop){
            // Skipped while stopped. giftList must be non-null here.
            for (HashMap<String, Integer> fruitMap:giftList ) {
                giftAutoExchange(fruitMap );
            }
        }

    }

    @Override
    public void addJs(WebView w, int type) {
        // Every registered view gets this object as "android" in JavaScript. Types 0 and 1 are
        // also stored as the private and public views.
        w.addJavascriptInterface(this, "android");
        switch (type) {
            case 0:
                mRoomData.privateWebView = w;
                break;
            case 1:
                mRoomData.publicWebView = w;
                break;
            default:
                break;
        }
    }

    private String subTextString(String encrContent, int maxLen) {
        String rContent = encrContent;
        // Every character counts as 1 or 2, so a text shorter than maxLen/2 characters stays under
        // maxLen and is returned unchanged.
        if (encrContent.length() >= maxLen / 2) {
            StringBuffer barrageMsg = new StringBuffer();
            String[] strs = rContent.split("");
            int len = 0;
            // Element 0 of the split result is skipped.
            int i = 1;
            for (int x = strs.length; i < x; i++) {
                // A character whose default-charset encoding is longer than one byte counts as 2
                // units.
                len += (strs[i].getBytes().length > 1 ? 2 : 1);
                barrageMsg.append(strs[i]);
                if (len >= maxLen) {
                    break;
                }
            }
            // "..." is added only when something was actually cut.
            if (barrageMsg.toString().length() < encrContent.length())
                rContent = barrageMsg.append("...").toString();
        }
        return rContent;
    }

}
