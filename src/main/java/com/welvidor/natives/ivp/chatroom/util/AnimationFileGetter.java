/*
 * Declares one method, load, through which implementers load an animation file.
 */
package com.welvidor.natives.ivp.chatroom.util;

public interface AnimationFileGetter {
    /**
     * 加载动画文件
     */
    public abstract void load();
}
