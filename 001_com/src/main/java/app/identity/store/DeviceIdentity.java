/*
 * Builds, reads, encrypts and writes a device identity made of a device id, an instance id, a
 * format number and an SDK level. getOrCreate first tries readStored, which reads a private file
 * and passes it through decryptPrimary and parseJson. If that yields nothing, createNew hashes a
 * system secure setting, and on API levels below 23 it adds a random UUID kept in the system
 * settings. save turns the fields into JSON, encrypts it with the primary key order and writes the
 * private file. Text constants come from decodeString over the shared charTable, and JSON field
 * names are also Base64-decoded through decodeName.
 */
package app.identity.store;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.common.security.crypto.util.CipherUtil;
import app.common.security.crypto.util.Base64;
import app.common.security.crypto.util.DigestUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

final class DeviceIdentity {
    /**
     * Both keys are set once in the static block, each by Base64-decoding two byte arrays and
     * joining the text; encrypt and decryptPrimary pass them as primaryKey then secondaryKey, and
     * the Secondary methods pass them in swapped order.
     */
    private static final String primaryKey;
    private static final String secondaryKey;
    /**
     * Holds XOR-masked characters; every decodeString call in this class reads a slice of it, so
     * all start and end values depend on its exact length and order.
     */
    private static short[] charTable;
    private String deviceId;
    private String instanceId;
    /**
     * toJson writes it as 3; parseJson does not read it back, so parsed instances keep 3.
     */
    private int format = 3;
    /**
     * Stays 0 unless set: fromRecord leaves it at 0, and createNew sets it to the running API
     * level.
     */
    private int sdkLevel;

