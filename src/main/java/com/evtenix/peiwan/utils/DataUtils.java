package com.evtenix.peiwan.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Choices of the order time picker: the next seven days and the minutes of an hour.
 */
public class DataUtils {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The next seven days from today, each labelled "MM月dd日 周X".
     */
    public static List<String> get7week() {
        return new ArrayList<>(get7weekHasTime().keySet());
    }

    /**
     * The labels of get7week, each mapped to its date as "yyyy-MM-dd", in day order.
     */
    public static HashMap<String, String> get7weekHasTime() {
        HashMap<String, String> days = new java.util.LinkedHashMap<>();
        SimpleDateFormat label = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.put(label.format(calendar.getTime()) + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1],
                    date.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * Minutes in steps of ten: "00", "10" ... "50".
     */
    public static List<String> getMinutes() {
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i += 10) {
            minutes.add(String.format(Locale.CHINA, "%02d", i));
        }
        return minutes;
    }
}
