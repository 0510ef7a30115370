/*
 * Resumes ChatScreen.runStateMachine: invokeSuspend saves the incoming value in result, sets the
 * top bit of state and calls that static method with the owning screen and itself; items is not
 * touched here.
 */
package app.game;

import java.util.ArrayList;

public final class StateMachineContinuation extends ot.c {
    public final ChatScreen owner;
    public Object result;
    public ArrayList items;
    public int state;

    public StateMachineContinuation(ChatScreen chatScreen, ot.c continuation) {
        super(continuation);
        this.owner = chatScreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ChatScreen.runStateMachine(this.owner, this);
    }
}
