package com.evtenix.peiwan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one SharedPreferences file.
 */
public class CuckooSharedPreUtil {

    private static final String FILE_NAME = "cuckoo_share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * @return the stored value, or "" if there is none
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }
}
