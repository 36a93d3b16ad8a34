/*
 * Encrypts text such as a login password with a fixed RSA public key and returns the ciphertext as
 * Base64. Any error yields an empty string instead of an exception. The key text is turned into a
 * PublicKey on each call before the cipher is set up.
 */
package com.obriza.jyk.utils;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    /**
     * With PKCS#1 v1.5 padding one block holds at most the modulus length minus 11 bytes. Longer
     * input makes doFinal throw, and the method then returns an empty string.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    // 登录密码加密公钥
    private static final String LOGIN_PWS_RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxL6yrota8rRACvjaTvuR/5HHEcrJOWITtdIWNld0NIHcQVb8Y4Ge1rc9oR6DWzREm9S1L1p32XOzK+zGk+AHDhSzkayT3GrABqnyn7CaoA9gxilZZ4p/YuQM8flolpAjhc5jmPe/omt4yCWnu6wQIW+us4Pl+ktRF4A8E+hT/Dv2avZud+K4XvbF2H4gQZhkyKpmU0N9onyMo4LcT0n4oyWcpjZuiIXrrIC2iG0052N0NK/FO/GWyYmcjbJsmOhScH6p7GaSXpSdrUvxkyM/A9qivtk/BZIJkjh0qQ2CYa4JVt3lALLELDSDwcf0Ap8pRttYWfi5ZK8+Jq1qUOev2QIDAQAB";

    public static String encryptByPublicKey(String plainText) {
        try {
            //获取公钥
            PublicKey publicKey = RSAUtil.getPublicKeyFromX509(LOGIN_PWS_RSA_PUBLIC_KEY);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Explicit UTF-8 keeps the bytes independent of the device's default charset. The
            // padding is random, so the same text encrypts differently on each call.
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes("UTF-8"));
            return Base64Util.encode(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 通过 X509 编码的 Key 获得公钥对象
     *
     * @param key 密钥
     * @return PublicKey
     * @throws NoSuchAlgorithmException 加密算法错误
     * @throws Exception                异常
     */
    private static PublicKey getPublicKeyFromX509(String key) throws NoSuchAlgorithmException, Exception {
        // The string is Base64 of an X.509 SubjectPublicKeyInfo structure, which is what
        // X509EncodedKeySpec expects.
        byte[] keyBytes = Base64Util.decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

}
