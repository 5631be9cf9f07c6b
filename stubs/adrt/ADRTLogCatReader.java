/*
 * Stand-in for the IDE's debugger bridge (adrt.ADRTLogCatReader), which is not served anywhere:
 * it only keeps the context and the debugger package that an app hands it on start.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

	public static Context context;
	public static String debuggerPackageName;

	public static void onContext(Context context, String debuggerPackageName) {
		ADRTLogCatReader.context = context;
		ADRTLogCatReader.debuggerPackageName = debuggerPackageName;
	}
}
