/*
 * Wraps a JNI-loaded database engine. initialize runs once to resolve the app's database
 * directory, get a native handle and store the singleton that getInstance returns, so getInstance
 * yields null until initialize has succeeded. Each instance method checks its Java arguments,
 * forwards the handle with names, configs or schema pointers to a native method, and turns a
 * nonzero native return code into an exception. Zone files are addressed as sDatabasePath plus the
 * zone name, normalized to NFKC before being passed to native code. Object types are built per
 * class by CloudDBZoneObjectSchema and passed as native pointers together with a version.
 */
package com.huawei.agconnect.cloud.database;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud database client that is the starting point of AGCCloudDB.
 */
public class AGConnectCloudDB {

    /**
     * The current format version of ObjectType.
     */
    public static final int CURRENT_FORMAT_VERSION = 1;

    public static final String TAG = "AGConnectCloudDB";

    /**
     * Upper bound on classes per createObjectType call; a longer list is rejected before any
     * schema is built.
     */
    public static final int OBJECT_TYPE_MAX_COUNT = 1024;

    public static final String LIBRARY_NATURALBASE_CLOUD = "naturalbase_cloud_jni";

    /**
     * Monitor for the double-checked creation in initialize; together with the volatile singleton
     * field, other threads see a fully constructed instance.
     */
    public static final Object LOCK = new Object();

    /**
     * Null until initialize succeeds; getInstance returns it as is.
     */
    public static volatile AGConnectCloudDB sAGConnectCloudDB;

    /**
     * Parent directory of the default database file, set in initialize; zone paths are built from
     * it, so they contain "null" if initialize has not run.
     */
    public static String sDatabasePath;

    /**
     * Engine handle passed as the first argument of every instance-level native call; comes from
     * nativeGetInstance.
     */
    public volatile long mNativeNBHandle = 0;

    static {
        // A load failure is only logged, so the class still initializes, and a later native call
        // throws UnsatisfiedLinkError instead.
        try {
            System.loadLibrary(LIBRARY_NATURALBASE_CLOUD);
        } catch (Throwable t) {
            Log.e(TAG, "Load jni library failed for: " + t.getMessage());
        }
    }

    public AGConnectCloudDB(long nativeNBHandle) {
        this.mNativeNBHandle = nativeNBHandle;
    }

    /**
     * Resolves the app's database file named "privatedefault" to its canonical path and converts
     * an IOException into IllegalStateException; initialize keeps only the parent directory of the
     * result.
     */
    public static String getDatabasePath(Context context) {
        String databasePath;
        try {
            File file = context.getDatabasePath("privatedefault");
            databasePath = file.getCanonicalPath();
        } catch (IOException e) {
            Log.e(TAG, "getDatabasePath: get database canonical path failed");
            throw new IllegalStateException("Failed to get database path, please check Context.");
        }
        Log.i(TAG, "getDatabasePath: databasePath: " + databasePath);
        return databasePath;
    }

    /**
     * Get an AGCConnectCloudDB instance.
     *
     * @return {@link AGConnectCloudDB}
     */
    public static AGConnectCloudDB getInstance() {
        // Returns null until initialize has completed without throwing.
        return sAGConnectCloudDB;
    }

    /**
     * Instantiate AGCConnectCloudDB security services, create database instances.
     *
     * @param context Context used to locate the database path.
     */
    public static void initialize(Context context) {
        // Double-checked: the outer check skips the lock once the singleton exists, and the inner
        // check keeps two racing threads from both creating a native instance.
        if (sAGConnectCloudDB == null) {
            synchronized (LOCK) {
                if (sAGConnectCloudDB == null) {
                    CloudDBUtil.requireNonNull(context, "context must not be null.");
                    String databasePath = getDatabasePath(context);

                    final String sdkId = "C00SPC002TB001";
                    long handle = nativeGetInstance(new CertificateService(), sdkId, databasePath);
                    // -1 signals native failure; the singleton stays null, so a later initialize
                    // call tries again.
                    if (handle == -1L) {
                        throw new IllegalStateException("Failed to initialize NaturalBase, probably because"
                            + " the current system version failed to upgrade, please check.");
                    }
                    // Drops the last separator and the file name, so "/a/databases/privatedefault"
                    // becomes "/a/databases".
                    sDatabasePath = databasePath.substring(0, databasePath.lastIndexOf(File.separator));
                    sAGConnectCloudDB = new AGConnectCloudDB(handle);
                }
            }
        }
    }