    /**
     * Returns end - start characters, each the short at charTable[start + index] XORed with key
     * and narrowed to char; for example (0, 28, key) gives a 28-character string. start must not
     * exceed end and end must lie within the table, or the array code throws.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < (end - start); index++) {
            chars[index] = (char) (charTable[start + index] ^ key);
        }
        return new String(chars);
    }

    static {
        charTable = new short[] {
            3873, 3866, 3870, 3856, 3867, 3879, 3856, 3862, 3866, 3847, 3857, 3925, 3864, 3840,
            3846, 3841, 3925, 3867, 3866, 3841, 3925, 3863, 3856, 3925, 3867, 3840, 3865, 3865,
            6092, 6109, 6109, 6019, 6084, 6089, 6088, 6083, 6105, 6084, 6105, 6100, 6019, 6110,
            6105, 6082, 6111, 6088, 6019, 6104, 6104, 6084, 6089, 4899, 4914, 4914, 4972, 4907,
            4902, 4903, 4908, 4918, 4907, 4918, 4923, 4972, 4913, 4918, 4909, 4912, 4903, 4972,
            4919, 4919, 4907, 4902, 31, 41, 75, 4, 26, 59, 18, 21, 7744, 9794,
            9823, 9806, 9770, 9849, 9807, 9814, 9844, 9803, 9807, 9801, 9765, 7031, 6950, 6982,
            7014, 5380, 5401, 5384, 5484, 5439, 5385, 5392, 5426, 5389, 5385, 5391, 5475, 8496,
            8454, 8548, 8491, 8501, 8468, 8509, 8506, 6659, 366, 359, 348, 371, 3667, 3586,
            3682, 3650, 6822, 8658, 8671, 8670, 8661, 8655, 8658, 8655, 8642, 8577, 2340, 2345,
            2344, 2339, 2361, 2340, 2361, 2356, 2403, 2345, 2348, 2361, 2348, 9241, 9240, 9226,
            9313, 9332, 4794, 4779, 4779, 4853, 4786, 4799, 4798, 4789, 4783, 4786, 4783, 4770,
            4853, 4776, 4783, 4788, 4777, 4798, 4853, 4782, 4782, 4786, 4799, 9153, 9152, 9170,
            9145, 9132, 8012, 8001, 8000, 8011, 8017, 8012, 8017, 8028, 7947, 8001, 8004, 8017,
            8004, 2271, 634};
        primaryKey = join(new byte[] {87, 68, 108, 73, 82, 88, 112, 74, 79, 87, 89, 61}, new byte[] {100, 122, 108, 74, 98, 50, 49, 48, 86, 108, 73, 61});
        secondaryKey = join(new byte[] {97, 106, 108, 111, 78, 51, 108, 87, 86, 85, 115, 61}, new byte[] {99, 106, 74, 80, 98, 110, 104, 104, 87, 72, 73, 61});
    }

    /**
     * Decodes each Base64 array with the platform default charset and concatenates the results in
     * argument order.
     */
    private static String join(byte[]... parts) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte[] part : parts) {
            stringBuilder.append(new String(Base64.decodeBase64(part)));
        }
        return stringBuilder.toString();
    }

    private static File storageFile(Context context) {
        // The 13-character name is decoded on each call, and the file sits in the app's private
        // files directory.
        return new File(context.getFilesDir(), decodeString(138, 151, 2381));
    }

    static DeviceIdentity readStored(Context context) {
        File storageFile = storageFile(context);
        // A missing file gives null, and an unreadable, undecryptable or invalid file also ends as
        // null through readFile, decryptPrimary and parseJson.
        return !storageFile.exists() ? null : decryptAndParse(SystemSettings.readFile(storageFile));
    }

    /**
     * Copies token into deviceId and value into instanceId while sdkLevel stays 0; a null record
     * throws IllegalArgumentException with a 28-character decoded message.
     */
    static DeviceIdentity fromRecord(TokenRecord tokenRecord) {
        if (tokenRecord != null) {
            DeviceIdentity identity = new DeviceIdentity();
            identity.setDeviceId(tokenRecord.getToken());
            identity.setInstanceId(tokenRecord.getValue());
            return identity;
        }
        throw new IllegalArgumentException(decodeString(0, 28, 3957));
    }

    static DeviceIdentity decryptAndParse(String encrypted) {
        return parseJson(decryptPrimary(encrypted));
    }

    private static void persistIdIfMissing(Context context, String id) {
        // The write happens only when the looked-up setting is empty and the permission check
        // passes; otherwise nothing is written and no error is reported.
        if (TextUtils.isEmpty(SystemSettings.getSetting(context, decodeString(28, 51, 6061))) && SystemSettings.hasRequiredPermission(context)) {
            // The UUID is stored encrypted by encryptSecondary, and loadStoredId reverses this
            // with decryptSecondary.
            SystemSettings.putSetting(context, decodeString(51, 74, 4930), encryptSecondary(id));
        }
    }

    private static String loadStoredId(Context context) {
        // Yields null when the setting is absent and an empty string when decryption fails;
        // createNew treats both as no stored id.
        return decryptSecondary(SystemSettings.getSetting(context, decodeString(156, 179, 4827)));
    }

    /**
     * The result is not written here, so persisting it takes a separate call to save.
     */
    static DeviceIdentity getOrCreate(Context context) {
        DeviceIdentity stored = readStored(context);
        return stored != null ? stored : createNew(context);
    }

    private static DeviceIdentity createNew(Context context) {
        StringBuilder stringBuilder;
        DeviceIdentity identity = new DeviceIdentity();
        boolean isLegacyApi = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        // May be null, and StringBuilder.append then adds the text "null", so a hash is still
        // computed.
        String secureValue = SystemSettings.getSecureSetting(context);
        // Before API 23 the id is combined with a random UUID kept in the system settings
        if (isLegacyApi) {
            String storedId = loadStoredId(context);
            if (TextUtils.isEmpty(storedId)) {
                storedId = UUID.randomUUID().toString();
                persistIdIfMissing(context, storedId);
            }
            stringBuilder = new StringBuilder();
            stringBuilder.append(secureValue);
            stringBuilder.append(storedId);
        } else {
            // On API 23 and above the hash input is a fixed 9-character prefix followed by the
            // secure setting, so it stays the same across calls as long as that setting does not
            // change.
            stringBuilder = new StringBuilder();
            stringBuilder.append(decodeString(129, 138, 8635));
            stringBuilder.append(secureValue);
        }
        // The bytes use the default charset, and the hex digest, not the raw input, becomes the
        // device id.
        identity.setDeviceId(DigestUtil.hashToHex(stringBuilder.toString().getBytes(), true));
        // Every newly created identity gets the same one-character instance id.
        identity.setInstanceId(decodeString(128, 129, 6806));
        identity.setSdkLevel(Build.VERSION.SDK_INT);
        return identity;
    }

    static DeviceIdentity parseJson(String json) {
        DeviceIdentity identity = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Each field name is XOR-decoded and then Base64-decoded; a missing instance id
                // falls back to a one-character default and a missing SDK level falls back to 0.
                String instanceId = jsonObject.optString(decodeName(decodeString(74, 82, 126)), decodeString(82, 83, 7792));
                // getString throws JSONException when the device id field is missing, and the
                // catch turns that into a null result, as it does for malformed JSON.
                String deviceId = jsonObject.getString(decodeName(decodeString(83, 95, 9752)));
                int sdkLevel = jsonObject.optInt(decodeName(decodeString(95, 99, 6932)), 0);
                // An empty device id also gives null, so any identity returned here has a
                // non-empty device id.
                if (!TextUtils.isEmpty(deviceId)) {
                    identity = new DeviceIdentity();
                    identity.setDeviceId(deviceId);
                    identity.setInstanceId(instanceId);
                    identity.setSdkLevel(sdkLevel);
                }
            } catch (JSONException e) {
                SystemSettings.logException(e);
            }
        }
        return identity;
    }

    private String toJson() {
        try {
            // Writes the device id, instance id, format and SDK level in that order, with a
            // one-character default for a null instance id; a JSONException is logged and gives
            // null.
            return new JSONObject().put(decodeName(decodeString(99, 111, 5470)), this.deviceId).put(decodeName(decodeString(111, 119, 8529)), this.instanceId != null ? this.instanceId : decodeString(119, 120, 6707)).put(decodeName(decodeString(120, 124, 266)), this.format).put(decodeName(decodeString(124, 128, 3632)), this.sdkLevel).toString();
        } catch (JSONException e) {
            SystemSettings.logException(e);
            return null;
        }
    }

    /**
     * Empty or null input gives null and a failure gives an empty string; otherwise the result is
     * the Base64 text of the ciphertext, with a decoded 5-character string as the second Base64
     * argument.
     */
    static String encrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Base64.encodeBase64(CipherUtil.encrypt(primaryKey, secondaryKey, text.getBytes()), decodeString(151, 156, 9292));
        } catch (Exception e) {
            SystemSettings.logException(e);
            return "";
        }
    }

    /**
     * Same contract as encrypt, with the keys swapped and its own 5-character Base64 argument.
     */
    static String encryptSecondary(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Base64.encodeBase64(CipherUtil.encrypt(secondaryKey, primaryKey, text.getBytes()), decodeString(179, 184, 9108));
        } catch (Exception e) {
            SystemSettings.logException(e);
            return "";
        }
    }

    /**
     * Base64-decodes the text's default-charset bytes; it is the second step after decodeString
     * for JSON field names.
     */
    static String decodeName(String name) {
        return new String(Base64.decodeBase64(name.getBytes()));
    }

    /**
     * Reverses encrypt: empty input gives null and any failure gives an empty string, which
     * parseJson then treats as no data.
     */
    static String decryptPrimary(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        }
        try {
            return new String(CipherUtil.decrypt(primaryKey, secondaryKey, Base64.decodeBase64(encrypted.getBytes())));
        } catch (Exception e) {
            SystemSettings.logException(e);
            return "";
        }
    }

    /**
     * Reverses encryptSecondary, with the same null and empty-string results as decryptPrimary.
     */
    static String decryptSecondary(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        }
        try {
            return new String(CipherUtil.decrypt(secondaryKey, primaryKey, Base64.decodeBase64(encrypted.getBytes())));
        } catch (Exception e) {
            SystemSettings.logException(e);
            return "";
        }
    }

    /**
     * Overwrites the private file in MODE_PRIVATE with the encrypted JSON and returns false if
     * opening or writing throws; a failing close is only logged and still returns true.
     */
    private boolean saveToFile(Context context) {
        FileOutputStream fileOutputStream = null;
        String encrypted = encrypt(toJson());
        try {
            fileOutputStream = context.openFileOutput(decodeString(184, 197, 7973), Context.MODE_PRIVATE);
            fileOutputStream.write(encrypted.getBytes());
            fileOutputStream.flush();
        } catch (Exception e) {
            SystemSettings.logException(e);
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    SystemSettings.logException(e);
                }
            }
        }
        return true;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getIdentifier() {
        if (TextUtils.isEmpty(this.instanceId)) {
            // An empty instance id is replaced in the field itself, so later calls and saves see
            // the one-character default.
            this.instanceId = decodeString(197, 198, 2287);
        }
        // Joins the device id, a one-character separator and the instance id in that order.
        return this.deviceId + decodeString(198, 199, 599) + this.instanceId;
    }

    public void setSdkLevel(int sdkLevel) {
        this.sdkLevel = sdkLevel;
    }

    /**
     * Passes on saveToFile's result, which is true once the write and flush succeed.
     */
    boolean save(Context context) {
        return saveToFile(context);
    }
}
