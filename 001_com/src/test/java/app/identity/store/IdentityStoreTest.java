/*
 * Drives IdentityStore.getIdentifier under Robolectric through each source it can use. Each test
 * sets the secure ANDROID_ID and controls what sits in the app's files directory, so the test
 * decides which fallback runs.
 */
package app.identity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import app.common.security.crypto.util.Base64;
import app.common.security.crypto.util.CipherUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class IdentityStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes ANDROID_ID into Robolectric's settings store, which the identity code reads when it
     * creates an identity.
     */
    private void setSecureId(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private File[] storedFiles() {
        return app.getFilesDir().listFiles();
    }

    /**
     * Asserting each delete makes a leftover file fail the test rather than quietly steer the next
     * getIdentifier call to the stored-file branch.
     */
    private void clearFiles() {
        for (File file : storedFiles()) {
            assertTrue(file.delete());
        }
    }

    @Test
    public void firstCallWritesOneEncryptedFileThatLaterCallsReadBack() throws Exception {
        setSecureId("secure-1");
        String identifier = IdentityStore.getIdentifier(app);

        File[] files = storedFiles();
        assertEquals(1, files.length);
        String stored = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // If the first 16 characters of the identifier are not in the file as plain text, the
        // identifier was stored encrypted.
        assertFalse(stored.contains(identifier.substring(0, 16)));

        assertEquals(identifier, IdentityStore.getIdentifier(app));
        setSecureId("secure-2");
        // A changed secure id no longer matters once the file exists, because the stored identity
        // is read before any new one is made.
        assertEquals(identifier, IdentityStore.getIdentifier(app));
    }

    @Test
    public void differentSecureIdsGiveDifferentIdentifiers() {
        setSecureId("secure-1");
        String first = IdentityStore.getIdentifier(app);
        // Removing the stored file sends the next call back to getOrCreate, so the second secure
        // id is actually used.
        clearFiles();
        setSecureId("secure-2");

        assertNotEquals(first, IdentityStore.getIdentifier(app));
    }

    /**
     * Gets the record's JSON field names by calling TokenRecord's private decodeString and then
     * decodeName by reflection, so the test uses exactly the names the record parser expects.
     */
    private static String tokenRecordName(int start, int end, int key) {
        String encoded = ReflectionHelpers.callStaticMethod(TokenRecord.class, "decodeString",
                ClassParameter.from(int.class, start), ClassParameter.from(int.class, end),
                ClassParameter.from(int.class, key));
        return ReflectionHelpers.callStaticMethod(TokenRecord.class, "decodeName",
                ClassParameter.from(String.class, encoded));
    }

    @Test
    public void legacyRecordIsMigratedIntoIdentifierAndDeleted() throws Exception {
        String json = new JSONObject()
                .put(tokenRecordName(0, 12, 5504), "legacy-token")
                .put(tokenRecordName(12, 16, 2990), 2)
                .put("value", "abc")
                .toString();
        // The legacy file is written the way TokenRecord reads it: the JSON is encrypted with
        // cipherKey as both IV and key, then Base64-encoded into recordFile.
        String key = ReflectionHelpers.getStaticField(TokenRecord.class, "cipherKey");
        File record = ReflectionHelpers.callStaticMethod(TokenRecord.class, "recordFile",
                ClassParameter.from(Context.class, app));
        try (FileOutputStream out = new FileOutputStream(record)) {
            out.write(Base64.encodeBase64(CipherUtil.encrypt(key, key, json.getBytes()),
                    StandardCharsets.UTF_8.name()).getBytes());
        }

        String identifier = IdentityStore.getIdentifier(app);

        // The token begins the identifier and the value ends it; refreshValue left the value abc
        // in place.
        assertTrue(identifier.startsWith("legacy-token"));
        assertTrue(identifier.endsWith("abc"));
        assertFalse(record.exists());
        assertEquals(identifier, IdentityStore.getIdentifier(app));
    }

    @Test
    public void getOrCreateReusesStoredIdentity() {
        setSecureId("secure-1");
        TokenRecord record = new TokenRecord();
        record.setToken("stored-token");
        record.setValue("stored-instance");
        // Saving an identity built from a record plants a stored identity before getOrCreate runs.
        assertTrue(DeviceIdentity.fromRecord(record).save(app));

        String identifier = DeviceIdentity.getOrCreate(app).getIdentifier();

        assertTrue(identifier.startsWith("stored-token"));
        assertTrue(identifier.endsWith("stored-instance"));
    }

    @Test
    public void recordIsRequired() {
        assertThrows(IllegalArgumentException.class, () -> DeviceIdentity.fromRecord(null));
    }

    @Test
    public void beforeApi23RandomIdIsKeptInSystemSettingsAndReused() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static and shared by every test, so the finally block restores it even if an
        // assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
            setSecureId("secure-1");
            String first = IdentityStore.getIdentifier(app);
            clearFiles();

            // The identifier survives the cleared files, so at API 22 the random id was read back
            // from system settings rather than made again.
            assertEquals(first, IdentityStore.getIdentifier(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
