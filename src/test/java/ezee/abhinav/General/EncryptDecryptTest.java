package ezee.abhinav.General;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class EncryptDecryptTest {

    private static final String KEY = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Test
    public void decryptIsTheInverseOfEncrypt() {
        String text = "Which is the largest planet? \u0917\u0941\u0930\u0941";
        String encoded = EncryptDecrypt.Encrypt(text, KEY);
        assertNotEquals(text, encoded);
        assertEquals(text, EncryptDecrypt.Decrypt(encoded, KEY));
        // Callers strip the line breaks of long file codes before storing them
        String longCode = "FILECODE-0000000000000000000000000000000000000000000000000000000000001";
        assertEquals(longCode, EncryptDecrypt.Decrypt(EncryptDecrypt.Encrypt(longCode, KEY).replace("\n", ""), KEY));
    }

    @Test
    public void sameTextAndKeyGiveTheSameCodeAndOtherKeysDoNotDecode() {
        assertEquals(EncryptDecrypt.Encrypt("1234", KEY), EncryptDecrypt.Encrypt("1234", KEY));
        assertNotEquals("1234", EncryptDecrypt.Decrypt(EncryptDecrypt.Encrypt("1234", KEY), "another key"));
        assertEquals("", EncryptDecrypt.Decrypt("not encoded", KEY));
    }
}
