package com.welvidor.natives.ivp;

import com.google.protobuf.MessageLiteOrBuilder;
import com.welvidor.natives.emotion.LoggedInUserPrefs;

public interface LoggedInUserPrefsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Scalar field with no has-method, so an unset uid reads as 0.
   */
  int getUid();

  /**
   * <pre>
   * 融云 token
   * </pre>
   */
  String getRongToken();
  /**
   * <pre>
   * 融云 token
   * </pre>
   */
  com.google.protobuf.ByteString
      getRongTokenBytes();

  /**
   * <pre>
   * im token
   * </pre>
   */
  String getImToken();
  /**
   * <pre>
   * im token
   * </pre>
   */
  com.google.protobuf.ByteString
      getImTokenBytes();

  /**
   * <pre>
   * 登录信息
   * </pre>
   */
  boolean hasLoggedInInfo();
  /**
   * <pre>
   * 登录信息
   * </pre>
   */
  LoggedInUserPrefs.LoggedInInfo getLoggedInInfo();

  /**
   * <pre>
   * 基本信息
   * </pre>
   */
  boolean hasBasicInfo();
  /**
   * <pre>
   * 基本信息
   * </pre>
   */
  LoggedInUserPrefs.BasicInfo getBasicInfo();

  /**
   * <pre>
   * 余额信息
   * </pre>
   */
  boolean hasBalance();
  /**
   * <pre>
   * 余额信息
   * </pre>
   */
  LoggedInUserPrefs.Balance getBalance();

  /**
   * Check hasReturnInfo() first, because getReturnInfo() gives the default instance when the field
   * is absent, not null.
   */
  boolean hasReturnInfo();
  LoggedInUserPrefs.ReturnInfo getReturnInfo();
}