    /**
     * The method closeCloudDBZone is used to close a zone of cloud.
     *
     * @param cloudDBZone which class is CloudDBZone.
     */
    public void closeCloudDBZone(CloudDBZone cloudDBZone) throws AGConnectCloudDBException {
        // A null zone is logged and ignored rather than thrown.
        if (cloudDBZone == null) {
            Log.w(TAG, "closeCloudDBZone: the zone to be closed is null");
            return;
        }

        final String naturalStoreName = cloudDBZone.getID();
        // An empty ID is treated as an already-closed zone, so closing twice returns quietly.
        if (CloudDBUtil.isEmpty(naturalStoreName)) {
            Log.w(TAG, "closeCloudDBZone: zone may have been closed.");
            // Handles normal case that zone has been closed.
            return;
        }

        int userRet = nativeCloseNaturalStore(this.mNativeNBHandle, naturalStoreName);
        if (userRet != 0) {
            Log.w(TAG, "closeCloudDBZone: failed to close a zone.");
            throw CloudDBUtil.createException(userRet, "Failed to close a zone.");
        }
        // Runs only after the native close returned 0; on a nonzero code the exception is thrown
        // first and this release is skipped.
        cloudDBZone.releaseNSResources();
    }

    /**
     * The method createObjectType is used for creating tables in the cloud database.
     */
    public void createObjectType(ObjectTypeInfo objectTypeInfo) throws AGConnectCloudDBException {
        // Checks run in this order: null info, null class list, version greater than 0, format
        // equal to CURRENT_FORMAT_VERSION, at most 1024 classes, then each class non-null. Each
        // failure throws IllegalArgumentException before the native call.
        CloudDBUtil.requireNonNull(objectTypeInfo, "objectTypeInfo must be not null.");

        List<Class<?>> tables = objectTypeInfo.getObjectTypes();
        if (tables == null) {
            throw new IllegalArgumentException("objectTypes must be not null.");
        }

        long tableVersion = objectTypeInfo.getObjectTypeVersion();
        if (tableVersion <= 0) {
            throw new IllegalArgumentException("The version of ObjectType should greater than 0.");
        }

        int objectTypeFormat = objectTypeInfo.getFormatVersion();
        if (objectTypeFormat != CURRENT_FORMAT_VERSION) {
            throw new IllegalArgumentException("Unsupported format of the ObjectType.");
        }

        int tableCount = tables.size();
        if (tableCount > OBJECT_TYPE_MAX_COUNT) {
            Log.e(TAG, "createObjectType: failed because of the count of table exceeds 1024.");
            throw new IllegalArgumentException("CreateObjectType failed because of the count of table exceeds 1024.");
        }

        // Holds one native schema pointer per class, in list order; a null class stops the loop
        // with an exception after earlier schemas have already been built.
        long[] ptrs = new long[tableCount];
        for (int i = 0; i < tableCount; i++) {
            final Class<?> clazz = tables.get(i);
            if (clazz == null) {
                Log.e(TAG, "createObjectType: the class of table to be created is null.");
                throw new IllegalArgumentException("The class of table to be created is null.");
            }
            CloudDBZoneObjectSchema schema = CloudDBZoneObjectSchema.build((Class<? extends CloudDBZoneObject>) clazz);
            ptrs[i] = schema.getSchemaPtr();
        }
        // Calls through the singleton and its handle rather than through this instance's fields.
        int userRet = sAGConnectCloudDB.nativeCreateObjectType(sAGConnectCloudDB.mNativeNBHandle, ptrs, tableVersion);
        if (userRet != 0) {
            Log.e(TAG, "createObjectType: failed to create ObjectType into the AGCConnectCloudDB.");
            throw CloudDBUtil.createException(userRet, "Failed to create ObjectType into the AGCConnectCloudDB.");
        }
    }

