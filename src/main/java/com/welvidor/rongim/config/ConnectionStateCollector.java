/*
 * Turns each ConnectDecision from a flow into an action on RongConnectionManager. A logged-in user
 * with no IM token gets a token refresh, awaited through the coroutine. With a token, the
 * connection status and the foreground flag decide whether the refresh starts or is cancelled. A
 * logged-out user has the refresh cancelled and the RongCloud client logged out.
 */
package com.welvidor.rongim.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.util.Objects;

import app.unreadcount.ConnectionStatusChecker;

import app.ui2.LogHolder;

import logging.Logger;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Reacts to login and RongCloud connection state: fetches a missing IM token,
 * starts or cancels the token refresh, or logs out when the user is not logged in.
 */
public final class ConnectionStateCollector implements FlowCollector {
    public final RongConnectionManager controller;

    public ConnectionStateCollector(RongConnectionManager controller) {
        this.controller = controller;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ConnectDecision decision = (ConnectDecision) obj;
        int uid = decision.getUid();
        String loginToken = decision.getLoginToken();
        String imToken = decision.getImToken();
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus status = decision.getStatus();
        boolean isForeground = decision.isForeground();

        decision.toString();
        Logger.log();

        // Logged in means a uid above zero and a non-empty login token; loginToken, and imToken in
        // this branch, must not be null, since length() is called on them.
        if (uid > 0 && loginToken.length() > 0) {
            if (imToken.length() == 0) {
                // Passing back COROUTINE_SUSPENDED lets the collector suspend until the refresh
                // completes; any other result ends this emission with Unit.
                Object refresh = controller.refreshImToken(continuation);
                return refresh == CoroutineSingletons.COROUTINE_SUSPENDED ? refresh : Unit.INSTANCE;
            }
            if (ConnectionStatusChecker.shouldDisconnect(status)) {
                controller.cancelTokenRefresh();
            } else if (isForeground) {
                // In the foreground only UNCONNECTED or SIGN_OUT starts a refresh; any other
                // status leaves it unchanged.
                if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
                        || status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT) {
                    Objects.toString(status);
                    Logger.log();
                    controller.startTokenRefresh();
                }
            } else if (status == null || status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT) {
                // In the background a null or SIGN_OUT status stops the refresh; other statuses
                // leave it unchanged.
                controller.cancelTokenRefresh();
            }
        } else {
            // Reached when not logged in, for example uid 0 or an empty login token.
            controller.cancelTokenRefresh();
            LogHolder.tag("RongIM");
            Logger.log();
            RongCoreClient.getInstance().logout();
        }
        return Unit.INSTANCE;
    }
}
