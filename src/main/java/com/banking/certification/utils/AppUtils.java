/*
 * Static helpers that read the app's own package data and format durations. The two lookups ask
 * the PackageManager about this package and return "" instead of throwing when the package, the
 * name or the key is missing. The two formatters cut milliseconds to whole seconds before
 * splitting them.
 */
package com.banking.certification.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppUtils {

    /**
     * @return versionName from the manifest, "" if it cannot be read
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks only for basic package info. versionName can be null when the manifest
            // omits it, hence the check on the next line.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return the application meta-data value for key as a String, "" if absent
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get(key) == null) {
                return "";
            }
            // String.valueOf also covers meta-data stored as ints or booleans, not only strings.
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Milliseconds as mm:ss, e.g. 5400000 → "90:00".
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped at 60, so 3725000 ms gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Milliseconds as HH:mm:ss, e.g. 5400000 → "01:30:00".
     */
    public static String timeConversion(long millis) {
        long seconds = millis / 1000;
        // Hours are not capped, so 90000000 ms (25 h) gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
