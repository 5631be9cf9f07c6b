/*
 * Decodes strings by XOR, either from caller-given shorts or from hex text with a random digit
 * key, and derives an int from the private three-short table. _ۣ۠ۡۦ decodes that table via $ with
 * mask -19713, hands the text to _ۢۥۦۥ_3 on _u6dfu6e4u6e2u6e2u6e1, and XORs the returned value
 * with 0xffe55144.
 */
package androidx.vectordrawable;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class _u6e8u6dfu6e3u6e2 {
   public static boolean ۦ۠۟ۨ = true;

   private static short[] $ = {-19426, -19425, -19425};

   public static String _ۣ۟۟(final short[] shorts, final int offset, final int length, final int mask) {
      final char[] result = new char[length];
      for (int i = 0; i < length; i++) {
         result[i] = (char) (shorts[offset+i] ^ mask);
      }
      return new String(result);
   }

   private static String $(final int offset, final int length, final int mask) {
      final char[] result = new char[length-offset];
      for (int i = 0; i < length-offset; i++) {
         result[i] = (char) ($[offset+i] ^ mask);
      }
      return new String(result);
   }

   public static int _ۣ۠ۡۦ() {
      return 0xffe55144 ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3($(0, 3, -19713));
   }

   public static String _ۢۨۥۧ(String data) {
      String chars = "";
      String seed = "";

      // Hex digits 0-e and a random key
      for (int i = 0; i < 15; i++) {
         chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
         // The key gets one random digit XORed with i per step. Results from 10 to 15 add two
         // characters, so the key is at least 15 long.
         seed = new StringBuffer().append(seed).append((int) (Math.random() * 10) ^ i).toString();
      }

      while (chars.length() > 0) {
      }

      // For each pair in hexadecimal
      final ByteArrayOutputStream bo = new ByteArrayOutputStream(data.length() / 2);
      for (int i = 0; i < data.length(); i+=2) {
         // High nibble first: "3c" gives 3 << 4 | 12 = 60. Odd-length data makes charAt(i + 1)
         // throw.
         int i2 = (chars.indexOf(data.charAt(i)) << 4 | chars.indexOf(data.charAt(i+1)));
         bo.write(i2);
      }
      final byte[] converted = bo.toByteArray();

      // Decode the text
      final int keyLength = seed.length();
      for (int i = 0, converted_length = converted.length; i < converted_length; i++) {
         // The index modulo the key length wraps the key, so a 15-character key reuses character 0
         // at byte 15.
         converted[i] ^= seed.charAt((i % keyLength));
      }
      return new String(converted);
   }
}
