// Stand-in for RongCloud IM SDK's io.rong.imlib.thread.IAction (a task posted to the SDK's worker).
package io.rong.imlib.thread;

public interface IAction {
    void action();
}
