/*
 * Encrypts or decrypts a whole byte array in one doFinal call on a fresh javax.crypto Cipher. The
 * key algorithm name and the transformation are decoded at call time from a shared short table,
 * with separate ranges and XOR keys for each direction. The key and the IV are taken from the
 * bytes of the given strings in the platform default charset.
 */
package app.common.security.crypto.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtil {
    /**
     * Four ranges: 0..3 and 23..26 name the key algorithm, and 3..23 and 26..46 name the
     * transformation.
     */
    private static short[] encodedShorts = {4422, 4418, 4436, 8559, 8555, 8573, 8449, 8557, 8556, 8557, 8449, 8574,
            8549, 8557, 8573, 8475, 8574, 8527, 8522, 8522, 8519, 8512, 8521, 588, 584, 606, 2447, 2443, 2461, 2529,
            2445, 2444, 2445, 2529, 2462, 2437, 2445, 2461, 2555, 2462, 2479, 2474, 2474, 2471, 2464, 2473};

    /**
     * Each char is the table entry XOR key; end is exclusive.
     */
    private static String decodeXorRange(int start, int end, int key) {
        int index;
        char[] chars = new char[end - start];
        for(index = 0; index < end - start; ++index) {
            chars[index] = ((char)(CipherUtil.encodedShorts[start + index] ^ key));
        }

        return new String(chars);
    }

    public static byte[] decrypt(String iv, String key, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The byte lengths of key and iv must suit the decoded algorithm, or init throws
        // InvalidKeyException or InvalidAlgorithmParameterException.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), CipherUtil.decodeXorRange(0, 3, 4359));
        Cipher cipher = Cipher.getInstance(CipherUtil.decodeXorRange(3, 23, 8494));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // A key or iv that differs from the one used to encrypt shows up only here, as an
        // exception or as wrong output.
        return cipher.doFinal(data);
    }

    /**
     * Mirrors decrypt with ENCRYPT_MODE, so its output can go back through decrypt with the same
     * iv and key.
     */
    public static byte[] encrypt(String iv, String key, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), CipherUtil.decodeXorRange(23, 26, 525));
        Cipher cipher = Cipher.getInstance(CipherUtil.decodeXorRange(26, 46, 2510));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        return cipher.doFinal(data);
    }
}
