/*
 * Runs a chat session over RTMP. connect opens a socket, performs the handshake, starts a reader
 * thread and a packet-loop thread, then sends the connect call. The reader builds messages from
 * chunks and queues them in pendingPackets. The packet loop drains that queue, answers window-size
 * and ping control messages itself, and passes command messages to handleServerInvoke, which turns
 * them into EventHandler callbacks. Outgoing calls go through call, which records each transaction
 * id's command name in the session so the matching _result or _error can be identified. Clearing
 * running stops both threads; shutdown and handleSocketException clear it, and
 * handleSocketException also resets state and tells the activity.
 */
package app.chat;

import android.util.Log;

import app.rtmp.ChunkStreamInfo;
import app.rtmp.ChunkType;
import app.rtmp.ControlReplyType;
import app.rtmp.CommandMessage;
import app.rtmp.MessageType;
import app.rtmp.ReplyPacket;
import app.rtmp.RtmpMessage;
import app.rtmp.WindowAckSizeMessage;
import app.rtmp.WindowSizePacket;

import chat.ChatService;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.regex.Matcher;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Random;
import app.rtmp.AcknowledgementMessage;
import app.rtmp.AudioMessage;
import app.rtmp.DataMessage;
import app.rtmp.SetPeerBandwidthMessage;
import app.rtmp.VideoMessage;

import util.Logger;
import app.chat7.ChatCallback;
import amf.AmfArray;
import amf.AmfBoolean;
import amf.AmfEcmaArray;
import amf.AmfNull;
import amf.AmfNumber;
import amf.AmfObject;
import amf.AmfString;
import amf.AmfValue;

public final class ChatConnection implements ChatTransport {
    public static final Pattern rtmpUrlPattern;
    /**
     * Messages built by the reader thread and drained by handleRxPacketLoop; the concurrent queue
     * lets both threads use it without an extra lock.
     */
    public final ConcurrentLinkedQueue pendingPackets = new ConcurrentLinkedQueue();
    /**
     * Monitor the packet loop waits on for up to 500 ms; enqueuePacket and shutdown notify it so a
     * new packet or a stop is seen at once.
     */
    public final Object queueLock = new Object();
    /**
     * Notified with notifyAll when the connect call's _result arrives, after connected is set
     * true, for any thread waiting on the connection.
     */
    public final Object notifyLock = new Object();
    /**
     * Only cleared, in handleSocketException.
     */
    public String rtmpStream;
    public String rtmpApp;
    public String rtmpHost;
    /**
     * Created anew by connect; it holds the chunk size, the acknowledgement window size, the
     * per-chunk-stream states and the pendingCalls map from transaction id to command name.
     */
    public RtmpSession session;
    public Socket socket;
    public RtmpWriter writer;
    public Thread readThread;
    /**
     * Written by connect, shutdown and handleSocketException and read by both worker threads,
     * hence volatile; clearing it ends both loops.
     */
    public volatile boolean running = false;
    /**
     * True only between the connect call's _result and a later shutdown or socket failure.
     */
    public volatile boolean connected = false;
    public final ChatService.EventHandler activity;
    /**
     * Source of transaction ids; incrementAndGet makes the first call after a reset use id 1.
     */
    public final AtomicInteger transactionCounter = new AtomicInteger(0);
    public int sessionFlags = 0;

    public ChatConnection(ChatService.EventHandler activity) {
        this.activity = activity;
    }

