/*
 * Holds and checks the settings for a database zone (its name, sync and access mode, persistence,
 * capacity and an encryption key pair) and turns them into a native config handle. The public
 * constructor validates the name and fills in defaults: persistence on, 100 MiB capacity and no
 * key. The setters then adjust those defaults, and setCapacity requires persistence to still be
 * enabled. generateCloudDBZoneConfig passes the whole object to native code and keeps the returned
 * address, which destroy releases and resets. The nested enums map each mode to the integer code
 * used by the int-based constructor and the getValue getters.
 */
package com.huawei.agconnect.cloud.database;

import android.util.Log;

import java.util.regex.Pattern;

public class CloudDBZoneConfig {
    public static final String TAG = "CloudDBZoneConfig";

    /**
     * setCapacity keeps -1 as a capacity with no limit, so it skips the minimum check.
     */
    public static final long CLOUDDBZONE_SIZE_UNLIMITED = -1;

    /**
     * This is 1 MiB (1024 × 1024 bytes); setCapacity replaces any smaller value, other than the
     * unlimited marker, with the default.
     */
    public static final long CLOUDDBZONE_SIZE_MIN = 1024 * 1024;

    /**
     * 100 × 1 MiB = 104,857,600 bytes, the capacity a new config starts with.
     */
    public static final long CLOUDDBZONE_SIZE_DEFAULT = 100 * CLOUDDBZONE_SIZE_MIN;

    public static final String EMPTY_STRING = "";

    /**
     * Upper bound, in characters, for both the key and the rekey in setEncryptedKey.
     */
    public static final int KEY_MAX_LENGTH = 128;

    public static final int CLOUDDBZONE_NAME_MAX_LENGTH = 20;

