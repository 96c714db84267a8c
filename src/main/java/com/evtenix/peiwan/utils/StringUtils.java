package com.evtenix.peiwan.utils;

/**
 * Number parsing of server values, which come as strings or numbers. Missing or malformed values
 * count as 0.
 */
public class StringUtils {

    public static int toInt(Object value) {
        return (int) toDouble(value == null ? null : value.toString());
    }

    public static long toLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return (long) toDouble(value);
        }
    }

    public static double toDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
