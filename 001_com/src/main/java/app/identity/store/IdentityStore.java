/*
 * Tries three sources in a fixed order and stops at the first that yields an identity. Whichever
 * branch runs, the identity it ends with is saved before its identifier is returned. A migrated
 * TokenRecord is deleted only after its contents have been saved into the new store, so the record
 * is still on disk while that write happens.
 */
package app.identity.store;

import android.content.Context;

/**
 * The identity store's start: the device's identifier, read from its encrypted file, else
 * migrated from an older token record, else made anew, and saved.
 */
public final class IdentityStore {

    public static String getIdentifier(Context context) {
        DeviceIdentity identity = DeviceIdentity.readStored(context);
        if (identity == null) {
            TokenRecord record = TokenRecord.readRecord(context);
            if (record != null) {
                record.refreshValue();
                identity = DeviceIdentity.fromRecord(record);
                identity.save(context);
                TokenRecord.deleteRecord(context);
            } else {
                identity = DeviceIdentity.getOrCreate(context);
                identity.save(context);
            }
        }
        return identity.getIdentifier();
    }
}