    /**
     * The method deleteCloudDBZone is used to delete a zone of cloud database.
     *
     * @param cloudDBZoneName A cloudDBZone.
     */
    public void deleteCloudDBZone(String cloudDBZoneName) throws AGConnectCloudDBException {
        // A null or empty name returns without error and deletes nothing.
        if (CloudDBUtil.isEmpty(cloudDBZoneName)) {
            Log.w(TAG, "deleteCloudDBZone: invalid zone name.");
            return;
        }

        // For zone "Zone1" the path is sDatabasePath + "/Zone1"; NFKC normalization maps
        // compatibility-equivalent Unicode names to the same path string.
        final String databasePath = sDatabasePath + File.separator + cloudDBZoneName;

        int userRet = nativeDeleteNaturalStore(this.mNativeNBHandle, cloudDBZoneName,
            Normalizer.normalize(databasePath, Normalizer.Form.NFKC));
        if (userRet != 0) {
            Log.w(TAG, "deleteCloudDBZone: failed to delete the specific zone.");
            throw CloudDBUtil.createException(userRet, "Failed to delete the specific zone.");
        }
    }

    /**
     * The method disableNetwork is used to disable network for CloudDBZone.
     *
     * @param naturalStoreName Name of the naturalStore.
     */
    public void disableNetwork(String naturalStoreName) {
        // Unlike close and delete, an empty name here throws; a native failure becomes
        // IllegalStateException rather than AGConnectCloudDBException.
        if (CloudDBUtil.isEmpty(naturalStoreName)) {
            Log.e(TAG, "disableNetwork: input naturalStoreName is null or empty!");
            throw new IllegalArgumentException("Input naturalStoreName is null or empty.");
        }

        if (nativeDisableNetwork(this.mNativeNBHandle, naturalStoreName) != 0) {
            Log.e(TAG, "disableNetwork: failed to disable naturalStore's network!");
            throw new IllegalStateException("Failed to disable naturalStore's network.");
        }
        Log.i(TAG, "disableNetwork: Disable Network success!");
    }

    /**
     * The method enableNetwork is used to enable network for CloudDBZone.
     *
     * @param naturalStoreName Name of the naturalStore.
     */
    public void enableNetwork(String naturalStoreName) {
        // Follows the same checks and exception types as disableNetwork.
        if (CloudDBUtil.isEmpty(naturalStoreName)) {
            Log.e(TAG, "enableNetwork: Input naturalStoreName is null or empty.");
            throw new IllegalArgumentException("Input naturalStoreName is null or empty.");
        }

        if (nativeEnableNetwork(this.mNativeNBHandle, naturalStoreName) != 0) {
            Log.e(TAG, "enableNetwork: failed to enable naturalStore network!");
            throw new IllegalStateException("Failed to enable naturalStore network.");
        }
        Log.i(TAG, "enableNetwork: Enable Network success!");
    }

    /**
     * The method getCloudDBZoneConfigs gets the cloudDBZone configurations from the native layer.
     *
     * @return List&lt;CloudDBZoneConfig&gt; which class is CloudDBZoneConfig.
     */
    public List<CloudDBZoneConfig> getCloudDBZoneConfigs() throws AGConnectCloudDBException {
        // The native method fills this list in place; on a nonzero code the method throws and the
        // partly filled list is discarded.
        List<CloudDBZoneConfig> cloudDBZoneConfigs = new ArrayList<CloudDBZoneConfig>();
        int userRet = nativeGetNaturalStoreConfigs(this.mNativeNBHandle, cloudDBZoneConfigs);
        if (userRet != 0) {
            Log.w(TAG, "getCloudDBZoneConfigs: failed to get natural store config from the AGCConnectCloudDB.");
            throw CloudDBUtil.createException(userRet,
                "Failed to get natural store config from the AGCConnectCloudDB.");
        }
        return cloudDBZoneConfigs;
    }

