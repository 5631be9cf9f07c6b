/*
 * Rebuilds strings by XOR. decryptShorts applies a key to a caller-given short slice, and
 * decryptChars does the same on the private three-entry table. keyMask XORs a constant with what
 * _ۢۥۦۥ_3 returns for the chars decoded from that table. decodeString reads hex pairs into bytes
 * and XORs them with a digit string.
 */
package com.evvevo;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class  StringDecoderA{
	
	public static boolean flag=true;

	public static String decryptShorts(short encoded[], int from, int length, int offset) {
		char[] dst = new char[length];
		for (int i = 0; i < length; i++) {
			// Example: an entry of 0x61 with offset 0x20 gives char 0x41; the cast keeps only the
			// low 16 bits of the XOR.
			dst[i] = (char) (encoded[from+i] ^ offset);
		}
		return new String(dst);
	}

	private static short[] encodedChars = {-13703, -13702, -13754 };

	private static String decryptChars(int start, int end, int offset) {
		char[] dst = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			dst[i] = (char) (encodedChars[start + i] ^ offset);
		}
		return new String(dst);
	}

	public static int keyMask() {
		return 0x1aab6d^_u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decryptChars(0, 3, -13159));
	}

	public static String decodeString(String s) {
		String hexstr = "", keystream = "";
		for (int i = 0; i < 15; i++) {
			hexstr+=Integer.toHexString(i);
			int seed=(int)(Math.random()*'\n');
			keystream+=(i^seed);
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream(s.length() / 2);
		for (int i = 0; i < s.length(); i += 2) {
			// Each pair of characters becomes one byte, high digit first: "1a" gives (1 << 4) | 10
			// = 26.
			buf.write((hexstr.indexOf(s.charAt(i)) << 4) | hexstr.indexOf(s.charAt(i + 1)));
		}
		byte[] bytes = buf.toByteArray();
		// decipher
		int length = bytes.length;
		int mulen = keystream.length();
		for (int l = 0; l < length; l++) {
			bytes[l] = (byte) (bytes[l] ^ keystream.charAt(l % mulen));
		}
		// never ends once bytes holds two or more entries
		for (int n = 0; n < bytes.length; n = "".length() + 1) {
		}
		return new String(bytes);
	}

}
