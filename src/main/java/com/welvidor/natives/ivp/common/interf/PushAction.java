/*
 * A single action run through execute, taking and returning nothing.
 */
package com.welvidor.natives.ivp.common.interf;

public interface PushAction {
    void execute();
}
