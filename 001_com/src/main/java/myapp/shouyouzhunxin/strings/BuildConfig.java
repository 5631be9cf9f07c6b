package myapp.shouyouzhunxin.strings;

import androidx.swiperefreshlayout._u6dfu6e7u6e0u6e3u6e3;

import androidx.drawerlayout.widget._u6dfu6e4u6e2u6e2u6e1;

public final class  BuildConfig{
	public static final boolean DEBUG = true;
	private static short encodedStrings[] = { 8547, 8554, 8518 };

	private static String decryptChars(int start, int end, int offset) {
		char[] dst = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			dst[i] = (char) (encodedStrings[start + i] ^ offset);
		}
		return new String(dst);
	}

	public BuildConfig() {
		if (_u6dfu6e7u6e0u6e3u6e3._ۣ۟۠ۦ() <= 0) {
			Double d = Double.valueOf(_u6dfu6e4u6e2u6e2u6e1._ۢۥۦۥ_3(decryptChars(0, 3, 8467)));
			System.out.println(d);
		}
	}
}
