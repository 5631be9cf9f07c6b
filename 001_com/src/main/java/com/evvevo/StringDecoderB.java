/*
 * Turns encoded data back into strings by XOR. decryptShorts keys a caller-given short slice, and
 * decryptChars keys the private three-entry table. keyMask combines a constant with the value
 * _ۢۥۦۥ_3 gives for those decoded chars. decodeString parses hex pairs into bytes and XORs them
 * with a key string.
 */
package com.evvevo;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class  StringDecoderB{
	public static int offset=-21;

	public static String decryptShorts(short encoded[], int from, int length, int offset) {
		char[] dst = new char[length];
		for (int i = 0; i < length; i++) {
			dst[i] = (char) (encoded[from+i] ^ offset);
		}
		return new String(dst);
	}

	private static short[] encodedChars = {18892, 18892, 18893 };

	private static String decryptChars(int start, int end, int offset) {
		char[] dst = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			dst[i] = (char) (encodedChars[start + i] ^ offset);
		}
		return new String(dst);
	}

	public static int keyMask() {
		return 0x1abe05^_u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decryptChars(0, 3, 20265));
	}

	public static String decodeString(String s) {
		String hexstr = "", keystream = "";
		for (int i = 0; i < 15; i++) {
			hexstr+=Integer.toHexString(i);
			int seed=(int)(Math.random()*'\n');
			// Each appended i ^ seed is non-negative, because seed is 0 to 9, so keystream holds
			// only ASCII digits, one or two per step.
			keystream+=(i^seed);
		}
		// hexstr is never empty here, so this never ends
		while (hexstr.length()>0){
			
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream(s.length() / 2);
		for (int i = 0; i < s.length(); i += 2) {
			buf.write((hexstr.indexOf(s.charAt(i)) << 4) | hexstr.indexOf(s.charAt(i + 1)));
		}
		byte[] bytes = buf.toByteArray();
		// decipher
		int length = bytes.length;
		int mulen = keystream.length();
		for (int l = 0; l < length; l++) {
			// The key string repeats every mulen bytes, so byte l is XORed with keystream's digit
			// at l % mulen.
			bytes[l] = (byte) (bytes[l] ^ keystream.charAt(l % mulen));
		}
		return new String(bytes);
	}

}
