/*
 * Holds a three-entry short table and XOR helpers that turn slices of it, or caller arrays, into
 * strings. decode turns hex text into bytes and XORs each byte with a key of random digits. getKey
 * passes the decoded table to _u6dfu6e4u6e2u6e2u6e1 and XORs the returned int with a constant.
 */
package com.VALTAVO.network;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class TunnelStringDecoder {
    /**
     * getKey decodes all three entries as one string.
     */
    private static short[] encoded = new short[]{-28777, -28769, -28774};
    public static int offset = -54;

    /**
     * Each output char is encryStr[from + i] XOR rand, cut to 16 bits.
     */
    public static String decodeShorts(short[] encryStr, int from, int length, int rand) {
        char[] originalChars = new char[length];

        for (int i = 0; i < length; i++) {
            originalChars[i] = (char) (encryStr[from + i] ^ rand);
        }
        return new String(originalChars);
    }

    /**
     * The second argument is an end index, so decodeRange(0, 3, k) yields encoded[0] to
     * encoded[2].
     */
    private static String decodeRange(int start, int length, int rand) {
        char[] originalChars = new char[length - start];

        for (int i = 0; i < length - start; i++) {
            originalChars[i] = (char) (encoded[start + i] ^ rand);
        }
        return new String(originalChars);
    }

    public static String decode(String _inputBytes) {
        String hexVal = "";
        String inputBytes = _inputBytes;
        String randChars = "";

        // 获取每个值
        for (int i = 0; i < 15; i++) {
            // hexVal ends as the fifteen digits 0 through e, so indexOf maps a digit to its value.
            hexVal += Integer.toHexString(i);
            // The key is built from i XOR a random digit, so it is different on every call.
            randChars += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream boutput = new ByteArrayOutputStream(inputBytes.length() / 2);
            int intValue;
        // 每两个字符分为一组 转成int 如果大于127 就会出现负数
        for (int i = 0; i < inputBytes.length(); i += 2) {
            // Two digits form one byte: "4a" gives 4 << 4 | 10 = 74. Odd-length input throws at
            // charAt(i + 1).
            intValue = hexVal.indexOf(inputBytes.charAt(i)) << 4 | hexVal.indexOf(inputBytes.charAt(i + 1));
            boutput.write(intValue);
        }
        byte[] out = boutput.toByteArray();

        int NDlength = randChars.length();
        for (int i = 0; i < out.length; i++) {
            // Byte i is XORed with key char i mod NDlength, and the key repeats for inputs longer
            // than it.
            out[i] = (byte) (out[i] ^ randChars.charAt(i % NDlength));

        }

        // never ends once out holds more than one byte
        for (int i = 0; i < out.length; i = "".length() + 1) {
        }
        return new String(out);
    }

    /**
     * The three decoded chars are handed on, and the int that comes back is XORed with the
     * constant.
     */
    public static int getKey() {
        return _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decodeRange(0, 3, -30337)) ^ 0xffe53703;
    }
}
