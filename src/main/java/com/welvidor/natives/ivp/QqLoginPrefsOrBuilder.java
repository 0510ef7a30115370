/*
 * Read side of a protobuf lite message with an open id, access token, expiry, pay token, pf and pf
 * key. Each string field has a String getter and a ByteString getter over the same value. The
 * ByteString getter returns the UTF-8 bytes without decoding them, while the expiry is a plain
 * long.
 */
package com.welvidor.natives.ivp;

import com.google.protobuf.MessageLiteOrBuilder;

public interface QqLoginPrefsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * 用户唯一标识
   * </pre>
   */
  String getOpenId();
  /**
   * <pre>
   * 用户唯一标识
   * </pre>
   */
  com.google.protobuf.ByteString
      getOpenIdBytes();

  String getAccessToken();
  com.google.protobuf.ByteString
      getAccessTokenBytes();

  /**
   * <pre>
   * access_token 过期时间
   * </pre>
   */
  long getExpiresIn();

  String getPayToken();
  com.google.protobuf.ByteString
      getPayTokenBytes();

  String getPf();
  com.google.protobuf.ByteString
      getPfBytes();

  String getPfKey();
  com.google.protobuf.ByteString
      getPfKeyBytes();
}
