/*
 * Runs a chat client over RTMP. connect2 parses the rtmp URL, opens a socket with a 3 second
 * timeout and does the handshake on buffered streams. It then starts the read and write threads
 * and a receive-loop thread, and sends the connect command last. Packets handed in through
 * enqueuePacket go into packetQueue; handleRxPacketLoop drains them on its own thread, answers
 * pings and window-size messages, and sends AMF0 commands to handleServerInvoke, which reports to
 * the ChatEventHandler. The other command senders first wait on connectLock until the server's
 * connect result sets chatConnected; shutdown and handleSocketException tear everything down and
 * call resetState.
 */
package com.TelleVia.rtmp.io;

import android.util.Log;

import com.TelleVia.rtmp.RtmpObserver;
import com.TelleVia.rtmp.amf.AmfArray;
import com.TelleVia.rtmp.amf.AmfBoolean;
import com.TelleVia.rtmp.amf.AmfData;
import com.TelleVia.rtmp.amf.AmfMap;
import com.TelleVia.rtmp.amf.AmfNull;
import com.TelleVia.rtmp.amf.AmfNumber;
import com.TelleVia.rtmp.amf.AmfObject;
import com.TelleVia.rtmp.amf.AmfString;
import com.TelleVia.rtmp.amf.AmfUndefined;
import com.TelleVia.rtmp.packets.Abort;
import com.TelleVia.rtmp.packets.Acknowledgement;
import com.TelleVia.rtmp.packets.Command;
import com.TelleVia.rtmp.packets.Handshake;
import com.TelleVia.rtmp.packets.RtmpPacket;
import com.TelleVia.rtmp.packets.UserControl;
import com.TelleVia.rtmp.packets.WindowAckSize;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 *INTERNAL: chat service implementation
 */
public class ChatConnection implements RtmpObserver, PacketRxHandler {
    
    public static final String TAG = "ChatConnection";
    public static final Pattern RTMP_URL_PATTERN = Pattern.compile("^rtmp://([^/:]+)(:(\\d+))*/(([^/]+)(/(.*))?)*$");

    // socket properties
    public Socket socket;
    
    // session
    public RtmpSessionInfo sessionInfo;
    /**
     * Filled by enqueuePacket on the caller's thread and drained by the receive-loop thread, so it
     * must be a concurrent queue.
     */
    public final ConcurrentLinkedQueue<RtmpPacket> packetQueue = new ConcurrentLinkedQueue<>();
    /**
     * Monitor the receive loop waits on between batches; enqueuePacket and shutdown notify it.
     */
    public final Object rxLock = new Object();
    /**
     * waitForChatConnected waits on this monitor, and the connect "_result" branch of
     * handleServerInvoke calls notifyAll on it.
     */
    public final Object connectLock = new Object();

    // threading
    public ReadThread readThread;
    public WriteThread writeThread;

    // connection state
    public volatile boolean connected = false;      //tcp connection
    /**
     * Set true only by the server's "_result" for connect, and cleared again by resetState.
     */
    public volatile boolean chatConnected = false;         //chat service connection
    public AtomicInteger transactionCounter = new AtomicInteger(0);

    // chat properties
    public String tcUrl;
    public String swfUrl;
    public String appName;
    /**
     * Raised with ++ before each command after connect, so that command numbers follow the connect
     * command's fixed id of 1.
     */
    public int commandId = 0;

    public ChatEventHandler eventHandler;

