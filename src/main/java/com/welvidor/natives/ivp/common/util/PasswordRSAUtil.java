/*
 * Encrypts bytes with RSAUtil.encryptByPublicKey using a fixed public key.
 */
package com.welvidor.natives.ivp.common.util;

public class PasswordRSAUtil extends RSAUtil {

    public static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDXt3X14tUvx0fEW4NhlGN0gsRbRgfyfOzmIT+8XF022In5sTToO5xYXYI/drJMUIArJyrB3Opw5d+8elLGL6wscuZYnKt8v34DDBpnUkPdkTsiiroOqd+iIiLeaOiA9GM7ztx/OWc6MGmvgQN1I5J/UYz0qTtY8z5DmcHxy6IjiwIDAQAB";
    public static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    public PasswordRSAUtil() {
    }

    /**
     * The key text passed here is the same literal as PUBLIC_KEY. Any exception is printed and
     * turned into an empty array, so a zero-length result signals failure.
     */
    public static byte[] encrypt(byte[] data) {
        try {
            return RSAUtil.encryptByPublicKey(data, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDXt3X14tUvx0fEW4NhlGN0gsRbRgfyfOzmIT+8XF022In5sTToO5xYXYI/drJMUIArJyrB3Opw5d+8elLGL6wscuZYnKt8v34DDBpnUkPdkTsiiroOqd+iIiLeaOiA9GM7ztx/OWc6MGmvgQN1I5J/UYz0qTtY8z5DmcHxy6IjiwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
