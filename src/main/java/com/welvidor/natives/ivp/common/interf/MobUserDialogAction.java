package com.welvidor.natives.ivp.common.interf;

public interface MobUserDialogAction {

    /**
     * 展开对话框
     *
     * @param userId   用户id
     * @param nickName 昵称
     * @param level    软妹币
     */
    void showUserCard(int userId, String nickName, int level);

    /**
     * 隐藏展开的对话框
     */
    void dismiss();

    /**
     * 设置用户软妹币
     *
     * @param level 软妹币
     */
    void setLevel(int level);

    /**
     * 点击关注回调
     */
    void onFollowClick();

    /**
     * 设置显示关注/已关注
     *
     * @param state 关注状态
     */
    void setFollowState(int state);

    /**
     * 点击聊天回调
     */
    void onChatClick();

    /**
     * 设置分享点击回调
     */
    void onShareClick();

    /**
     * 头像点击，跳转个人信息页的回调
     *
     * @param userId 用户id
     */
    void onAvatarClick(int userId);

    /**
     * 点击举报的回调
     *
     * @param toUserId   举报目标
     * @param toNickName 举报人的昵称
     * @param toLevel    举报人软妹币
     */
    void showReport(int toUserId, String toNickName, int toLevel);

    /**
     * 点击设置黑名单的回调
     */
    void onBlockClick();

    /**
     * 显示房间信息 (主播卡片中使用)
     *
     * @param roomName 房间名称
     * @param liveType 直播类型
     * @param onlines  在线用户数
     * @param type     房间类型
     */
    void showRoomInfo(String roomName, int liveType, int onlines, boolean mobile, int type);

    /**
     * 禁言/解禁
     *
     * @param talkId 被禁言用户Id
     * @param isDo   禁言/解禁
     */
    void setMuted(int talkId, boolean isDo);
}
