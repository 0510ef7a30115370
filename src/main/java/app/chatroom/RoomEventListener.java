/*
 * Callback contract for room message events: each method receives one kind of incoming message,
 * already parsed into a model or into plain values, and the implementer decides how the room
 * reacts. The interface holds no state and imposes no call order of its own.
 */
package app.chatroom;

import com.welvidor.ivp.core.api.model.NetRoomAnnualBuff;
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem;
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean;
import com.welvidor.natives.ivp.chatroom.entity.message.PkBean;
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean;
import com.welvidor.natives.ivp.common.bean.message.AnnualArtifactModel;
import com.welvidor.natives.ivp.common.bean.message.AnnualCompetitionModel;
import com.welvidor.natives.ivp.common.bean.message.HornMessage;
import com.welvidor.natives.ivp.common.bean.message.SpotMessage;

import com.welvidor.natives.ivp.message.MBroadcast;
import app.chat.message.EnterRoomMessageInfo;
import app.chat.message.GameEvent;
import app.chat.message.PrizePoolFundModel;
import com.welvidor.natives.ivp.message.MSender;
import com.welvidor.natives.ivp.message.MessageType;
import app.brarotia.BraroTiaModel;
import app.message.bus.RSendGift;

import java.util.ArrayList;

public interface RoomEventListener {
    /**
     * Public and private chat both arrive as a MessageType, so only the method called tells them
     * apart.
     */
    void onPublicMessage(MessageType msg);

    void onGetSpotMsg(SpotMessage messageSpot);

    void onEnterRoom(EnterRoomMessageInfo info, int userType);

    void onLoveHint(int num);

    void onUserAchieve(String nickName, String desc);

    void onPrivateMessage(MessageType msg);

    void onLiveStartOrEnd(boolean isStop, boolean isBindZombie);

    void onAnnualFinish(ArrayList<AnnualFinishItem> rankList);
    
    void onSetAdmin(int level);

    /**
     * PK start, score updates and finish all carry a PkBean, while onPkPunish carries no data.
     */
    void onPkStart(PkBean pkBean);

    void onGiftStar(String nickName);

    void onUpdatePkScore(PkBean pkBean);

    void onFlyText(String weekText);

    void onNormalGift(LiveGiftBean giftBean);

    void onGiftTrack(LiveGiftTrackBean trackBean);

    void onPkFinish(PkBean pkBean);
    
    void onSetPubChatStatus(int status);

    void onGlobalSpeaker(HornMessage messageGlobalSpeaker);

    void queryKicked(int toUserId, String toNickName);

    void onPkPunish();

    void onUpdateDaemonType(int daemon);

    void onUpdateUserAnnualBuff(NetRoomAnnualBuff netRoomAnnualBuff);

    void onPrizePollFund(PrizePoolFundModel bean);

    void onAnnualArtifact(AnnualArtifactModel model);

    void onAnnualExtraProp(long userId, int propId);

    void onExclusiveEffect(int giftId);

    /**
     * onHighValueGift and onShowBottomGiftBar take the same RSendGift event type, so one gift
     * event can feed either handler.
     */
    void onHighValueGift(RSendGift event);

    void onBraroTia(BraroTiaModel model);

    void onSharePelnoRex(MSender roomSender);

    void onBroadcast(MBroadcast message);

    /**
     * Arrives as separate primitives rather than a model; endTime is a long, unlike the int
     * fields.
     */
    void onElviRenInfo(int lockType, int lockStatus, int uid, long endTime);

    void onInteractiveGameMessage(GameEvent message);

    void onAnnualCompetition(AnnualCompetitionModel model);

    void onOtherPlatformEnterRoom();

    /**
     * Receives the raw JSON text unparsed, so parsing it and handling its failures is the
     * implementer's job.
     */
    void onRequest2473(String json);

    void onShowBottomGiftBar(RSendGift message);

}
