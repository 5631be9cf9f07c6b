/*
 * Reads an encrypted token record from a private file, decrypts it with a single key and parses it
 * with a streaming JsonReader into a token, a level and a value. The level worked out during
 * parsing decides whether the stored value is kept. refreshValue later overwrites the value with a
 * one-character constant, chosen by that level. Names and constants are decoded from charTable by
 * XOR, and JSON field names are then Base64-decoded.
 */
package app.identity.store;

import android.content.Context;
import android.text.TextUtils;
import android.util.JsonReader;

import app.common.security.crypto.util.CipherUtil;
import app.common.security.crypto.util.Base64;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

final class TokenRecord {
    /**
     * Built once from two Base64-decoded byte arrays and passed as both key arguments to
     * CipherUtil.decrypt.
     */
    private static final String cipherKey;
    private static short[] charTable;
    private String token;
    private String value;
    /**
     * Set from the value length during parsing; isModernLevel treats 14 and above as supported.
     */
    private int level = 0;
    private int format = 2;

    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < (end - start); index++) {
            chars[index] = (char) (charTable[start + index] ^ key);
        }
        return new String(chars);
    }

    static {
        charTable = new short[] {
            5594, 5575, 5590, 5554, 5601, 5591, 5582, 5612, 5587, 5591, 5585, 5565, 3018, 3011,
            3064, 3031, 8840, 5999, 6004, 6000, 6014, 6005, 5941, 6015, 6010, 5999, 6010, 2921,
            4189};
        cipherKey = new String(Base64.decodeBase64(new byte[] {86, 70, 112, 108, 85, 107, 90, 108, 81, 49, 85, 61})) + new String(Base64.decodeBase64(new byte[] {84, 48, 100, 81, 99, 110, 86, 108, 90, 48, 89, 61}));
    }

    private static File recordFile(Context context) {
        // The 10-character file name is decoded on each call and is shared by readRecord and
        // deleteRecord.
        return new File(context.getFilesDir(), decodeString(17, 27, 5915));
    }

    static TokenRecord readRecord(Context context) {
        // No existence check is needed here: a missing file makes readFile return null, and that
        // null passes through decrypt and parseJson to a null record.
        return decryptAndParse(SystemSettings.readFile(recordFile(context)));
    }

    static TokenRecord decryptAndParse(String encrypted) {
        return parseJson(decrypt(encrypted));
    }

    private static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        }
        try {
            // Returns null for empty input and an empty string on failure, and parseJson treats
            // both as no record.
            return new String(CipherUtil.decrypt(cipherKey, cipherKey, Base64.decodeBase64(encrypted.getBytes())));
        } catch (Exception e) {
            SystemSettings.logException(e);
            return "";
        }
    }

    static TokenRecord parseJson(String json) {
        TokenRecord tokenRecord = null;
        if (!TextUtils.isEmpty(json)) {
            String token = "";
            String valueString;
            int valueLength = 0;
            JsonReader jsonReader = null;
            try {
                jsonReader = new JsonReader(new StringReader(json));
                jsonReader.beginObject();
                String tokenName = decodeName(decodeString(0, 12, 5504));
                String levelName = decodeName(decodeString(12, 16, 2990));
                // Starts as a one-character default, so a record with only the token and level
                // fields still has a value of length 1.
                valueString = decodeString(16, 17, 8888);
                int format = 2;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (tokenName.equals(nextName)) {
                        token = jsonReader.nextString();
                    } else if (levelName.equals(nextName)) {
                        // The level field sets the local format, not the level.
                        format = jsonReader.nextInt();
                    } else {
                        // Every other field is read as a string and overwrites valueString, so
                        // when there are several unknown fields the last one wins.
                        valueString = jsonReader.nextString();
                    }
                }
                jsonReader.endObject();
                // With format 2 the stored level is the length of the value
                if (format == 2 && !TextUtils.isEmpty(valueString)) {
                    // For example, a 5-character value gives level 5, and a value of 14 or more
                    // characters reaches isModernLevel's threshold; any format other than 2 leaves
                    // the level at 0.
                    valueLength = valueString.length();
                }
            } catch (IOException e) {
                // An unreadable record counts as no record
                return tokenRecord;
            } finally {
                if (jsonReader != null) {
                    try {
                        jsonReader.close();
                    } catch (Exception e) {
                        SystemSettings.logException(e);
                    }
                }
            }
            // An empty or missing token gives null, even if other fields were read.
            if (!TextUtils.isEmpty(token)) {
                tokenRecord = new TokenRecord();
                tokenRecord.setToken(token);
                tokenRecord.setLevel(valueLength);
                // The value is kept only for levels below 14, so a 5-character value survives,
                // while one of 14 or more characters leaves value null.
                if (!tokenRecord.isLevelSupported()) {
                    tokenRecord.setValue(valueString);
                }
            }
        }
        return tokenRecord;
    }

    static boolean deleteRecord(Context context) {
        File recordFile = recordFile(context);
        // Returns false when the file does not exist; otherwise it returns whether File.delete
        // succeeded.
        return recordFile.exists() ? recordFile.delete() : false;
    }

    public static boolean isBlank(String text) {
        return TextUtils.isEmpty(text);
    }

    private static String decodeName(String name) {
        return new String(Base64.decodeBase64(name.getBytes()));
    }

    public static boolean isModernLevel(int level) {
        return level >= 14;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isValueBlank() {
        return isBlank(this.value);
    }

    public boolean isLevelSupported() {
        return isModernLevel(this.level);
    }

    boolean refreshValue() {
        if (isLevelSupported()) {
            // For levels of 14 and above the value is replaced with a one-character constant; for
            // lower levels only a blank value is replaced, with a different one-character
            // constant.
            this.value = decodeString(27, 28, 2904);
        } else if (isValueBlank()) {
            this.value = decodeString(28, 29, 4205);
        } else {
            // False means the value was left unchanged.
            return false;
        }
        return true;
    }
}
