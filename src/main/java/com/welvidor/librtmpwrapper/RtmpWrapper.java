/*
 * Bridges a native RTMP library to Java listeners through static state only. Native methods
 * connect, read, write and send requests. The static callbacks `chatservice_notify`,
 * `chatfms_conn_callback` and `red5_conn_callback` turn incoming events into listener calls. All
 * callbacks share `mPlayList`, a map of `StreamInfo` entries, and `mCurrentUid`, the key of the
 * stream currently shown. Each listener kind holds one instance, replaced by its setter.
 */
package com.welvidor.librtmpwrapper;

import android.os.Handler;

import com.welvidor.natives.ivp.common.bean.StreamInfo;
import com.welvidor.natives.ivp.common.util.RtmpLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RtmpWrapper {
    private static String TAG = "RtmpWrapper";
    private static Handler mHandler;

    /**
     * Keys follow whatever each message supplies: nicknames from getStreamInfo, stream names from
     * creatStream, and `info[0]` for stopBroad, downMic and participantLeft lookups.
     */
    private static HashMap<String, StreamInfo> mPlayList = new HashMap<String, StreamInfo>();
    private static ChatServiceListener mCSListener = null;
    private static StreamInfoListener mStreamInfoListener = null;
    private static ChatFmsConnListener mChatFmsListener = null;
    private static Red5ConnListener mRed5Listener = null;

    /**
     * Key of the entry currently on display. It decides whether a removal in downMic or
     * participantLeft must switch or clear the view.
     */
    private static String mCurrentUid;

    public interface ChatServiceListener {
        public void onSendMsg(String uid);

        public void onParticipantJoined(int seq, String uid);

        public void onParticipantLeft(int seq, String uid);

        public void onUserExist(int seq);

        public void onForceClose();
    }

    public interface StreamInfoListener {
        public void onGetStreamInfo(String uid);

        public void onChangeVideo(String url);

        public void onDownMic(String userId, String streamName);

        public void onSetShowBox(String showBoxType);
    }

    public interface ChatFmsConnListener {
        public void onFmsConnResult(int resultNum);
    }

    public interface Red5ConnListener {
        public void onRed5ConnResult(int resultNum);
    }

    public static void setChatServiceListener(ChatServiceListener listener) {
        mCSListener = listener;
    }

    public static void setStreamInfoListener(StreamInfoListener listener) {
        mStreamInfoListener = listener;
    }

    /**
     * Clears only the FMS listener; the chat, stream-info and Red5 listeners stay set.
     */
    public static void onRelease() {
        mChatFmsListener = null;
    }

    public static void setChatFmsConnListener(ChatFmsConnListener listener) {
        mChatFmsListener = listener;
    }

    public static void setRed5ConnListener(Red5ConnListener listener) {
        mRed5Listener = listener;
    }

    public static native int ivp_rtmp_write(int gs);

    public static native int ivp_rtmp_read(int userState);

    public static native int ivp_rtmp_init();

    public static native int ivp_rtmp_release(int arg0);

    public static native int ivp_rtmp_connect_red5(int arg0, String arg1, String arg2, String arg3, String arg4,
                                                   String arg5, int arg6, int arg7, String arg8, String arg9, int arg10, String arg11, String arg12);

    public static native int ivp_rtmp_connect_chatfms(
            int arg0, String arg1, String arg2, String arg3, String arg4, String arg5, int arg6, String arg7, int arg8, String arg9,
            String arg10, int arg11, String arg12, String arg13, String arg14, String arg15);

    public static native int ivp_rtmp_sendmsg(int fd, String uid, String msg);

    public static native int ivp_rtmp_getstreaminfo(int fd, int type);

    public static native int ivp_rtmp_video_startorstop(int fd, String url, String channel, String flag);

    public static native int ivp_rtmp_create_stream(int fd, String url, String channel);

    /**
     * Logs expected and actual counts on failure; each caller returns right away on false. `info`
     * must already be non-null.
     */
    private static boolean hasArgs(String method, String[] info, int count) {
        if (info.length >= count) {
            return true;
        }
        RtmpLog.e(TAG, String.format("%s: expected %d params, got %d", method, count, info.length));
        return false;
    }

    /**
     * Dispatches on `method`. Every method except forceClose needs a non-null `info` and is
     * dropped when `info` is null.
     */
    public static void chatservice_notify(String method, String[] info) {
        if (info != null) {
            RtmpLog.d(TAG, "chatservice_notify..." + String.format("method = %s, params = %d", method, info == null ? 0
                    : info.length));

            int i;
            // Needs at least five entries. Resets the current key and the whole play list, then
            // reads up to four groups of four fields starting at index 2: stream name, user id,
            // nickname and position. A group is read only if its last index exists. Example:
            // length 10 reads two groups (ending at 5 and 9), and length 5 reads none. Groups with
            // a null or empty user id are skipped.
            if (method.equals("getStreamInfo")) {
                if (!hasArgs(method, info, 5)) {
                    return;
                }
                mCurrentUid = null;
                mPlayList.clear();
                String firstUserId = info[3];
                for (i = 0; i < 4; i++) {
                    if ((i * 4) + 5 >= info.length) {
                        break;
                    }
                    String userId = info[(i * 4) + 3];
                    if (userId != null && !userId.equals("")) {
                        String streamName = info[(i * 4) + 2];
                        String nickName = info[(i * 4) + 4];
                        String streamPosition = info[(i * 4) + 5];
                        StreamInfo streamInfo = new StreamInfo(nickName, streamName, userId, streamPosition);
                        mPlayList.put(nickName, streamInfo);
                    }
                }

                if (mStreamInfoListener != null) {
                    mStreamInfoListener.onGetStreamInfo(firstUserId);
                    // Checked again because the first callback may have replaced or cleared the
                    // listener. The current key becomes `info[4]`, the first group's nickname.
                    if (mStreamInfoListener != null) {
                        mStreamInfoListener.onSetShowBox(info[1]);
                        mCurrentUid = info[4];
                    }
                }
            } else if (method.equals("sendMsg")) { // 远程服务发消息
                if (!hasArgs(method, info, 1)) {
                    return;
                }
                if (mCSListener != null) {
                    mCSListener.onSendMsg(info[0]);
                }
            } else if (method.equals("videoStartAndStop")) {
                if (!hasArgs(method, info, 2)) {
                    return;
                }
                RtmpLog.e(TAG, String.format("==> videoStartAndStop uid=%s, broadtype=%s", info[0], info[1]));
                // startBroad does nothing; stopBroad removes the entry keyed by `info[0]` through
                // the iterator, which allows removal during iteration.
                if (info[1].equals("startBroad")) {
                    // nothing to do when a broadcast starts
                } else if (info[1].equals("stopBroad")) {
                    String userId = info[0];
                    RtmpLog.d(TAG, "mPlayList.size():" + mPlayList.size());
                    Iterator iter = mPlayList.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, StreamInfo> entry = (Map.Entry<String, StreamInfo>) iter.next();
                        if (entry.getKey().equals(userId)) {
                            StreamInfo streamInfo = entry.getValue();
                            iter.remove();
                            RtmpLog.e(
                                    TAG,
                                    String.format("==>[stopBroad] del stream: nick=%s, sn=%s, uid=%s, pos=%s",
                                            streamInfo.getNickName(), streamInfo.getStreamName(), streamInfo.getUserId(),
                                            streamInfo.getStreamPosition()));
                            // Without a listener the entry is still removed, but `mCurrentUid`
                            // keeps its value.
                            if (mStreamInfoListener != null) {
                                mStreamInfoListener.onDownMic(streamInfo.getUserId(), streamInfo.getStreamName());
                                mCurrentUid = null;
                            }
                        }
                    }
                }
            } else if (method.equals("creatStream")) { // 服务器推流
                RtmpLog.e(TAG, String.format("==> creatStream response"));
                // Has no length check: groups of four fields start at index 0 (nickname, user id,
                // stream name, position), and a group is read only if its index 4i+3 exists.
                // Example: length 8 reads two groups, and an empty array reads none. Existing
                // stream names are never overwritten.
                for (i = 0; i < 4; i++) {
                    if ((i * 4) + 3 >= info.length) {
                        break;
                    }
                    String userId = info[(i * 4) + 1];
                    if (userId != null && !userId.equals("")) {
                        String nickName = info[(i * 4) + 0];
                        String streamName = info[(i * 4) + 2];
                        String streamPosition = info[(i * 4) + 3];
                        StreamInfo streamInfo = mPlayList.get(streamName);
                        if (streamInfo == null) {
                            streamInfo = new StreamInfo(streamName, nickName, userId, streamPosition);
                            mPlayList.put(streamName, streamInfo);
                            // The listener is told, and the current key set, only for a group
                            // whose user id is "0".
                            if (mStreamInfoListener != null && userId.equals("0")) {
                                mStreamInfoListener.onGetStreamInfo(userId);
                                mCurrentUid = streamName;
                            }
                        }

                    }
                }
            } else if (method.equals("changeVideo")) {
                // Looks up `info[3]`; an unknown key or a missing listener changes nothing.
                if (!hasArgs(method, info, 4)) {
                    return;
                }
                String userId = info[0];
                String streamName = info[3];
                StreamInfo streamInfo = mPlayList.get(streamName);
                if (streamInfo != null) {
                    String sn = streamInfo.getStreamName();
                    if (mStreamInfoListener != null) {
                        mStreamInfoListener.onChangeVideo(sn);
                        mCurrentUid = streamName;
                    }
                }
            } else if (method.equals("setParticipantStatus")) {
                if (!hasArgs(method, info, 2)) {
                    return;
                }
                // Removes the entry keyed by `info[0]`. If that entry was on display, optional
                // `info[5]` (show-box type) and `info[6]` (next key) decide what happens next.
                // `info[6]` exists only when `info[5]` also exists, so the show-box type is
                // non-null whenever a next key is present. A different next key with type "0"
                // switches the view; otherwise the view is cleared.
                if (info[1].equals("downMic")) { // 下麦
                    String streamName = info[0];
                    StreamInfo streamInfo = mPlayList.get(streamName);
                    mPlayList.remove(streamName);
                    if (mStreamInfoListener != null && mCurrentUid != null && mCurrentUid.equals(streamName)) {
                        String showBoxType = info.length > 5 ? info[5] : null;
                        String newCurStr = info.length > 6 ? info[6] : null;
                        if (newCurStr != null && !newCurStr.equals(streamName) && showBoxType.equals("0")) {
                            mStreamInfoListener.onChangeVideo(showBoxType);
                            mCurrentUid = newCurStr;
                        } else {
                            if (streamInfo != null) {
                                mStreamInfoListener.onDownMic(streamName, streamInfo.getStreamName());
                            }
                            mCurrentUid = null;
                        }
                    }
                }
            } else if (method.equals("participantLeft")) {
                if (!hasArgs(method, info, 2)) {
                    return;
                }
                String userId = info[0];
                String nickname = info[1];
                // A non-numeric id only skips the listener call; the play-list removal below still
                // runs.
                try {
                    if (mCSListener != null) {
                        mCSListener.onParticipantLeft(Integer.parseInt(userId), nickname);
                    }
                } catch (NumberFormatException e) {
                    RtmpLog.e(TAG, String.format("participantLeft exception uid=%s", userId));
                    e.printStackTrace();
                }
                StreamInfo streamInfo = mPlayList.get(userId);
                mPlayList.remove(userId);
                // Same switch-or-clear rule as downMic, but the optional show-box type and next
                // key come from `info[3]` and `info[4]`.
                if (mStreamInfoListener != null && mCurrentUid != null && mCurrentUid.equals(userId)) {
                    // send newcurstr showboxtype to ui show it.
                    String showBoxType = info.length > 3 ? info[3] : null;
                    String newCurStr = info.length > 4 ? info[4] : null;
                    if (newCurStr != null && !newCurStr.equals(userId) && showBoxType.equals("0")) {
                        mStreamInfoListener.onChangeVideo(showBoxType);
                        mCurrentUid = newCurStr;
                    } else {
                        if (streamInfo != null) {
                            mStreamInfoListener.onDownMic(userId, streamInfo.getStreamName());
                        }
                        mCurrentUid = null;
                    }

                }
            } else if (method.equals("participantJoined")) {
                if (!hasArgs(method, info, 2)) {
                    return;
                }
                String userId = info[0];
                String nickname = info[1];
                // A non-numeric id is logged and no join is reported.
                if (mCSListener != null) {
                    try {
                        mCSListener.onParticipantJoined(Integer.parseInt(userId), nickname);
                    } catch (NumberFormatException e) {
                        RtmpLog.e(
                                TAG,
                                String.format("participantJoined exception uid=%s, info=%s", userId,
                                        nickname));
                        e.printStackTrace();
                    }
                }
            } else if (method.equals("userExist")) {
                if (!hasArgs(method, info, 1)) {
                    return;
                }
                String uid = info[0];
                RtmpLog.d(TAG, String.format("userExist uid=%s", uid));
                if (mCSListener != null) {
                    try {
                        int sn = Integer.parseInt(uid);
                        // Only positive ids are forwarded; zero or negative values are dropped
                        // silently.
                        if (sn > 0) {
                            mCSListener.onUserExist(sn);
                        }
                    } catch (NumberFormatException e) {
                        RtmpLog.e(TAG, String.format("userExist exception uid=%s", uid));
                        e.printStackTrace();
                    }
                }
            } else if (method.equals("setShowBox")) {
                if (!hasArgs(method, info, 1)) {
                    return;
                }
                if (mStreamInfoListener != null) {
                    mStreamInfoListener.onSetShowBox(info[0]);
                }
                RtmpLog.info(TAG, "setShowBox Method notify: " + method);
            } else {
                RtmpLog.e(TAG, "Not Support Method notify: " + method);
            }
        } else {
            // With a null `info`, forceClose is the only method acted on.
            if (method.equals("forceClose")) {
                if (mCSListener != null)
                    mCSListener.onForceClose();
                RtmpLog.info(TAG, "==> " + method);
            } else {
                RtmpLog.e(TAG, "chatservice_notify..." + String.format("method = %s, info == null", method));
            }
        }
    }

    public static void sendmsg_callback(int resultCallBack, String info) {
    }

    public static void getstreaminfo_callback(int resultCallBack, String[] info) {
    }

    /**
     * The play list is cleared on every FMS connection result, success or failure, before the
     * listener hears the code.
     */
    public static void chatfms_conn_callback(int resultNum, String info) {
        mPlayList.clear();
        if (mChatFmsListener != null) {
            mChatFmsListener.onFmsConnResult(resultNum);
        }
    }

    /**
     * A result of 1 is logged as success and any other value as failure. A null `info` becomes
     * "null" only for logging, and the listener receives just the result code.
     */
    public static void red5_conn_callback(int resultNum, String info) {
        if (null == info) {
            info = "null";
        }
        if (1 == resultNum) {
            RtmpLog.d(TAG, "red5 conn successful...info = " + info);
        } else {
            RtmpLog.d(TAG, "red5 conn failed...info = " + info);
        }
        if (mRed5Listener != null) {
            mRed5Listener.onRed5ConnResult(resultNum);
        }
    }

}
