/*
 * Pointer-input handler whose behaviour is chosen by kind, with first and second holding that
 * kind's two captured values. Kind 0 runs WaitUtil.detectGestures with two callbacks, each wrapped
 * in an l0_2. Kind 1 runs a SuspendTask for a DragState and DragAnchor inside coroutineScope. Any
 * other kind builds a PointerHandlerBlock around a CompatProvider, the receiver's node coordinator
 * and a DragState, and passes it to GestureUtil.handleGestures.
 */
package app.media;

import androidx.compose.foundation.lazy.layout.InterceptorChainCallback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.room.l0_2;

import app.search.SuspendTask;
import app.border.GestureUtil;
import app.border.WaitUtil;
import app.compat2.CompatProvider;
import app.coroutine.flow.CoroutineLauncher;
import app.coroutine3.DragState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.liveroom.PointerInputState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import dragging.DragAnchor;
import kotlin.jvm.functions.Function0;
import gestures.PointerHandlerBlock;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import nodes.NodeUtils;
import androidx.compose.ui.node.NodeCoordinator;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public PointerInputHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(PointerInputScope receiver, Continuation cont) {
        switch (kind) {
            case 0: {
                Function0 c1 = (Function0) first;
                Function0 c2 = (Function0) second;
                l0_2 def1 = new l0_2(c1, 3);
                l0_2 def2 = new l0_2(c2, 4);
                Object result = WaitUtil.detectGestures(receiver, def1, def2, cont, 5);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 1: {
                DragState dragState = (DragState) first;
                DragAnchor dragAnchor2 = (DragAnchor) second;
                Object result = CoroutineLauncher.coroutineScope(new SuspendTask(receiver, dragState, dragAnchor2, null, 2), cont);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            default: {
                // The default kind needs the receiver to be a PointerInputState, or this cast
                // throws ClassCastException.
                PointerInputState painterNode = (PointerInputState) receiver;
                painterNode.getClass();
                // The coordinator found for this node is wrapped in an InterceptorChainCallback
                // and handed to the gesture block.
                NodeCoordinator coordinator = NodeUtils.findCoordinator(painterNode).coordinator;
                InterceptorChainCallback idleAction = new InterceptorChainCallback(coordinator);

                CompatProvider painter = (CompatProvider) first;
                DragState dragState = (DragState) second;
                PointerHandlerBlock block = new PointerHandlerBlock(painter, idleAction, dragState, null);
                Object result = GestureUtil.handleGestures(receiver, block, cont);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
        }
    }
}
