/*
 * Declares getFile, which returns an image file that is declared non-null.
 */
package com.welvidor.natives.ivp.chatroom.util;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface ImageFileGetter {
    /**
     * 获取图片文件
     */
    @NotNull
    File getFile();
}
