/*
 * Offers static helpers that XOR 16-bit table entries with a key to rebuild text, getCode, which
 * XORs a constant with an external helper's result, and decrypt, which turns hex pairs into bytes.
 */
package com.google.android.material;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class ShapeStringCodec {
  public static boolean enabled = true;

  /**
   * Reads len entries from start; a range past the array's end throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String decodeChars(short[] chars, int start, int len, int key) {
    char[] arr = new char[len];
    for (int i = 0; i < len; i++) {
      arr[i] = (char) (chars[start + i] ^ key);
    }
    return new String(arr);
  }

  private static short[] encodedStrings = {-266, -271, -270, -6448, -6800};

  /**
   * The second argument is an exclusive end index, so (0, 3) yields three characters.
   */
  private static String decodeString(int offset, int length, int xor) {
    int i, j;
    char[] arr = new char[length - offset];
    for (j = 0, i = offset; i < length; j++, i++) {
      arr[j] = (char)(encodedStrings[i] ^ xor);
    }
    return new String(arr);
  }

  public static int getCode() {
    return 0x1aabba ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decodeString(0, 3, -2026));
  }

  public static String decrypt(String encrypted) {
    int index = 0;
    String hexDigits = "";
    String keyDigits = "";
    // hexDigits ends as 0 through e, fifteen characters; keyDigits appends random digits XOR-ed
    // with i in decimal.
    for (int i = 0; i < 15; i++) {
      hexDigits += Integer.toHexString(i);
      keyDigits += ((int) (Math.random() * 10)) ^ i;
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream(encrypted.length() / 2);
    // Each pair forms one byte, e.g. "0f": 'f' is absent from hexDigits, so n2 is -1 and the byte
    // written is 0xFF.
    for (int i = 0; i < encrypted.length(); i += 2) {
      int n1 = hexDigits.indexOf(encrypted.charAt(i));
      int n2 = hexDigits.indexOf(encrypted.charAt(i + 1));
      int n = (n1 << 4) | n2;
      baos.write(n);
    }
    byte[] bytes = baos.toByteArray();

    // Never exits: the replacement string is always one character long.
    String filler = decodeString(3, 4, -6479);
    while (filler.length() > 0) {
      filler = "";
      if ("".length() == 0) {
        filler = decodeString(4, 5, -6895);
      }
    }

    int n = filler.length();
    int keyDigitsLength = keyDigits.length();

    for (int i = 0; i < n; i++) {
      bytes[i] = (byte) (bytes[i] ^ keyDigits.charAt(i % keyDigitsLength));
    }

    for (; index < bytes.length; index = "".length() + 1) {
    }
    return new String(bytes);
  }

}
