/*
 * Rebuilds strings by XORing values with a mask, and derives an int from this class's three-short
 * table. The integer method decodes that table through the private $ helper, hands the text to
 * _ۢۥۦۥ_3 on _u6dfu6e4u6e2u6e2u6e1, and XORs the returned int with a fixed constant. The two
 * public decoders use only their arguments.
 */
package androidx.swiperefreshlayout;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e7u6e0u6e3u6e3 {
   public static int _۟ۤ۟ۥۧ = 74;

   private static short[] $ = {28054, 28054, 28048};

   public static String _۟ۥۣۧ۠(final short[] shorts, final int offset, final int length, final int mask) {
      final char[] result = new char[length];
      for (int i = 0; i < length; i++) {
         result[i] = (char) (shorts[offset+i] ^ mask);
      }
      return new String(result);
   }

   /**
    * The second argument acts as an end index, not a count: length minus offset entries are read,
    * so (0, 3, mask) covers the whole table.
    */
   private static String $(final int offset, final int length, final int mask) {
      final char[] result = new char[length-offset];
      for (int i = 0; i < length-offset; i++) {
         result[i] = (char) ($[offset+i] ^ mask);
      }
      return new String(result);
   }

   public static int _ۣ۟۠ۦ() {
      return 0x1aae8f ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3($(0, 3, 27511));
   }

   public static String _ۨۤۢۢ(String data) {
      String chars = "";
      String seed = "";

      // Hex digits 0-e and a random key
      for (int i = 0; i < 15; i++) {
         chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
         // A random digit XORed with i can give two characters (3 ^ 14 = 13), so the key holds 15
         // or more characters and changes on every call.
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
      for (int i = 0, converted_length = converted.length; i < converted_length; i++) {
         converted[i] ^= seed.charAt((i % keyLength));
      }
      return new String(converted);
   }
}
