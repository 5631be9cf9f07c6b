/*
 * Holds two string decoders and one integer helper; the helper is the only one that uses the
 * private three-short table. _ۣۧۨۡ decodes that table with mask 8916 via $, passes the text to
 * _ۢۥۦۥ_3 on _u6dfu6e4u6e2u6e2u6e1, and XORs the result with 0x1aab9f. ۦۦۦۤ works on any caller
 * array, and _ۤۤ۠ۤ turns hex text into bytes.
 */
package androidx.swiperefreshlayout;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class _u6e1u6e1u6e5u6e2 {
   public static int _۟۠۟ۦۦ = 26;

   private static short[] $ = {9268, 9267, 9269};

   /**
    * The char cast keeps the low 16 bits of each XOR, so a negative short gives a high char, e.g.
    * -1 ^ 0 becomes 0xFFFF.
    */
   public static String ۦۦۦۤ(final short[] shorts, final int offset, final int length, final int mask) {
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

   public static int _ۣۧۨۡ() {
      return 0x1aab9f ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3($(0, 3, 8916));
   }

   public static String _ۤۤ۠ۤ(String data) {
      int index = 0;
      String chars = "";
      String seed = "";

      // Hex digits 0-e and a random key
      for (int i = 0; i < 15; i++) {
         chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
         seed = new StringBuffer().append(seed).append((int) (Math.random() * 10) ^ i).toString();
      }

      // For each pair in hexadecimal
      final ByteArrayOutputStream bo = new ByteArrayOutputStream(data.length() / 2);
      for (int i = 0; i < data.length(); i+=2) {
         // Two hex characters form one byte: for "1a", 1 << 4 | 10 = 26. Data must have even
         // length, or charAt(i + 1) throws.
         int i2 = (chars.indexOf(data.charAt(i)) << 4 | chars.indexOf(data.charAt(i+1)));
         bo.write(i2);
      }
      final byte[] converted = bo.toByteArray();

      // Decode the text
      int convertedLength = converted.length;
      final int keyLength = seed.length();
      while (convertedLength > 0) {
         converted[-1] ^= seed.charAt(-1 % keyLength);
      }
      for (; index < converted.length; index = "".length() + 1) {
      }
      return new String(converted);
   }
}
