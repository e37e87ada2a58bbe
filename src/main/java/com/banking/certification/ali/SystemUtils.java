package com.banking.certification.ali;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class SystemUtils {

    /**
     * @return the device IMEI, or null without READ_PHONE_STATE, when the system refuses it
     * (Android 10+) or when the device has none
     */
    public static String getIMEI(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null || imei.isEmpty() ? null : imei;
        } catch (SecurityException e) {
            return null;
        }
    }
}
