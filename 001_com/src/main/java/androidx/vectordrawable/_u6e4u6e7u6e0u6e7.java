/*
 * Decodes strings by XORing shorts or hex-derived bytes with a mask or key, and derives an int
 * from the private three-short table. _۟۟۟ۧۤ runs that table through $ with mask -7684, gives the
 * text to _ۢۥۦۥ_3 on _u6dfu6e4u6e2u6e2u6e1, and XORs the answer with 0xffe550ba. The boolean field
 * is not read by any of these methods.
 */
package androidx.vectordrawable;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class _u6e4u6e7u6e0u6e7 {
   public static boolean _۟ۡۧۢ۟;

   /**
    * Negative entries XORed with a negative mask cancel their sign bits, and the char cast keeps
    * only the low 16 bits of each result.
    */
   private static short[] $ = {-6371, -6376, -6380};

   public static String _ۣ۟ۢۡ۠(final short[] shorts, final int offset, final int length, final int mask) {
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

   public static int _۟۟۟ۧۤ() {
      return 0xffe550ba ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3($(0, 3, -7684));
   }

   public static String _ۨ۠ۦۡ(String data) {
      String chars = "";
      String seed = "";

      // Hex digits 0-e and a random key
      for (int i = 0; i < 15; i++) {
         chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
         // Each step appends a random digit 0-9 XORed with i, a value from 0 to 15, so a fresh key
         // is built on every call.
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
