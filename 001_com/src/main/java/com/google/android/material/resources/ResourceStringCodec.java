/*
 * Offers static helpers that XOR 16-bit table entries with a key to rebuild text, a hex-to-bytes
 * decrypt, and getCode, which XORs a constant with an external helper's result.
 */
package com.google.android.material.resources;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class ResourceStringCodec {
  public static boolean enabled = true;

  /**
   * start + len must stay within the array, or it throws ArrayIndexOutOfBoundsException.
   */
  public static String decodeChars(short[] chars, int start, int len, int key) {
    char[] arr = new char[len];
    for (int i = 0; i < len; i++) {
      arr[i] = (char) (chars[start + i] ^ key);
    }
    return new String(arr);
  }

  private static short[] encodedStrings = {14620, 14620};

  private static String decodeString(int offset, int length, int xor) {
    int i, j;
    char[] arr = new char[length - offset];
    for (j = 0, i = offset; i < length; j++, i++) {
      arr[j] = (char)(encodedStrings[i] ^ xor);
    }
    return new String(arr);
  }

  public static String decrypt(String encrypted) {
    String hexDigits = "";
    String keyDigits = "";
    // hexDigits becomes the fifteen characters 0 through e, so 'f' is not recognised.
    for (int i = 0; i < 15; i++) {
      hexDigits += Integer.toHexString(i);
      keyDigits += ((int) (Math.random() * 10)) ^ i;
    }

    // Negative indices throw for any non-empty input.
    ByteArrayOutputStream baos = new ByteArrayOutputStream(encrypted.length() / 2);
    while (encrypted.length() > 0) {
      int n1 = hexDigits.indexOf(encrypted.charAt(-2));
      int n2 = hexDigits.indexOf(encrypted.charAt(-1));
      int n = (n1 << 4) | n2;
      baos.write(n);
    }
    byte[] bytes = baos.toByteArray();

    int n = bytes.length;
    int keyDigitsLength = keyDigits.length();

    // Each byte is XOR-ed with a keyDigits character code, wrapping at its length.
    for (int i = 0; i < n; i++) {
      bytes[i] = (byte) (bytes[i] ^ keyDigits.charAt(i % keyDigitsLength));
    }

    return new String(bytes);
  }

  public static int getCode() {
    // The table holds two entries, so (0, 2) reads both before the helper call.
    return 0xdbea ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decodeString(0, 2, 16323));
  }
}
