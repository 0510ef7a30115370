/*
 * Kotlin top-level constants compiled into a static holder: notification channel ids, user-visible
 * Chinese channel names and titles, and the im_message_id key. The ids channel_id_01,
 * channel_id_privacy and high_system are distinct. The three offline-reminder constants hold
 * identical text but are separate fields, so editing one leaves the others unchanged.
 */
package com.welvidor.natives.ivp.notifications;

import org.jetbrains.annotations.NotNull;

public final class NotificationInfoManagerKt {
    @NotNull
    public static final String messageText = "消息";
    @NotNull
    public static final String imMessageIdKey = "im_message_id";
    @NotNull
    public static final String chatMessageChannelName = "聊天消息";
    @NotNull
    public static final String messageReminderName = "消息提醒";
    @NotNull
    public static final String channelIdDefault = "channel_id_01";
    @NotNull
    public static final String messagePushName = "消息推送";
    @NotNull
    public static final String offlineMessageReminderName = "离线消息提醒";
    @NotNull
    public static final String channelIdPrivacy = "channel_id_privacy";
    @NotNull
    public static final String privateChannelName = "私信通道";
    @NotNull
    public static final String offlineMessageReminderTitle = "离线消息提醒";
    @NotNull
    public static final String highSystemChannelId = "high_system";
    @NotNull
    public static final String serviceReminderName = "服务提醒";
    @NotNull
    public static final String offlineMessageReminderTitle2 = "离线消息提醒";
}
