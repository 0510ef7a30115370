package com.welvidor.natives.ivp.chatroom.im;

import com.welvidor.ivp.core.data.RIMUser;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * User 仓储接口，定义用户数据的获取、缓存和存储规范
 */
public interface IMUserRepository {

    /**
     * 按用户 ID 获取用户信息，并存入本地
     */
    @Nullable
    Object fetchUserById(int id, @NotNull Continuation<? super RIMUser> continuation);

    /**
     * 按 IM 用户 ID 从本地读取用户信息；非数字 ID 为 null
     */
    @Nullable
    Object fetchUserByUid(@NotNull String uid, @NotNull Continuation<? super RIMUser> continuation);

    /**
     * 按用户 ID 获取用户信息
     *
     * @param userId 用户 ID
     * @return 用户信息
     */
    @Nullable
    Object getUserById(int userId, @NotNull Continuation<? super RIMUser> continuation);

    /**
     * 批量获取用户信息
     *
     * @param userIds 用户 ID 列表
     * @return 用户信息列表
     */
    @Nullable
    Object getUsersByIds(
            @NotNull List<Integer> userIds, @NotNull Continuation<? super List<RIMUser>> continuation
    );

    /**
     * 从缓存获取用户信息
     *
     * @param userId 用户 ID
     * @return 用户信息
     */
    @Nullable
    Object getCachedUserById(int userId, @NotNull Continuation<? super RIMUser> continuation);

    /**
     * 按用户名获取用户信息
     *
     * @param name 用户名
     * @return 用户信息
     */
    @Nullable
    Object getUserByName(@NotNull String name, @NotNull Continuation<? super RIMUser> continuation);

    /**
     * 按账号获取用户信息
     *
     * @param account 账号
     * @return 用户信息
     */
    @Nullable
    Object getUserByAccount(@NotNull String account, @NotNull Continuation<? super RIMUser> continuation);

    /**
     * 批量缓存用户信息
     *
     * @param users 用户列表
     */
    @Nullable
    Object cacheUsers(@NotNull List<RIMUser> users, @NotNull Continuation<? super Unit> continuation);

    /**
     * 保存用户
     *
     * @param user 用户数据
     */
    @Nullable
    Object saveUser(@NotNull RIMUser user, @NotNull Continuation<? super Unit> continuation);

    /**
     * 观察用户列表
     *
     * @return 用户列表的 Flow
     */
    @Nullable
    Object observeUsers(
            @NotNull Continuation<? super Flow<? extends List<RIMUser>>> continuation
    );
}
