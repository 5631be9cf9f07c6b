/*
 * Starts the app's screen. onCreate passes the activity and a string decoded from encodedStrings
 * to adrt.ADRTLogCatReader.onContext, then runs the normal Activity setup and shows the main
 * layout.
 */
package com.mycompany.myapp;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	private static short encodedStrings[] = { 30147, 30159, 30157, 30094,
			30145, 30153, 30148, 30149, 30094, 30165, 30153, 30098 };

	private static String decryptChars(int start, int end, int key) {
		char[] dst = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			dst[i] = (char) (encodedStrings[start + i] ^ key);
		}
		return new String(dst);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		adrt.ADRTLogCatReader.onContext(this, decryptChars(0, 12, 30112));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
}
