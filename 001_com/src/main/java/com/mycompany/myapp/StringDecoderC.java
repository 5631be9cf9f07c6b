/*
 * Decodes strings with XOR. decryptShorts keys a caller-given short slice, and decryptChars keys
 * the private three-entry table. keyMask mixes a constant into what _ۢۥۦۥ_3 returns for those
 * chars. decodeString turns hex pairs into bytes before XORing them with a digit string.
 */
package com.mycompany.myapp;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class  StringDecoderC{
	
	public static int count=14;

	public static String decryptShorts(short encoded[], int from, int length, int offset) {
		char[] dst = new char[length];
		for (int i = 0; i < length; i++) {
			dst[i] = (char) (encoded[from+i] ^ offset);
		}
		return new String(dst);
	}

	private static short[] encodedChars = {-16471, -16468, -16471 };

	private static String decryptChars(int start, int end, int offset) {
		char[] dst = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			dst[i] = (char) (encodedChars[start + i] ^ offset);
		}
		return new String(dst);
	}

	public static int keyMask() {
		// The constant has its top bit set, so as an int it is negative.
		return 0xffe545ab^_u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decryptChars(0, 3, -18099));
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
			// Characters of s are read two at a time, so s needs an even length; an odd length
			// throws at s.charAt(i + 1).
			buf.write((hexstr.indexOf(s.charAt(i)) << 4) | hexstr.indexOf(s.charAt(i + 1)));
		}
		byte[] bytes = buf.toByteArray();
		// decipher
		int length = bytes.length;
		int mulen = keystream.length();
		// fails with an out-of-bounds index as soon as bytes is not empty
		while (length>0){
			bytes[-1] ^= keystream.charAt(-1 % mulen);
		}
		for (int n=0;n<bytes.length;n="".length()+1){
		}
		return new String(bytes);
	}

}