    /**
     * A letter followed by 0 to 19 letters or digits, so the pattern alone also caps names at 20
     * characters: "Zone1" matches, while "1Zone" and "my_zone" do not.
     */
    public static final Pattern NATURAL_STORE_NAME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9]{0,19}$");

    /**
     * Zero marks that no native config exists; destroy calls into native code only when the handle
     * differs from it.
     */
    public static final long INVALID_ADDRESS = 0;

    public String cloudDBZoneName;

    public CloudDBZoneSyncProperty syncProperty;

    public CloudDBZoneAccessProperty accessProperty;

    /**
     * Stays empty until setEncryptedKey stores a non-empty key; isEncrypted tests for exactly
     * that.
     */
    public String dbEncryptedKey;

    public String dbEncryptedReKey;

    public boolean isPersistenceEnabled;

    public long nsCapacity;

    public long nativeHandle = INVALID_ADDRESS;

    public CloudDBZoneConfig(String cloudDBZoneNameSource, CloudDBZoneSyncProperty syncPropertySource,
            CloudDBZoneAccessProperty accessPropertySource) {
        // The null checks run before checkInput, so the name check never receives null.
        CloudDBUtil.requireNonNull(cloudDBZoneNameSource, "cloudDBZoneNameSource must not be null.");
        CloudDBUtil.requireNonNull(syncPropertySource, "syncPropertySource must not be null.");
        CloudDBUtil.requireNonNull(accessPropertySource, "accessPropertySource must not be null.");
        checkInput(cloudDBZoneNameSource);
        this.cloudDBZoneName = cloudDBZoneNameSource;
        this.syncProperty = syncPropertySource;
        this.accessProperty = accessPropertySource;

        // Persistence is enabled and the default capacity is 100 MB.
        this.isPersistenceEnabled = true;
        // An empty key and rekey mean no encryption until setEncryptedKey is called.
        this.dbEncryptedKey = EMPTY_STRING;
        this.dbEncryptedReKey = EMPTY_STRING;
        this.nsCapacity = CLOUDDBZONE_SIZE_DEFAULT;
    }

    private void checkInput(String name) {
        // Rejects empty names, names over 20 characters and names that fail the pattern; any
        // failure logs and throws IllegalArgumentException, so no config object is built.
        if (CloudDBUtil.isEmpty(name) || name.length() > CLOUDDBZONE_NAME_MAX_LENGTH || !isCloudDBZoneNameValid(name)) {
            Log.e(TAG, "checkInput: cloudDBZone name is invalid");
            throw new IllegalArgumentException("CloudDBZone name is invalid.");
        }
    }

    private boolean isCloudDBZoneNameValid(String name) {
        return NATURAL_STORE_NAME.matcher(name).matches();
    }

    public void destroy() {
        // Testing for the zero handle and resetting it afterwards turns a second destroy call into
        // a no-op instead of a second native release of the same address.
        if (nativeHandle != INVALID_ADDRESS) {
            nativeDestroy(nativeHandle);
        }
        nativeHandle = INVALID_ADDRESS;
    }

    private native void nativeDestroy(long address);

    public long generateCloudDBZoneConfig() {
        // Native code reads this object's fields to build its config, and the returned address
        // replaces whatever nativeHandle held.
        nativeHandle = nativeCreateNSConfig(this);
        return nativeHandle;
    }

    private native long nativeCreateNSConfig(CloudDBZoneConfig config);

    public CloudDBZoneAccessProperty getAccessProperty() {
        return accessProperty;
    }

    public int getAccessPropertyValue() {
        return accessProperty.getValue();
    }

    public long getCapacity() {
        return nsCapacity;
    }

    public String getCloudDBZoneName() {
        return cloudDBZoneName;
    }

    public boolean getPersistenceEnabled() {
        return isPersistenceEnabled;
    }

    public CloudDBZoneSyncProperty getSyncProperty() {
        return syncProperty;
    }

    public int getSyncPropertyValue() {
        return syncProperty.getValue();
    }

    public boolean isEncrypted() {
        return !EMPTY_STRING.equals(dbEncryptedKey);
    }

    public void setCapacity(long capacitySource) {
        // Capacity can change only while persistence is on, so setCapacity has to be called before
        // setPersistenceEnabled(false).
        if (isPersistenceEnabled == false) {
            throw new IllegalArgumentException("Not support setCapacity with persistence disabled.");
        }

        // Values below 1 MiB fall back to the default instead of failing: 512 KiB and 0 both
        // become 104,857,600, while -1 stays unlimited and 2 MiB is kept as given.
        if (capacitySource < CLOUDDBZONE_SIZE_MIN && capacitySource != CLOUDDBZONE_SIZE_UNLIMITED) {
            Log.w(TAG, "setCapacity: Capacity out of range");
            nsCapacity = CLOUDDBZONE_SIZE_DEFAULT;
        } else {
            nsCapacity = capacitySource;
        }
    }

    public void setEncryptedKey(String key, String reKey) {
        // An empty key with an empty rekey returns without touching the stored pair; an empty key
        // with a non-empty rekey throws.
        if (CloudDBUtil.isEmpty(key)) {
            if (CloudDBUtil.isEmpty(reKey) == false) {
                throw new IllegalArgumentException("Invalid parameters: key is null, but rekey is not null.");
            }
            return;
        }
        // A null rekey is stored as empty, so neither the length check nor the field ever sees
        // null.
        String targetReKey = reKey != null ? reKey : EMPTY_STRING;
        if (key.length() > KEY_MAX_LENGTH || targetReKey.length() > KEY_MAX_LENGTH) {
            throw new IllegalArgumentException(
                "Invalid parameters: length of key or rekey exceed range of 128.");
        }
        this.dbEncryptedKey = key;
        this.dbEncryptedReKey = targetReKey;
    }

    public void setPersistenceEnabled(boolean enabled) {
        isPersistenceEnabled = enabled;
    }

    /**
     * Builds the config from integer codes without the public constructor's null and name checks.
     * An unknown code leaves its property null, and persistence, capacity and keys keep the Java
     * defaults (false, 0, null).
     */
    public CloudDBZoneConfig(String tempCloudDBZoneName, int tempSyncPropertyint, int tempAccessPropertyInt) {
        this.cloudDBZoneName = tempCloudDBZoneName;
        this.syncProperty = CloudDBZoneSyncProperty.valueOf(tempSyncPropertyint);
        this.accessProperty = CloudDBZoneAccessProperty.valueOf(tempAccessPropertyInt);
    }

    public enum CloudDBZoneSyncProperty {
        CLOUDDBZONE_LOCAL_ONLY(1),
        CLOUDDBZONE_CLOUD_CACHE(2);

        public final int value;

        private CloudDBZoneSyncProperty(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps 1 and 2 to the two modes and returns null for any other code rather than throwing.
         */
        public static CloudDBZoneSyncProperty valueOf(int tempSyncPropertyint) {
            switch (tempSyncPropertyint) {
                case 1:
                    return CLOUDDBZONE_LOCAL_ONLY;
                case 2:
                    return CLOUDDBZONE_CLOUD_CACHE;
                default:
                    break;
            }
            return null;
        }
    }

    public enum CloudDBZoneAccessProperty {
        CLOUDDBZONE_PUBLIC(1);

        public final int value;

        private CloudDBZoneAccessProperty(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only code 1 is recognized; any other code returns null.
         */
        public static CloudDBZoneAccessProperty valueOf(int tempAccessPropertyInt) {
            switch (tempAccessPropertyInt) {
                 case 1:
                     return CLOUDDBZONE_PUBLIC;
                 default:
                     break;
             }
             return null;
        }
    }
}
