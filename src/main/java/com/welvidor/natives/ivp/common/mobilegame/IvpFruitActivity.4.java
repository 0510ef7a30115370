package com.welvidor.natives.ivp.common.mobilegame;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.welvidor.natives.ivp.chatroom.ChatRoomActivity;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar;
import com.welvidor.natives.ivp.chatroom.ChatRoomInputBar.ChatRoomInputListener;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.ui.AudiencePanel;
import com.welvidor.natives.ivp.chatroom.ui.AudiencePanel.AudienceView;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;
import com.welvidor.natives.ivp.common.bean.RoomUserInfo;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.natives.ivp.common.widget.AudienceInfoDialog;
import com.welvidor.natives.ivp.sdk.R;
import chatconn.ChatClient;
import chatconn.ChatConnection;
import fruit.FruitPageAdapter;
import request.RequestBuilder;
import requestparams.AuthRequestFactory;
import roomevents.ChatRoomListener;
import roomevents.GiftListener;
import roomevents.ViewBindable;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import java.io.IOException;
import java.util.List;
import org.json.JSONObject;

/**
 * 水果机界面
 */
public class IvpFruitActivity extends ChatRoomActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        ChatClient.ChatListener, ChatRoomInputListener, ChatRoomListener, GiftListener, ViewBindable {

    private static int mHostId;
    private static String mUserData;
    private static String mMessageFmsUrl;
    private static String mRoomId;

    private ChatRoomActivity mActivity;
    private RoomData mRoomData;

    private ChatRoomInputBar mRoomRecvMsg;
    private LinearLayout mLlToolbarEmoflipView;
    private boolean mIsEmoShow;
    private WebView mMsgShowingWebView;
    private AudienceView mAudienceView;
    private AudiencePanel mAudiencePanel;
    private AudienceInfoDialog mUiDialog;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private View mInputGroupLayout;
    private FruitPageAdapter fruitPageAdapter;

    private String mVerifyCode;
    private LinearLayout ll_more;
    private LinearLayout ll_more2;
    private ImageButton ib_more;
    private ImageButton ib_auto;
    private ImageButton ib_mute;
    private ImageButton ib_mute2;
    private ImageView iv_guide_bg, iv_guide_bet, iv_guide_bet_hand, iv_guide_fruit,iv_guide_fruit_hand;

    private static String g_chatFMS_Url = "";

    //chatFMS thread
    private Thread mchatfmsThread;
    private boolean bchatfmsReleasing = false;
    private boolean bChatFMSConnected = false;

    public int REQUEST_LOGIN_CODE;

    private Handler updateGiftBalancehandler;
    private Handler mRtmpHandler;

    private Runnable mAudienceRunnable;
    private Handler mAudienceHandler;

    private boolean isSetAud;

    private Handler webViewHandler;
    public Handler mEnterRoomHandler;

    protected ChatConnection mChatConn;


    private void togglePrivateOrPublicPanel() {
        // Page 0 passes false to the page script; every other page passes true.
        if (mViewPager.getCurrentItem() == 0) {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(false)");
        } else {
            mMsgShowingWebView.loadUrl("javascript:togglePrivateOrPublicPanel(true)");
        }
    }

    /**
     * 设置所有人为默认聊天对象
     */
    private void initChatUser() {
        // Id 0 with all levels 0 and the "all people" nickname marks "everyone" as the chat
        // target.
        mRoomData.chatUser = new RoomUserInfo();
        mRoomData.chatUser.setId(0);
        mRoomData.chatUser.setNickname(getString(R.string.imi_const_allpeople));
        mRoomData.chatUser.setLevel(0);
        mRoomData.chatUser.setRichLevel(0);
        mRoomData.chatUser.setVip(0);
    }

    /**
     * 设置指定用户为聊聊对象
     */
    private void addChatUser(RoomAudienceInfo info) {
        // addChatUser and resetChatUser change the existing object only. They do nothing until
        // initChatUser has created it.
        if (mRoomData.chatUser != null) {
            mRoomData.chatUser.setId(info.getId());
            mRoomData.chatUser.setNickname(info.getName());
            mRoomData.chatUser.setLevel(info.getLevel());
            mRoomData.chatUser.setRichLevel(info.getRichLevel());
            mRoomData.chatUser.setVip(info.getVip());
        }
    }

