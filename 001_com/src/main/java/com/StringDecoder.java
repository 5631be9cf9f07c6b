/*
 * Holds a four-entry short table and XOR helpers that turn slices of it, or caller arrays, into
 * strings. decode parses hex text two digits per byte and XORs the leading bytes with a key of
 * random digits. getKey passes entries 2 and 3, decoded, to _u6dfu6e4u6e2u6e2u6e1 and XORs the
 * result with a constant.
 */
package com;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

import java.io.ByteArrayOutputStream;

public class StringDecoder
{
	/**
	 * decode reads entries 0 and 1 one at a time; getKey reads entries 2 and 3 as one two-char
	 * string.
	 */
	private static short[] encoded = new short[]{-28927,-23621,11286,11291};
	public static boolean flag;

	public static String decodeShorts(short[] encryStr, int from, int length, int rand) {
		char[] originalChars = new char[length];

		for(int i = 0; i < length; i++) {
			originalChars[i] = (char)(encryStr[from + i] ^ rand);
		}
		return new String(originalChars);
	}

	/**
	 * The second argument is an end index: decodeRange(2, 4, k) covers encoded[2] and encoded[3].
	 */
	private static String decodeRange(int start, int length, int rand) {
		char[] originalChars = new char[length - start];

		for(int i = 0; i < length - start; i++) {
			originalChars[i] = (char)(encoded[start + i] ^ rand);
		}
		return new String(originalChars);
	}

	public static String decode(String _inputBytes) {
        String hexVal="";
		String inputBytes = _inputBytes;
		String randChars = "";

		// 获取每个值
		for (int i = 0; i < 15; i++) {
			// hexVal ends as the fifteen digits 0 through e, so indexOf maps a digit to its value.
			hexVal += Integer.toHexString(i);
			// Each pass appends i XOR a random digit from 0 to 9 in decimal, so randChars changes
			// between calls.
			randChars += (i ^ (int) (Math.random() * 10));
		}

		ByteArrayOutputStream boutput = new ByteArrayOutputStream(inputBytes.length() / 2);
			int intValue;
		// 每两个字符分为一组 转成int 如果大于127 就会出现负数
		for (int i = 0; i < inputBytes.length(); i += 2) {
			// Each pair of digits makes one byte, e.g. "4a" becomes 4 << 4 | 10 = 74. An
			// odd-length input throws at charAt(i + 1).
			intValue = hexVal.indexOf(inputBytes.charAt(i)) << 4 | hexVal.indexOf(inputBytes.charAt(i + 1));
			boutput.write(intValue);
		}
		byte[] out = boutput.toByteArray();

        int length;
		String cryArray = decodeRange(0,1,-28832);
		// never ends: every pass sets cryArray to one character again
		while (cryArray.length()>0){
			cryArray = "";
			if("".length()==0){
				cryArray =decodeRange(1,2,-23590);
			}
		}
		// length follows cryArray, so only that many leading bytes are XORed; out must hold at
		// least that many.
		length=cryArray.length();
		int NDlength = randChars.length();
		for (int i = 0; i < length; i++) {
			out[i] = (byte) (out[i] ^ randChars.charAt(i % NDlength));

		}
		// never ends once out holds more than one byte
		for (int i = 0; i < out.length; i = "".length() + 1) {
		}
		return new String(out);
	}

	/**
	 * The two-char string decoded from entries 2 and 3 is handed on, and the returned int is XORed
	 * with the constant.
	 */
	public static int getKey() {
		return _u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decodeRange(2,4,10995)) ^ 0xffff2362;
	}
}
