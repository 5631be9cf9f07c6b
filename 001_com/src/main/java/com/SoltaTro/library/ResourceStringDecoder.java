/*
 * Holds a three-entry short table and XOR helpers that turn slices of it, or caller arrays, into
 * strings. getKey passes the decoded table to _u6dfu6e4u6e2u6e2u6e1 and XORs the result with a
 * constant. decode builds a hex alphabet and a random digit key, then XORs the collected bytes
 * with that key.
 */
package com.SoltaTro.library;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class ResourceStringDecoder
{
	/**
	 * getKey reads all three entries.
	 */
	private static short[] encoded = new short[]{13074,13083,13082};
	public static boolean flag = true;

	public static String decodeShorts(short[] encryStr, int from, int length, int rand) {
		char[] originalChars = new char[length];

		for(int i = 0; i < length; i++) {
			originalChars[i] = (char)(encryStr[from + i] ^ rand);
		}
		return new String(originalChars);
	}

	/**
	 * The second argument is an end index, so decodeRange(0, 3, k) yields three chars.
	 */
	private static String decodeRange(int start, int length, int rand) {
		char[] originalChars = new char[length - start];

		for(int i = 0; i < length - start; i++) {
			originalChars[i] = (char)(encoded[start + i] ^ rand);
		}
		return new String(originalChars);
	}

	public static int getKey() {
		return _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decodeRange(0, 3, 13818)) ^ 0x1ac915;
	}

	public static String decode(String _inputBytes) {
		String hexVal="",inputBytes = _inputBytes,randChars = "";
		// 获取每个值
		for (int i = 0; i < 15; i++) {
			// hexVal ends as the fifteen digits 0 through e; indexOf turns a digit into its value.
			hexVal += Integer.toHexString(i);
			// Each char comes from i XOR a random digit, so the key differs from one call to the
			// next.
			randChars += (i ^ (int) (Math.random() * 10));
		}
		ByteArrayOutputStream boutput = new ByteArrayOutputStream(inputBytes.length() / 2);
		// throws on any non-empty input, since the indices are negative
		while (inputBytes.length() > 0) {
			boutput.write(hexVal.indexOf(inputBytes.charAt(-2)) << 4 | hexVal.indexOf(inputBytes.charAt(-1)));
		}
		byte[] out = boutput.toByteArray();

		int length=out.length;

		int NDlength = randChars.length();
		// Byte i uses key char i mod NDlength.
		for (int i = 0; i < length; i++) {
			out[i] = (byte) (out[i] ^ randChars.charAt(i % NDlength));

		}

		return new String(out);
	}
}
