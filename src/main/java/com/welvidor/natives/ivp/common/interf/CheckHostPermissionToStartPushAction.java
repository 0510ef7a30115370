package com.welvidor.natives.ivp.common.interf;

/**
 * @描述 检测主播是否有推流权限接口
 */
public interface CheckHostPermissionToStartPushAction {
    /**
     * 当主播有权限推流时回调
     */
    void success();
}
