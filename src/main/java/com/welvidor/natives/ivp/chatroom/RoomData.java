package com.welvidor.natives.ivp.chatroom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo;
import com.welvidor.natives.ivp.common.bean.RoomUserInfo;
import com.welvidor.natives.ivp.common.widget.ChatWebView;

import listener.FruitUpdateListener;

import java.util.ArrayList;
import java.util.List;

/** The old chat room's state: the user in it, its host, the talk target, the chat views and the room's gift data. */
public class RoomData {
    /** How long a mute lasts: five minutes. */
    public static final long SHUT_UP_DURATION = 5 * 60 * 1000L;

    public int userId;
    public String userSecretKey;
    public String roomTn;
    public int hostId;
    public String hostNick;
    public int hostLevel;
    /** Whom a chat line goes to (id 0: everyone). */
    public RoomUserInfo talkTarget;
    /** The audience whose card or menu is open. */
    public RoomAudienceInfo selectedAudience;
    public ChatWebView publicChatView;
    public ChatWebView privateChatView;
    public WebView msgWebView;
    public boolean isWhisper;
    public boolean shutUp;
    public long shutUpTime;
    public String shutUpKey;
    /** Chat lines that came before the chat views were ready. */
    public final List<String> cachedMessages = new ArrayList<>();
    public String lastMessage = "";
    public long lastSendTime;
    public ChatRoomInputBar.Callback privateMessageListener;
    /** The room's balance and notice, as the room's answer told them. */
    public Bundle giftData;
    public FruitUpdateListener fruitUpdateListener;
    /** The first fruit game's (IvpFruitActivity): the balance its 1033 told (jdnumber), the conch its fruit store told. */
    public long balance;
    public long virtualCurrency;
    /** The room's private notice, shown on entering. */
    public String priNotice = "";
    public boolean hostLeft;
    /** The room's bars, hidden while the keyboard shows (none on the fruit screens). */
    public View topBarView;
    public View bottomBarView;
    public Activity callbackActivity;

    /** Keeps the room's gift data (amount, privNotice, roomId, hostId, hostNick) and who hears of fruit changes. */
    public void initGiftData(Context context, Bundle data, FruitUpdateListener listener) {
        giftData = data;
        balance = data.getLong("amount");
        priNotice = data.getString("privNotice", "");
        fruitUpdateListener = listener;
    }

    /** A chat line as sent: the text with its markup characters escaped. */
    public String formatMessage(String text) {
        return TextUtils.htmlEncode(text);
    }

    /** Lets go of the views and listeners when the screen goes. */
    public void release() {
        publicChatView = null;
        privateChatView = null;
        msgWebView = null;
        privateMessageListener = null;
        fruitUpdateListener = null;
        cachedMessages.clear();
    }
}
