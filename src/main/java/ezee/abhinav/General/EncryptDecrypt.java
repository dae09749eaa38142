package ezee.abhinav.General;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the test data (file codes, questions, answers) the app stores and exchanges:
 * Triple DES (ECB, PKCS5 padding) with a key made from the MD5 of the given key, as Base64 text.
 * Decrypt is the inverse of Encrypt for the same key.
 */
public class EncryptDecrypt {

    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    private static SecretKeySpec getKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] keyBytes = Arrays.copyOf(digest, 24);
        System.arraycopy(digest, 0, keyBytes, 16, 8);
        return new SecretKeySpec(keyBytes, "DESede");
    }

    /** Base64 (with line breaks every 76 characters) of the encrypted UTF-8 text; "" when it fails. */
    public static String Encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(key));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The text that Encrypt gave encodedText for; "" when encodedText is not such a value. */
    public static String Decrypt(String encodedText, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(key));
            byte[] decrypted = cipher.doFinal(Base64.decode(encodedText, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
