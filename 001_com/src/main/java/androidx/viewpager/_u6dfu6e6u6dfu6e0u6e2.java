/*
 * Holds a three-entry short table, filled by the static block, that two XOR helpers can turn into
 * strings: one reads a caller's array and the other reads this table. The int method sends three
 * decoded table chars to a method in another class and XORs the result with a constant. The string
 * method parses hex pairs into bytes, XORs them with a key built from Math.random, and returns a
 * string.
 */
package androidx.viewpager;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e6u6dfu6e0u6e2 {

    public static boolean _۟ۡۡ;

    /**
     * Each char is data[offset + i] XOR key, cut to 16 bits; data needs offset + length entries or
     * ArrayIndexOutOfBoundsException is thrown, and length 0 gives an empty string.
     */
    public static String _۟ۦۦۧۡ(short[] data, int offset, int length, int key) {
        int index;
        char[] chars = new char[length];
        for(index = 0; index < length; ++index) {
            chars[index] = ((char)(data[offset + index] ^ key));
        }

        return new String(chars);
    }

    /**
     * Reads the private table from start up to but not including end; end below start makes a
     * negative array size and throws NegativeArraySizeException.
     */
    private static String $(int start, int end, int key) {
        int index;
        char[] chars = new char[end - start];
        for(index = 0; index < end - start; ++index) {
            chars[index] = ((char)(_u6dfu6e6u6dfu6e0u6e2.$[start + index] ^ key));
        }

        return new String(chars);
    }

    private static short[] $;
    /**
     * The range 0..3 covers exactly the three entries the static block stores, and class
     * initialization runs that block before this method can run.
     */
    public static int _۟ۥۤۢ۠() {
        return 0xffe536b3 ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(_u6dfu6e6u6dfu6e0u6e2.$(0, 3, -25432));
    }

    static {
        short[] values = new short[3];
        values[0] = -26048;
        values[1] = -26039;
        values[2] = -26033;
        _u6dfu6e6u6dfu6e0u6e2.$ = values;
    }

    public static String _ۣۣۢ(String input) {
        String hexDigits = "";
        String randomDigits = "";
        int digit = 0;
        // For digits 0 through 14, hexDigits gains that value's lowercase hex char and
        // randomDigits gains the decimal text of a random 0-9 value XORed with the digit, for
        // example random 3 with digit 12 gives "15"; the key therefore changes on every call.
        while(digit < 15) {
            StringBuilder builder = new StringBuilder();
            builder.append(hexDigits);
            builder.append(Integer.toHexString(digit));
            hexDigits = builder.toString();
            builder = new StringBuilder();
            builder.append(randomDigits);
            builder.append(((int)(Math.random() * 10)) ^ digit);
            randomDigits = builder.toString();
            ++digit;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        int position;
        // Each pair of chars becomes one byte from their indexOf positions as high and low nibble,
        // for example "3a" gives (3 << 4) | 10 = 58; odd-length input throws
        // StringIndexOutOfBoundsException at charAt(position + 1).
        for(position = 0; position < input.length(); position += 2) {
            stream.write((hexDigits.indexOf(input.charAt(position)) << 4) | hexDigits.indexOf(input.charAt(position + 1)));
        }

        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = randomDigits.length();
        int normalizedPosition = 0;
        // Key chars are reused cyclically by position modulo the key length.
        while(normalizedPosition < byteCount) {
            bytes[normalizedPosition] = ((byte)(bytes[normalizedPosition] ^ randomDigits.charAt(normalizedPosition % keyLength)));
            ++normalizedPosition;
        }

        // the counter is set to 1 on every pass, so this only ends for at most one byte
        int counter = 0;
        while(counter < bytes.length) {
            counter = "".length() + 1;
        }

        // Bytes are decoded with the platform default charset.
        return new String(bytes);
    }
}
