/*
 * Builds, at class load, the byte array of the 64-character alphabet A–Z, a–z, 0–9, plus and slash
 * used for Base64 encoding.
 */
package io.buffer;

import logging.ProcessLogger;

public abstract class Base642 {
   public static final byte[] alphabet;

   static {
      ByteString empty = ByteString.EMPTY;
      alphabet = ProcessLogger.stringToByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
      ProcessLogger.stringToByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}
