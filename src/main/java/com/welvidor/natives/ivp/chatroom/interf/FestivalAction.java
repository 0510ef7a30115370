/*
 * Callback that reports a remaining count against a total.
 */
package com.welvidor.natives.ivp.chatroom.interf;

public interface FestivalAction {

    void onFestivalUpdate(int residue, int total);
}
