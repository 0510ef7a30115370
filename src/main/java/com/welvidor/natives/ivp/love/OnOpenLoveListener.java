package com.welvidor.natives.ivp.love;

/**
 * This is a single-method callback, so it can be implemented with a lambda.
 */
public interface OnOpenLoveListener {

    /**
     * 打开爱情值弹窗
     *
     * @param anchorId 主播 id
     * @param type 打开弹窗类型
     */
    void onOpenLove(String anchorId, int type);
}
