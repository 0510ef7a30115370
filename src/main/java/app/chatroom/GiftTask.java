/*
 * Runs one deferred gift playback on a RoomMessageHandler, chosen by kind: MP4 (kinds 0 and 2),
 * Cocos animation threads (kind 1 and the default) or a mass-gift image thread (kind 3). The
 * thread kinds share the handler's play stack and mPlayThread, starting a thread named giftThread
 * when it may play now and queuing it otherwise. count and giftId change meaning from kind to
 * kind.
 */
package app.chatroom;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import app.chat.message.RongUtils;

import org.libsdl.app.CocosGiftThread;
import org.libsdl.app.MassGiftThread;

public final class GiftTask implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind; // instance field
    public final int count; // instance field
    public final RoomMessageHandler manager; // instance field
    public final int giftId; // instance field

    /**
     * Both constructors set the same four fields and differ only in parameter order.
     */
    public GiftTask(int count, RoomMessageHandler giftManager, int giftId, int kind) {
        this.kind = kind;
        this.count = count;
        this.manager = giftManager;
        this.giftId = giftId;
    }

    public GiftTask(RoomMessageHandler giftManager, int count, int giftId, int kind) {
        this.kind = kind;
        this.manager = giftManager;
        this.count = count;
        this.giftId = giftId;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0: {
                // The flag is true only when giftId is 1, and count, not giftId, is the first
                // playMp4Gift argument.
                boolean z = this.giftId == 1;
                this.manager.playMp4Gift(this.count, 1, z);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                RoomMessageHandler giftManager = this.manager;
                RoomLayoutInitActivity activity = giftManager.getRoomActivity();
                int i = 0;
                int times = this.count;

                // One Cocos thread is built per pass, so count 2 yields two threads; when
                // isInCocosMode is true every pass is skipped.
                while (i < times) {
                    java.util.Vector vector = giftManager.getGiftPlayStack();
                    CocosGiftThread thread;
                    if (!giftManager.isInCocosMode()) {
                        thread = new CocosGiftThread(activity, RoomMessageHandler.buildSamPath(giftId), activity.getMRoomC2dxUtils(), 0, false);

                        vector.size();
                        // A thread that may play becomes mPlayThread, joins the stack and starts;
                        // otherwise it only joins the stack.
                        if (giftManager.canPlayGift(thread)) {
                            giftManager.mPlayThread = thread;
                            vector.add(thread);
                            new Thread(giftManager.mPlayThread, "giftThread").start();
                        } else {
                            vector.add(thread);
                        }
                    }


                    i++;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int i = 0;
                // Plays giftId count times at quantity 1 each; count 0 or less plays nothing.
                while (i < count) {
                    this.manager.playMp4Gift(this.giftId, 1, false);
                    i++;
                }

                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // The image name is giftId joined to .png by prefixWithInt, and count goes to the
                // thread unchanged.
                String str = RongUtils.prefixWithInt(this.giftId, ".png");
                RoomMessageHandler giftManager = this.manager;
                MassGiftThread thread = new MassGiftThread(giftManager.getRoomActivity(), giftManager.getContainer(), giftManager, this.count, str);
                java.util.Vector vector = giftManager.getGiftPlayStack();
                // Start here depends only on an empty stack, not on canPlayGift.
                if (vector.isEmpty()) {
                    giftManager.mPlayThread = thread;
                    vector.add(thread);
                    new Thread(giftManager.mPlayThread, "giftThread").start();
                } else {
                    vector.add(thread);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                RoomMessageHandler giftManager = this.manager;
                RoomLayoutInitActivity activity = giftManager.getRoomActivity();
                java.util.Vector vector = giftManager.getGiftPlayStack();

                CocosGiftThread thread;

                // When isInCocosMode is true the gift is dropped, not queued.
                if (giftManager.isInCocosMode()) {
                    return kotlin.Unit.INSTANCE;
                } else {
                    // count selects the animation path here and giftId fills the slot where kind 1
                    // passes 0.
                    thread = new CocosGiftThread(activity, RoomMessageHandler.buildSamPath(this.count), activity.getMRoomC2dxUtils(), this.giftId, true);
                }
                if (giftManager.canPlayGift(thread)) {
                    giftManager.mPlayThread = thread;
                    vector.add(thread);
                    new Thread(giftManager.mPlayThread, "giftThread").start();
                } else if (vector.isEmpty()) {
                    vector.add(thread);
                } else {
                    giftManager.insertPriorityThread(thread);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
