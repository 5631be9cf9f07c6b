/*
 * Pins the behaviour of the crypto helpers. Base64 output is checked against the JDK encoders, and
 * decoding must give the input back. CipherUtil must round-trip with the same key and IV, and
 * DigestUtil's hex output is checked against a known digest in both letter cases.
 */
package app.common.security.crypto.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import org.junit.Test;

public class CryptoUtilTest {

    private static final String UTF_8 = StandardCharsets.UTF_8.name();
    private static final String IV = "0123456789abcdef";
    private static final String KEY = "fedcba9876543210";

    /**
     * Makes varied, repeatable bytes; i * 37 + 11 wraps when cast to byte, e.g. i = 7 gives 270,
     * stored as 14.
     */
    private static byte[] bytes(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (i * 37 + 11);
        }
        return data;
    }

    @Test
    public void base64RoundTripsEveryLeftoverLength() throws Exception {
        // Lengths 0 to 3 cover every remainder modulo 3: none, one or two leftover bytes (which
        // need padding) and one full three-byte group.
        for (int length = 0; length <= 3; length++) {
            byte[] data = bytes(length);
            String encoded = Base64.encodeBase64(data, UTF_8);

            assertEquals(java.util.Base64.getEncoder().encodeToString(data), encoded);
            assertArrayEquals(data, Base64.decodeBase64(encoded.getBytes()));
        }
    }

    @Test
    public void base64BreaksLinesEvery76Characters() throws Exception {
        byte[] data = bytes(100);
        String encoded = Base64.encodeBase64(data, UTF_8);

        // 100 bytes give 136 characters, so there is exactly one break, after character 76, and no
        // trailing one, as the MIME encoder gives.
        assertEquals(java.util.Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(data), encoded);
        assertArrayEquals(data, Base64.decodeBase64(encoded.getBytes()));
        // 57 bytes encode to exactly 76 characters, so a newline follows a full line even when no
        // more data comes after it.
        assertEquals(76, Base64.encodeBase64(bytes(57), UTF_8).indexOf('\n'));
    }

    @Test
    public void base64DropsPaddingAndWhitespaceAndRefusesOtherCharacters() {
        // Spaces, tabs and CR/LF are skipped, leaving QUJD, which decodes to the three bytes of
        // ABC.
        assertArrayEquals("ABC".getBytes(), Base64.decodeBase64(" QU\tJD\r\n".getBytes()));
        assertArrayEquals("A".getBytes(), Base64.decodeBase64("QQ==\n".getBytes()));
        // A character outside the alphabet makes decoding return null rather than throw.
        assertNull(Base64.decodeBase64("QU*D".getBytes()));
    }

    @Test
    public void cipherDecryptGivesEncryptedInputBack() throws Exception {
        byte[] plain = "device identity".getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = CipherUtil.encrypt(IV, KEY, plain);

        assertFalse(Arrays.equals(plain, encrypted));
        assertArrayEquals(plain, CipherUtil.decrypt(IV, KEY, encrypted));
    }

    @Test
    public void cipherDecryptWithOtherKeyFails() throws Exception {
        byte[] plain = "device identity".getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = CipherUtil.encrypt(IV, KEY, plain);
        try {
            // Either outcome passes: a wrong key either fails the padding check and throws, or
            // yields bytes that differ from the plaintext.
            assertFalse(Arrays.equals(plain, CipherUtil.decrypt(IV, "0000000000000000", encrypted)));
        } catch (GeneralSecurityException expected) {
            // a wrong key mostly breaks the padding
        }
    }

    @Test
    public void hashToHexGivesKnownDigestInAskedCase() {
        // This is the well-known MD5 digest of abc; the boolean picks upper case.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtil.hashToHex("abc".getBytes(), false));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", DigestUtil.hashToHex("abc".getBytes(), true));
    }

    @Test
    public void toHexStringKeepsTwoCharactersAByteAndSeparatorAfterEach() {
        byte[] data = {0x0f, (byte) 0xab, 0x00};

        // A byte below 0x10 keeps its leading zero (0f), and the separator is written after every
        // byte, the last included.
        assertEquals(String.format("%02x:%02x:%02x:", 0x0f, 0xab, 0), DigestUtil.toHexString(data, ":", false));
        assertEquals(String.format("%02X-%02X-%02X-", 0x0f, 0xab, 0), DigestUtil.toHexString(data, "-", true));
    }
}
