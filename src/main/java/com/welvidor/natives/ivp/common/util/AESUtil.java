/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding wrapped in two Base64 layers, both using
 * flag 2 (NO_WRAP). encrypt Base64-encodes the plaintext bytes, encrypts that Base64 text with the
 * padded key, then Base64-encodes the ciphertext. decrypt undoes the same three steps in reverse
 * order. Both pass the key through padKey and then aesCrypt, so key handling and IV are shared by
 * construction.
 */
package com.welvidor.natives.ivp.common.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 采用AES加密算法
 */
public class AESUtil {

    /**
     * Target key length in characters; with ASCII keys this gives 16 bytes, the AES-128 key size.
     */
    public static final int KEY_LENGTH = 16;

    /**
     * Character padKey appends to short keys.
     */
    public static final String PAD_CHAR = "0";

    /**
     * 加密内容
     *
     * @param key 秘钥
     * @param src 明文内容
     * @return 密文
     */
    public static String encrypt(String key, String src) throws Exception {
        /**使用Base64加密明文原始二进制流, Utf-8编码**/
        String cipherBase64 = Base64.encodeToString(src.getBytes(), 2);
        /**使用秘钥对密文进行加密**/
        byte[] cipher = aesCrypt(padKey(key, KEY_LENGTH, PAD_CHAR).getBytes(), cipherBase64.getBytes("utf-8"), Cipher.ENCRYPT_MODE);
        /**密文使用Base64加密**/
        byte[] cipherResultBase64 = Base64.encode(cipher, 2);
        // The result is single-line Base64 text, and decrypt reads it back with the same flag 2.
        return new String(cipherResultBase64, Charset.defaultCharset());
    }

    /**
     * 解密方法
     *
     * @param key  密钥
     * @param cipher 加密的密文
     * @return 明文
     */
    public static String decrypt(String key, String cipher) throws Exception {
        /**密文使用Base64解密**/
        byte[] cipherBytes = Base64.decode(cipher.getBytes(Charset.defaultCharset()), 2);
        /**使用秘钥对密文进行解密**/
        byte[] cipherContent = aesCrypt(padKey(key, KEY_LENGTH, PAD_CHAR).getBytes(), cipherBytes, Cipher.DECRYPT_MODE);
        /**明文使用Base64解密**/
        byte[] cipherContentBase64 = Base64.decode(cipherContent, 2);
        // The inner Base64 layer is removed before the bytes become text. A wrong key normally
        // fails earlier, in doFinal with BadPaddingException, and any exception propagates to the
        // caller.
        String srcByDecrypt = new String(cipherContentBase64, "utf-8");
        return srcByDecrypt;
    }

    /**
     * 加解密动作
     *
     * @param key     秘钥
     * @param input   输入内容
     * @param cipherMode 加密或解密模式
     * @return 密文
     */
    public static byte[] aesCrypt(byte[] key, byte[] input, int cipherMode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Key bytes are used as given. AES accepts only 16, 24 or 32 bytes, so any other length
        // makes cipher.init throw InvalidKeyException.
        byte[] enCodeFormat = key;
        /**获取密钥**/
        SecretKeySpec secretKey = new SecretKeySpec(enCodeFormat, "AES");
        /**创建密码器**/
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is a fresh block-sized byte array (16 bytes of zero), so the same key and input
        // always give the same output. Encrypt and decrypt agree on it because both go through
        // this method.
        byte[] returnBytes = null;
        /**初始化，设置为加密或解密模式**/
        cipher.init(cipherMode, secretKey, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        /**加密，得到加密后的密文**/
        returnBytes = cipher.doFinal(input);
        return returnBytes;
    }

    /**
     * 对给定的字符串进行补位
     *
     * @param original 原始字符串
     * @return 补位完成的字符串
     */
    public static String padKey(String original, int binLength, String PAD_CHAR) {
        // original must be non-null. Length counts chars, not bytes, so a key with non-ASCII chars
        // can encode to more than binLength bytes.
        int beforeLength = original.length();
        String result = original;
        StringBuilder builder = null;

        // Only shorter strings are padded; strings at or over binLength are returned unchanged.
        // Example: "abc" with binLength 16 gets thirteen "0" characters, giving
        // "abc0000000000000".
        if (beforeLength < binLength) {
            builder = new StringBuilder();
            builder.append(original);
            for (int i = 0; i < binLength - beforeLength; i++) {
                builder.append(PAD_CHAR);
            }
            result = builder.toString();
        }
        return result;
    }
}
