/*
 * Hashes bytes with a MessageDigest whose algorithm name is decoded from table entries 1..3, and
 * renders the digest as hex. toHexString works on any byte array, with a separator and a choice of
 * case; table entry 0 gives the one-char prefix it uses.
 */
package app.common.security.crypto.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {

    private static short[] encodedShorts;
    private static String decodeXorRange(int start, int end, int key) {
        int index;
        char[] chars = new char[end - start];
        for(index = 0; index < end - start; ++index) {
            chars[index] = ((char)(DigestUtil.encodedShorts[start + index] ^ key));
        }

        return new String(chars);
    }

    static {
        short[] values = new short[4];
        values[0] = 2695;
        values[1] = 6171;
        values[2] = 6162;
        values[3] = 6243;
        DigestUtil.encodedShorts = values;
    }

    /**
     * The separator follows every byte, including the last, so a non-empty separator also trails
     * the result; an empty array gives an empty string.
     */
    public static String toHexString(byte[] bytes, String separator, boolean uppercase) {
        StringBuilder sb = new StringBuilder();
        int i;
        for(i = 0; i < bytes.length; ++i) {
            // & 255 maps negative bytes to 0..255, so -1 becomes "ff" and not a sign-extended
            // value.
            String hex = Integer.toHexString(bytes[i] & 255);
            if(uppercase) {
                hex = hex.toUpperCase();
            }

            // Values below 16 give one hex digit, so the decoded prefix keeps every byte two chars
            // wide.
            if(hex.length() == 1) {
                sb.append(DigestUtil.decodeXorRange(0, 1, 2743));
            }

            sb.append(hex).append(separator);
        }

        return sb.toString();
    }

    public static String hashToHex(byte[] bytes, boolean uppercase) {
        try {
            // A new MessageDigest is made on each call, so no digest state is shared between
            // calls.
            MessageDigest md = MessageDigest.getInstance(DigestUtil.decodeXorRange(1, 4, 6230));
            md.reset();
            md.update(bytes);
            return DigestUtil.toHexString(md.digest(), "", uppercase);
        }
        catch(NoSuchAlgorithmException e) {
            // A missing algorithm is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
