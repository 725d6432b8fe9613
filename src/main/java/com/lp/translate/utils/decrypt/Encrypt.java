/*
 * Decrypts a Base64 string with AES in CBC mode, using the key and IV held as string constants,
 * and returns the plaintext.
 */
package com.lp.translate.utils.decrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt {

    private static final String key="YOUR_32_BYTE_AES_KEY_PLACEHOLDER";

    private static final String AES = "AES";

    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS7Padding";

    private static final String IvParameter = "Sfeijfao32nEueCb";

    public static String decrypt(String encryptedData) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, AES);
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            IvParameterSpec iv = new IvParameterSpec(IvParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            byte[] decodedData = Base64.decode(encryptedData, Base64.DEFAULT);
            return new String(cipher.doFinal(decodedData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure ends here, whether from bad Base64, a key of the wrong length or bad
        // padding, and the caller gets an empty string instead of an exception.
        return "";
    }
}
