/*
 * Builds the signature fields for cloud API calls: a timestamp in seconds, a random nonce, and an
 * MD5 hex digest over the app id, app secret, timestamp and nonce joined with no separator.
 */
package com.lp.translate.utils;

import com.lp.translate.constants.Constant;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SignUtil {

    public static String generateTimestamp() {
        // Integer division of milliseconds by 1000 drops the remainder, so 12345678 ms gives
        // "12345".
        return String.valueOf(System.currentTimeMillis() / 1000); // 10位 Unix 时间戳
    }

    /**
     * Each character is drawn from the 62 letters and digits using SecureRandom; a length of zero
     * or less gives an empty string.
     */
    public static String generateNonce(int length) {
        final String characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            sb.append(characters.charAt(random.nextInt(characters.length())));
        }
        return sb.toString();
    }

    public static String generateMd5Sign(String appId, String appSecret, String timestamp, String nonce) {
        String raw = appId + appSecret + timestamp + nonce;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(raw.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte into 0..255, so -1 becomes "ff". A single
                // digit such as "a" gets a leading zero, which keeps the output at 32 characters
                // for the 16-byte digest.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get null here, and generateSignInfo would then store a null signature in its
            // map.
            return null;
        }
    }

    public static Map<String,String> generateSignInfo() {
        String timestamp = generateTimestamp();
        // The nonce length is fixed at 8 characters.
        String nonce = generateNonce(8);
        String signature = generateMd5Sign(Constant.CloudAppId, Constant.CloudAppSecret, timestamp, nonce);
        Map<String,String> map=new HashMap<>();
        map.put("timestamp",timestamp);
        map.put("nonce",nonce);
        map.put("signature",signature);
        return map;
    }

}
