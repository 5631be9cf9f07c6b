/*
 * Provides static helpers that XOR table entries with a key to rebuild text, getCode, which XORs a
 * constant with an external helper's result, and decrypt, which parses hex and XORs bytes with
 * random digits.
 */
package com.google.android.material;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class TextStringCodec {
  public static int version = 3;

  public static String decodeChars(short[] chars, int start, int len, int key) {
    char[] arr = new char[len];
    for (int i = 0; i < len; i++) {
      arr[i] = (char) (chars[start + i] ^ key);
    }
    return new String(arr);
  }

  private static short[] encodedStrings = {2100, 2101, 2099};

  /**
   * Here the second argument is an exclusive end, so (0, 3) reads the whole table.
   */
  private static String decodeString(int offset, int length, int xor) {
    int i, j;
    char[] arr = new char[length - offset];
    for (j = 0, i = offset; i < length; j++, i++) {
      arr[j] = (char) (encodedStrings[i] ^ xor);
    }
    return new String(arr);
  }

  public static int getCode() {
    return 0x1abad2 ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decodeString(0, 3, 3792));
  }

  public static String decrypt(String encrypted) {
    String hexDigits = "";
    String keyDigits = "";
    // keyDigits varies in length, since a random digit XOR-ed with i can reach two decimal digits.
    for (int i = 0; i < 15; i++) {
      hexDigits += Integer.toHexString(i);
      keyDigits += ((int) (Math.random() * 10)) ^ i;
    }

    // Never exits: hexDigits is never empty here.
    while (hexDigits.length() > 0) {
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream(encrypted.length() / 2);
    for (int i = 0; i < encrypted.length(); i += 2) {
      int n1 = hexDigits.indexOf(encrypted.charAt(i));
      int n2 = hexDigits.indexOf(encrypted.charAt(i + 1));
      int n = (n1 << 4) | n2;
      baos.write(n);
    }
    byte[] bytes = baos.toByteArray();

    int n = bytes.length;
    int keyDigitsLength = keyDigits.length();

    // Bytes cycle through keyDigits by character code, e.g. key '3' flips a byte by 51.
    for (int i = 0; i < n; i++) {
      bytes[i] = (byte) (bytes[i] ^ keyDigits.charAt(i % keyDigitsLength));
    }

    return new String(bytes);
  }

}
