package com.banking.certification.ali;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's one preferences file. The file is opened on first use, so the object
 * may be created before its Activity has a base context (as a field initializer).
 */
public class SharedPreferencesUtils {

    public static final String FILE_NAME = "certification";

    private final Context context;
    private SharedPreferences sharedPreferences;

    public SharedPreferencesUtils(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Stores value with the setter for its type (String, Integer, Boolean, Float, Long); null
     * removes the key.
     */
    public void setParam(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        editor.apply();
    }

    /**
     * Reads key with the getter chosen by the type of defaultObject, which is returned when the key
     * is absent.
     */
    public Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getPreferences();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
