package com.evtenix.peiwan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and countdown texts.
 */
public class TimeUtils {

    /**
     * @return the time as "yyyy-MM-dd HH:mm:ss"
     */
    public static String millis2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A span of seconds as "HH:mm:ss", with days in front when there are any: 3725 gives "01:02:05",
     * 90061 gives "1天01:01:01".
     */
    public static String formatDateTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
