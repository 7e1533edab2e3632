/*
 * Returns a device identifier that later calls can reuse. It searches four places in order: an
 * encrypted value in system settings, a 24-character Base64-style value under a second settings
 * key (which is hashed), an encrypted file on external storage, and finally a hash of hardware
 * identifiers or a random UUID. Whatever is found or created is written back through persistId, so
 * a later call can stop at an earlier phase.
 */
package com.app;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceIdUtils {

    private static final String SP_KEY = "4DyOQTU2bbOx00gaPOkL6g";
    private static final String key1 = "mqBRboGZkQPcAkyk";
    private static final String CIPHER_KEY = "s!df987n78@k0sd4";
    private static final int ID_UDID_LENGTH = 32;
    private static final int ID_UUID_LENGTH = 36;
    private static final String PREFIX = "testin_";

    public final String getOrCreateId(Context context) {
        try {
            String id, raw;

            //Phase-1
            raw = Settings.System.getString(context.getContentResolver(), SP_KEY);
            // parseStoredId returns null for a missing, undecryptable or malformed value, which
            // moves the search on to the next phase.
            id = parseStoredId(raw);

            if (!TextUtils.isEmpty(id)) {
                LogUtils.log("testin.idUtils", "find id from settings");
                return id;
            } else {
                //Phase-2
                String ali = readFallbackId(context);

                if (!TextUtils.isEmpty(ali)) {
                    LogUtils.log("testin.idUtils", "find id from ali");

                    // The fallback value is hashed rather than used directly, and because no
                    // encrypted form exists yet, persistId encrypts the hash itself.
                    id = HashUtils.hash(ali);
                    persistId(context, null, id, true, true);

                    return id;
                } else {
                    //Phase-3
                    String sdFilePath = getSdcardIdDir();
                    // If storage is unavailable or read permission is missing, id is still null
                    // from phase 1 and the code falls through to phase 4.
                    if (!TextUtils.isEmpty(sdFilePath) && DeviceInfo.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
                        raw = FileStorage.read(sdFilePath);
                        id = parseStoredId(raw);
                    }

                    if (!TextUtils.isEmpty(id)) {
                        LogUtils.log("testin.idUtils", "find id from file");
                        // The file's encrypted text is passed as raw so it is copied into settings
                        // unchanged; store2File is false because the value came from that file.
                        persistId(context, raw, id, true, false);
                        return id;
                    } else {
                        //Phase-4
                        StringBuilder builder = new StringBuilder();
                        // Below API 26 the two IdentifierProvider values are combined; from API 26
                        // the MAC address is tried first and the fallback identifier only if that
                        // adds nothing.
                        if (Build.VERSION.SDK_INT < 26) {
                            appendIfNotEmpty(builder, IdentifierProvider.getIdentifier(context));
                            appendIfNotEmpty(builder, IdentifierProvider.getSecondaryIdentifier(context));
                        } else {
                            appendIfNotEmpty(builder, NetworkAddressUtils.getMacAddress(context));

                            if (builder.length() <= 0)
                                appendIfNotEmpty(builder, IdentifierProvider.getFallbackIdentifier(context));
                        }

                        // Build details are appended only when at least one identifier was found,
                        // so they alone never produce a hashed id.
                        if (builder.length() > 0) {
                            appendIfNotEmpty(builder, DeviceInfo.getHardwareInfo());
                            appendIfNotEmpty(builder, DeviceInfo.getBuildInfo());
                            appendIfNotEmpty(builder, DeviceInfo.getProductInfo());
                            id = HashUtils.hash(builder.toString());
                        }

                        // With no identifier available, id is still null and a random UUID is
                        // used, which is persisted like any other id.
                        if (TextUtils.isEmpty(id)) {
                            LogUtils.log("testin.idUtils", "create id by uuid");
                            id = UUID.randomUUID().toString();
                        } else {
                            LogUtils.log("testin.idUtils", "create id by device");
                        }

                        persistId(context, null, id, true, true);

                        return id;
                    }
                }
            }
        } catch (Throwable throwable) {
            // On any exception the method returns a fresh random UUID that is not persisted, so
            // each failing call gives a different id.
            LogUtils.log(throwable);
        }

        return UUID.randomUUID().toString();
    }

    /**
     * Persists asynchronously, starting a new thread per call and returning before anything is
     * written. An empty raw means the id is wrapped with the prefix and encrypted, while a
     * non-empty raw is stored as is. Nothing is written if encryption yields an empty string.
     */
    public final void persistId(final Context context, final String raw, final String id, final boolean store2Setting, final boolean store2File) {
        //store2File 等于false一定不保存
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String storeData = raw;

                    if (TextUtils.isEmpty(raw))
                        storeData = StringCipher.encrypt(PREFIX + id, CIPHER_KEY);

                    if (TextUtils.isEmpty(storeData))
                        return;

                    if (store2Setting)
                        saveIdToSettings(DeviceIdUtils.this, context, storeData);

                    // Writing the file also requires the write-storage permission at that moment.
                    if (store2File && DeviceInfo.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE"))
                        FileStorage.write(getSdcardIdDir(), storeData);

                } catch (Throwable throwable) {
                    LogUtils.log(throwable);
                }
            }
        });

        thread.start();
    }

    public static void appendIfNotEmpty(StringBuilder builder, String str) {
        if (TextUtils.isEmpty(str))
            return;

        builder.append(str);
    }

    /**
     * Path of the file, under the external storage root, that both FileStorage.read and
     * FileStorage.write use; null when external storage is not available.
     */
    public static String getSdcardIdDir() {
        return FileStorage.isExternalStorageAvailable() ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/testin/" + SP_KEY : null;
    }

    /**
     * Accepts the decrypted text only if it begins with the prefix and, with every occurrence of
     * the prefix removed, has 32 or 36 characters. 36 is the length of
     * UUID.randomUUID().toString(). For example, the prefix plus a UUID string passes, while the
     * prefix plus 10 characters returns null. Any decryption exception is caught and yields null.
     */
    public static String parseStoredId(String raw) {
        if (TextUtils.isEmpty(raw))
            return null;

        String id = null;

        try {
            String decryptString = StringCipher.decrypt(raw, CIPHER_KEY);

            if (decryptString.startsWith(PREFIX)) {
                id = decryptString.replace(PREFIX, "");

                if (TextUtils.isEmpty(id))
                    return null;

                if (id.length() != ID_UDID_LENGTH && id.length() != ID_UUID_LENGTH)
                    return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return id;
    }

    public static String readFallbackId(Context context) {
        try {
            String ali = Settings.System.getString(context.getContentResolver(), key1);

            if (TextUtils.isEmpty(ali))
                return null;

            // One trailing newline is dropped before the length check, so a 25-character value
            // ending in a newline is checked as 24 characters.
            if (ali.endsWith("\n"))
                ali = ali.substring(0, ali.length() - 1);

            if (ali.length() != 24)
                return null;

            // Only Base64 characters are accepted
            Pattern pattern = Pattern.compile("[^0-9a-zA-Z=/+]+");
            Matcher matcher = pattern.matcher(ali);
            if (matcher.find())
                return null;

            return ali;
        } catch (Throwable e) {
            LogUtils.log(e);
        }

        return null;
    }

    public static void saveIdToSettings(DeviceIdUtils utils, Context context, String raw) {
        boolean hasWritePermission = false;
        try {
            // From API 23 the runtime canWrite check decides; earlier versions check the
            // WRITE_SETTINGS permission. Without permission nothing is written and no error is
            // raised.
            if (Build.VERSION.SDK_INT >= 23)
                hasWritePermission = Settings.System.canWrite(context);
            else
                hasWritePermission = DeviceInfo.hasPermission(context, "android.permission.WRITE_SETTINGS");

            if (hasWritePermission)
                Settings.System.putString(context.getContentResolver(), DeviceIdUtils.SP_KEY, raw);
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

}