    /**
     * Body of the chat_rx thread: it drains every queued message, waits on queueLock for a notify
     * or 500 ms, and repeats while running. The timed wait limits the delay for a packet queued
     * while the loop was draining, because a notify sent while nothing waits is lost. Any
     * exception, checked ones included, is rethrown through sneakyThrow and ends this thread.
     */
    public static void handleRxPacketLoop(ChatConnection chat) {
        try {
            while (chat.running) {
                while (!chat.pendingPackets.isEmpty()) {
                    RtmpMessage message = (RtmpMessage) chat.pendingPackets.poll();
                    if (message != null) {
                        // dispatch on the ordinal of the packet's MessageType
                        switch (((MessageType) message.header.header).ordinal()) {
                            case 4:
                                WindowSizePacket wsp = (WindowSizePacket) message;
                                int newAckWinSize = wsp.windowSize;
                                // A zero or negative size is logged and dropped, which leaves the
                                // session window and the socket buffer unchanged.
                                if (newAckWinSize <= 0) {
                                    Logger.debug("ChatConnection", "Ignoring invalid acknowledgement window size: " + newAckWinSize);
                                    break;
                                }
                                Logger.debug("ChatConnection", "Setting acknowledgement window size: " + newAckWinSize);
                                // The accepted size is stored in the session and also applied as
                                // the socket's send buffer size; setSendBufferSize declares a
                                // checked SocketException, which the outer catch passes on.
                                chat.session.windowAckSize = newAckWinSize;
                                if (chat.socket != null) {
                                    chat.socket.setSendBufferSize(newAckWinSize);
                                }
                                break;
                            case 5:
                                // answer with our own acknowledgement window size
                                RtmpSession ackSession = chat.session;
                                int ackWinSize = ackSession.windowAckSize;
                                // Control replies go on chunk stream 2, and that stream's state
                                // decides the chunk header format.
                                ChunkState ackState = ackSession.getChunkState(2);
                                Logger.debug("ChatConnection", "Send acknowledgement window size: " + ackWinSize);
                                RtmpWriter ackWriter = chat.writer;
                                MessageType ackMessageType = MessageType.WINDOW_ACKNOWLEDGEMENT_SIZE;
                                ChunkStreamInfo ackPrevInfo = ackState.previousHeader;
                                ChunkType ackChunkType;
                                // If the last header recorded for chunk stream 2 had the same
                                // message type, the compact type-2 header carrying only a
                                // timestamp delta is used; otherwise, including when no header is
                                // recorded, a full type-0 header is used.
                                if (ackPrevInfo != null && (MessageType) ackPrevInfo.header == ackMessageType) {
                                    ackChunkType = ChunkType.TYPE_2_RELATIVE_TIMESTAMP_ONLY;
                                } else {
                                    ackChunkType = ChunkType.TYPE_0_FULL;
                                }

                                ChunkStreamInfo ackInfo = new ChunkStreamInfo(ackChunkType, 2, ackMessageType);
                                WindowSizePacket ackPacket = new WindowSizePacket(ackInfo);
                                // The reply carries the session's current acknowledgement window,
                                // which the ordinal-4 branch may have changed.
                                ackPacket.windowSize = ackWinSize;
                                ackWriter.send(ackPacket);
                                break;
                            case 12:
                                // Command messages go to handleServerInvoke, so activity callbacks
                                // run on this thread.
                                chat.handleServerInvoke((CommandMessage) message);
                                break;
                            case 3:
                                ReplyPacket replyPacket = (ReplyPacket) message;
                                // dispatch on the ordinal of the ControlReplyType
                                switch (replyPacket.eventType.ordinal()) {
                                    case 1:
                                        // Only logged; the writer stays open.
                                        Log.i("ChatConnection", "Stream EOF reached, closing RTMP writer...");
                                        break;
                                    case 5:
                                        ChunkState ss2 = chat.session.getChunkState(2);

                                        Log.d("ChatConnection", "Sending PONG reply..");
                                        ControlReplyType replyType = ControlReplyType.PONG_REPLY;
                                        MessageType messageType = MessageType.USER_CONTROL_MESSAGE;
                                        ChunkStreamInfo prevInfo = ss2.previousHeader;
                                        ChunkType chunkType;
                                        // Picks the chunk header the same way as the window-size
                                        // reply does.
                                        if (prevInfo != null && (MessageType) prevInfo.header == messageType) {
                                            chunkType = ChunkType.TYPE_2_RELATIVE_TIMESTAMP_ONLY;
                                        } else {
                                            chunkType = ChunkType.TYPE_0_FULL;
                                        }

                                        ChunkStreamInfo info = new ChunkStreamInfo(chunkType, 2, messageType);
                                        ReplyPacket pong = new ReplyPacket(info);
                                        pong.eventType = replyType;
                                        // Echoing eventData returns the ping's own payload to the
                                        // server.
                                        pong.eventData = replyPacket.eventData;

                                        chat.writer.send(pong);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                // Unknown types are logged and dropped.
                                Log.w("ChatConnection", " Not handling unimplemented/unknown packet of type: " + (MessageType) message.header.header);
                                break;
                        }
                    }
                }

                synchronized (chat.queueLock) {
                    try {
                        // wait needs the monitor held, so the timed wait sits inside synchronized;
                        // an interrupt is only logged, and the loop continues while running.
                        chat.queueLock.wait(500L);
                    } catch (InterruptedException ex) {
                        Log.w("ChatConnection", "handleRxPacketLoop: Interrupted" + ex);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Handles one server command by name, reading its arguments from cm.payload at fixed indexes
     * and passing them to the activity. Each cast expects a particular AMF type at its index, and
     * a different type or a shorter payload throws out of the packet loop.
     */
    public final void handleServerInvoke(CommandMessage cm) {
        String method = cm.commandName;
        switch (method) {
            case "getStreamInfo": {
                String nick = "";
                String sn = "";
                String vd = "";
                int uid;
                // Index 1 is a flag. When it is true, the first object of the array at index 3
                // supplies nick, sn, uid and vd. When it is false, uid is 0 and the strings stay
                // empty, so onGetStreamInfo still runs, with an empty sn.
                if (((AmfBoolean) ((ArrayList) cm.payload).get(1)).value) {
                    AmfArray streamInfos = (AmfArray) ((ArrayList) cm.payload).get(3);

                    AmfObject amfObject = (AmfObject) streamInfos.elements.get(0);
                    nick = ((AmfString) amfObject.get("nick")).value;
                    sn = ((AmfString) amfObject.get("sn")).value;
                    uid = parseUid(amfObject.get("uid"));
                    vd = ((AmfString) amfObject.get("vd")).value;
                } else {
                    uid = 0;
                }

                this.activity.onGetStreamInfo(sn);
                // Index 2 is read in both cases and truncated toward zero by the int cast; for
                // example, 1.9 becomes 1.
                double showBox = ((AmfNumber) ((ArrayList) cm.payload).get(2)).value;
                int showBoxStatus = (int) showBox;
                this.activity.onSetShowBox(showBoxStatus);
                Log.d("ChatConnection", "getStreamInfo: " + String.format(Locale.CHINA, "nick=%s, sn=%s, hostId=%d, vd=%s", nick, sn, Integer.valueOf(uid), vd) + ",showBoxStatus: " + showBoxStatus);
                break;
            }
            case "_error": {
                RtmpSession rtmpSession = this.session;
                int transactionId = cm.transactionId;
                // The removal drops the pending entry whatever its name, and only a failed connect
                // reaches the activity, as onConnectResult(-1).
                if ("connect".equals((String) ((ConcurrentHashMap) rtmpSession.pendingCalls).remove(Integer.valueOf(transactionId)))) {
                    this.activity.onConnectResult(-1);
                }

                Log.d("ChatConnection", "_error: 'connect'");
                break;
            }
            case "creatStream": {
                // The sn of the first object in the array at index 1 is reported to the activity
                // the same way as for getStreamInfo.
                AmfArray streams = (AmfArray) ((ArrayList) cm.payload).get(1);

                String sn = ((AmfString) ((AmfObject) streams.elements.get(0)).get("sn")).value;
                this.activity.onGetStreamInfo(sn);
                Log.d("ChatConnection", "creatStream:, sn:" + sn);
                break;
            }
            case "close":
                Log.d("ChatConnection", "close: connect chat service failed");
                break;
            case "forceClose":
                // Only the activity is notified; this branch does not close the connection.
                this.activity.onForceClose();
                break;
            case "userExist": {
                int uid = parseUid((AmfValue) ((ArrayList) cm.payload).get(1));
                this.activity.onUserExist(uid);
                Log.d("ChatConnection", "userExist uid: " + uid);
                break;
            }
            case "videoStartAndStop": {
                AmfString state = (AmfString) ((ArrayList) cm.payload).get(2);
                // Only startBroad and stopBroad are recognised, and only stopBroad calls the
                // activity; any other value is ignored.
                if (state.value.equals("startBroad")) {
                    Log.d("ChatConnection", "videoStartAndStop: startBroad");
                } else if (state.value.equals("stopBroad")) {
                    this.activity.onLiveEnd();
                    Log.d("ChatConnection", "videoStartAndStop: stopBroad");
                }
                break;
            }
            case "participantJoined": {
                int uid = parseUid((AmfValue) ((ArrayList) cm.payload).get(1));
                String name = ((AmfString) ((ArrayList) cm.payload).get(2)).value;
                this.activity.onParticipantJoined(uid, name);
                Log.d("ChatConnection", "participantJoined uid: " + uid + "," + name);
                break;
            }
            case "setShowBox": {
                double showBox = ((AmfNumber) ((ArrayList) cm.payload).get(1)).value;
                this.activity.onSetShowBox((int) showBox);
                break;
            }
            case "participantLeft": {
                int uid = parseUid((AmfValue) ((ArrayList) cm.payload).get(1));
                // A null at index 2 is only logged, and the activity always receives an empty
                // name.
                if (((ArrayList) cm.payload).get(2) instanceof AmfNull) {
                    Log.e("ChatConnection", "participantLeft crash:" + uid);
                }

                this.activity.onParticipantLeft(uid, "");
                Log.d("ChatConnection", "participantLeft uid: " + uid);
                break;
            }
            case "_result": {
                RtmpSession rtmpSession = this.session;
                int transactionId = cm.transactionId;
                // Because the entry is removed, each transaction id resolves at most once; a
                // second _result for the same id finds null and is logged as unknown.
                String desc = (String) ((ConcurrentHashMap) rtmpSession.pendingCalls).remove(Integer.valueOf(transactionId));
                if ("connect".equals(desc)) {
                    // connected is set before notifyAll, so a thread woken on notifyLock sees it
                    // true.
                    this.connected = true;
                    synchronized (this.notifyLock) {
                        this.notifyLock.notifyAll();
                    }

                    this.activity.onConnectResult(1);
                    Log.d("ChatConnection", "_result: 'connect'");
                } else if (desc == null) {
                    Log.w("ChatConnection", "'_result' message received for unknown transaction: " + transactionId);
                } else if ("getChatMessages".contains(desc)) {
                    ArrayList<String> historyMsg = new ArrayList();
                    // The history arrives as an ECMA array keyed "0", "1" and so on.
                    AmfObject mapElements = (AmfEcmaArray) ((ArrayList) cm.payload).get(1);

                    AmfString value;
                    // Keys are read in order until the first missing one; for example, keys 0, 1
                    // and 3 yield two lines because lookup stops at 2. add(index, ...) appends,
                    // since index always equals the list size at that point.
                    for (int index = 0; index < Integer.MAX_VALUE; ++index) {
                        value = (AmfString) mapElements.get(String.valueOf(index));
                        if (value == null) {
                            break;
                        }

                        historyMsg.add(index, value.value);
                        Log.d("ChatConnection", "getChatMessages " + index + ": " + value.value);
                    }

                    this.activity.onGetChatMessages(historyMsg);
                    Log.d("ChatConnection", "_result: 'getChatMessages' size: " + historyMsg.size());
                } else if ("getStreamInfo".contains(desc)) {
                    Log.d("ChatConnection", "_result: 'getStreamInfo'");
                } else if ("sendMsg".contains(desc)) {
                    Log.d("ChatConnection", "_result: 'sendMsg'");
                } else if ("videoStartAndStop".contains(desc)) {
                    Log.d("ChatConnection", "_result: 'videoStartAndStop'");
                } else if ("creatStream".contains(desc)) {
                    Log.d("ChatConnection", "_result: 'creatStream'");
                } else {
                    Log.w("ChatConnection", "'_result' message received for unknown method: " + desc);
                }
                break;
            }
            case "sendMsg": {
                String msg = ((AmfString) ((ArrayList) cm.payload).get(1)).value;
                // A null string value is dropped without a callback.
                if (msg != null) {
                    Log.d("ChatConnection", "receive msg: " + msg);
                    this.activity.onSendMsg(msg);
                }
                break;
            }
            default:
                Log.e("ChatConnection", "Unknown/unhandled server invoke: " + cm);
        }

    }

    /**
     * Turns a numeric or string AMF uid into an int, returning 0 for NaN, for other AMF types, for
     * an empty string and for any text Integer.parseInt rejects. Numbers go through
     * BigDecimal.toPlainString, which avoids the exponent form Double.toString would give. For
     * example, 123456789.0 becomes "123456789" and parses, while 1.5 becomes "1.5" and
     * 3000000000.0 is outside int range, so both fall back to 0.
     */
    public static int parseUid(AmfValue amfValue) {
        String newUid = "";
        if (amfValue instanceof AmfNumber) {
            double temp = ((AmfNumber) amfValue).value;
            if (Double.isNaN(temp)) {
                Log.w("ChatConnection", "got invalidate uid");
            } else {
                BigDecimal decimal = new BigDecimal(temp);
                newUid = decimal.toPlainString();
            }
        } else if (amfValue instanceof AmfString) {
            newUid = ((AmfString) amfValue).value;
        } else {
            Log.e("ChatConnection", "getuid class error");
        }
        if (!newUid.isEmpty()) {
            try {
                int parsed = Integer.parseInt(newUid);
                return parsed;
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Called from the reader thread. A null message is not queued, but the packet loop is still
     * woken; notify wakes the packet loop, the one thread that waits on queueLock.
     */
    public final void enqueuePacket(RtmpMessage message) {
        if (message != null) {
            this.pendingPackets.add(message);
        }

        synchronized (this.queueLock) {
            this.queueLock.notify();
        }

    }

    /**
     * Opens the chat session: TCP to the rtmp:// url's host (port 1935 unless the url gives one, 3 s
     * timeout), the RTMP handshake, then the reader and packet-loop threads, and last the connect
     * call carrying the arguments in the order given (ints as AMF numbers). Its _result reaches the
     * activity as onConnectResult(1). A url that does not match rtmpUrlPattern throws
     * IllegalArgumentException.
     */
    public final void connect(String url, int uid, String nickName, int gameId, String role, String rule,
                              int authConnect, String arg1, String arg2, String userMsg, String verifyCode) throws IOException {
        Matcher matcher = rtmpUrlPattern.matcher(url);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid RTMP url: " + url);
        }
        this.rtmpHost = matcher.group(1);
        int port = matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : 1935;
        this.rtmpApp = matcher.group(4);
        // A new session on each call discards the chunk states and pending calls of any earlier
        // connection.
        this.session = new RtmpSession();
        this.socket = new Socket();
        this.socket.connect(new InetSocketAddress(this.rtmpHost, port), 3000);
        // Buffered because the reader makes many single-byte reads.
        InputStream in = new BufferedInputStream(this.socket.getInputStream());
        OutputStream out = this.socket.getOutputStream();
        handshake(in, out);
        // The writer must exist before the threads start, since the packet loop sends replies
        // through it.
        this.writer = new RtmpWriter(out, this.session);
        // running must be true before the threads start, or both loops would exit on their first
        // check.
        this.running = true;
        this.readThread = new Thread(() -> readPackets(in), "chat_read");
        this.readThread.start();
        new Thread(() -> handleRxPacketLoop(this), "chat_rx").start();

        // Commands use chunk stream 3, and the id comes from transactionCounter, so after a reset
        // the connect call has id 1.
        CommandMessage invoke = new CommandMessage("connect", this.transactionCounter.incrementAndGet(), this.session.getChunkState(3));
        AmfObject params = new AmfObject();
        params.put("app", this.rtmpApp);
        params.put("type", "nonprivate");
        params.put("flashVer", "SAMPLE_NATIVE 1,0,0,0");
        params.put("tcUrl", url);
        invoke.addObject(params);
        invoke.addObject(new AmfNumber(uid));
        invoke.addString(nickName);
        invoke.addObject(new AmfNumber(gameId));
        invoke.addString(role);
        invoke.addString(rule);
        invoke.addObject(new AmfNumber(authConnect));
        invoke.addString(arg1);
        invoke.addString(arg2);
        invoke.addString(userMsg);
        invoke.addString(verifyCode);
        call(invoke);
    }

    /** Asks for the room's recent chat lines; the _result goes to onGetChatMessages. */
    public final void getMessage() {
        call(new CommandMessage("getChatMessages", this.transactionCounter.incrementAndGet(), this.session.getChunkState(3)));
    }

    /** Ends the session: both loops stop and the socket closes; the activity is not told. */
    public final void shutdown() {
        // Clearing running first makes the reader treat the exception from the closed socket as
        // expected and skip handleSocketException.
        this.running = false;
        this.connected = false;
        if (this.writer != null) {
            this.writer.close();
        }
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException ex) {
                Log.w("ChatConnection", "shutdown: " + ex);
            }
            this.socket = null;
        }
        // Wakes the packet loop so it sees running false without waiting out its 500 ms.
        synchronized (this.queueLock) {
            this.queueLock.notify();
        }
    }

    /** Sends a call and records its name under its transaction id, for the _result. */
    private void call(CommandMessage invoke) {
        // The entry is recorded before sending, so a fast _result cannot arrive ahead of it.
        this.session.pendingCalls.put(invoke.transactionId, invoke.commandName);
        this.writer.send(invoke);
    }

    /** The simple RTMP handshake: C0+C1 out, S0+S1+S2 in, S1 echoed back as C2. */
    private static void handshake(InputStream in, OutputStream out) throws IOException {
        byte[] c1 = new byte[1536];
        new Random().nextBytes(c1);
        // The first eight bytes of C1, the time and zero fields, are zeroed; the rest stays
        // random.
        java.util.Arrays.fill(c1, 0, 8, (byte) 0);
        // Version byte 3 is C0.
        out.write(3);
        out.write(c1);
        out.flush();
        byte[] s0s1 = new byte[1537];
        readFully(in, s0s1);
        // S2 is read and discarded.
        readFully(in, new byte[1536]);
        // Offset 1 skips S0, so exactly the 1536 bytes of S1 are echoed as C2.
        out.write(s0s1, 1, 1536);
        out.flush();
    }

    /**
     * The reader: joins each chunk stream's chunks into messages (the header's rowStride is the
     * message length, bodyLength the timestamp, rowOffset the stream id, interlacePass the chunk
     * stream id) and queues them for the packet loop; SET_CHUNK_SIZE and ABORT are applied here. A
     * read failure while running tears the connection down.
     */
    private void readPackets(InputStream in) {
        try {
            while (this.running) {
                int basic = in.read();
                if (basic < 0) {
                    throw new IOException("end of stream");
                }
                // For example, a basic byte of 0x43 gives fmt 1 and chunk stream 3.
                int fmt = basic >>> 6 & 3;
                int csid = basic & 0x3f;
                // Ids 0 and 1 mark the 2-byte and 3-byte forms; the extra bytes, low byte first,
                // are added to 64.
                if (csid == 0) {
                    csid = 64 + in.read();
                } else if (csid == 1) {
                    csid = 64 + in.read() + (in.read() << 8);
                }
                ChunkState state = this.session.getChunkState(csid);
                ChunkStreamInfo previous = state.header;
                ChunkStreamInfo info = new ChunkStreamInfo();
                info.interlacePass = csid;
                // Fields carry over from this stream's last header, so format 3 reuses all of
                // them, and formats 1 and 2 reuse the fields they omit.
                if (previous != null) {
                    info.header = previous.header;
                    info.rowStride = previous.rowStride;
                    info.rowOffset = previous.rowOffset;
                    info.bodyLength = previous.bodyLength;
                }
                if (fmt <= 2) {
                    int timestamp = readUInt(in, 3);
                    if (fmt <= 1) {
                        info.rowStride = readUInt(in, 3);
                        info.header = MessageType.fromValue((byte) in.read());
                    }
                    if (fmt == 0) {
                        // The message stream id is little-endian, unlike the other header fields.
                        info.rowOffset = in.read() | in.read() << 8 | in.read() << 16 | in.read() << 24;
                    }
                    // 0xFFFFFF signals a 4-byte extended timestamp after the header.
                    if (timestamp == 0xFFFFFF) {
                        timestamp = readUInt(in, 4);
                    }
                    // Format 0 carries an absolute timestamp, and formats 1 and 2 carry a delta
                    // added to the last one; for example, 1000 followed by a delta of 40 gives
                    // 1040.
                    info.bodyLength = fmt == 0 ? timestamp : info.bodyLength + timestamp;
                }
                state.header = info;
                // A chunk holds at most chunkSize bytes of what remains of the message. For
                // example, a 300-byte message with chunkSize 128 arrives as chunks of 128, 128 and
                // 44 bytes, which may be interleaved with chunks of other streams.
                byte[] chunk = new byte[Math.min(this.session.chunkSize, info.rowStride - state.payloadBuffer.size())];
                readFully(in, chunk);
                state.payloadBuffer.write(chunk);
                // An incomplete message waits in this stream's buffer for later chunks on the same
                // stream.
                if (state.payloadBuffer.size() < info.rowStride) {
                    continue;
                }
                byte[] payload = state.payloadBuffer.toByteArray();
                state.payloadBuffer.reset();
                MessageType type = (MessageType) info.header;
                // The new size is applied at once because the size of the very next chunk depends
                // on it; the message itself is not queued.
                if (type == MessageType.SET_CHUNK_SIZE) {
                    this.session.chunkSize = readUInt(new ByteArrayInputStream(payload), 4);
                    continue;
                }
                RtmpMessage message;
                switch (type) {
                    case ABORT: message = new WindowAckSizeMessage(info); break;
                    case ACKNOWLEDGEMENT: message = new AcknowledgementMessage(info); break;
                    case USER_CONTROL_MESSAGE: message = new ReplyPacket(info); break;
                    case WINDOW_ACKNOWLEDGEMENT_SIZE: message = new WindowSizePacket(info); break;
                    case SET_PEER_BANDWIDTH: message = new SetPeerBandwidthMessage(info); break;
                    case AUDIO: message = new AudioMessage(info); break;
                    case VIDEO: message = new VideoMessage(info); break;
                    case DATA_AMF0: message = new DataMessage(info); break;
                    case COMMAND_AMF0: message = new CommandMessage(info); break;
                    // Messages of other types are dropped after their bytes have been consumed.
                    default: continue;
                }
                message.readPayload(new ByteArrayInputStream(payload));
                if (type == MessageType.ABORT) {
                    // The message's value names a chunk stream whose partial message is discarded;
                    // this message is not queued.
                    this.session.getChunkState(((WindowAckSizeMessage) message).value).payloadBuffer.reset();
                    continue;
                }
                enqueuePacket(message);
            }
        } catch (IOException | RuntimeException ex) {
            // After shutdown, a failure caused by closing the socket is expected, so only a
            // failure while running triggers the teardown.
            if (this.running) {
                Log.w("ChatConnection", "readPackets: " + ex);
                handleSocketException(-1);
            }
        }
    }

    /**
     * Reads 1 to 4 bytes as a big-endian unsigned value; for example, bytes 00 01 2C give 300.
     * With 4 bytes, values above 0x7FFFFFFF come out negative as an int.
     */
    private static int readUInt(InputStream in, int bytes) throws IOException {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("end of stream");
            }
            value = value << 8 | b;
        }
        return value;
    }

    /**
     * Loops because read may return fewer bytes than asked; reaching end of stream before the
     * buffer is full throws IOException.
     */
    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            if (n < 0) {
                throw new IOException("end of stream");
            }
            read += n;
        }
    }

    static {
        rtmpUrlPattern = Pattern.compile("^rtmp://([^/:]+)(:(\\d+))*/(([^/]+)(/(.*)))*$");

    }

    /**
     * Tears down after a read failure, resets the connection state so connect can be called again,
     * and then tells the activity through onSocketException. The parameter is only logged.
     * Clearing running lets the packet loop end within 500 ms.
     */
    public final void handleSocketException(int expection) {
        Logger.debug("ChatConnection", "socket expetion" + expection);
        if (this.readThread != null) {
            Log.d("ReadThread", "Stopping");
        }

        if (this.writer != null) {
            this.writer.close();
        }

        // The socket is closed only while it reports itself connected.
        if (this.socket != null && this.socket.isConnected()) {
            try {
                this.socket.close();
                this.socket = null;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        this.running = false;
        this.connected = false;
        this.rtmpStream = null;
        this.rtmpApp = null;
        this.rtmpHost = null;
        this.sessionFlags = 0;
        // Reset so the next connect call gets transaction id 1.
        this.transactionCounter.set(0);
        this.activity.onSocketException();
    }

    // rethrows checked exceptions from the packet loop without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
