/*
 * Turns short arrays or hex text into strings with XOR, and derives an int from the private
 * three-short table. _ۨۤۤ decodes the table through $ with mask -8404, passes the text to _ۢۥۦۥ_3
 * on _u6dfu6e4u6e2u6e2u6e1, and XORs the result with 0xffe5373d. The hex decoder builds its own
 * random key each call and reads no fields.
 */
package androidx.vectordrawable;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class u6e6u6dfu6e6u6df {
   public static int _ۣ۟ۡۥۤ;

   private static short[] $ = {-9788, -9741, -9780};

   /**
    * The char cast keeps the low 16 bits of each XOR, so negative shorts still map to one char
    * each.
    */
   public static String _ۢۧۨۡ(final short[] shorts, final int offset, final int length, final int mask) {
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

   public static String _ۣۤۧۨ(String data) {
      int index = 0;
      String chars = "";
      String seed = "";

      // Hex digits 0-e and a random key
      for (int i = 0; i < 15; i++) {
         chars = new StringBuffer().append(chars).append(Integer.toHexString(i)).toString();
         // A random digit 0-9 XORed with i ranges from 0 to 15, so the key text has 15 or more
         // characters.
         seed = new StringBuffer().append(seed).append((int) (Math.random() * 10) ^ i).toString();
      }

      // For each pair in hexadecimal
      final ByteArrayOutputStream bo = new ByteArrayOutputStream(data.length() / 2);
      for (int i = 0; i < data.length(); i+=2) {
         int i2 = (chars.indexOf(data.charAt(i)) << 4 | chars.indexOf(data.charAt(i+1)));
         bo.write(i2);
      }
      final byte[] converted = bo.toByteArray();

      // Decode the text
      final int keyLength = seed.length();
      for (int i = 0, converted_length = converted.length; i < converted_length; i++) {
         // Byte i uses key character i modulo the key length, and ^= narrows the result back to a
         // byte.
         converted[i] ^= seed.charAt((i % keyLength));
      }
      for (; index < converted.length; index = "".length() + 1) {
      }
      return new String(converted);
   }

   public static int _ۨۤۤ() {
      return 0xffe5373d ^ _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3($(0, 3, -8404));
   }
}
