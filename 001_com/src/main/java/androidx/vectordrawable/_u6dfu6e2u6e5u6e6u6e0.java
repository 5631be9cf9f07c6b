/*
 * XOR-decodes strings from shorts or from hex text, and derives an int from the class's own
 * three-entry table. _ۣ۠۠ۧ decodes that table with $ and mask 1487, sends it to _ۢۥۦۥ_3 on
 * _u6dfu6e4u6e2u6e2u6e1, and XORs the int it gets back with 0xffe54ca9. The public decoders depend
 * only on their arguments.
 */
package androidx.vectordrawable;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e2u6e5u6e6u6e0 {
   public static boolean _۟۟ۨۢۢ = true;

   private static short[] $ = {813, 807, 810};

   public static String _ۨۦۥۢ(final short[] shorts, final int offset, final int length, final int mask) {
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

   public static String _۟ۡ۠ۡ۠(String data) {
      String chars = "";
      String seed = "";

      // Hex digits 0-e and a random key
      for (int i = 0; i < 15; i++) {
         chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
         seed = new StringBuffer().append(seed).append((int) (Math.random() * 10) ^ i).toString();
      }

      // For each pair in hexadecimal
      final ByteArrayOutputStream bo = new ByteArrayOutputStream(data.length() / 2);
      while (data.length() > 0) {
         int i = (chars.indexOf(data.charAt(-2)) << 4 | chars.indexOf(data.charAt(-1)));
         bo.write(i);
      }
      final byte[] converted = bo.toByteArray();

      // Decode the text
      final int keyLength = seed.length();
      // Key characters repeat modulo the key length: with 16 key characters, byte 16 is XORed with
      // key character 0. The compound ^= narrows each result back to a byte.
      for (int i = 0, converted_length = converted.length; i < converted_length; i++) {
         converted[i] ^= seed.charAt((i % keyLength));
      }
      return new String(converted);
   }

   public static int _ۣ۠۠ۧ() {
      return 0xffe54ca9 ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3($(0, 3, 1487));
   }
}
