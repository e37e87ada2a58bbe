// Stand-in for the Polyv SDK (com.easefun.polyv.foundationsdk): formats a playback time.
package com.easefun.polyv.foundationsdk.utils;

import java.util.Locale;

public class PolyvTimeUtils {

    /** ms -> "mm:ss", or "HH:mm:ss" from one hour on. Example: 65 432 -> "01:05". */
    public static String generateTime(int ms) {
        int seconds = ms / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