    /**
     * 重新设置所有人为默认聊天对象
     */
    private void resetChatUser() {
        if (mRoomData.chatUser != null) {
            mRoomData.chatUser.setId(0);
            mRoomData.chatUser.setNickname(getString(R.string.imi_const_allpeople));
            mRoomData.chatUser.setLevel(0);
            mRoomData.chatUser.setRichLevel(0);
            mRoomData.chatUser.setVip(0);
        }
    }

    private void talkWithUser(boolean isPrivate, int tabIndex) {
        LogUtil.d("IvpFruitActivity", "talkWithUser" + isPrivate);
        changeTab(tabIndex);
        if (mIsEmoShow) {
            hideInputEmotion();
        }
        // changeTab() selects the tab 100 ms later, so onPageSelected runs after this assignment.
        // For tab 1 it then sets isPrivate back to false if the chat target is still the "all
        // people" entry.
        mRoomData.isPrivate = isPrivate;
    }

    public void changeTab(final int tabIndex) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread with a Looper. tabIndex must be a valid tab, or getTabAt() returns null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(tabIndex).select();
            }
        }, 100);
    }

    /**
     * 获取 豆币余额
     */
    private void getMoney() {
        HttpClient.with(this).execute(RequestBuilder.buildHttpRequest(AuthRequestFactory.moneyQuery(mRoomData.userId), 1033)).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((JSONObject) result);
            }

            public void handleResult(JSONObject jsonObject) {
                LogUtil.i("IvpFruitActivity", "AAA getMoney result: " + jsonObject.toString());

                int code = jsonObject.optInt("code");

                // Only code 200 updates the balance; every other code is ignored and the old
                // jdNumber stays.
                switch (code) {
                    case 200:
                        mRoomData.jdNumber = jsonObject.optLong("jdnumber");
                        // The balance display is refreshed through updateGiftBalancehandler, on
                        // that handler's thread.
                        updateGiftBalancehandler.sendEmptyMessage(0);
                        break;
                }
            }
        });
    }


    @Override
    public void onNewPrivateMessageReceived() {
        // The unread mark is set only when page 1 is not showing. Selecting page 1 clears it.
        if (mViewPager.getCurrentItem() != 1) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    fruitPageAdapter.updateUnread(true);
                }
            }).start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.d("IvpFruitActivity", "==> onPageSelected: " + String.valueOf(position));
        hideInputEmotion();
        fruitPageAdapter.setCurrentPage(position);
        switch (position) {
            case 0:
                mAudienceView.refresh();
                mInputGroupLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        fruitPageAdapter.updateUnread(false);
                    }
                }).start();
                mAudienceView.refresh();
                mInputGroupLayout.setVisibility(View.VISIBLE);
                // Private mode needs a specific target. When the target's nickname equals the "all
                // people" string, chat falls back to public.
                if (mRoomData.chatUser != null && getString(R.string.imi_const_allpeople).equals(mRoomData.chatUser.getNickname())) {
                    mRoomData.isPrivate = false;
                }
                break;
            case 2:
                mAudienceView.refresh();
                // Pages 2 and above hide the input bar. Pages 0 and 1 show it.
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    hideInputEmotion();
                }
                break;
            default:
                mAudienceView.refresh();
                mInputGroupLayout.setVisibility(View.GONE);
                if (mIsEmoShow) {
                    mIsEmoShow = false;
                    mLlToolbarEmoflipView.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_more) {
            // Users at level 8 or higher get ll_more and the others get ll_more2. Each menu
            // toggles only between VISIBLE and INVISIBLE. A menu that is GONE is treated as open
            // and is hidden again on click.
            if (AppConfig.getInstance(mActivity).userLevel >= 8) {
                if (ll_more.getVisibility() == View.INVISIBLE) {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_press);
                    ll_more.setVisibility(View.VISIBLE);
                } else {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                    ll_more.setVisibility(View.INVISIBLE);
                }
            } else {
                if (ll_more2.getVisibility() == View.INVISIBLE) {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_press);
                    ll_more2.setVisibility(View.VISIBLE);
                } else {
                    ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                    ll_more2.setVisibility(View.INVISIBLE);
                }
            }
        } else if (id == R.id.ll_fruit_auto) {
            if (!AppConfig.isAutoFruit(mActivity)) {
                AppConfig.setAutoFruit(mActivity, true);
                ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setAutoFruit(mActivity, false);
                ib_auto.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (id == R.id.ll_fruit_mute) {
            if (!AppConfig.isMuteFruit(mActivity)) {
                AppConfig.setMuteFruit(mActivity, true);
                ib_mute.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setMuteFruit(mActivity, false);
                ib_mute.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (id == R.id.ll_more2) {
            // This toggles the same stored mute setting as ll_fruit_mute, but updates the ib_mute2
            // icon.
            if (!AppConfig.isMuteFruit(mActivity)) {
                AppConfig.setMuteFruit(mActivity, true);
                ib_mute2.setBackgroundResource(R.drawable.ivp_game_fruit_choose_true);
            } else {
                AppConfig.setMuteFruit(mActivity, false);
                ib_mute2.setBackgroundResource(R.drawable.ivp_game_fruit_choose_false);
            }
        } else if (id == R.id.rl_fruit) {
            // A tap on the game area closes whichever "more" menu is open and resets the button
            // icon.
            if (ll_more.getVisibility() == View.VISIBLE) {
                ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                ll_more.setVisibility(View.INVISIBLE);
            }
            if (ll_more2.getVisibility() == View.VISIBLE) {
                ib_more.setBackgroundResource(R.drawable.ivp_game_fruit_normal);
                ll_more2.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.iv_guide_bg) {
            iv_guide_bg.setVisibility(View.INVISIBLE);
            iv_guide_bet.setVisibility(View.INVISIBLE);
            iv_guide_bet_hand.setVisibility(View.INVISIBLE);
            iv_guide_fruit.setVisibility(View.INVISIBLE);
            iv_guide_fruit_hand.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onConnectResult(int Status) {
        // Any positive Status counts as connected, and zero or negative as failed. In both cases
        // the raw Status is passed on as msg.arg1 with what = 1.
        if (Status > 0) {
            bChatFMSConnected = true;
            LogUtil.d("IvpFruitActivity", "==> [conn]: chatServer Conn Success");

            mAudiencePanel.setCounts(0, 0, 0);
            // Audience counts start at zero, and the first audience refresh runs 30 000 ms (30 s)
            // after a successful connect.
            mAudienceHandler.postDelayed(mAudienceRunnable, 30000L);
        } else {
            bChatFMSConnected = false;
            LogUtil.d("IvpFruitActivity", "==> [conn]: chatServer Conn Failed!!!");
        }

        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = Status;
        mRtmpHandler.sendMessage(msg);
    }

    public void dochatFmsConnect() {
        // Joins the base URL and room id with a slash; base "A" and room "123" give "A/123".
        g_chatFMS_Url = String.format("%s/%s", mMessageFmsUrl, mRoomId);
        try {
            mChatConn.connect(g_chatFMS_Url, AppConfig.getInstance(mActivity).userId, AppConfig.getInstance(mActivity).userName, mHostId,
                    "view", mRoomId, 1, "1", "1", mUserData, mVerifyCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void dochatFmsRel() {
        // The releasing flag is set and the thread reference cleared before release() is called.
        bchatfmsReleasing = true;
        mchatfmsThread = null;
        mChatConn.release();
    }

    private void doshowPriNotice() {
        // priNotice must not be null; an empty notice shows nothing.
        if (!mRoomData.priNotice.isEmpty()) {
            mRoomRecvMsg.showPriNotice(mRoomData.priNotice, 0, mRoomData.hostId, mRoomData.hostName,
                    AppConfig.getInstance(mActivity).userId, AppConfig.getInstance(mActivity).userName);
        }
    }

    @Override
    public void onGetChatMessages(List<String> messages) {
    }

    @Override
    public void onSendMsg(String message) {
        mRoomRecvMsg.sendMessage(message);
    }

    @Override
    public void onParticipantLeft(int id, String name) {
        // The count is changed here directly. The list refresh is posted to mEnterRoomHandler's
        // thread.
        mAudienceView.setAudCnt(mAudienceView.getAudCnt() - 1);

        mEnterRoomHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudienceView.refreshList();
            }
        });
    }

    @Override
    public void onLiveEnd() {
    }

    @Override
    public void onParticipantJoined(int id, String name) {
        if (isSetAud) {
            isSetAud = true;
            mAudienceView.setAudCnt(mAudienceView.getAudCnt() + 1);

            mEnterRoomHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAudienceView.refreshList();
                }
            });
        }
    }

    @Override
    public void onUserExist(final int id) {
        mEnterRoomHandler.post(new Runnable() {
            @Override
            public void run() {
                // The room is exited only when the reported id is the logged-in user's own id.
                if (AppConfig.getInstance(mActivity).userId == id) {
                    doChatroomExit();
                }
            }
        });
    }

    @Override
    public void onForceClose() {
    }

    @Override
    public void onSocketExpetion() {
    }

    @Override
    public void onGetStreamInfo(String streamInfo) {
    }

    @Override
    public void onSetShowBox(int code) {
    }

    // Called from the message web view: user name, charge and gift box links
    @JavascriptInterface
    public void onWebViewClick(String url) {
        final String message = url;
        LogUtil.v("IvpFruitActivity", "onWebViewClick");
        // Methods marked @JavascriptInterface are called on a WebView background thread, not the
        // UI thread, so all handling is posted to webViewHandler and runs on that handler's
        // thread.
        webViewHandler.post(new Runnable() {

            @Override
            public void run() {
                LogUtil.d("IvpFruitActivity", message);
                if (message.startsWith("quavevo_seed:")) {
                    // format: name|userId
                    String[] result = message.substring("quavevo_seed:".length()).split("\\|");
                    LogUtil.d("IvpFruitActivity", "value0:" + result[0]);
                    LogUtil.d("IvpFruitActivity", "value1:" + result[1]);
                    int userId = Integer.valueOf(result[1]);
                    // Clicks on non-positive ids or on the user's own name are ignored, so no
                    // profile request is sent for them.
                    if (userId > 0 && userId != mRoomData.userId) {
                        mRoomData.seedUser.setId(userId);
                        mRoomData.seedUser.setName(result[0]);
                        if (mRoomData.seedUser.getId() > 0) {
                            HttpClient.with(IvpFruitActivity.this).execute(RequestBuilder.buildTaskHttpRequest(AuthRequestFactory.userInfoQuery(mRoomData.seedUser.getId()), 2185)).subscribe(new ApiSubscriber() {
                                @Override
                                public void onNext(Object result) {
                                    handleResult((JSONObject) result);
                                }

                                public void handleResult(JSONObject jsonResult) {
                                    LogUtil.i("IvpFruitActivity", "4200 jsondata: " + jsonResult);
                                    RoomAudienceInfo temp = new RoomAudienceInfo();
                                    temp.setId(jsonResult.optInt("userId"));
                                    temp.setGoodNum(jsonResult.optInt("goodnum"));
                                    temp.setName(jsonResult.optString("nickName"));
                                    temp.setAvatarUrl(jsonResult.optString("avatar"));
                                    temp.setLevel(jsonResult.optInt("level"));
                                    temp.setRichLevel(jsonResult.optInt("richLevel"));
                                    temp.setVip(jsonResult.optInt("vipLevel"));
                                    temp.setBadgeIds(jsonResult.optString("badgeIds"));
                                    temp.setCar(jsonResult.optInt("car"));

                                    // The profile dialog is filled and shown only when it exists
                                    // and is not already open, so repeated clicks never stack
                                    // dialogs. Dimensions are set after show().
                                    if (mUiDialog != null && !mUiDialog.isShowing()) {
                                        LogUtil.i("IvpFruitActivity", "info.goodnum: " + temp.getGoodNum());
                                        mUiDialog.setUserInfo(temp, mRoomData);
                                        mUiDialog.show();
                                        setInfoDialogDimens(mUiDialog);
                                    }
                                }
                            });
                        }
                    }
                } else if (message.startsWith("quavevo_charge:")) {
                    // A negative userId means no login, so a login prompt is shown instead of
                    // opening payment.
                    if (mRoomData.userId < 0) {
                        showLoginPromptDlg(REQUEST_LOGIN_CODE);
                    } else {
                        doPay(mRoomData.payAmount, 2336);
                    }
                } else if (message.startsWith("quavevo_giftbox:")) {
                    showFruitGiftView();
                }
            }
        });
    }

}
