/*
 * Shows a one-to-one chat as a dialog anchored to the bottom of the screen. It acts as the
 * ChatView that a ChatPresenter fills with history, new and sent messages, and that the input
 * panel and adapter call back to send text, VIP text and gifts. init runs after the host activity
 * is created: it starts the friend, blacklist and follow checks, builds the list over the shared
 * messageList, and starts the presenter. System notices are made locally and are never sent; they
 * are filtered out again when paging or checking sent history. Layout, animation and gift playback
 * depend on whether the host is a RoomLayoutInitActivity.
 */
package com.tencent.qcloud.timchat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.BaseActivity2;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.util.ChatTimeCache;
import com.welvidor.natives.ivp.common.util.ConfirmDialogUtil;
import com.welvidor.natives.ivp.common.util.DisplayUtils;
import com.welvidor.natives.ivp.common.util.LogUtil;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.sdk.R;
import com.tencent.TIMAddFriendRequest;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.tencent.qalsdk.service.QalService;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.model.CustomMessage;
import com.tencent.qcloud.timchat.model.FriendProfile;
import com.tencent.qcloud.timchat.model.FriendshipInfo;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.model.MessageFactory;
import com.tencent.qcloud.timchat.model.TextMessage;
import com.tencent.qcloud.timchat.utils.GiftPlayUtil;
import com.tencent.qcloud.timchat.utils.ShieldUtil;

import request.ApiRequest;
import params.RequestParams;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import navigator.BindNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * 聊天界面逻辑部分。加载和管理聊天面板和聊天界面
 */
public class ChatFragmentDialog extends DialogFragment implements DialogInterface.OnKeyListener, ChatView {
    private static final String TAG = "ChatFragment";
    private TemplateTitle title;      // 标题栏
    private ChatInput input;          // 聊天面板
    /**
     * Backs the adapter and holds the oldest message at index 0. History is inserted at the front,
     * new messages and local notices are appended, and the positions the adapter passes to resend
     * and playGift index into this list.
     */
    private List<Message> messageList = new ArrayList<>();
    // 适配器
    private ChatAdapter adapter;
    // ListView控件
    private ListView listView;
    // 被聊天的对象
    private String identify;
    // 聊天presenter
    private ChatPresenter presenter;
    // 聊天类型
    private TIMConversationType type;
    private static final String ARGS_IDENTIFY = "identify";
    private static final String ARGS_TYPE = "type";