    /**
     * The method openCloudDBZone is used to open the cloudDBZone. When you call this method, you can get the
     * CloudDBZone object.
     *
     * @param cloudDBZoneConfig CloudDBZoneConfig instance
     * @param allowCreate create flag passed to the native layer.
     * @return {@link CloudDBZone}
     */
    public CloudDBZone openCloudDBZone(CloudDBZoneConfig cloudDBZoneConfig, boolean allowCreate)
        throws AGConnectCloudDBException {
        CloudDBUtil.requireNonNull(cloudDBZoneConfig, "config must not be null.");

        // Rejects the one combination in which data would be kept only locally yet not persisted.
        if (!cloudDBZoneConfig.getPersistenceEnabled()
            && cloudDBZoneConfig.getSyncProperty()
            == CloudDBZoneConfig.CloudDBZoneSyncProperty.CLOUDDBZONE_LOCAL_ONLY) {
            Log.w(TAG, "openCloudDBZone: Not support local only mode with persistence disabled");
            throw new IllegalArgumentException("Not support local only mode with persistence disabled.");
        }

        // Created before the native open, because the open receives this object alongside the
        // native config.
        CloudDBZone cloudDBZone = new CloudDBZone(cloudDBZoneConfig);

        final String databasePath = sDatabasePath + File.separator + cloudDBZoneConfig.getCloudDBZoneName();
        try {
            // destroy runs in the finally block, so the config is destroyed on success, on a
            // nonzero return code and on an exception from the native call alike.
            int userRet = nativeOpenNaturalStore(this.mNativeNBHandle, allowCreate,
                cloudDBZoneConfig.generateCloudDBZoneConfig(), cloudDBZone,
                Normalizer.normalize(databasePath, Normalizer.Form.NFKC));
            if (userRet != 0) {
                Log.w(TAG, "openCloudDBZone: failed to create or open a cloudDBZone.");
                throw CloudDBUtil.createException(userRet, "Failed to create or open a cloudDBZone.");
            }
        } finally {
            cloudDBZoneConfig.destroy();
        }

        return cloudDBZone;
    }

    /**
     * The method setUpgradeProcessMode will set process mode when upgrading cloudDBZone
     *
     * @param cloudDBZoneUpgradeProcessMode The mode that will be set when upgrading cloudDBZone.
     */
    public void setUpgradeProcessMode(
        CloudDBZoneUpgradeProcessMode cloudDBZoneUpgradeProcessMode) {
        // Sends the enum's integer, 1 or 2, to native code; a nonzero return becomes
        // IllegalStateException.
        CloudDBUtil.requireNonNull(cloudDBZoneUpgradeProcessMode, "upgradeProcessMode must not be null.");

        int userRet = nativeSetUpgradeProcessMode(this.mNativeNBHandle,
            cloudDBZoneUpgradeProcessMode.getValue());
        if (userRet != 0) {
            Log.w(TAG, "setUpgradeProcessMode: failed to set Upgrade ProcessMode");
            throw new IllegalStateException("Failed to set Upgrade ProcessMode.");
        }
    }

    /**
     * Static because it runs before any instance exists; the other native methods take the handle
     * it returns.
     */
    public static native long nativeGetInstance(CertificateService certificateService, String sdkId,
        String databasePath);

    private native int nativeOpenNaturalStore(long databaseHandle, boolean allowCreate,
        long config, CloudDBZone cloudDBZone, String databasePath) throws AGConnectCloudDBException;

    private native int nativeCloseNaturalStore(long naturalStoreHandle, String naturalStoreName);

    private native int nativeDeleteNaturalStore(long naturalStoreHandle, String naturalStoreName,
        String databasePath);

    private native int nativeGetNaturalStoreConfigs(long naturalStoreHandle,
        List<CloudDBZoneConfig> cloudDBZoneConfigs);

    private native int nativeEnableNetwork(long naturalStoreHandle, String naturalStoreName);

    private native int nativeDisableNetwork(long naturalStoreHandle, String naturalStoreName);

    private native int nativeCreateObjectType(long naturalStoreHandle, long[] tables,
        long version);

    private native int nativeSetUpgradeProcessMode(long naturalStoreHandle,
        int cloudDBZoneUpgradeProcessMode);

    /**
     * enum class CloudDBZoneUpgradeProcessMode
     */
    public enum CloudDBZoneUpgradeProcessMode {
        /**
         * This is used to do database upgrading meanwhile synchronize data. The database will be upgraded first.
         */
        CLOUDDBZONE_UPGRADE_FIRST(1),

        /**
         * This is used to do database upgrading meanwhile synchronize data. The data synchronization will be completed
         * first.
         */
        CLOUDDBZONE_SYNC_DATA_FINISH_FIRST(2);

        /**
         * Integer code sent to nativeSetUpgradeProcessMode: 1 for upgrade-first, 2 for
         * sync-finish-first.
         */
        public final int mValue;

        CloudDBZoneUpgradeProcessMode(int value) {
            this.mValue = value;
        }

        /**
         * Get the value corresponding to the enum.
         *
         * @return value to get.
         */
        public int getValue() {
            return mValue;
        }

    }

}
