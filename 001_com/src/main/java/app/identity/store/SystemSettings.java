/*
 * Wraps platform settings, permission checks and file reading for the identity classes, turning
 * exceptions into null or false results that go through logException. getSecureSetting and
 * hasRequiredPermission get their setting and permission names from decodeString over the
 * XOR-masked charTable.
 */
package app.identity.store;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileReader;

final class SystemSettings {
    private static short[] charTable;

    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < (end - start); index++) {
            chars[index] = (char) (charTable[start + index] ^ key);
        }
        return new String(chars);
    }

    static {
        charTable = new short[] {
            8850, 8861, 8855, 8833, 8860, 8858, 8855, 8876, 8858, 8855, 1716, 1723, 1713, 1703,
            1722, 1724, 1713, 1787, 1701, 1712, 1703, 1720, 1724, 1702, 1702, 1724, 1722, 1723,
            1787, 1666, 1671, 1692, 1665, 1680, 1674, 1670, 1680, 1665, 1665, 1692, 1691, 1682,
            1670};
    }

    static String getSecureSetting(Context context) {
        // The 10-character setting name is decoded on each call, and the platform returns null
        // when the setting has no value.
        return Settings.Secure.getString(context.getContentResolver(), decodeString(0, 10, 8947));
    }

    static boolean hasPermission(Context context, String permission) {
        // A null context gives false instead of throwing, and the check uses this process's own
        // pid and uid.
        return context != null && context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean putSetting(Context context, String name, String value) {
        try {
            // Writing system settings can throw, for example a SecurityException when the needed
            // permission is missing; such a case is logged and reported as false.
            return Settings.System.putString(context.getContentResolver(), name, value);
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    static String getSetting(Context context, String name) {
        try {
            return Settings.System.getString(context.getContentResolver(), name);
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    static boolean hasRequiredPermission(Context context) {
        // Checks one 33-character permission name decoded from the table.
        return hasPermission(context, decodeString(10, 43, 1749));
    }

    /**
     * Returns the whole file as text, an empty string for an empty file, or null when opening or
     * reading fails, including when the file is missing.
     */
    static String readFile(File file) {
        String content = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            char[] buffer = new char[8192];
            CharArrayWriter charArrayWriter = new CharArrayWriter();
            while (true) {
                int read = fileReader.read(buffer);
                // FileReader.read returns -1 at end of stream, and a zero result also stops the
                // loop.
                if (read <= 0) {
                    break;
                }
                charArrayWriter.write(buffer, 0, read);
            }
            content = charArrayWriter.toString();
        } catch (Exception e) {
            logException(e);
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception e) {
                    logException(e);
                }
            }
        }
        return content;
    }

    /**
     * The body is empty, so every exception sent here is discarded.
     */
    static void logException(Throwable throwable) {
    }
}