    private String titleStr;
    private Handler handler = new Handler();
    /**
     * Message waiting to be sent by sendText. Case 0 builds it there, while sendGift and sendVip
     * store it before calling sendText(1) or sendText(3), so those cases send whatever was stored
     * last.
     */
    private Message sendMessage = null;
    /**
     * Makes checkIsNeedDealSysMsg do its work only for the first history batch.
     */
    private boolean isFirstDealWithSysMsg = true;
    /**
     * Set from the follow check, and also forced to true when a web gift send returns result 0 or
     * 3.
     */
    private boolean isFocusMe;
    /**
     * True only when the first history batch holds no successfully sent message. Together with
     * isFocusMe, it blocks sendText types 0 and 3.
     */
    private boolean isNeedCheckFocusMe;
    /**
     * Set by newInstance and cleared by dismiss, onDismiss and dismissIfShow, so it refers to the
     * most recently created dialog.
     */
    private static ChatFragmentDialog instance;
    private View parentView;
    private ViewStub guideStub;
    private GiftPlayUtil mGiftPlayUtil;
    /**
     * Cached chat height read in onResume. A stored 0 is treated as "no cached height".
     */
    public static final String SP_KEY_HEIGHT = "chat_height";
    /**
     * Only the presence of this key matters: once it is written, the guide is not shown again.
     */
    private static final String SP_KEY_ISSHOWGUIDE = "isShowGuide";
    /**
     * The default system texts with the SYS prefix added, in the same form in which they appear as
     * message text, so they can be matched exactly.
     */
    private List<String > sysMessageList;
    /**
     * Copy of messageList without the default system lines, rebuilt by filterSysMsgAddByLocal each
     * time it runs.
     */
    private List<Message> filterMessages;
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            ((TemplateTitle) parentView.findViewById(R.id.chat_title)).setTitleText(titleStr);
        }
    };


    /**
     * 每次新建ChatFragmentDialog对象时，其必须传入要通信对象的identify和通信的类型
     *
     * @param identify
     * @param type
     * @return
     */
    public static ChatFragmentDialog newInstance(String identify, TIMConversationType type) {
        // Each call replaces the static instance. Identify and type travel in the arguments Bundle
        // so that onCreate can read them back, including after the fragment is recreated.
        instance = new ChatFragmentDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_IDENTIFY, identify);
        args.putSerializable(ARGS_TYPE, type);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Returns true only if a dialog was actually showing; in that case it is closed and the static
     * reference is cleared.
     */
    public static boolean dismissIfShow() {
        if (instance != null && instance.getDialog() != null && instance.getDialog().isShowing()) {
            instance.dismiss();
            instance = null;
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, identify and type stay null.
        if (getArguments() != null) {
            identify = getArguments().getString(ARGS_IDENTIFY);
            type = (TIMConversationType) getArguments().getSerializable(ARGS_TYPE);
        }
        // Must be set in onCreate, before the dialog is created, for the style to apply.
        this.setStyle(STYLE_NO_TITLE, R.style.imi_MobUserDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background plus bottom gravity lets the layout draw its own panel
        // at the bottom. The key listener routes the back key through onKey.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setOnKeyListener(this);
        if (checkIsRoomActivity()) {
            getDialog().getWindow().setWindowAnimations(R.style.imi_MobUserDialog_anim);
        }

        // Kept in parentView because init, onResume and resetTitle look views up from it later.
        parentView = inflater.inflate(R.layout.im_fragment_chat, container);
        return parentView;
    }


    @Override
    public void onResume() {
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) getDialog().getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (checkIsRoomActivity()) {
            // Room hosts size the panel from the cached height. With a cached height H, the value
            // passed to setMargin is H minus the input height, and the window height is the gap
            // plus H. For example, with H=600, an input height of 100 and a gap of 50, this gives
            // 500 and 650. When H is 0, both use imi_chat_room_height.
            DisplayUtils.setMargin(parentView.findViewById(R.id.im_chat_rl), 0, ChatTimeCache.getInstance().getInt(SP_KEY_HEIGHT) != 0 ? ChatTimeCache.getInstance().getInt(SP_KEY_HEIGHT) - getContext().getResources().getDimensionPixelOffset(R.dimen.im_chat_input_height) : getContext().getResources().getDimensionPixelOffset(R.dimen.imi_chat_room_height));
            int gap = getContext().getResources().getDimensionPixelOffset(R.dimen.im_chat_room_gap_gift);
            p.height = ChatTimeCache.getInstance().getInt(SP_KEY_HEIGHT) != 0 ? gap + ChatTimeCache.getInstance().getInt(SP_KEY_HEIGHT) : getContext().getResources().getDimensionPixelOffset(R.dimen.imi_chat_room_height);

            // 点击空白处关闭对话框
            parentView.findViewById(R.id.outsideTouch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // Outside a room, the chat fills the whole window.
            p.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        getDialog().getWindow().setAttributes(p);
        // The gift player exists only outside rooms, so the null check skips this call inside a
        // room.
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.C2DxOnResume();
        }
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here because it needs parentView from onCreateView and a Context from the
        // attached activity.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded to the gift player while it exists.
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.C2dxOnActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // On back-key down, the input panel gets the first chance to consume it, for example to
        // close an open sub-panel. If it declines, the dialog is dismissed, and false is still
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (input.onBackKey()) {
                return true;
            } else {
                dismiss();
            }
        }

        return false;
    }

    @Override
    public void dismiss() {
        // Stopping the engine and then nulling the field means the following onDismiss finds null
        // and does not stop it a second time.
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.stopC2DxEngine();
            mGiftPlayUtil = null;
        }
        super.dismiss();
        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Covers dismissal paths that do not go through dismiss(), such as the system closing the
        // dialog.
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.stopC2DxEngine();
            mGiftPlayUtil = null;
        }
        super.onDismiss(dialog);
        instance = null;
    }

    public void init() {
        // title must be assigned before addFriend, because the friend callbacks set the title
        // text.
        title = (TemplateTitle) parentView.findViewById(R.id.chat_title);

        dealWithShieldSysMessage();
        addFriend(identify);
        // Must run before presenter.start, because showMessage reaches filterSysMsgAddByLocal,
        // which reads sysMessageList.
        initSysMsg();
        // 各种监听事件
        title.init(checkIsRoomActivity(), this);
        initGuideView();
        // Inside a room, gifts are played by the activity instead, so no local gift player is
        // created.
        if (!checkIsRoomActivity()) {
            mGiftPlayUtil = new GiftPlayUtil(getActivity());
            mGiftPlayUtil.initC2DxView((FrameLayout) parentView.findViewById(R.id.layoutcontainer));

        }
        presenter = new ChatPresenter(this, identify, type);//这里绑定presenter
        input = (ChatInput) parentView.findViewById(R.id.input_panel);
        input.setChatView(this);
        input.setFragmentManage(getFragmentManager());
        // The gift button is disabled when the role is 1.
        input.setGiftViewEnable(AppConfig.getInstance(getContext()).role == 1 ? false : true);
        // The adapter shares messageList itself, so changing the list and then calling
        // notifyDataSetChanged is enough to refresh the view.
        adapter = new ChatAdapter(getContext(), R.layout.im_item_message, messageList, identify);
        adapter.setChatView(this);
        listView = (ListView) parentView.findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Normal transcript mode scrolls to new items only when the list is already showing its
        // bottom.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // A touch-down on the list collapses the input panel. Returning false lets the list still
        // scroll and handle clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        input.setInputMode(ChatInput.InputMode.NONE);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with the first row at the top, older history is requested.
                // The anchor is the oldest message that is not a default system line, because
                // local notices have no server counterpart; it is null when no such message
                // exists.
                if (scrollState == SCROLL_STATE_IDLE && firstItem == 0) {
                    filterSysMsgAddByLocal();//本地过滤系统回调给用户的消息，不用服务器发了
                    presenter.getMessage(filterMessages.size() > 0 ? filterMessages.get(0).getMessage() : null);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstItem = firstVisibleItem;
            }
        });

        // Started last, because the presenter calls back into showMessage, which needs the adapter
        // and list already in place.
        presenter.start();
    }

    public void initGuideView() {
        // The guide is shown only for role 0, and only the first time. The key is written before
        // the guide is inflated.
        if(!ChatTimeCache.getInstance().containsKey(SP_KEY_ISSHOWGUIDE) && AppConfig.getInstance(getContext()).role==0){
            ChatTimeCache.getInstance().put(SP_KEY_ISSHOWGUIDE,true);
            guideStub = (ViewStub) parentView.findViewById(R.id.stub);
            View guideParent = guideStub.inflate();
            final ImageView guideView = (ImageView) guideParent.findViewById(R.id.im_chat_iv_guide);
            if(checkIsRoomActivity()){
                guideView.setBackgroundResource(R.drawable.im_chat_iv_guide_room);
            }else{
                guideView.setBackgroundResource(R.drawable.im_chat_iv_guide);
            }
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * Falls back to the raw identify when no friend profile is cached.
     */
    private String getUserName() {
        FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
        if (profile == null) {
            return identify;
        } else  {
            return profile.getName();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGiftPlayUtil != null) {
            mGiftPlayUtil.C2DxOnPause();
        }
        // Non-empty input is saved as a draft; empty input saves null so that any earlier draft is
        // cleared.
        if (input.getText().length() > 0) {
            TextMessage message = new TextMessage(input.getText());
            presenter.saveDraft(message.getMessage());

        } else {
            presenter.saveDraft(null);
        }
        // 更新外部对话列表
        RefreshEvent.getInstance().onRefresh();
        // 更新当前对话已读状态
        presenter.readMessages();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped only when the fragment is destroyed, not on pause or stop.
        presenter.stop();
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message only refreshes the list. Custom messages are dropped here. The time
        // header is decided against the last message in the list, or shown unconditionally for the
        // first one.
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage == null || mMessage instanceof CustomMessage) {
                return;
            }
            if (messageList.size() == 0) {
                mMessage.setHasTime(null);
            } else {
                mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
            }
            messageList.add(mMessage);
            adapter.notifyDataSetChanged();
            // Jumps to the newest row after appending.
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /**
     * 显示消息
     */
    @Override
    public void showMessage(List<TIMMessage> TIMmsgs) {
        // Counts the messages actually inserted, so that setSelection(index) keeps the previously
        // top row in view after the batch is prepended.
        int index = 0;
        for (int i = 0; i < TIMmsgs.size(); ++i) {
            Message msg = MessageFactory.getMessage(TIMmsgs.get(i));
            // Deleted, typing and invalid messages are skipped and not counted.
            if (msg == null || TIMmsgs.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            if (msg instanceof CustomMessage && ((CustomMessage) msg).getType() == CustomMessage.Type.TYPING) {
                continue;
            }
            if (msg instanceof CustomMessage && ((CustomMessage) msg).getType() == CustomMessage.Type.INVALID) {
                continue;
            }
            ++index;
            // Each kept message goes to index 0, so later batch elements end up above earlier
            // ones. Its time header is compared with the batch's next raw element, even when that
            // element is skipped. The final element gets null. For example, with 3 messages of
            // which 1 is typing, index ends at 2.
            if (i != TIMmsgs.size() - 1) {
                msg.setHasTime(TIMmsgs.get(i + 1));
                messageList.add(0, msg);
            } else {
                msg.setHasTime(null);
                messageList.add(0, msg);
            }
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(index);
        // Runs only on the first batch; it then checks whether the peer follows this user.
        if(checkIsNeedDealSysMsg()){
            //处理关注的系统消息
            dealWithFocus();
        }
    }

    @Override
    public void clearAllMessage() {
        // Only clears the list; the adapter is not notified here.
        messageList.clear();
    }

    /**
     * 发送消息成功
     *
     * @param msg
     */
    @Override
    public void onSendMessageSuccess(TIMMessage msg) {
        showMessage(msg);
    }

    /**
     * 发送消息失败
     *
     * @param code            返回码
     * @param desc            返回描述
     * @param timMsg
     */
    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage timMsg) {
        long uniqueId = timMsg.getMsgUniqueId();
        // Matches the failed message by its unique id. Each handled code sets its own description
        // on the entry; any other code leaves the entry unchanged.
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == uniqueId) {
                switch (code) {
                    case 6011:  //发送聊天方和接收聊天方不是好友关系
                        msg.setDesc(getString(R.string.im_chat_can_not_reach));
                        adapter.notifyDataSetChanged();
                        break;
                    case 20006:
                        msg.setDesc(getString(R.string.im_chat_can_not_reach_shield_by_other));
                        adapter.notifyDataSetChanged();
                        break;
                    case 80001:    //聊天信息敏感词
                        msg.setDesc(getString(R.string.im_chat_content_bad));
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 发送文本消息
     *
     * @param type 发送类型 0：聊天信息；1：礼物信息；3：VIP信息；
     */
    @Override
    public void sendText(int type) {
        switch (type) {
            case 0:
                // 如果没有关注自己的话，点击聊天按钮，无法发送消息
                if (!isFocusMe && isNeedCheckFocusMe) {
                    showFocusSysMsg();
                    input.setText("");
                    return;
                }
                // The CHAT prefix lets the receiving side tell free chat apart from system and
                // gift texts.
                sendMessage = new TextMessage(TextMessage.CHAT.concat(input.getText().toString())); //有前缀给接收端解析区分系统消息，礼品消息，自由消息
                input.setText("");
                break;
            // Types 1 and 2 send the message the caller stored beforehand.
            case 1:

                break;
            case 2:

                break;
            case 3:
                // 如果没有关注自己的话，无法发送消息
                if (!isFocusMe && isNeedCheckFocusMe) {
                    showFocusSysMsg();
                    return;
                }
                break;
        }

        presenter.sendMessage(sendMessage.getMessage());
    }

    @Override
    public void sending() {
    }

    /**
     * 显示聊天草稿
     *
     * @param draft
     */
    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Appends the draft to any text already in the input rather than replacing it.
        input.getText().append(TextMessage.getString(draft.getElems(), getContext()));
    }

    /**
     * 重发消息
     *
     * @param position 消息位置
     */
    @Override
    public void resend(int position) {
        // The old entry is removed before the same TIMMessage is handed back to the presenter, so
        // indexes after position shift down by one.
        Message msg = messageList.get(position);
        messageList.remove(msg);
        presenter.sendMessage(msg.getMessage());
    }

    /**
     * 发送礼物 本地播放、发送服务器
     *
     * @param giftSn
     */
    public void sendGift(String giftSn, String giftName, String toUserName) {
        //本地播放礼物
        playGift(giftSn);

        //发给服务器
        String giftStr = TextMessage.GIFT.concat(giftSn).concat("|")
                .concat(giftName).concat("|").concat(toUserName);
        // The text is the GIFT prefix followed by sn|name|user. For example, sn 12, name Rose and
        // user u1 give the prefix plus "12|Rose|u1". The gift plays locally before this is sent.
        sendMessage = new TextMessage(giftStr);
        sendText(1);
        // Only on the first gift ever sent is a hint appended to the end of the chat.
        if(!ChatTimeCache.getInstance().containsKey("isShowSendGiftSys")){
            ChatTimeCache.getInstance().put("isShowSendGiftSys",true);
            addSysMsgByLocal(getContext().getResources().getString(R.string.im_chat_send_gift_user), messageList.size());
        }
    }

    private void playGift(String giftSn) {
        // Inside a room, the activity plays the gift; outside, the local player does, if it
        // exists.
        if (checkIsRoomActivity()) {
            ((RoomLayoutInitActivity)getActivity()).playPrivateGiftInRoom(giftSn);
        } else {
            if (mGiftPlayUtil != null) {
                mGiftPlayUtil.playGift(giftSn);
            }
        }

    }

    /**
     * Set by playGift(int) and receiveGiftByWeb. The receive callback reads it when the response
     * arrives, not when the request was made.
     */
    TextMessage textMessage;//点击播放礼物或接收礼物公用的属性

    @Override
    public void clickRightMsg(int position) {
        playGift(position);
    }

    @Override
    public void playGift(int position) {
        String giftSn = "";
        try {
            textMessage = (TextMessage) messageList.get(position);
            giftSn = textMessage.getGiftSn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(giftSn)) {
            playGift(giftSn);
        }
    }

    @Override
    public void sendVip(String vipText) {
        // VIP text goes out with the CHAT prefix, subject to the same follow gate as type 0 apart
        // from the input handling.
        sendMessage = new TextMessage(TextMessage.CHAT.concat(vipText));
        sendText(3);
    }

    /*************************************
     *                   添加好友将对方加入白名单
     **************************************/
    public void addFriend(final String identify) {
        // Sends a friend request for the peer. On failure, code 6011 puts a notice at the very
        // top, the title falls back to getUserName, and the peer joins the cached not-friend set.
        // On success, the profile link and title are set and the peer is removed from that set.
        TIMAddFriendRequest strangeRequest = new TIMAddFriendRequest();
        strangeRequest.setIdentifier(identify);

        final List<TIMAddFriendRequest> strangeRequestList = new ArrayList<>();
        strangeRequestList.add(strangeRequest);
        TIMFriendshipManager.getInstance().addFriend(strangeRequestList, new TIMValueCallBack<List<TIMFriendResult>>() {

            @Override
            public void onError(int i, String s) {
                //错误提示
                if (i == 6011) {  //发送聊天方和接收聊天方不是好友关系
                    addSysMsgByLocal(getContext().getResources().getString(R.string.im_chat_can_not_reach), 0);
                }
                LogUtil.e(TAG, "addFriend failed: " + i + " desc:" + s);
                title.setTitleText(getUserName()); //显示对方
                addToNotFriendList(identify);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                Log.e(TAG, "onSuccess: ");
                initProfile();
                delFromNotFriendList(identify);
            }
        });
    }

    private void delFromNotFriendList(String identify) {
        // Edits a copy of the cached set and writes the copy back, even when identify was not
        // present.
        Set<String> set = ChatTimeCache.getInstance().getStringSet("im_not_friend_list");
        Set<String> newSet = new HashSet<>(set);
        if (newSet.contains(identify)) {
            newSet.remove(identify);
        }
        ChatTimeCache.getInstance().put("im_not_friend_list", newSet);
    }

    private void addToNotFriendList(String identify) {
        Set<String> set = ChatTimeCache.getInstance().getStringSet("im_not_friend_list");
        Set<String> newSet = new HashSet<>(set);
        newSet.add(identify);
        ChatTimeCache.getInstance().put("im_not_friend_list", newSet);
    }

    public void initSysMsg(){
        // Each default system string gets the SYS prefix so it matches the message text exactly,
        // as stored.
        String[] sysDefaultArray = getContext().getResources().getStringArray(R.array.im_chat_sys_default);
        sysMessageList = new ArrayList<>();
        for(int i=0;i<sysDefaultArray.length;i++){
            sysMessageList.add(TextMessage.SYS.concat(sysDefaultArray[i]));
        }
    }


    /**
     * 在聊天界面输出提示信息，不用在发服务端了,防止重复显示系统消息，本地过滤
     * @param sysStr
     * @param position
     */
    private void addSysMsgByLocal(String sysStr, int position) {
        // Inserts a local-only notice at position: 0 puts it at the top, messageList.size()
        // appends it. It is never sent to the server.
        TextMessage sysMsg = new TextMessage(TextMessage.SYS.concat(sysStr));
        messageList.add(position, sysMsg);
        adapter.notifyDataSetChanged();
    }

    public List<Message> filterSysMsgAddByLocal(){
        // Drops only the text messages whose first element matches a default system line. Other
        // local notices stay. A message whose text cannot be read keeps text null, and since null
        // matches no entry, that message is kept too.
        try {
            filterMessages = new ArrayList<>();
            for (Message message : messageList) {
                if (message instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) message;
                    String text = null;
                    try {
                        text = ((TIMTextElem) textMessage.getMessage().getElement(0)).getText();
                        if (text.startsWith("成功领取礼物，获得") && text.equals(getContext().getResources().getString(R.string.imi_im_gift_received_success))) {
                            //donothing
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!sysMessageList.contains(text)) {
                        filterMessages.add(message);
                    }
                } else {
                    filterMessages.add(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterMessages;
    }

    public List<Message> filterShieldSysMsg(){
        // Walks from the newest message backwards and removes only the most recent shield notice,
        // then stops.
        try {
            for (int i=messageList.size()-1;i>=0;i--){
                Message message = messageList.get(i);
                String text = null;
                if (message instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) message;
                    try {
                        text = ((TIMTextElem) textMessage.getMessage().getElement(0)).getText();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if ((TextMessage.SYS.concat(getContext().getResources().getString(R.string.im_chat_can_not_reach_shield))).equals(text)) {
                        messageList.remove(message);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterMessages;
    }

    public boolean checkIsNeedDealSysMsg() {
        // Does its work only once. Any successfully sent message in the filtered list turns the
        // follow gate off. Otherwise the gate is turned on and true is returned, which triggers
        // dealWithFocus. Later calls return false.
        if(isFirstDealWithSysMsg){
            isFirstDealWithSysMsg = false;
            filterSysMsgAddByLocal();
            for(Message message : filterMessages){
                if(message.getMessage().status() == TIMMessageStatus.SendSucc){
                    isNeedCheckFocusMe = false;
                    return isNeedCheckFocusMe;
                }
            }
            isNeedCheckFocusMe = true;
            return isNeedCheckFocusMe;
        }
        return false;
    }

    public void dealWithShieldSysMessage() {
        // If the blacklist contains the peer, a shield notice is appended to the end of the chat.
        ShieldUtil.getInstance(getContext()).getBlackAndContacts(new ShieldUtil.getBlackListAction() {
            @Override
            public void getBlackListSuccess(List<String> result) {
                //黑名单中是否有接受消息方。若有，提示屏蔽
                if(result.contains(identify)){
                    addSysMsgByLocal(getResources().getString(R.string.im_chat_can_not_reach_shield), messageList.size());
                }
            }
        });
    }

    public void dealWithFocus() {//检查是否关注了自己 聊天界面提示
        HashMap<String, String> params = RequestParams.buildFocusParams(AppConfig.getInstance(getContext()).userId, identify);
        // A failed request turns the follow gate off. On success, a missing isFollow field reads
        // as false and therefore adds the notice.
        HttpClient.getInstance(QalService.context).send(ApiRequest.build(params, "user/if", 7))
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        ChatFragmentDialog.this.isNeedCheckFocusMe = false;

                    }

                    @Override
                    public void onNext(JSONObject rsp) {
                        ChatFragmentDialog.this.isFocusMe = rsp.optBoolean("isFollow");
                        //聊天界面提示
                        if (!ChatFragmentDialog.this.isFocusMe) {
                            showFocusSysMsg();
                        }
                    }
                });
    }

    private void showFocusSysMsg() {
        // Role 0 and role 1 get different notices; any other role gets none.
        if(AppConfig.getInstance(getContext()).role == 0 ){ //用户
            addSysMsgByLocal(getContext().getResources().getString(R.string.im_chat_not_focus_host), messageList.size());

        }else if(AppConfig.getInstance(getContext()).role == 1 ){ //主播
            addSysMsgByLocal(getContext().getResources().getString(R.string.im_chat_not_focus_user), messageList.size());
        }
    }

    public void initProfile() {
        title.setProfileListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // identify must parse as an int here.
                BindNavigator.getInstance().openProfile(getContext(), Integer.valueOf(identify), getUserName());

            }
        }, checkIsRoomActivity());

        title.setTitleText(getUserName()); //显示对方
    }

    private boolean checkIsRoomActivity() {
        // Decides room-specific layout, animation and gift playback.
        return getContext() instanceof RoomLayoutInitActivity;
    }

    /**
     * 用户 请求http通过web网络发送礼物
     */
    @Override
    public void sendGiftByWeb(final Context context, final String giftName, final String giftSn) {
        // Result 0 marks the peer as followed, refreshes the balance and sends the gift message
        // with the usn from the response. Result 1 shows a toast for role 1 and offers a top-up
        // otherwise. Result 3 marks the peer as followed and adds a notice. Any other result does
        // nothing.
        HashMap<String, String> params = RequestParams.buildGiftParams(AppConfig.getInstance(getContext()).userId, giftSn, identify);
        HttpClient.getInstance(context).send(ApiRequest.build(params, "user/gift/send", 7))
                .subscribe(new ApiSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject rsp) {
                        if (rsp.optInt("result") == 0) {
                            //发送礼物成功
                            ChatFragmentDialog.this.isFocusMe = true;
                            String userName = rsp.optString("usn");

                            input.updateBalance();
                            sendGift(giftSn, giftName, userName);

                        } else if (rsp.optInt("result") == 1) {
                            //余额不足，提示充值
                            if (AppConfig.getRole(context) == 1) {   //主播禁止充值
                                ToastUtil.showToast(context, context.getResources().getString(R.string.imi_roller_shellfish_no_enough));
                            } else {
                                ConfirmDialogUtil.show(getContext(), R.string.imi_roller_charge, R.string.imi_roller_charge_ok, R.string.imi_roller_charge_cancel,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                doPay();
                                            }
                                        });
                            }
                        } else if (rsp.optInt("result") == 3) {   //3.屏蔽
                            ChatFragmentDialog.this.isFocusMe = true;
                            addSysMsgByLocal(getContext().getResources().getString(R.string.im_chat_can_not_reach_shield_by_other_gift), messageList.size());


                        }
                    }
            });
    }

    /**
     *  接收礼物：播放礼物，主播再向服务器报备已接收
     */
    @Override
    public void receiveGiftByWeb(int mPosition) {
        // The gift plays for every role. Only role 1 goes on to report the receipt to the server.
        playGift(mPosition);
        if(!(AppConfig.getInstance(getContext()).role == 1)){  //非主播不能接收礼物
            return ;
        }
        // 解析礼物的usn,接收对比判定
        String giftValueStr = "";
        try {
            textMessage = (TextMessage) messageList.get(mPosition);
            // The usn comes from the tapped message. If it is empty, no request is made.
            giftValueStr = textMessage.getUsn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String userId = AppConfig.getInstance(getContext()).userId;
        if (!TextUtils.isEmpty(giftValueStr)) {
            HashMap<String, String> params = RequestParams.buildReceiveGiftParams(userId, giftValueStr);
            HttpClient.getInstance(getContext()).send(ApiRequest.build(params, "user/gift/recv", 7))
                    .subscribe(new ApiSubscriber<JSONObject>() {
                        @Override
                        public void onNext(JSONObject rsp) {
                            if (rsp.optInt("result") == 0) {
                                //接收礼物成功,消息提示
                                int giftPrice = -1;
                                // Looks up the price by the gift id parsed from textMessage's sn
                                // and truncates price times 0.72. For example, 250 gives 180. If
                                // no gift matches, giftPrice stays -1 and an empty string is used
                                // in the notice.
                                for(GiftInfo info : AppConfig.giftList){
                                    if(Integer.valueOf(textMessage.getGiftSn()) == info.getGiftId()){
                                        giftPrice = (int) (info.getGiftPrice()*0.72);
                                        break;
                                    }
                                }
                                addSysMsgByLocal(getString(R.string.imi_im_gift_received_success,giftPrice<0?"":String.valueOf(giftPrice)), messageList.size());

                            } else if (rsp.optInt("result") == 1) {    //领取礼物错误
                                ToastUtil.showToast(getContext(), getContext().getResources().getString(R.string.imi_im_gift_outofdata_or_received));

                            } else if (rsp.optInt("result") == -1) { //接收礼物时 请求服务器的错误

                                ToastUtil.showToast(getContext(), getContext().getResources().getString(R.string.imi_toast_common_server_error));

                            }
                        }
                    });
        }
    }

    @Override
    public void cancelShield() {
        //解除屏蔽成功后移除屏蔽提示
        ShieldUtil.getInstance(getContext()).cancelShield(identify, new ShieldUtil.CancelShieldAction() {
            @Override
            public void success() {
                filterShieldSysMsg();
            }
        });
    }


    @Override
    public void doPay() {
        ((BaseActivity2) getActivity()).doPay();
    }
}