    /**
     * Only stores the handler; nothing is opened until connect2 runs.
     */
    public ChatConnection(ChatEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public ChatEventHandler getEventHandler() {
        return eventHandler;
    }

    @Override
    public void createStream(String broadcastId, String baseUrl) {
        // Blocks for at most 5 seconds and then sends even if the chat connect has not yet
        // succeeded.
        waitForChatConnected();
        // Build 'createStream' invoke packet
        Command invoke = new Command("creatStream", ++commandId, sessionInfo.d(ChunkStreamInfo.CHUNK_ID_COMMAND));
        invoke.f(new AmfNull());
        invoke.g( broadcastId); 
        invoke.g( baseUrl);
        invoke.g("0");
        this.writeThread.b(invoke);
    }


    /**
     * Unlike shutdown, this runs whether or not connected is set, and it reports the failure to
     * the event handler after cleaning up.
     */
    @Override
    public void handleSocketException(int errCode) {
        Log.d(TAG, "socket expetion" + errCode);
        if (readThread != null) {
            readThread.b();
        }
        if (writeThread != null) {
            writeThread.c();
        }
        // The socket may already be null after shutdown, or closed, so it is only closed while it
        // is still connected.
        if (socket != null && socket.isConnected()) {
            try {
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Clearing connected makes the receive loop leave its while loop at its next check, at
        // most 500 ms later.
        resetState();
        eventHandler.onSocketException();
    }
  


    @Override
    public void requestStreamInfo(int userId) {

        // Same pattern as createStream: wait for the chat connection, then build and queue a
        // command with the next commandId.
        waitForChatConnected();
        // Build 'getStreamInfo' invoke packet
        Command invoke = new Command("getStreamInfo", ++commandId, sessionInfo.d(ChunkStreamInfo.CHUNK_ID_COMMAND));
        invoke.f(new AmfNull());
        invoke.e(userId);
        this.writeThread.b(invoke);
    }


    /**
     * The order is fixed: socket, handshake, threads, receive loop, then the connect command. The
     * command senders rely on the threads that exist by then.
     */
    @Override
    public void connect2(String url, int uid, String swfName, int chatVersion, String token, String kickIntervalSec, int bAuthConnect, String hostName, String bottomUrlStat, String bottomUrlLive, String strAppName) throws IOException {
        final Matcher matcher = RTMP_URL_PATTERN.matcher(url);
        if (!matcher.matches()) {
            // A malformed URL fails here, before any socket or session state is created.
            throw new IllegalArgumentException("Invalid RTMP URL. Must be in format: rtmp://host[:port]/application[/streamName]. Current url: " + url);
        }

        this.tcUrl = url;
        this.swfUrl = "http://static.streaming.example/ivp/flash/ivp_video_1.0.10_v5159.swf?v2";
        String host = matcher.group(1);
        String portStr = matcher.group(3);
        // With no port in the URL, group 3 is null and the default RTMP port 1935 is used.
        int port = portStr != null ? Integer.parseInt(portStr) : 1935;

        // Holds the whole path after the host, such as "live/room", and is sent as the "app" field
        // of the connect command.
        this.appName = matcher.group(4);

        Log.d(TAG, "tcUrl: " + tcUrl);
        // Each connect starts with a fresh session, so no chunk stream state carries over from an
        // earlier connection.
        this.sessionInfo = new RtmpSessionInfo();

        Log.d(TAG, "connect() called. Host: " + host + ", port: " + port + ", appName: " + appName);

        this.socket = new Socket();
        InetSocketAddress socketAddress = new InetSocketAddress(host, port);
        BufferedInputStream bufferedIn;
        BufferedOutputStream bufferedOut;
        try {
            // Times out after 3000 ms. On any IOException the socket is closed and the exception
            // rethrown, so connected stays false and no threads start.
            socket.connect(socketAddress, 3000);

            bufferedIn = new BufferedInputStream(socket.getInputStream());
            bufferedOut = new BufferedOutputStream(socket.getOutputStream());

            Log.d(TAG, "connect(): socket connection established, doing handhake...");
            // The handshake runs on the same buffered streams that the threads use later, so it
            // must finish before they start reading and writing.
            doHandshake(bufferedIn, bufferedOut);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        // Must be set before the receive-loop thread starts, or its while (connected) loop would
        // end at once.
        this.connected = true;
        Log.d(TAG, "connect(): handshake done");

        this.readThread = new ReadThread(sessionInfo, bufferedIn, this);
        this.writeThread = new WriteThread(sessionInfo, bufferedOut);
        this.readThread.start();
        this.writeThread.start();

        // The receive loop gets its own thread because it blocks in wait and only returns once
        // connected turns false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "starting main rx handler loop");
                    handleRxPacketLoop();
                } catch (IOException ex) {
                    Logger.getLogger(ChatConnection.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }).start();

        // Sent last, after the writer thread has been started.
        sendConnectCommand(uid, swfName, chatVersion, token, kickIntervalSec, bAuthConnect, hostName, bottomUrlStat, bottomUrlLive, strAppName);
    }

    @Override
    public void startStopVideo(String sessionId, String title, String sn) {

        waitForChatConnected();
        // Build 'videoStartAndStop' invoke packet
        Command invoke = new Command("videoStartAndStop", ++commandId, sessionInfo.d(ChunkStreamInfo.CHUNK_ID_COMMAND));
        invoke.f(new AmfNull());
        invoke.g( sessionId); 
        invoke.g( title);
        invoke.g("1");
        invoke.g("0");
        invoke.g( sn);
        this.writeThread.b(invoke);
    }


    @Override
    public void getMessage() {

        waitForChatConnected();
        // Build 'getChatMessages' invoke packet
        Command invoke = new Command("getChatMessages", ++commandId, sessionInfo.d(ChunkStreamInfo.CHUNK_ID_COMMAND));
        // Unlike the other commands, no arguments are added after the command is built.
        this.writeThread.b(invoke);
    }

    public final void sendConnectCommand(int uid, String swfName, int chatVersion, String token, String kickIntervalSec, int bAuthConnect, String hostName, String bottomUrlStat, String bottomUrlLive, String strAppName) {
        // Resets the start time that ChunkStreamInfo keeps in a static field for all chunk
        // streams, so getElapsedMs counts from this connect.
        ChunkStreamInfo.resetStartTime();
        Log.d(TAG, "chatConnect(): Building 'connect' invoke packet");

        ChunkStreamInfo chunkStreamInfo = sessionInfo.d(ChunkStreamInfo.CHUNK_ID_COMMAND);
        // connect always uses transaction id 1, so later commands are numbered from 2 on.
        Command invoke = new Command("connect", 1, chunkStreamInfo);
        // If commandId was 0 after resetState, it becomes 1 here, and the next ++commandId yields
        // 2.
        commandId = Math.max(commandId, 1);
        
        invoke.a().n(0);

        // The object carries the app name, the type, the flash version string and both URLs set in
        // connect2.
        AmfObject params = new AmfObject();
        params.f("app", appName);
        params.f("type", "nonprivate");
        params.f("flashVer", "SAMPLE_NATIVE 1,0,0,0");
        params.f("swfUrl", swfUrl);
        params.f("tcUrl", tcUrl);
        invoke.f(params);

        invoke.e(uid);
        invoke.g( swfName);
        invoke.e(chatVersion);
        invoke.g(token);
        invoke.g( kickIntervalSec);
        invoke.e(bAuthConnect);
        invoke.g(hostName);
        invoke.g(bottomUrlStat);
        invoke.g(bottomUrlLive);
        invoke.g(strAppName);

        this.writeThread.b(invoke);
    }

    /**
     * Turns a uid sent as a number or a string into an int, with 0 for NaN, other AMF types, empty
     * text or text that does not parse. BigDecimal gives plain digits: 12345.0 becomes "12345" and
     * then 12345. A value of 3.0E9 becomes "3000000000", which is too big for int and gives 0.
     * 12.5 becomes "12.5" and also gives 0.
     */
    public final int parseUid(AmfData uid) {
        String userId = "";
        if (uid instanceof AmfNumber) {
            double uidDoubleValue = ((AmfNumber) uid).b();
            if (!Double.isNaN(uidDoubleValue)) {
                BigDecimal uidBigDecimal = new BigDecimal(uidDoubleValue);
                userId = uidBigDecimal.toPlainString();
            } else {
                Log.w(TAG, "got invalidate uid");
            }
        }else if (uid instanceof AmfString){
            userId = ((AmfString) uid).b();
        }else {
            Log.e(TAG,"getuid class error");
        }

        int userIdInt = 0;
        if (!userId.isEmpty()) {
            try {
                userIdInt = Integer.parseInt(userId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return userIdInt;
    }

    // command methods...
    public final void handleServerInvoke(Command invoke) {

        switch (invoke.l()) {
            case "_result": {
                String transactionIdStr =  sessionInfo.j(invoke.m());
                // The connect test uses equals. The later tests call contains on the literal, so
                // any substring of the method name also picks that branch.
                if ("connect".equals(transactionIdStr)) {
                    // The flag is set before notifyAll, so threads woken from
                    // waitForChatConnected, and any later callers, see it as true.
                    chatConnected = true;
                    synchronized (connectLock) {
                        connectLock.notifyAll();
                    }
                    eventHandler.onConnectResult(1);
                    Log.d(TAG, "_result: 'connect'");
                } 
                else if (transactionIdStr == null) {
                    Log.w(TAG, "'_result' message received for unknown transaction: " + invoke.m());
                }
                else if ("getChatMessages".contains(transactionIdStr)) {
                    List<String> messages = new ArrayList<>();
                    // Element 1 is a map keyed "0", "1", "2" and so on. Reading stops at the first
                    // missing key, so keys "0", "1", "3" give only two messages.
                    AmfMap messagesMap = (AmfMap) invoke.i().get(1);
                    // The Integer.MAX_VALUE bound is never reached in practice; the break on a
                    // missing key ends the loop.
                    for (int i = 0; i < Integer.MAX_VALUE; i++) {
                        AmfString message = (AmfString)messagesMap.b(String.valueOf(i));
                        if (message == null) {
                            break;
                        }
                        messages.add(i, message.b());
                        Log.d(TAG, "getChatMessages " + i + ": " + message.b());
                    }
                    eventHandler.onGetChatMessages(messages);
                    Log.d(TAG, "_result: 'getChatMessages' size: " + messages.size());
                } 
                else if ("getStreamInfo".contains(transactionIdStr)) {
                    Log.d(TAG, "_result: 'getStreamInfo'");
                } 
                else if ("sendMsg".contains(transactionIdStr)) {
                    Log.d(TAG, "_result: 'sendMsg'");
                } 
                else if ("videoStartAndStop".contains(transactionIdStr)) {
                    Log.d(TAG, "_result: 'videoStartAndStop'");
                }
                else if ("creatStream".contains(transactionIdStr)) {
                    Log.d(TAG, "_result: 'creatStream'");
                }
                else {
                    Log.w(TAG, "'_result' message received for unknown method: " + transactionIdStr);
                }
                break;
            }
            case "_error": {
                String transactionIdStr =  sessionInfo.j(invoke.m());
                if ("connect".equals(transactionIdStr)) {
                    eventHandler.onConnectResult(-1);
                }
                // The log line is written for every "_error", but only a connect failure reaches
                // the handler with -1.
                Log.d(TAG, "_error: 'connect'");
                break;
            }
            case "getStreamInfo": {
                // Layout: element 1 says whether a host is present, element 2 is the show-box
                // number, and element 3 is an array whose first object holds nick, sn, uid and vd.
                boolean hasHost = ((AmfBoolean)invoke.i().get(1)).b();
                String streamId = "";
                String roomId = "";
                int uid = 0;
                String nick = "";
                if (hasHost) {
                    AmfArray data = (AmfArray)invoke.i().get(3);
                    AmfObject host = (AmfObject)data.c().get(0);
                    nick = ((AmfString)host.b("nick")).b();
                    streamId = ((AmfString)host.b("sn")).b();
                    AmfData uid2 = host.b("uid");
                    uid = parseUid(uid2);
                    roomId = ((AmfString)host.b("vd")).b();
                }
                // Called even when there is no host, in which case the stream id is the empty
                // string.
                eventHandler.onGetStreamInfo(streamId);
                double showBoxDoubleValue = ((AmfNumber)invoke.i().get(2)).b();
               // The cast truncates toward zero, so 1.9 becomes 1.
               eventHandler.onSetShowBox((int)showBoxDoubleValue);
                Log.d(TAG, "getStreamInfo: " + String.format(Locale.CHINA, "nick=%s, sn=%s, hostId=%d, vd=%s", nick, streamId, uid, roomId) + ",showBoxStatus: " + (int)showBoxDoubleValue);

                break;
            }
            case "creatStream": {
                // The first object of the array in element 1 supplies sn, which goes to the same
                // onGetStreamInfo callback as getStreamInfo.
                AmfArray data = (AmfArray)invoke.i().get(1);
                AmfObject host = (AmfObject)data.c().get(0);
                String sn = ((AmfString)host.b("sn")).b();
                eventHandler.onGetStreamInfo(sn);
                Log.d(TAG, "creatStream:" + ", sn:" + sn);
                break;
            }
            case "videoStartAndStop": {
                AmfString type = (AmfString)invoke.i().get(2);
                // Only "stopBroad" fires onLiveEnd; "startBroad" is only logged, and any other
                // value is ignored.
                if (type.b().equals("startBroad")) {
                    Log.d(TAG, "videoStartAndStop: startBroad");
                } 
                else if (type.b().equals("stopBroad")) {
                    eventHandler.onLiveEnd();
                    Log.d(TAG, "videoStartAndStop: stopBroad");

                }
                break;
            }
            case "participantJoined": {
                AmfData uid = (AmfData) invoke.i().get(1);
                    int userId = parseUid(uid);
                String nickName = ((AmfString)invoke.i().get(2)).b();
                eventHandler.onParticipantJoined(userId, nickName);
                Log.d(TAG, "participantJoined uid: " + userId+","+nickName);

                break;
            }
            case "participantLeft": {
                AmfData uid = (AmfData) invoke.i().get(1);
                    int userId = parseUid(uid);
                // An undefined element 2 is only logged; onParticipantLeft still fires, with an
                // empty nick.
                if (invoke.i().get(2) instanceof AmfUndefined){
                    Log.e(TAG,"participantLeft crash:"+userId);
                }
                eventHandler.onParticipantLeft(userId,"");
                Log.d(TAG, "participantLeft uid: " + userId);
                break;
            }
            case "forceClose": {
                eventHandler.onForceClose();

                break;
            }
            case "userExist": {
                AmfData uid = (AmfData) invoke.i().get(1);
                    int userId = parseUid(uid);
                eventHandler.onUserExist(userId);
                Log.d(TAG, "userExist uid: " + userId);
                break;
            }
            case "close": {
                Log.d(TAG, "close: connect chat service failed");
                break;
            }
            case "sendMsg": {
                String msg = ((AmfString)invoke.i().get(1)).b();
                if (msg != null) {
                    Log.d(TAG, "receive msg: " + msg);
                    eventHandler.onSendMsg(msg);
                }
 
                break;
            }
            case "setShowBox": {
                double showBoxDoubleValue = ((AmfNumber)invoke.i().get(1)).b();
               eventHandler.onSetShowBox((int)showBoxDoubleValue);
                break;
            }
            default: {
                Log.e(TAG, "Unknown/unhandled server invoke: " + invoke);
            }
        }
    }


    // RX PACKET INPUT HANDLING:

    // thread packet input queue 
    @Override
    public void enqueuePacket(RtmpPacket rtmpPacket) {
        // A null packet is not queued, but the loop is still woken.
        if (rtmpPacket != null) {
            packetQueue.add(rtmpPacket);
        }
        // notify wakes a single waiter, and in this class only the receive loop waits on rxLock.
        synchronized (rxLock) {
            rxLock.notify();
        }
    }

    @Override
    public void notifyWindowAckRequired2(int numBytesReadThusFar) {
        Log.i(TAG, "notifyWindowAckRequired() called");

        // Acknowledges the server with the number of bytes read so far, reported by the caller.
        final Acknowledgement ack = new Acknowledgement(numBytesReadThusFar);
        this.writeThread.b(ack);
    }

    /**
     * Drains the queue, then waits up to 500 ms. The timeout bounds how long a notify that came
     * before the wait can go unnoticed, and how long it takes to see connected turn false.
     */
    public final void handleRxPacketLoop() throws IOException {
        // Handle all queued received RTMP packets
        while (this.connected) {
            while (!packetQueue.isEmpty()) {
                RtmpPacket rtmpPacket = packetQueue.poll();
                // Guards against poll returning null even after the isEmpty check.
                if (rtmpPacket == null) {
                    continue;
                }

                switch (rtmpPacket.a().e()) {
                    case ABORT: {
                        final int channelId = ((Abort) rtmpPacket).e();
                        ChunkStreamInfo channelInfo = sessionInfo.d(channelId);
                        // An abort discards whatever payload had been collected for that chunk
                        // stream, since clearPayload resets its buffer.
                        channelInfo.clearPayload();
                        break;
                    }

                    case USER_CONTROL_MESSAGE: {
                        final UserControl ctrl = (UserControl) rtmpPacket;
                            switch (ctrl.g()) {
                                case PING_REQUEST: {
                                    final ChunkStreamInfo channelInfo = sessionInfo.d(ChunkStreamInfo.CHUNK_ID_PROTOCOL_CONTROL);
                                    Log.d(TAG, "Sending PONG reply..");
                                    // The pong is built from the ping itself and sent on the
                                    // protocol-control chunk stream, 0x02.
                                    final UserControl pong = new UserControl(ctrl, channelInfo);
                                    this.writeThread.b(pong);
                                    break;
                                }
                                case STREAM_EOF: {
                                    Log.i(TAG, "Stream EOF reached, closing RTMP writer...");
                                    // Only logged; user-control events other than these two are
                                    // ignored.
                                    break;
                                }
                            }
                        break;
                    }

                    case WINDOW_ACKNOWLEDGEMENT_SIZE: {
                        final WindowAckSize was = (WindowAckSize) rtmpPacket;
                        final int size = was.e();
                        Log.d(TAG, "Setting acknowledgement window size: " + size);
                        sessionInfo.g(size);
                        // The socket's send buffer is set to the same size as the acknowledgement
                        // window.
                        socket.setSendBufferSize(size);
                        break;
                    }

                    case SET_PEER_BANDWIDTH: {
                        final int acknowledgementWindowSize = sessionInfo.c();
                        final ChunkStreamInfo chunkStreamInfo = sessionInfo.d(ChunkStreamInfo.CHUNK_ID_PROTOCOL_CONTROL);
                        Log.d(TAG, "Send acknowledgement window size: " + acknowledgementWindowSize);
                        // A peer-bandwidth message is answered with a WindowAckSize on the
                        // protocol-control chunk stream.
                        this.writeThread.b(new WindowAckSize(acknowledgementWindowSize, chunkStreamInfo));
                        break;
                    }

                    case COMMAND_AMF0: {
                        // Runs on this loop's thread, so event-handler callbacks from
                        // handleServerInvoke run here too.
                        handleServerInvoke((Command)rtmpPacket);
                        break;
                    }

                    default: {
                        Log.w(TAG, " Not handling unimplemented/unknown packet of type: " + rtmpPacket.a().e());
                        break;
                    }
                }
            }

            // No packets left for processing, go to wait mode
            synchronized (this.rxLock) {
                try {
                    this.rxLock.wait(500L);
                } catch (InterruptedException ex) {
                    Log.w(TAG, "handleRxPacketLoop: Interrupted" + ex);
                }
            }
        }
    }

    // STATE METHODS
    // - Handshake
    // - State cleanup & reset
    public final void doHandshake(InputStream in, OutputStream out) throws IOException {
        // Handshake
        Handshake handshake = new Handshake();
        // The first writes are flushed before any read, so the server has the client's opening
        // bytes before the client blocks waiting for its reply.
        handshake.d(out);
        handshake.e(out);
        out.flush();

        handshake.a(in);
        handshake.b(in);

        handshake.f(out);
        handshake.c(in);
    }

    /**
     * Clears the flags, URL fields and counters only. The socket, threads, sessionInfo and
     * packetQueue are handled by the callers.
     */
    public final void resetState() {
  
        this.connected = false;
        this.chatConnected = false;

         this.tcUrl = null;
        this.swfUrl = null;
        this.appName = null;
        // The next sendConnectCommand raises this back to 1.
        this.commandId = 0;
        this.transactionCounter.set(0);

    }

    // waits up to 5 seconds for the chat service to be fully connected before sending a command
    public final void waitForChatConnected() {
        // The unlocked check skips locking once connected. The second check inside the lock
        // narrows the gap in which notifyAll could fire before wait. The caller goes on after a
        // notify, after the 5000 ms timeout or after an interrupt, which is swallowed.
        if (!chatConnected) {
            synchronized (connectLock) {
                try {
                    Log.d(TAG, "waiting chat service fully connected");
                    if (!chatConnected) {
                        connectLock.wait(5000);
                    }
                } catch (InterruptedException ex) {
                }
            }
        }
    }

    // API impl.
    @Override
    public void shutdown() {
        // Teardown runs only while connected, but resetState always runs.
        if (this.connected) {
            this.readThread.a();
            this.writeThread.c();
            // Pending packets are dropped so the loop has nothing left to handle when it wakes.
            this.packetQueue.clear();

            // Exit the loop
            synchronized (this.rxLock) {
                // connected is still true at this point, so the loop waits once more and leaves
                // only after resetState below has cleared it.
                this.rxLock.notify();
            }

            if (this.socket != null) {
                try {
                    this.socket.close();
                    this.socket = null;
                    Log.d(TAG, "socket closed");
                } catch (IOException ex) {
                    Log.e(TAG, "shutdown(): failed to close socket" + ex);
                }
            }
        }

        resetState();
    }

}
